package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * App-icon helpers for the app action dialog.
 */
public final class AppIconUtils {

    private AppIconUtils() {
    }

    public static boolean isEmptyAppId(String appId) {
        return TextUtils.isEmpty(appId == null ? null : appId.trim());
    }

    public static IconLoader getIconLoader(PackageManager packageManager) {
        return new IconLoader(packageManager);
    }

    /**
     * Gives the system's default activity icon, used when no app is known.
     */
    public static final class IconLoader {
        private final PackageManager packageManager;

        IconLoader(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        public Drawable loadDefaultIcon() {
            return packageManager.getDefaultActivityIcon();
        }
    }
}

package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** Rows with no package to load an icon from show the system's default activity icon. */
public final class IconHelper {
    private final PackageManager packageManager;

    private IconHelper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static boolean hasDefaultIcon(String packageName) {
        return AppIconUtils.isEmptyAppId(packageName);
    }

    public static IconHelper from(PackageManager packageManager) {
        return new IconHelper(packageManager);
    }

    public Drawable getDrawable() {
        return AppIconUtils.getIconLoader(packageManager).loadDefaultIcon();
    }
}

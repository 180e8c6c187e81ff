package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.List;

/** The phone (dialer) app, whose icon the call lock shows. */
public final class PhoneApp {
    /** Packages that show the dialer or the in-call screen. */
    private static final List<String> PHONE_PACKAGES = Arrays.asList(
            "com.android.phone", "com.android.dialer", "com.google.android.dialer",
            "com.android.incallui", "com.samsung.android.incallui", "com.android.server.telecom");

    private final PackageManager packageManager;
    private final ResolveInfo dialer;

    private PhoneApp(PackageManager packageManager) {
        this.packageManager = packageManager;
        this.dialer = packageManager.resolveActivity(new Intent(Intent.ACTION_DIAL), PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static PhoneApp from(PackageManager packageManager) {
        return new PhoneApp(packageManager);
    }

    public static boolean matches(String packageName) {
        return packageName != null && PHONE_PACKAGES.contains(packageName);
    }

    /** The default dialer's icon, or the system's phone icon if no dialer is found. */
    public Drawable getIcon() {
        if (dialer != null) {
            return dialer.loadIcon(packageManager);
        }
        return packageManager.getDefaultActivityIcon();
    }
}

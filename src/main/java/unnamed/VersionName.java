/*
 * Reads the version name from the package manager's record of the app's own package, using the
 * application instance as context. If that package is not found, it returns an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.resource.fingerprint.BaseApplication;

/**
 * The app's version name, as the manifest declares it.
 */
public final class VersionName {

    private VersionName() {
    }

    public static String get() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.app.resource.fingerprint.BaseApplication;
import com.obama.applock.fingerprint.R;

/**
 * Static app-state helpers. The calls without a Context use the application instance.
 */
public class AppIconHelper {
    /** The launcher entry that "hide myself" turns off (an activity-alias of StartupActivity). */
    public static final String LAUNCHER_ALIAS = "com.app.resource.fingerprint.LauncherAlias";

    public static Context appContext() {
        return BaseApplication.getInstance();
    }

    /** False for a null or empty package. */
    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            appContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when a theme value points at another package, whose drawables are not this app's. */
    public static boolean isLocalPath(String value) {
        return !TextUtils.isEmpty(value) && !value.equals(appContext().getPackageName());
    }

    /** Shows or hides the launcher icon; the app keeps running either way. */
    public static void setAppIconVisible(Context context, boolean visible) {
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context.getPackageName(), LAUNCHER_ALIAS),
                visible ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static boolean isSplashDone() {
        return ThemeSubjectStore.getInstance(appContext()).getBoolean("KEY_SPLASH_DONE", false);
    }

    public static boolean isSetupComplete() {
        return AppSettings.getInstance(appContext()).isSetupCompleted();
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static CharSequence getNote(Context context, AppInfo app) {
        return context.getString(app.isLocked() ? R.string.app_note_locked : R.string.app_note_unlocked);
    }
}

package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Some phone makers stop apps in the background unless the user allows them in the maker's own
 * "autostart" screen; the lock service has to keep running. This finds that screen and opens it.
 */
public final class DeviceAdminHelper {
    private static final ComponentName[] AUTOSTART_SCREENS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
    };

    private DeviceAdminHelper() {
    }

    private static Intent findScreen() {
        PackageManager pm = AppContext.get().getPackageManager();
        for (ComponentName screen : AUTOSTART_SCREENS) {
            Intent intent = new Intent().setComponent(screen);
            if (!pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                return intent;
            }
        }
        return null;
    }

    /** This phone has such a screen. */
    public static boolean isActive() {
        return findScreen() != null;
    }

    public static boolean isPermissionRequired() {
        return isActive();
    }

    public static boolean isSupported() {
        return isActive();
    }

    public static boolean isAdminEnabled() {
        return isActive();
    }

    /** Opens the screen from any context (e.g. the lock overlay); true if it was opened. */
    public static boolean activate(android.content.Context context) {
        Intent screen = findScreen();
        if (screen == null) {
            return false;
        }
        context.startActivity(screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public static void requestAdmin(Activity activity) {
        Intent screen = findScreen();
        if (screen != null) {
            activity.startActivity(screen);
        }
    }

    public static void enable(Activity activity) {
        requestAdmin(activity);
    }

    public static void requestPermission(Activity activity) {
        requestAdmin(activity);
    }

    /** Once locking can work, asks for background running too unless the user already went there. */
    public static void applyAdminSettings(Activity activity) {
        AppSettings settings = AppSettings.getInstance(activity);
        if (!settings.isBackgroundServiceEnabled() && isActive()) {
            requestAdmin(activity);
            settings.setBackgroundServiceEnabled(true);
        }
    }
}

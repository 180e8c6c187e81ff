package unnamed;

import android.app.Activity;
import android.content.Context;

/** Usage access: the lock service needs it to see which app is in front. */
public final class UsageAccessHelper {
    private UsageAccessHelper() {
    }

    public static boolean isGranted(Context context) {
        return AppLockPrefs.hasUsageAccess();
    }

    /** Opens the system usage-access screen. */
    public static void requestAccess(Activity activity) {
        DialogNavigator.openUsageAccessSettings(activity);
    }
}

package unnamed;

import android.content.Context;

/**
 * Stores what the drawer changes, through the same settings objects the drawer reads.
 */
public class NavigationHelper {
    public final Context context;

    public NavigationHelper(Context context) {
        this.context = context;
    }

    public void setAppLockEnabled(boolean enabled) {
        AppState.getInstance().getSettings().setAppLockEnabled(enabled);
    }

    public void saveSecurityEmail(String email) {
        AppPrefs.getInstance().saveSecurityEmail(context, email);
    }
}

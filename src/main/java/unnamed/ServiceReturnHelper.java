package unnamed;

import android.app.Activity;

/** Closes every screen of the app's task, handing the user back to where the service was. */
public final class ServiceReturnHelper {
    private ServiceReturnHelper() {
    }

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}

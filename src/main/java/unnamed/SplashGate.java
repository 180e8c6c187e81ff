package unnamed;

import com.app.resource.fingerprint.BaseApplication;

import io.paperdb.Paper;

/**
 * Whether a new launch may open the main screen without the password: the app was unlocked and
 * the auto-lock timeout has not run out since it was last left. Timeout 0 always asks again; -1
 * ("until screen off") relies on the unlocked flag, which turning the screen on clears.
 */
public final class SplashGate {
    private SplashGate() {
    }

    public static boolean shouldShowSplash() {
        boolean unlocked = ThemeSubjectStore.getInstance(BaseApplication.getInstance())
                .getBoolean("KEY_APP_IS_UNLOCKED", false);
        int timeOut = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
        if (!unlocked || timeOut == 0) {
            return false;
        }
        if (timeOut < 0) {
            return true;
        }
        long lastUsed = Paper.book().read("KEY_LAST_TIME_USED_APP", 0L);
        return System.currentTimeMillis() - lastUsed < timeOut;
    }
}

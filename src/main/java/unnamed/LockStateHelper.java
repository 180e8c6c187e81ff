package unnamed;

import android.os.SystemClock;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.Map;

/**
 * The one record of which locked apps are unlocked right now, and for how long that lasts (the
 * auto-lock timeout chosen in settings, Paper key "KEY_AUTO_LOCK_TIME_OUT "): 0 relocks as soon
 * as the app is left, a positive value is a time in ms since the unlock, and -1 ("lock forever"
 * off) keeps apps unlocked until the screen goes off. The lock engine's unlock trackers keep
 * their marks here.
 */
public final class LockStateHelper {
    private static final Map<String, Long> unlockedAt = new HashMap<>();
    private static boolean lockForever;
    private static Integer timeOut;

    private LockStateHelper() {
    }

    /** Forgets every unlock and re-reads the timeout; called when the timeout changes. */
    public static synchronized void resetLockState() {
        unlockedAt.clear();
        lockForever = false;
        timeOut = null;
    }

    /** Apps stay unlocked until the screen goes off. */
    public static synchronized void setLockForever(boolean forever) {
        lockForever = forever;
    }

    public static synchronized void markUnlocked(String packageName) {
        unlockedAt.put(packageName, SystemClock.elapsedRealtime());
    }

    public static synchronized void clear(String packageName) {
        unlockedAt.remove(packageName);
    }

    public static synchronized boolean isUnlocked(String packageName) {
        Long time = unlockedAt.get(packageName);
        if (time == null) {
            return false;
        }
        if (timeOut == null) {
            timeOut = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
        }
        return lockForever || timeOut <= 0 || SystemClock.elapsedRealtime() - time < timeOut;
    }
}

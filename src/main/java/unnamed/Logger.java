package unnamed;

import android.util.Log;
import android.text.TextUtils;

/** Debug log of the app, under one tag. */
public final class Logger {
    private static final String TAG = "AppLock";

    private Logger() {
    }

    /** The parts joined by spaces, e.g. log("result", 100, -1) gives "result 100 -1". */
    public static void log(Object... parts) {
        Log.d(TAG, TextUtils.join(" ", parts));
    }

    public static void debug(Object... parts) {
        log(parts);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}

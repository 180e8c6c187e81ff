package unnamed;

import android.content.Context;

/** Same as VibrateUtils, under the name the app's own unlock screens use. */
public final class VibrationHelper {
    private VibrationHelper() {
    }

    public static void vibrate(Context context, long millis) {
        VibrateUtils.vibrate(context, millis);
    }
}

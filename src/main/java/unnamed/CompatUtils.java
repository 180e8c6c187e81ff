package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource access over ContextCompat.
 */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** A foreground service from Android 8, a plain one before. */
    public static void startForegroundService(Context context, android.content.Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static Drawable getDrawableCompat(Context context, int drawableId) {
        return getDrawable(context, drawableId);
    }

    /** The colour of a @ColorRes id. */
    public static int getThemeColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** The drawable of a @DrawableRes id, null for 0. */
    public static Drawable getThemeDrawable(Context context, int drawableId) {
        return drawableId == 0 ? null : ContextCompat.getDrawable(context, drawableId);
    }

    /** A service that does not go to the foreground (the app is in front or runs one already). */
    public static void startServiceCompat(Context context, android.content.Intent intent) {
        context.startService(intent);
    }
}

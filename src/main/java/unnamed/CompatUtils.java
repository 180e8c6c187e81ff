package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A drawable that may be absent, and a service started without going to the foreground.
 */
public final class CompatUtils {
    private CompatUtils() {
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

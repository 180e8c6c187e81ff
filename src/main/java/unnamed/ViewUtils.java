/*
 * Holds a shared click-bounce animation and two helpers that tolerate missing input: one tests
 * whether a package is installed, the other sets a view's background only when the view is not
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * View helpers of the lock screen.
 */
public final class ViewUtils {
    /** A short press-and-release bounce for clicked views. */
    public static Animation clickAnim = newClickAnim();

    private ViewUtils() {
    }

    /**
     * Scales to 90% around the view's centre over 100 ms, then one reverse repeat scales it back,
     * so one bounce lasts 200 ms in all.
     */
    private static Animation newClickAnim() {
        ScaleAnimation anim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(100);
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        return anim;
    }

    /** True when the theme app with this package is installed. */
    public static boolean isThemeAvailable(Context context, String themeId) {
        // A null or empty id returns false without asking the package manager.
        if (TextUtils.isEmpty(themeId)) {
            return false;
        }
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that is the false case.
        try {
            context.getPackageManager().getPackageInfo(themeId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}

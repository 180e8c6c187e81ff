/*
 * Builds scale and slide animations for views; the two scale presets are single static instances
 * created when the class loads.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/** Shared view animations: a short press shrink, an endless attention bounce, a slide in from below. */
public class AnimationPresets {
    /**
     * Shrinks to 90% about the centre in 100 ms, then REVERSE with one repeat grows it back, 200
     * ms in all.
     */
    public static final Animation clickAnimation = scale(0.9f, 100, 1);
    /**
     * Grows to 110% and back every 1000 ms without end until cleared.
     */
    public static final Animation bounceAnimation = scale(1.1f, 500, Animation.INFINITE);

    public static Animation scale(float to, long duration, int repeatCount) {
        ScaleAnimation animation = new ScaleAnimation(1f, to, 1f, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(repeatCount);
        return animation;
    }

    public static void slideUp(Context context, View view) {
        // Starts one full view height below its place and rises into it in 250 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        view.startAnimation(animation);
    }
}

/*
 * Holds one static shake animation, built when the class loads.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shared view animations.
 */
public final class Anims {
    /** A short sideways shake. */
    public static Animation shake = newShake();

    private Anims() {
    }

    private static Animation newShake() {
        TranslateAnimation anim = new TranslateAnimation(0, DisplayUtils.dpToPx(6), 0, 0);
        anim.setDuration(300);
        // CycleInterpolator(3) swings the 6 dp offset to plus and minus three times within 300 ms,
        // ending back at the start.
        anim.setInterpolator(new CycleInterpolator(3));
        return anim;
    }
}

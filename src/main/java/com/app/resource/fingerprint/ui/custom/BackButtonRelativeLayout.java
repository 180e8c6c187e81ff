/*
 * Layout that passes back-key events to a listener, ignoring repeats that arrive within 200 ms of
 * the last one handled.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class BackButtonRelativeLayout extends RelativeLayout {

    public BackButtonListener backListener;
    /**
     * Starts at construction time, so a back event within 200 ms of creation is swallowed.
     */
    public long lastBackTime = System.currentTimeMillis();

    public BackButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BackButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackButtonRelativeLayout(Context context) {
        super(context);
    }

    public void setBackButtonListener(BackButtonListener backButtonListener) {
        this.backListener = backButtonListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Without a listener, back keys follow normal dispatch. The key action is not checked, so
        // both the down and the up event of one press enter this branch.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && backListener != null) {
            // Fix duplicate
            long currTime = System.currentTimeMillis();
            // Example: with lastBackTime at 1000, an event at 1150 gives 150, which is not over
            // 200, so it is ignored; an event at 1201 fires.
            if (currTime - lastBackTime > 200) {
                lastBackTime = currTime;
                backListener.onBack();
            }
            // Returns true even when the event was ignored, so an ignored back event still does
            // not reach parent views.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public static interface BackButtonListener {
        public void onBack();
    }
}

package com.app.resource.fingerprint.themes.custom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ForgotPasswordListener;

/** Taps on the real keys of the lock views, and a host that records what the lock view reports. */
public final class LockTaps {
    public static final int[] DIGITS = {R.id.img_passcode_view_number_0, R.id.img_passcode_view_number_1,
            R.id.img_passcode_view_number_2, R.id.img_passcode_view_number_3, R.id.img_passcode_view_number_4,
            R.id.img_passcode_view_number_5, R.id.img_passcode_view_number_6, R.id.img_passcode_view_number_7,
            R.id.img_passcode_view_number_8, R.id.img_passcode_view_number_9};
    public static final int[] PHOTOS = {R.id.img_diy_key_0, R.id.img_diy_key_1, R.id.img_diy_key_2,
            R.id.img_diy_key_3, R.id.img_diy_key_4, R.id.img_diy_key_5, R.id.img_diy_key_6,
            R.id.img_diy_key_7, R.id.img_diy_key_8, R.id.img_diy_key_9};

    private LockTaps() {
    }

    /** Clicks each view, letting the main looper run between clicks as a device frame would. */
    public static void tap(View root, int... ids) {
        for (int id : ids) {
            root.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the keys numbered by the given indexes, out of DIGITS or PHOTOS. */
    public static void keys(View root, int[] keys, int... indexes) {
        for (int i : indexes) {
            tap(root, keys[i]);
        }
    }

    /**
     * Lays the grid out as a 300 px square, touches down on its top-left cell, drags across the
     * given cells (column, row pairs), lifts, and lets the main looper run.
     */
    public static void draw(PatternView grid, int... cells) {
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        grid.measure(spec, spec);
        grid.layout(0, 0, 300, 300);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int i = 0; i < cells.length; i += 2) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50 + 100 * cells[i], 50 + 100 * cells[i + 1], 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class Host implements ForgotPasswordListener {
        public final List<String> events = new ArrayList<>();

        @Override
        public void onPasswordSucceeded(String password) {
            events.add("ok");
        }

        @Override
        public void onPasswordFailed(String message) {
            events.add("wrong");
        }

        @Override
        public void onForgotPassword() {
            events.add("forgot");
        }

        @Override
        public void onAppUnlocked() {
            events.add("unlocked");
        }
    }
}

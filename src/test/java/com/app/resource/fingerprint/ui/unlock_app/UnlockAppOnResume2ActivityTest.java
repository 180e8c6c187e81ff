/*
 * A Robolectric test of the passcode screen. It seeds theme style 1 and passcode 2,5,8,0, builds
 * the activity, taps digit keys, then checks the KEY_APP_IS_UNLOCKED flag and whether the activity
 * finishes. A wrong code must leave the flag false and the screen open; the right one sets the
 * flag and finishes the screen.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.ThemeSubjectStore;

/** The app's own unlock screen on return to the app, with a passcode lock. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAppOnResume2ActivityTest {
    /**
     * Keys are indexed by digit value: KEYS[d] is the id of the key for d, so typing 2 taps
     * img_passcode_view_number_2.
     */
    private static final int[] KEYS = {R.id.img_passcode_view_number_0, R.id.img_passcode_view_number_1,
            R.id.img_passcode_view_number_2, R.id.img_passcode_view_number_3, R.id.img_passcode_view_number_4,
            R.id.img_passcode_view_number_5, R.id.img_passcode_view_number_6, R.id.img_passcode_view_number_7,
            R.id.img_passcode_view_number_8, R.id.img_passcode_view_number_9};

    private void type(UnlockAppOnResume2Activity activity, int... digits) {
        for (int digit : digits) {
            activity.findViewById(KEYS[digit]).performClick();
            // The main looper is idled after every tap, so work posted by a key press runs before
            // the next digit and before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rightPasscodeUnlocksTheAppAndAWrongOneIsRefused() {
        // Clears the cached store so that values an earlier test left in the same JVM are not read
        // here.
        ThemeSubjectStore.instance = null;
        AppPrefs.getInstance().setCurrentThemeStyle(RuntimeEnvironment.getApplication(), 1);
        AppPrefs.getInstance().setUnlockPassword(RuntimeEnvironment.getApplication(), "2,5,8,0");
        UnlockAppOnResume2Activity activity = Robolectric.buildActivity(UnlockAppOnResume2Activity.class).setup().get();
        ThemeSubjectStore store = ThemeSubjectStore.getInstance(activity);
        // The flag is set false after the activity is built, so the later true reading shows the
        // unlock set it rather than an earlier value.
        store.setBoolean("KEY_APP_IS_UNLOCKED", false);

        type(activity, 2, 5, 8, 8);
        assertEquals(activity.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(store.getBoolean("KEY_APP_IS_UNLOCKED", false));

        type(activity, 2, 5, 8, 0);
        assertTrue(store.getBoolean("KEY_APP_IS_UNLOCKED", false));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks that the second-password screen accepts only the second password, and that a finished
 * reset of that password also counts as confirmation. setUp stores passcodes with different digits
 * as the first and the second password, then builds the screen. Both tests therefore start with
 * both passwords saved and the screen open.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;

/** The second password screen: the second password (not the first) or a finished reset returns OK. */
@RunWith(RobolectricTestRunner.class)
public class Confirm2ndPassActivityTest {
    private Confirm2ndPassActivity activity;

    @Before
    public void setUp() {
        FreshInstall.reset();
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.getInstance();
        // Style 1, passcode, is set for both passwords, so the same keypad enters either one.
        prefs.setCurrentThemeStyle(app, 1);
        prefs.setUnlockPassword(app, "1,2,3,4");
        prefs.setCurrentThemeStyle2nd(app, 1);
        prefs.setPassword2nd(app, "4,4,0,4");
        activity = Robolectric.buildActivity(Confirm2ndPassActivity.class).setup().get();
    }

    @Test
    public void secondPasswordConfirmsAndTheFirstIsRefused() {
        // Entering the first password is refused: the screen stays open.
        FreshInstall.type(activity.findViewById(R.id.view_unlock_app), 1, 2, 3, 4);
        assertFalse(activity.isFinishing());
        FreshInstall.type(activity.findViewById(R.id.view_unlock_app), 4, 4, 0, 4);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void finishedSecondPasswordResetConfirmsToo() {
        activity.onForgotPassword();
        // The reset is started for a result, with the extra that marks it as the second password's
        // reset.
        Intent forgot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ForgotPassActivity.class.getName(), forgot.getComponent().getClassName());
        assertTrue(forgot.getBooleanExtra("EXTRA_FORGOT_SECONDARY_PASSWORD", false));
        // Feeding RESULT_OK back finishes the screen with OK, just as a correct entry does.
        shadowOf(activity).receiveResult(forgot, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

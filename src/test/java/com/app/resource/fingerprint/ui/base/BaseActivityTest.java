/*
 * Checks the lock-on-return rule with MainActivity after setup. Going to the background and back
 * must ask for the password through UnlockAppOnResume2Activity. The exception is right after the
 * app opens one of its own screens.
 */
package com.app.resource.fingerprint.ui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppSettings;

/** Lock on return: leaving the app asks for the password on return, its own screens do not. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void leavingTheAppLocksItOnReturnButOpeningItsOwnScreenDoesNot() {
        FreshInstall.reset();
        // Setup is marked complete before MainActivity is built, so the home screen opens as for a
        // set-up app.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setSetupCompleted(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        FreshInstall.idleFor(0);
        FreshInstall.started(home);

        // Opening the app's own forgot-password screen before this stop and return must not bring
        // up the lock.
        home.launchActivity(ForgotPassActivity.class);
        controller.pause().stop().restart().start().resume();
        assertFalse(FreshInstall.started(home).contains(UnlockAppOnResume2Activity.class.getName()));

        // A plain trip to the background and back, with no own screen opened, must now ask for the
        // password.
        controller.pause().stop().restart().start().resume();
        assertTrue(FreshInstall.started(home).contains(UnlockAppOnResume2Activity.class.getName()));
    }
}

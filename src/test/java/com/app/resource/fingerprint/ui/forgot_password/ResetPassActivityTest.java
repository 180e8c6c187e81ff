/*
 * Sets a new passcode in ResetPassActivity and checks that it is saved, that the home activity
 * opens, and that the lock screen then accepts it. The theme style and old password are stored
 * first, and the test waits for the nested passcode fragment's view before it enters digits.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import static com.app.resource.fingerprint.themes.custom.LockTaps.DIGITS;
import static com.app.resource.fingerprint.themes.custom.LockTaps.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;
import unnamed.ThemeSubjectStore;

/** After a reset code is accepted: the new password is stored, unlocks, and the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ResetPassActivityTest {

    @Test
    public void setsANewPasswordThatIsStoredAndUnlocks() {
        // Clears the shared static store so the screens built below start without one left over
        // from another test.
        ThemeSubjectStore.instance = null;
        Context app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setCurrentThemeStyle(app, 1);
        // Passwords are kept as comma-joined digits; "1,2,3,4" is the old one, which the new one
        // must replace.
        prefs.setUnlockPassword(app, "1,2,3,4");

        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        // The passcode fragment is nested and appears after setup, so its view is awaited instead
        // of read straight after setup.
        TestApps.await(() -> reset.setupPasswordFragment != null && reset.setupPasswordFragment.passCodeFragment != null
                && reset.setupPasswordFragment.passCodeFragment.getView() != null);
        View page = reset.setupPasswordFragment.passCodeFragment.getView();
        // Enter 2580, confirm, and enter it again; the matching second entry is what saves it.
        keys(page, DIGITS, 2, 5, 8, 0);
        TestApps.click(page.findViewById(R.id.img_passcode_view_confirm));
        keys(page, DIGITS, 2, 5, 8, 0);

        assertEquals("2,5,8,0", prefs.getUnlockPassword(app));
        assertEquals(MainActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        UnlockAppOnResume2Activity lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class).setup().get();
        // Typing the new digits on the lock screen finishes it, which shows the saved value is the
        // one checked on unlock.
        keys(lock.unlockView, DIGITS, 2, 5, 8, 0);
        assertTrue(lock.isFinishing());
    }
}

/*
 * Stores a different lock type and password in the primary and second slots, then types the second
 * slot's passcode on UnlockAppView2ndPass and expects one accepting event. If the view read the
 * primary slot, it would build a pattern view and the digits would not match.
 */
package com.app.resource.fingerprint.ui.custom;

import static com.app.resource.fingerprint.themes.custom.LockTaps.DIGITS;
import static com.app.resource.fingerprint.themes.custom.LockTaps.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.app.resource.fingerprint.themes.custom.LockTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.ThemeSubjectStore;

/** The second-password lock reads the second slot's type and password, not the primary ones. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAppView2ndPassTest {

    @Test
    public void secondSlotPasscodeIsCheckedAgainstTheSecondPassword() {
        ThemeSubjectStore.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setCurrentThemeStyle(activity, 0);
        // The primary slot holds style 0 with a pattern-style value, so success can only come from
        // the second slot.
        prefs.setUnlockPassword(activity, "[{\"x\":0,\"y\":0}]");
        prefs.setCurrentThemeStyle2nd(activity, 1);
        prefs.setPassword2nd(activity, "4,4,0,4");
        UnlockAppView2ndPass view = new UnlockAppView2ndPass(activity, null);
        LockTaps.Host host = new LockTaps.Host();
        view.setOnPasswordCheckListener(host);
        // Style 1 in the second slot means passcode, so no pattern view is built.
        assertNull(view.patternView);

        keys(view, DIGITS, 4, 4, 0, 4);
        assertEquals("[ok]", host.events.toString());
    }
}

package com.app.resource.fingerprint.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.ForgotPasswordListener;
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
        prefs.setUnlockPassword(activity, "[{\"x\":0,\"y\":0}]");
        prefs.setCurrentThemeStyle2nd(activity, 1);
        prefs.setPassword2nd(activity, "4,4,0,4");
        UnlockAppView2ndPass view = new UnlockAppView2ndPass(activity, null);
        final List<String> events = new ArrayList<>();
        view.setOnPasswordCheckListener(new ForgotPasswordListener() {
            @Override
            public void onPasswordSucceeded(String password) {
                events.add("ok");
            }

            @Override
            public void onPasswordFailed(String message) {
                events.add("wrong");
            }
        });
        assertNull(view.patternView);

        int[] keys = {R.id.img_passcode_view_number_4, R.id.img_passcode_view_number_4,
                R.id.img_passcode_view_number_0, R.id.img_passcode_view_number_4};
        for (int k = 0; k < 4; k++) {
            view.findViewById(keys[k]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[ok]", events.toString());
    }
}

/*
 * Checks the forgot-password flow against a stored security contact. ResetCodeDelivery records the
 * last contact and code it was asked to deliver. Tests press the send and reset buttons by their
 * label text and type codes into the code field. A started ResetPassActivity counts as the code
 * being accepted, and a null next activity counts as a refusal.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.app.resource.fingerprint.ui.main.TestApps;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.ResetCodeDelivery;

/** Forgot password: a code goes to the stored contact, and only that code, once, opens the reset. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassActivityTest {
    private static final String CONTACT = "+15550001234";
    private ForgotPassActivity activity;

    @Before
    public void setUp() {
        // Clears what the last test recorded as delivered, so a contact seen later must have come
        // from this test's send.
        ResetCodeDelivery.lastContact = null;
        AppPrefs.getInstance().saveSecurityEmail(RuntimeEnvironment.getApplication(), CONTACT);
        activity = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
    }

    private void press(int textRes) {
        // Buttons are found by their string-resource label under the activity's root layout rather
        // than by id.
        press(activity.findViewById(R.id.activity_forgot_pass), activity.getString(textRes));
    }

    private static boolean press(View view, String text) {
        // The search is depth-first and clicks the first Button whose text matches exactly; true
        // stops the search at once.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            TestApps.click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the activity the reset press started, or null when the code was refused.
     */
    private Intent submit(String code) {
        ((EditText) activity.findViewById(R.id.edt_code_to_reset_pass)).setText(code);
        press(R.string.action_reset_password);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sendsACodeToTheStoredContactAndThatCodeOpensTheReset() {
        press(R.string.action_send_code);
        TestApps.await(() -> true);
        assertEquals(CONTACT, ResetCodeDelivery.lastContact);
        assertEquals("A reset code was sent to " + CONTACT, ShadowToast.getTextOfLatestToast());

        assertEquals(ResetPassActivity.class.getName(), submit(ResetCodeDelivery.lastCode).getComponent().getClassName());
    }

    @Test
    public void refusesACodeNotSentAWrongOneAndAUsedOne() {
        // No code has been sent yet, so any code must be refused.
        assertNull(submit("123456"));
        press(R.string.action_send_code);
        String code = ResetCodeDelivery.lastCode;
        // Picks a six-digit code that surely differs from the one just sent: if the sent code is
        // 000000, 000001 is used instead.
        assertNull(submit(code.equals("000000") ? "000001" : "000000"));
        // Whitespace alone must also be refused, not accepted as an empty code.
        assertNull(submit("   "));
        TestApps.await(() -> true);
        assertEquals("The reset code is wrong or has expired", ShadowToast.getTextOfLatestToast());
        // The right code is accepted here and used up, so the identical second submission must be
        // refused.
        submit(code);
        assertNull(submit(code));
    }
}

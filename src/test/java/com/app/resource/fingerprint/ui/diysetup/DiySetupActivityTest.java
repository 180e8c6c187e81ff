/*
 * Checks the first DIY screen. Its custom button starts the album picker for result and passes on
 * the theme index and the secondary-password flag. A finish broadcast carrying the matching extra
 * then closes the screen with RESULT_OK. The passcode step sends this same broadcast once the lock
 * is saved, which is how the whole DIY chain closes.
 */
package com.app.resource.fingerprint.ui.diysetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.resource.fingerprint.ui.diysetup.selectphotos.GalleryPhotoDiyActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ThemeSubjectStore;

/** DIY step 1: the intro opens the album picker, and closes with OK when the last step finishes. */
@RunWith(RobolectricTestRunner.class)
public class DiySetupActivityTest {

    @Test
    public void customDiyOpensGalleryAndFinishBroadcastClosesWithOk() {
        ThemeSubjectStore.instance = null;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DiySetupActivity.class)
                .putExtra("INDEX_THEME", 1).putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        DiySetupActivity activity = Robolectric.buildActivity(DiySetupActivity.class, start).setup().get();

        // Picking a custom DIY theme leads to the album step, started for result.
        activity.findViewById(R.id.btn_custom_diy).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GalleryPhotoDiyActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.intent.getIntExtra("INDEX_THEME", 0));
        assertTrue(next.intent.getBooleanExtra("EXTRA_SETUP_SECONDARY_PASSWORD", false));

        activity.sendBroadcast(new Intent("INTENT_FILTER_FINISH_ACTIVITY")
                .putExtra("EXTRA_KEY_FINISH_ACTIVITY", "EXTRA_KEY_FINISH_ACTIVITY"));
        // The registered receiver runs only once the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Finishing through the broadcast sets RESULT_OK, which lets the screen that started the
        // DIY flow treat it as completed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

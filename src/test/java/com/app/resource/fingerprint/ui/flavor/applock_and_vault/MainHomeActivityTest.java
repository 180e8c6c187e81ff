/*
 * Checks the vault flavour's home activity: five buttons each start their screen, and back only
 * finishes the activity on a second press.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.media.photo.vault.PrivatePhotoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.PrivateVideoActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home of the vault flavour: each button opens its screen; back needs two presses. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    @Test
    public void buttonsOpenTheirScreens() {
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // The two arrays are matched by index, so button i must start screens[i].
        int[] buttons = {R.id.btn_applications, R.id.btn_themes, R.id.btn_private_photo, R.id.btn_private_video,
                R.id.btn_settings};
        Class<?>[] screens = {ApplockAndVaultActivity.class, ThemeStoreActivity.class, PrivatePhotoActivity.class,
                PrivateVideoActivity.class, AppSettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click starts one activity, and getNextStartedActivity consumes it, so each pass
            // of the loop checks only the activity its own button started.
            TestApps.click(activity.findViewById(buttons[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backNeedsTwoPressesToLeave() {
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        activity.onBackPressed();
        // A condition that is already true makes await idle the main looper once, which lets the
        // toast from the first press be posted before it is read.
        TestApps.await(() -> true);
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

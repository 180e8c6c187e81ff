/*
 * Drives the auto-lock timeout chooser through the real settings screen and checks how each choice
 * changes the lock service's answers. Each choice is a click on a radio button in the dialog
 * fragment. Robolectric's main-looper clock is then advanced so checkPackageLocked can be read
 * before and after the timeout. The settings activity and the service read shared app state, so
 * the singletons are reset before either is built.
 */
package com.app.resource.fingerprint.ui.settings.view;

import static com.app.resource.fingerprint.ui.settings.SettingsFixture.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.AppSettingsActivity;
import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.settings.SettingsFixture;
import com.obama.applock.fingerprint.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UnlockedApps;

/** The auto-lock timeout chosen in settings is how long the lock service leaves an unlocked app open. */
@RunWith(RobolectricTestRunner.class)
public class AutoLockTimeOutChooserDialogFragmentTest {
    /**
     * Used only as a package key: the service is told it is locked, and UnlockedApps records it as
     * unlocked.
     */
    private static final String NOTES = "org.example.notes";
    private AppSettingsActivity settings;

    /**
     * Clicks the settings row and returns the chooser it shows. If no chooser is attached this
     * returns null, and the next call on it throws.
     */
    private AutoLockTimeOutChooserDialogFragment open() {
        TestApps.click(settings.findViewById(R.id.item_auto_lock_time_out));
        return shown(settings, AutoLockTimeOutChooserDialogFragment.class);
    }

    private static void choose(AutoLockTimeOutChooserDialogFragment chooser, int button) {
        TestApps.click(chooser.getView().findViewById(button));
    }

    /**
     * Advances the main looper's clock and runs any delayed messages that fall due. Calls add up,
     * so 29 and then 31 seconds puts the clock 60 seconds past the unlock.
     */
    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void chosenTimeoutDecidesWhenTheServiceLocksTheAppAgain() {
        // This must run before the activity and service are built, so that both read this test's
        // preferences.
        SettingsFixture.freshSingletons();
        settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        AppCheckServices service = Robolectric.buildService(AppCheckServices.class).get();
        // Sets the service's locked list directly instead of going through settings.
        service.lockedPackages = Collections.singletonList(NOTES);

        choose(open(), R.id.rb_2); // 30 seconds
        assertFalse(service.getSettings().isRelockOnLeave());
        UnlockedApps.add(NOTES);
        // 29 seconds after the unlock is still inside the 30-second window, so the app stays open.
        pass(Duration.ofSeconds(29));
        assertFalse(service.checkPackageLocked(NOTES));
        // 60 seconds have now passed since the unlock, which is beyond the window.
        pass(Duration.ofSeconds(31));
        assertTrue(service.checkPackageLocked(NOTES));

        AutoLockTimeOutChooserDialogFragment chooser = open();
        // Reopening the chooser shows the earlier choice checked, which means it was saved.
        assertEquals(R.id.rb_2, chooser.timeOutGroup.getCheckedRadioButtonId());
        choose(chooser, R.id.rb_screen_off); // until the screen is turned on again
        UnlockedApps.add(NOTES);
        // Under the screen-off choice, even two hours do not relock the app. Only the screen-on
        // broadcast below does.
        pass(Duration.ofHours(2));
        assertFalse(service.checkPackageLocked(NOTES));
        // Delivers the broadcast straight to a new inner receiver instance, with no registration
        // needed.
        service.new ScreenStateReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(service.checkPackageLocked(NOTES));

        choose(open(), R.id.rb_immediate); // as soon as the app is left
        assertTrue(service.getSettings().isRelockOnLeave());
    }
}

/*
 * One Robolectric test with foreground lock on and passcode 2,5,8,0 stored. After the activity is
 * built, the right passcode must finish it, write KEY_FOREGROUND_LOCK as false and start
 * AppCheckServices.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;
import unnamed.AppSettings;

/** The right password ends the lock-in-front mode: the screens close and the lock service starts again. */
@RunWith(RobolectricTestRunner.class)
public class StopAppLockInForgeGroundActivityTest {

    @Test
    public void rightPasswordEndsForegroundLockAndRestartsTheLockService() {
        FreshInstall.reset();
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.getInstance().setCurrentThemeStyle(app, 1);
        AppPrefs.getInstance().setUnlockPassword(app, "2,5,8,0");
        AppSettings settings = AppSettings.getInstance(app);
        settings.setForegroundLock(true);
        StopAppLockInForgeGroundActivity activity =
                Robolectric.buildActivity(StopAppLockInForgeGroundActivity.class).setup().get();
        // Each call pops one recorded service start, so looping until null empties the queue.
        // Without this, the last assertion could match a service started during setup rather than
        // after the unlock.
        while (shadowOf(app).getNextStartedService() != null) {
            // drained
        }

        FreshInstall.type(activity.findViewById(R.id.view_unlock_app), 2, 5, 8, 0);
        assertTrue(activity.isFinishing());
        // Because the default is true, this passes only if the key was written false, not if it
        // was merely absent.
        assertFalse(settings.getBoolean("KEY_FOREGROUND_LOCK", true));
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

/*
 * Follows an unlock through the fingerprint screen. The lock overlay service starts the
 * fingerprint activity for a locked package. A successful match finishes that screen, marks the
 * package unlocked and stops the service. The sensor, its permission, an enrolled print, a stored
 * passcode and the fingerprint preference are all set before the service starts. Lock state and
 * cached lock views are reset so that no earlier test leaves the package unlocked.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.service.LockViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.LockStateHelper;

/** The lock overlay opens the fingerprint screen; a matching finger unlocks the app through the local broadcast. */
@RunWith(RobolectricTestRunner.class)
public class AuthFingerPrintActivityTest {
    private static final String LOCKED = "com.whatsapp";

    @Test
    public void matchingFingerUnlocksTheWaitingLockOverlay() {
        FreshInstall.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag, detected hardware and one enrolled print together make a usable
        // sensor.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        AppPrefs.getInstance().setUnlockPassword(app, "1,2,3,4");
        AppPrefs.getInstance().setFingerprintEnabled(app, true);
        LockStateHelper.resetLockState();
        AppCheckServices.resetLockViews();
        // Overlay permission lets the service draw its lock view.
        ShadowSettings.setCanDrawOverlays(true);
        AppSettings.getInstance(app).setLockedPackage(LOCKED);
        // create and then startCommand with start id 1 run the service as if it had been started.
        // destroy at the end releases it.
        ServiceController<LockViewService> lock = Robolectric.buildService(LockViewService.class, new Intent())
                .create().startCommand(0, 1);
        // Lets 300 of simulated time pass, so work the service posts within that time runs before
        // the started activity is read.
        FreshInstall.idleFor(300);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthFingerPrintActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, so it receives the extras the service set.
        AuthFingerPrintActivity screen = Robolectric.buildActivity(AuthFingerPrintActivity.class, open).setup().get();
        assertFalse(screen.isFinishing());
        // Before a match the package must still count as locked.
        assertFalse(LockStateHelper.isUnlocked(LOCKED));

        // The shadow reports a match to the callback registered for authentication.
        sensor.authenticationSucceeds();
        FreshInstall.idleFor(0);
        assertTrue(screen.isFinishing());
        assertTrue(LockStateHelper.isUnlocked(LOCKED));
        // The service stops itself once the package is unlocked.
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        lock.destroy();
    }
}

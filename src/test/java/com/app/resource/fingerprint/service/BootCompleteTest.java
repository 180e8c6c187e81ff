/*
 * Sends the boot-completed broadcast and lets the main looper deliver it. It then checks that the
 * next started service is the lock service, started with the start-foreground action.
 */
package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteTest {

    @Test
    public void bootStartsTheLockServiceInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so before this idle no service would have
        // been started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppCheckServices.class.getName(), started.getComponent().getClassName());
        assertEquals(AppCheckServices.ACTION_START_FOREGROUND_SERVICE, started.getAction());
    }
}

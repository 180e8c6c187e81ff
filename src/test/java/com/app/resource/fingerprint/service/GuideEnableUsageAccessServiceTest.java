/*
 * Starts setup on a fresh install with usage access denied and overlays allowed, and expects the
 * usage-access guide service to be started within a second. The test then builds that service from
 * the same intent. At 4.9 s the overlay must still be attached and the service still running. At
 * 5.1 s the service must have stopped itself, and after destroy its view must be detached.
 */
package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.ui.setup.SetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

/** Setup opens the usage-access settings with the guide overlay over them; it closes itself after 5 s. */
@RunWith(RobolectricTestRunner.class)
public class GuideEnableUsageAccessServiceTest {

    @Test
    public void setupShowsTheGuideOverTheUsageAccessSettingsForFiveSeconds() {
        FreshInstall.reset();
        Application app = RuntimeEnvironment.getApplication();
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // With usage access set to ignored just above and drawing over other apps allowed, setup
        // goes on to ask for usage access.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(SetupActivity.class).setup();
        FreshInstall.idleFor(1000);

        Intent open = shadowOf(app).getNextStartedService();
        assertEquals(GuideEnableUsageAccessService.class.getName(), open.getComponent().getClassName());
        ServiceController<GuideEnableUsageAccessService> controller =
                Robolectric.buildService(GuideEnableUsageAccessService.class, open).create().startCommand(0, 1);
        GuideEnableUsageAccessService guide = controller.get();
        // The two waits bracket the 5 s close: at 4.9 s the overlay is still up, and the 0.2 s
        // more crosses 5 s, by which time the service has stopped itself.
        FreshInstall.idleFor(4900);
        assertTrue(guide.overlayView.isAttachedToWindow());
        assertFalse(shadowOf(guide).isStoppedBySelf());
        FreshInstall.idleFor(200);
        assertTrue(shadowOf(guide).isStoppedBySelf());
        // The overlay view is checked as detached only after onDestroy has run.
        controller.destroy();
        assertFalse(guide.overlayView.isAttachedToWindow());
    }
}

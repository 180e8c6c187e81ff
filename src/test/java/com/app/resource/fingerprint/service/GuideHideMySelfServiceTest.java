/*
 * Sets up a fresh install with a theme, a passcode and a locked package, starts the lock overlay,
 * clicks its hide-app guide button and builds the guide service from the intent that was started.
 * The guide's OK button moves to the second page, where a tick view is shown. Ticking it and
 * pressing OK again leaves a reset pending and stops the service. Destroying the service detaches
 * its root view and clears the guide-showing flag.
 */
package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.FreshInstall;
import com.obama.applock.fingerprint.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.LockStateHelper;

/** The hide-app guide, opened from the lock overlay's button: two pages, the tick is kept, then it closes. */
@RunWith(RobolectricTestRunner.class)
public class GuideHideMySelfServiceTest {

    @Test
    public void lockOverlayButtonShowsTheGuideWhichKeepsTheTickAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        FreshInstall.reset();
        AppPrefs.getInstance().setCurrentThemeStyle(app, 1);
        AppPrefs.getInstance().setUnlockPassword(app, "1,2,3,4");
        LockStateHelper.resetLockState();
        AppCheckServices.resetLockViews();
        ShadowSettings.setCanDrawOverlays(true);
        AppSettings settings = AppSettings.getInstance(app);
        // Sets by hand the locked package the overlay shows, which the lock service otherwise
        // records before starting the overlay.
        settings.setLockedPackage("com.whatsapp");
        ServiceController<LockViewService> lock = Robolectric.buildService(LockViewService.class, new Intent())
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the user looks first: no click debounce
        // Drains the services started while the overlay came up, so the next one read is the one
        // started by the button click.
        while (shadowOf(app).getNextStartedService() != null) {
            // drained
        }

        lock.get().lockView.findViewById(R.id.btn_guide_hide_app).performClick();
        Intent open = shadowOf(app).getNextStartedService();
        assertEquals(GuideHideMySelfService.class.getName(), open.getComponent().getClassName());
        ServiceController<GuideHideMySelfService> controller = Robolectric.buildService(GuideHideMySelfService.class, open)
                .create().startCommand(0, 1);
        GuideHideMySelfService guide = controller.get();
        // Idling runs the guide's posted setup work before its window attachment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.rootView.isAttachedToWindow());
        assertTrue(settings.isGuideShowing());

        guide.okView.performClick();
        assertEquals(1, guide.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.disableHideView.getVisibility());
        guide.disableHideView.performClick();
        guide.okView.performClick();
        assertTrue(settings.isResetPending());
        assertTrue(shadowOf(guide).isStoppedBySelf());
        controller.destroy();
        assertFalse(guide.rootView.isAttachedToWindow());
        assertFalse(settings.isGuideShowing());
        // The lock overlay service is destroyed too, so its view does not outlive the test.
        lock.destroy();
    }
}

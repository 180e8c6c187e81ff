package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;

import io.paperdb.Paper;

import java.time.Duration;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder;

import unnamed.AppSettings;
import unnamed.LockStateHelper;
import unnamed.UnlockedApps;

/** The watcher as the device drives it: usage events name the app in front, the test runs each 200 ms tick. */
@RunWith(RobolectricTestRunner.class)
public class AppCheckServicesTest {
    private static final String LOCKED = "com.whatsapp";
    private static final String OTHER = "org.example.notes";
    private Application app;
    private AppSettings settings;
    private ServiceController<AppCheckServices> controller;
    private TimerTask tick;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = AppSettings.getInstance(app);
        for (String pkg : settings.getLockedPackages()) {
            settings.removeLockedApp(pkg);
        }
        settings.setAppLockEnabled(true);
        settings.addLockedApp(LOCKED);
        Paper.book().delete("KEY_AUTO_LOCK_TIME_OUT ");
        LockStateHelper.resetLockState();
        AppCheckServices.resetLockViews();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Creates the service; its Timer runs a no-op, and the test runs the real tick by hand. */
    private AppCheckServices start() {
        controller = Robolectric.buildService(AppCheckServices.class);
        tick = controller.get().checkTask;
        controller.get().checkTask = new TimerTask() {
            @Override
            public void run() {
            }
        };
        return controller.create().get();
    }

    /** Brings the app to the front, runs one tick; true when the lock overlay was started. */
    private boolean front(String pkg, String activity) {
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(EventBuilder.buildEvent()
                .setPackage(pkg).setClass(activity).setTimeStamp(System.currentTimeMillis() - 1)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        tick.run();
        shadowOf(Looper.getMainLooper()).idle();
        return lockShown();
    }

    private boolean front(String pkg) {
        return front(pkg, pkg + ".MainActivity");
    }

    private boolean lockShown() {
        Intent started;
        boolean shown = false;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            shown |= LockViewService.class.getName().equals(started.getComponent().getClassName());
        }
        return shown;
    }

    private void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void runsInTheForegroundAndObeysStartAndStopCommands() {
        AppCheckServices service = start();
        assertEquals(142, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, app.getSystemService(NotificationManager.class)
                .getNotificationChannel("app_lock_checking").getImportance());

        controller.withIntent(new Intent(AppCheckServices.ACTION_START_FOREGROUND_SERVICE)).startCommand(0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertNotNull(AppCheckServices.lockView);
        controller.withIntent(new Intent(AppCheckServices.ACTION_STOP_FOREGROUND_SERVICE)).startCommand(0, 2);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Locking switched off: a (re)start stops at once.
        settings.setAppLockEnabled(false);
        ServiceController<AppCheckServices> second = Robolectric.buildService(AppCheckServices.class).create().startCommand(0, 1);
        assertTrue(shadowOf(second.get()).isStoppedBySelf());
        second.destroy(); // as stopSelf does on a device: its timer must not outlive the test
    }

    @Test
    public void lockedAppInFrontShowsTheLockOnceAndNotOnceUnlocked() {
        start();
        assertFalse(front(OTHER));
        assertTrue(front(LOCKED));
        assertEquals(LOCKED, settings.getLockedPackage());
        assertFalse(front(LOCKED));

        // Unlocked in the overlay: it stays unlocked while it stays in front.
        UnlockedApps.add(LOCKED);
        assertFalse(front(LOCKED));
        later(60_000);
        assertFalse(front(LOCKED));
    }

    /** Auto-lock timeout: 5 s keeps the left app unlocked 5 s; 0 relocks it when it is left. */
    @Test
    public void autoLockTimeoutDecidesHowLongALeftAppStaysUnlocked() {
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", 5000);
        start();
        UnlockedApps.add(LOCKED);
        assertFalse(front(LOCKED));
        assertFalse(front(OTHER));
        later(4000);
        assertFalse(front(LOCKED));
        assertFalse(front(OTHER));
        later(6000);
        assertTrue(front(LOCKED));

        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", 0);
        LockStateHelper.resetLockState();
        UnlockedApps.add(LOCKED);
        assertFalse(front(LOCKED));
        later(60_000);
        assertFalse(front(LOCKED));
        assertFalse(front(OTHER));
        assertTrue(front(LOCKED));
    }

    /** "Until screen off": unlocked however long, until the screen goes off and on again. */
    @Test
    public void untilScreenOffKeepsAppsUnlockedUntilTheScreenGoesOff() {
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", -1);
        start();
        UnlockedApps.add(LOCKED);
        assertFalse(front(LOCKED));
        assertFalse(front(OTHER));
        later(3_600_000);
        assertFalse(front(LOCKED));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(front(LOCKED));
    }

    /** 90: keep the current state; 91: a locked app is in front; 92: no lock needed. */
    @Test
    public void foregroundStatusDecisions() {
        AppCheckServices service = start();
        service.lockedPackages = settings.getLockedPackages();
        assertEquals(90, service.getForegroundPackageStatus()); // no app came to the front in the last 10 s

        front(LOCKED);
        assertEquals(91, service.getForegroundPackageStatus());
        // The fingerprint helper screen of this app over the locked app does not count as in front.
        front(app.getPackageName(), "com.app.resource.fingerprint.ui.unlock_app.AuthFingerPrintActivity");
        assertEquals(91, service.getForegroundPackageStatus());
        front(app.getPackageName());
        assertEquals(92, service.getForegroundPackageStatus());

        // Settings opened by the app itself (device admin) is left alone; otherwise it is a plain app.
        AppCheckServices.setSettingsSkipped(app, true);
        front("com.android.settings");
        assertEquals(90, service.getForegroundPackageStatus());
        AppCheckServices.setSettingsSkipped(app, false);
        assertEquals(92, service.getForegroundPackageStatus());
    }
}

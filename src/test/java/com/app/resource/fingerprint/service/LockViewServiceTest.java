/*
 * Drives the lock overlay service under Robolectric. Each test stores a lock type, password and
 * device features, then starts the service with the same create-and-start sequence. It then feeds
 * the service pattern strokes, fingerprint results or broadcasts and checks what it reports.
 * Shared state lives in static preference and lock-state objects, so setUp resets them before
 * every test and tearDown destroys whichever controller the test built. Strokes go through
 * LockTaps.draw on the service's own grid view, and an unlock shows up as the service stopping
 * itself with the package marked unlocked.
 */
package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.resource.fingerprint.themes.custom.LockTaps;
import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivityTest;
import com.obama.applock.fingerprint.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.LockStateHelper;
import unnamed.PhotoVaultHelper;
import unnamed.ThemeSubjectStore;

/** The lock overlay over a locked app, unlocked by drawing the stored pattern. */
@RunWith(RobolectricTestRunner.class)
public class LockViewServiceTest {
    /**
     * Package the overlay guards; tests mark it locked and then check whether it was unlocked.
     */
    private static final String LOCKED = "com.whatsapp";
    /**
     * Stored pattern as a JSON list of cells: column 0 from row 0 down to row 2, then one step
     * right to (1,2), an L shape.
     */
    private static final String L_PATTERN = "[{\"x\":0,\"y\":0},{\"x\":0,\"y\":1},{\"x\":0,\"y\":2},{\"x\":1,\"y\":2}]";
    private Application app;
    private ServiceController<LockViewService> controller;
    private LockViewService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Nulling the static store instance and resetting lock state and cached lock views keeps
        // what one test stored, such as the selfie settings, from reaching the next.
        ThemeSubjectStore.instance = null;
        // Style 0 brings up the pattern grid in these tests; style 1, used in the last test, is
        // the passcode.
        AppPrefs.getInstance().setCurrentThemeStyle(app, 0);
        AppPrefs.getInstance().setUnlockPassword(app, L_PATTERN);
        LockStateHelper.resetLockState();
        AppCheckServices.resetLockViews();
    }

    @After
    public void tearDown() {
        // Every test must assign controller, since it is dereferenced here.
        controller.destroy();
    }

    /** What AppCheckServices does for a locked app in front. */
    private void showLock() {
        AppSettings.getInstance(app).setLockedPackage(LOCKED);
        // startCommand(0, 1) passes no flags and start id 1; a later startCommand with another id
        // repeats the request to the running service.
        controller = Robolectric.buildService(LockViewService.class, new Intent()).create().startCommand(0, 1);
        service = controller.get();
        // Runs main-looper work due within 300 ms so the overlay is built before a test reaches
        // service.lockView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void draw(int... cells) {
        // Cells are column, row pairs; LockTaps.draw lays the grid out as 300 px, so cell (1,2) is
        // touched at (150,250).
        LockTaps.draw((PatternView) service.lockView.findViewById(R.id.pv_pattern_view), cells);
    }

    @Test
    public void storedPatternUnlocksTheAppAndAWrongOneIsRefused() {
        showLock();
        // Same first three cells as the stored pattern but ending at (2,2) instead of (1,2), so it
        // must be refused while the service keeps running.
        draw(0, 0, 0, 1, 0, 2, 2, 2);
        assertEquals(app.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertFalse(LockStateHelper.isUnlocked(LOCKED));

        // Matches L_PATTERN cell for cell; stopping itself is how the service closes the overlay
        // after an unlock.
        draw(0, 0, 0, 1, 0, 2, 1, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(LockStateHelper.isUnlocked(LOCKED));
    }

    /** Intruder selfie on, after 2 wrong tries: a front-camera photo lands in the intruder folder. */
    @Test
    public void intruderPhotoIsTakenOnTheSetWrongTry() {
        // With a count of 2, capture is asked for on the second wrong try, not the first, as the
        // null surface after one try checks.
        ThemeSubjectStore.getInstance(app).setBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", true);
        ThemeSubjectStore.getInstance(app).setInt("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 2);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera id 0 as front-facing so the capture has a front camera to open.
        ShadowCamera.addCameraInfo(0, front);
        showLock();
        File intruders = PhotoVaultHelper.getIntruderDir(app);

        draw(1, 1, 2, 2);
        assertNull(service.unlockAppView.surfaceView); // one wrong try: no photo asked for yet
        draw(1, 1, 2, 2);
        // The preview surface comes with the next layout pass.
        SurfaceHolder holder = service.unlockAppView.surfaceView.getHolder();
        // The callback list is copied first so a callback that adds or removes callbacks cannot
        // disturb the loop; calling surfaceCreated here does what the layout pass would.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(service.unlockAppView.surfaceView)
                .getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Lets the posted capture and file write finish before the folder is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one .jpg must exist after two wrong tries.
        assertEquals(1, intruders.listFiles((dir, name) -> name.endsWith(".jpg")).length);
    }

    private ShadowFingerprintManager fingerprintOn() {
        // Fingerprint unlock needs the system feature, detected hardware, one enrolled finger and
        // the app's own setting on; the shadow is returned so a test can decide each scan's
        // outcome.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        AppPrefs.getInstance().setFingerprintEnabled(app, true);
        return sensor;
    }

    /** An enrolled finger on the overlay's own fingerprint view unlocks the app. */
    @Test
    public void fingerOnTheOverlaysFingerprintViewUnlocks() {
        ShadowFingerprintManager sensor = fingerprintOn();
        showLock();
        // With fingerprint on, the overlay opens on its fingerprint view rather than the pattern.
        assertEquals(View.VISIBLE, service.unlockAppView.fingerPrintView.getVisibility());
        sensor.authenticationSucceeds();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(LockStateHelper.isUnlocked(LOCKED));
    }

    /** The locked app left at once: the closed lock opens no fingerprint screen. */
    @Test
    public void lockClosedBeforeItsFingerprintCheckOpensNothing() {
        fingerprintOn();
        AppSettings.getInstance(app).setLockedPackage(LOCKED);
        // Destroyed right after its start command, before any delayed work runs; the 300 ms idle
        // then gives that work its chance to run.
        controller = Robolectric.buildService(LockViewService.class, new Intent()).create().startCommand(0, 1).destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A lock that is already gone must start no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The lock asked for again while it shows: a wrong finger still counts once. */
    @Test
    public void lockAskedTwiceCountsAWrongFingerOnce() {
        fingerprintOn();
        showLock();
        // A second start command, id 2, arrives while the overlay is already showing.
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // One failed-authentication broadcast; the error code value is only carried along.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.fingerlock.result.authen").putExtra("errorCode", 456));
        shadowOf(Looper.getMainLooper()).idle();
        // A single broadcast must raise the count to exactly 1, so the repeated start must not
        // make one failure count twice.
        assertEquals(1, service.unlockAppView.fingerAttempts);
    }

    /** With the lock service running, a pattern chosen in the theme store replaces the overlay's passcode. */
    @Test
    public void lockTypeChangedInTheStoreIsTheOneTheOverlayAsks() {
        AppPrefs.getInstance().setCurrentThemeStyle(app, 1);
        AppPrefs.getInstance().setUnlockPassword(app, "1,2,3,4");
        // Reports AppCheckServices as running so code that looks for the lock service finds it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AppCheckServices.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // Builds the overlay's lock view while the passcode type is stored, so that view exists
        // before the type changes.
        AppCheckServices.getLockView(app, true);

        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        // Clicks the first pattern theme in the store, which starts an activity for result.
        ThemeStoreActivityTest.cells(store.patternFragment.mRecyclerView).get(0).findViewById(R.id.view_container).performClick();
        // Saves the pattern type and password before the store receives RESULT_OK, so its result
        // handling finds the new lock already saved.
        AppPrefs.getInstance().setCurrentThemeStyle(app, 0);
        AppPrefs.getInstance().setUnlockPassword(app, L_PATTERN);
        shadowOf(store).receiveResult(shadowOf(store).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        showLock();
        // The overlay must now show the pattern grid rather than the passcode view built earlier.
        assertEquals(View.VISIBLE, service.unlockAppView.patternView.getVisibility());
        draw(0, 0, 0, 1, 0, 2, 1, 2);
        assertTrue(LockStateHelper.isUnlocked(LOCKED));
    }
}

/*
 * Builds UnlockAppView straight in a plain activity with a stored lock type and password, then
 * drives it as a host would. Input comes as pattern strokes, keypad taps, fingerprint results and
 * the forgot button. Each result reaches the LockTaps.Host listener as a word in its events list,
 * so one assertion checks a whole sequence. Type 0 brings up the pattern grid and type 1 the
 * passcode keypad, and the view for the other type stays null. Selfie requests go to a separate
 * listener that receives the camera and preview surface.
 */
package com.app.resource.fingerprint.themes.custom;

import static com.app.resource.fingerprint.themes.custom.LockTaps.DIGITS;
import static com.app.resource.fingerprint.themes.custom.LockTaps.draw;
import static com.app.resource.fingerprint.themes.custom.LockTaps.keys;
import static com.app.resource.fingerprint.themes.custom.LockTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.FingerprintManagerHelper;
import unnamed.ThemeSubjectStore;

/** The lock screen as its hosts use it: stored lock type and password, host callbacks. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAppViewTest {
    /**
     * Column 0 from top to bottom, then (1,2).
     */
    private static final String L_PATTERN = "[{\"x\":0,\"y\":0},{\"x\":0,\"y\":1},{\"x\":0,\"y\":2},{\"x\":1,\"y\":2}]";
    private Activity activity;
    private final LockTaps.Host host = new LockTaps.Host();

    @Before
    public void setUp() {
        // Cleared so store settings from another test, such as selfie capture, do not carry over.
        ThemeSubjectStore.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private UnlockAppView lockScreen(int type, String password) {
        // Stored before the view is constructed, since the tests expect the new view to use this
        // type and password straight away.
        AppPrefs.getInstance().setCurrentThemeStyle(activity, type);
        AppPrefs.getInstance().setUnlockPassword(activity, password);
        UnlockAppView view = new UnlockAppView(activity, null);
        activity.setContentView(view);
        view.setOnPasswordCheckListener(host);
        return view;
    }

    @Test
    public void storedPatternDrawnByTouchUnlocksAnotherIsRefused() {
        UnlockAppView view = lockScreen(0, L_PATTERN);
        PatternView grid = (PatternView) view.findViewById(R.id.pv_pattern_view);
        // The pattern type builds no passcode view.
        assertNull(view.passcodeView);

        // Wrong last cell (2,2): reported as wrong, after which the forgot button shows.
        draw(grid, 0, 0, 0, 1, 0, 2, 2, 2);
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_forgot_pass).getVisibility());
        tap(view, R.id.btn_forgot_pass);
        draw(grid, 0, 0, 0, 1, 0, 2, 1, 2);
        // wrong comes from the bad stroke, forgot from the button, ok from the stored pattern.
        assertEquals("[wrong, forgot, ok]", host.events.toString());
    }

    /** Keypad with one dot per saved digit; typed dots filled, cancel deletes, a full entry is checked. */
    @Test
    public void passcodeLockShowsKeypadAndChecksTappedDigits() {
        UnlockAppView view = lockScreen(1, "2,5,8,0,7,7");
        assertNull(view.patternView);
        IndicatorView dots = view.passcodeView.indicator;
        // Six saved digits give six dots, indexes 0 to 5; index 6 stays gone.
        assertEquals(View.VISIBLE, dots.indicatorViews[5].getVisibility());
        assertEquals(View.GONE, dots.indicatorViews[6].getVisibility());

        // Entering 2, 5, 8, 1 and then cancel removes the 1, leaving three digits: dots 0 to 2
        // filled, dot 3 empty.
        keys(view, DIGITS, 2, 5, 8, 1);
        tap(view, R.id.img_passcode_view_cancel);
        int filled = activity.getResources().getColor(R.color.indicator_filled);
        int empty = activity.getResources().getColor(R.color.indicator_empty);
        assertEquals(new PorterDuffColorFilter(filled, PorterDuff.Mode.SRC_ATOP), dots.indicatorViews[2].mScaledImv.getColorFilter());
        assertEquals(new PorterDuffColorFilter(empty, PorterDuff.Mode.SRC_ATOP), dots.indicatorViews[3].mScaledImv.getColorFilter());
        // With 2, 5, 8 kept, adding 0, 7, 1 makes six digits, 2,5,8,0,7,1, which is checked and
        // reported wrong; the stored six digits then report ok.
        keys(view, DIGITS, 0, 7, 1);
        keys(view, DIGITS, 2, 5, 8, 0, 7, 7);
        assertEquals("[wrong, ok]", host.events.toString());
    }

    @Test
    public void selfieIsRequestedOnTheSetNumberOfWrongTries() {
        ThemeSubjectStore.getInstance(activity).setBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", true);
        ThemeSubjectStore.getInstance(activity).setInt("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 2);
        UnlockAppView view = lockScreen(0, L_PATTERN);
        final List<SurfaceView> requests = new ArrayList<>();
        view.setOnSelfieCaptureRequest(new UnlockAppView.SelfieCaptureListener() {
            @Override
            public void onSelfieCaptureRequested(Camera camera, SurfaceView surfaceView) {
                requests.add(surfaceView);
            }
        });
        PatternView grid = (PatternView) view.findViewById(R.id.pv_pattern_view);
        // Both strokes are wrong; the request comes with the second, matching the stored count of
        // 2, and carries a preview surface.
        draw(grid, 1, 1, 2, 2);
        assertEquals(0, requests.size());
        draw(grid, 1, 1, 2, 2);
        assertEquals(1, requests.size());
        assertNotNull(requests.get(0));
    }

    /** Fingerprint on: the scan starts with the screen; a bad finger is a wrong entry, a good one unlocks; stop and too many tries end it. */
    @Test
    public void fingerprintScanReportsFailureAndSuccessAndStops() {
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        AppPrefs.getInstance().setFingerprintEnabled(activity, true);
        UnlockAppView view = lockScreen(0, L_PATTERN);
        // With fingerprint on, the fingerprint view shows first and the pattern grid is hidden.
        assertEquals(View.VISIBLE, view.fingerPrintView.getVisibility());
        assertEquals(View.GONE, view.patternView.getVisibility());

        // A failed scan is reported as wrong but the scan goes on, so the later success reports
        // unlocked.
        sensor.authenticationFails();
        sensor.authenticationSucceeds();
        assertEquals("[wrong, unlocked]", host.events.toString());

        view.startFingerPrintScan();
        view.stopFingerPrint();
        assertNoScan(sensor);

        view.startFingerPrintScan();
        // i runs from 0 to maxFingerAttempts inclusive, one failure more than the limit; a limit
        // of 5 gives 6 failures.
        for (int i = 0; i <= FingerprintManagerHelper.maxFingerAttempts; i++) {
            sensor.authenticationFails();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Too many tries end in this toast, with no scan left running.
        assertEquals(activity.getString(R.string.exccess_tim_try_finger), ShadowToast.getTextOfLatestToast());
        assertNoScan(sensor);

        // The back button returns from the fingerprint view to the pattern grid.
        tap(view, R.id.btn_back_finger_print);
        assertEquals(View.VISIBLE, view.patternView.getVisibility());
        assertEquals(View.GONE, view.fingerPrintView.getVisibility());
    }

    private static void assertNoScan(ShadowFingerprintManager sensor) {
        // The shadow's authenticationSucceeds throws IllegalStateException when no authenticate
        // request is pending; getting past it means a scan was still active.
        try {
            sensor.authenticationSucceeds();
            throw new AssertionError("scan still running");
        } catch (IllegalStateException expected) {
            // no active request
        }
    }
}

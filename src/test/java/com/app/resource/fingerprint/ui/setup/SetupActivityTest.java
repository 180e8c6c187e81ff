/*
 * Walks a new user through the setup pager: pattern or passcode, usage access, recovery phone
 * number and the optional fingerprint page, ending on the home screen. Input goes through real
 * views: touch events on the pattern grid, keypad taps and clicks. The current item of mViewPager
 * is the main progress check. assertLandedOnHome checks the end state: setup marked complete, the
 * lock service started, and home opened with the task cleared.
 */
package com.app.resource.fingerprint.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeStatusView;
import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.settings.SettingsFixture;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.ThemeSubjectStore;

/** The first-run setup pages, driven through their real views as a new user does. */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
    /**
     * The stored form of the pattern drawn through cells (0,0), (0,1), (0,2), (1,2). Each cell
     * becomes an x,y pair in drawing order, with x the column and y the row.
     */
    private static final String L_PATTERN = "[{\"x\":0,\"y\":0},{\"x\":0,\"y\":1},{\"x\":0,\"y\":2},{\"x\":1,\"y\":2}]";
    private Application app;
    private ActivityController<SetupActivity> controller;
    private SetupActivity activity;

    @Before
    public void setUp() {
        // Runs before the application is read, so each test starts from a reset install.
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void open() {
        controller = Robolectric.buildActivity(SetupActivity.class).setup();
        activity = controller.get();
        // Lets 1000 of simulated time pass after setup before the test looks at the screen.
        FreshInstall.idleFor(1000);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Draws through these cells (column, row pairs) of the real pattern grid. */
    private void draw(int... cells) {
        PatternView view = activity.findViewById(R.id.pv_setup_pattern);
        // The grid is taken as three cells wide. With a width of 300, a cell is 100 pixels, and
        // touch aims at its centre: column 1, row 2 lands at (150, 250).
        int cell = view.getWidth() / 3;
        // The gesture is a down on the first cell, a move through every cell including the first,
        // then an up on the last. cells is read as column,row pairs, so its length must be even
        // and at least 2.
        touch(view, MotionEvent.ACTION_DOWN, cells[0], cells[1], cell);
        for (int i = 0; i < cells.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, cells[i], cells[i + 1], cell);
        }
        touch(view, MotionEvent.ACTION_UP, cells[cells.length - 2], cells[cells.length - 1], cell);
        FreshInstall.idleFor(0);
    }

    private static void touch(View view, int action, int column, int row, int cell) {
        // Event time, down time and meta state are 0; only the action and position matter here.
        MotionEvent event = MotionEvent.obtain(0, 0, action, cell * column + cell / 2f, cell * row + cell / 2f, 0);
        view.dispatchTouchEvent(event);
        // Returns the obtained event to its pool; it must not be used after this.
        event.recycle();
    }

    /**
     * The phone goes into the field with id edt_email, and the submit layout's click runs the
     * check.
     */
    private void submitPhone(String phone) {
        ((EditText) activity.findViewById(R.id.edt_email)).setText(phone);
        TestApps.click(activity.findViewById(R.id.layout_submit));
    }

    private void assertLandedOnHome() {
        assertTrue(AppSettings.getInstance(app).isSetupCompleted());
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must clear the task, so that back cannot return to setup.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Sets the usage-stats app op for this app's uid. MODE_IGNORED makes setup see access as off,
     * MODE_ALLOWED as on.
     */
    private void setUsageAccess(int mode) {
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void patternAccessAndRecoveryContactLandOnHome() {
        // Access starts off, so opening setup already sends the user to the system usage-access
        // screen.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        open();
        assertTrue(FreshInstall.started(activity).contains(Settings.ACTION_USAGE_ACCESS_SETTINGS));

        // Three cells along the top row are too few and bring up the warning.
        draw(0, 0, 1, 0, 2, 0);
        assertEquals(activity.getString(R.string.warning_pattern_not_acceptable), text(R.id.tv_state_setup_pattern));
        // Four cells are accepted as the first entry, and the screen asks for the pattern again.
        draw(0, 0, 0, 1, 0, 2, 1, 2);
        assertEquals(activity.getString(R.string.draw_pattern_again), text(R.id.tv_state_setup_pattern));
        // A different second drawing is rejected and the page stays at 0.
        draw(0, 0, 1, 1, 2, 2, 2, 1);
        assertEquals(activity.getString(R.string.pattern_not_matched), text(R.id.tv_state_setup_pattern));
        assertEquals(0, activity.mViewPager.getCurrentItem());
        // The accepted pattern drawn twice in a row moves the pager to page 1.
        draw(0, 0, 0, 1, 0, 2, 1, 2);
        draw(0, 0, 0, 1, 0, 2, 1, 2);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals(L_PATTERN, AppPrefs.getInstance().getUnlockPassword(app));
        // Style 0 marks a pattern lock; the passcode test below expects 1.
        assertEquals(0, AppPrefs.getInstance().getCurrentThemeStyle(app));

        // Usage access: the system screen, turned on there; back in setup the button says so.
        assertTrue(activity.findViewById(R.id.btn_turn_on_use_access).isEnabled());
        TestApps.click(activity.findViewById(R.id.btn_turn_on_use_access));
        assertTrue(FreshInstall.started(activity).contains(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        // Pause and stop model leaving for the system screen. Access is allowed while away, then
        // restart, start and resume model the return.
        controller.pause().stop();
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        controller.restart().start().resume();
        FreshInstall.idleFor(0);
        assertFalse(activity.findViewById(R.id.btn_turn_on_use_access).isEnabled());
        assertEquals(activity.getString(R.string.enabled), text(R.id.tv_custom_button_content));
        // Coming back from the system screen must not raise the app's own unlock screen.
        assertFalse(FreshInstall.started(activity).contains(UnlockAppOnResume2Activity.class.getName()));

        // A number without a leading "+" is refused with a toast, and the page stays at 1.
        submitPhone("0123");
        assertEquals(activity.getString(R.string.msg_phone_incorrect_format), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mViewPager.getCurrentItem());
        submitPhone("+14155550100");
        assertEquals("+14155550100", ThemeSubjectStore.getInstance(app).getRestorePhone());

        // No fingerprint sensor here: its page comes, and offers only OK.
        assertEquals(2, activity.mViewPager.getCurrentItem());
        // With no sensor, enabling is off, and setup is only completed once "not now" is clicked.
        assertFalse(activity.findViewById(R.id.btn_enable).isEnabled());
        assertFalse(AppSettings.getInstance(app).isSetupCompleted());
        TestApps.click(activity.findViewById(R.id.btn_not_now));
        assertLandedOnHome();
    }

    @Test
    public void passcodeIsEnteredTwiceAndShortOrMismatchedIsRefused() {
        open();
        // Switches the first page from pattern to passcode.
        TestApps.click(activity.findViewById(R.id.layout_change_pass_type));
        View keypad = activity.findViewById(R.id.pv_setup_passcode);
        PasscodeStatusView status = activity.findViewById(R.id.tv_state_setup_passcode);
        // The prompt shown before any input. Used next to show that a three-digit code leaves it
        // unchanged.
        String firstPrompt = status.getStatusText().getText().toString();

        // Three digits and confirm are refused as too short; the first prompt stays.
        FreshInstall.type(keypad, 1, 2, 3);
        TestApps.click(keypad.findViewById(R.id.img_passcode_view_confirm));
        assertEquals(firstPrompt, status.getStatusText().getText().toString());
        FreshInstall.type(keypad, 4);
        TestApps.click(keypad.findViewById(R.id.img_passcode_view_confirm));
        assertEquals(activity.getString(R.string.enter_passcode_again), status.getStatusText().getText().toString());
        // No confirm click is made for the repeat entry. After 1,2,3,5 the mismatch message is
        // already shown and the page is still 0.
        FreshInstall.type(keypad, 1, 2, 3, 5);
        assertEquals(activity.getString(R.string.passcode_not_match), status.getStatusText().getText().toString());
        assertEquals(0, activity.mViewPager.getCurrentItem());
        FreshInstall.type(keypad, 1, 2, 3, 4);

        assertEquals(1, activity.mViewPager.getCurrentItem());
        // The passcode is stored as its digits joined by commas, with style 1 marking passcode.
        assertEquals("1,2,3,4", AppPrefs.getInstance().getUnlockPassword(app));
        assertEquals(1, AppPrefs.getInstance().getCurrentThemeStyle(app));
    }

    /** A ready fingerprint: no fingerprint page, so leaving the access page ends setup with it on. */
    @Test
    public void readyFingerprintSkipsItsPageAndIsTurnedOn() {
        // The feature flag, detected hardware and one enrolled fingerprint together make the
        // sensor ready.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        open();
        // With a ready fingerprint the pager holds only two pages.
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        // Moves past the lock page by calling goToNextPage directly instead of drawing a pattern.
        activity.goToNextPage();
        FreshInstall.idleFor(0);
        FreshInstall.started(activity);

        // An empty number brings up a dialog, and its positive button accepts leaving the contact
        // empty.
        submitPhone("");
        SettingsFixture.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", ThemeSubjectStore.getInstance(app).getRestorePhone());
        // Setup ends with fingerprint unlock turned on, without a page asking for it.
        assertTrue(AppPrefs.getInstance().isFingerprintEnabled(app));
        assertLandedOnHome();
    }

    /** Recovery contact: "+", a non-zero first digit, 2 to 15 digits in all. */
    @Test
    public void recoveryContactMustBeAnInternationalNumber() {
        open();
        activity.goToNextPage();
        FreshInstall.idleFor(0);
        // In order: no "+", a zero first digit, a single digit, and sixteen digits. Each must be
        // refused.
        for (String wrong : new String[]{"4155550100", "+0123", "+1", "+1234567890123456"}) {
            // Cleared so that each check reads only the toast from this submission.
            ShadowToast.reset();
            submitPhone(wrong);
            // The wrong value is the assertion message, so a failure names the value that got
            // through.
            assertEquals(wrong, activity.getString(R.string.msg_phone_incorrect_format), ShadowToast.getTextOfLatestToast());
            assertEquals(1, activity.mViewPager.getCurrentItem());
        }
        // "+44" has two digits, the shortest length accepted.
        submitPhone("+44");
        assertEquals("+44", ThemeSubjectStore.getInstance(app).getRestorePhone());
        assertEquals(2, activity.mViewPager.getCurrentItem());
    }
}

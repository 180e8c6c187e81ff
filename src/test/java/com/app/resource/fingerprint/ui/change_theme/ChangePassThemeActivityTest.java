/*
 * Drives the theme-change flow end to end under Robolectric. A subject's theme list is opened and
 * its first theme tapped, and the password screen that the tap starts for result is built from
 * that same intent. Each test then enters a passcode or pattern twice, or backs out through the
 * confirm dialog. It checks the result code, the toast, and the style and password kept in
 * AppPrefs. The two success tests end by building the real unlock activity, to show that the lock
 * screen reads back what was just saved.
 */
package com.app.resource.fingerprint.ui.change_theme;

import static com.app.resource.fingerprint.themes.custom.LockTaps.DIGITS;
import static com.app.resource.fingerprint.themes.custom.LockTaps.draw;
import static com.app.resource.fingerprint.themes.custom.LockTaps.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.ui.theme.AllThemeInSubjectActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivityTest;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.LockRecord;
import unnamed.ThemeManager;
import unnamed.ThemeSubjectStore;

/** A theme picked on its subject's screen: confirm a password for it, or cancel. */
@RunWith(RobolectricTestRunner.class)
public class ChangePassThemeActivityTest {
    private Context app;
    /**
     * Fetched once per test object; every assertion on the stored style and password reads through
     * this reference.
     */
    private final AppPrefs prefs = AppPrefs.getInstance();

    @Before
    public void setUp() {
        // Clearing the static field drops any store kept from an earlier test in the same JVM.
        ThemeSubjectStore.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the subject's themes, taps the first one and starts the password screen it asks for. */
    private ChangePassThemeActivity pickFirstTheme(LockRecord subject) {
        // THEME_SUBJECT carries the record whose themes are listed, and IS_APP_THEM_INSTALLED is
        // set true; both keys must match the list screen's spelling exactly.
        Intent in = new Intent(app, AllThemeInSubjectActivity.class).putExtra("THEME_SUBJECT", subject)
                .putExtra("IS_APP_THEM_INSTALLED", true);
        AllThemeInSubjectActivity themes = Robolectric.buildActivity(AllThemeInSubjectActivity.class, in).setup().get();
        // Clicking the first cell is what starts the password screen; the cells helper from the
        // theme store test yields the list's item views.
        ThemeStoreActivityTest.cells(themes.rvThemes).get(0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(themes).getNextStartedActivityForResult();
        // The tap must start its next screen for result with this request code, which pins down
        // that the click reached the theme-picking path.
        assertEquals(9023, next.requestCode);
        // The password screen is built from the exact intent the list produced, so every extra the
        // list attached reaches it.
        ChangePassThemeActivity screen = Robolectric.buildActivity(ChangePassThemeActivity.class, next.intent).setup().get();
        // Idling runs posted work, such as the view pager settling on its page, before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Built without an intent, so the lock screen picks passcode or pattern only from what the
     * stored preferences now say.
     */
    private static UnlockAppOnResume2Activity lockScreen() {
        return Robolectric.buildActivity(UnlockAppOnResume2Activity.class).setup().get();
    }

    @Test
    public void passcodeThemeAsksForAPasscodeThenTheLockScreenShowsAndTakesIt() {
        // The second default record leads to the passcode page at pager index 1, and the typed
        // 2,5,8,0 is stored comma-joined.
        ChangePassThemeActivity screen = pickFirstTheme(ThemeManager.getInstance().getSecondDefaultRecord(app));
        assertEquals(1, screen.passwordFragment.mViewPager.getCurrentItem());
        View page = screen.passwordFragment.passCodeFragment.getView();
        keys(page, DIGITS, 2, 5, 8, 0);
        // Confirm after the first entry moves to re-entry; the second identical entry finishes the
        // screen without another confirm tap.
        page.findViewById(R.id.img_passcode_view_confirm).performClick();
        keys(page, DIGITS, 2, 5, 8, 0);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Setup successful", ShadowToast.getTextOfLatestToast());
        // After a passcode setup the stored style is 1, while the pattern test below ends at 0, so
        // this value records which kind of lock was chosen.
        assertEquals(1, prefs.getCurrentThemeStyle(app));
        assertTrue(prefs.isUseThemeSubjectDefault(app));
        assertEquals("2,5,8,0", prefs.getUnlockPassword(app));

        UnlockAppOnResume2Activity lock = lockScreen();
        assertEquals(View.VISIBLE, lock.unlockView.passcodeView.getVisibility());
        // For a passcode lock the pattern view is never created, so it is null rather than merely
        // hidden.
        assertNull(lock.unlockView.patternView);
        keys(lock.unlockView, DIGITS, 2, 5, 8, 0);
        // Typing the saved digits is enough to finish the lock screen, which shows the stored
        // password is the one checked.
        assertTrue(lock.isFinishing());
    }

    @Test
    public void patternThemeAsksForAPatternThenTheLockScreenShowsAndTakesIt() {
        // Starting from style 1 makes the final 0 a real change rather than a leftover default.
        prefs.setCurrentThemeStyle(app, 1);
        ChangePassThemeActivity screen = pickFirstTheme(ThemeManager.getInstance().getDefaultRecord(app));
        // The default record opens the pattern page at index 0.
        assertEquals(0, screen.passwordFragment.mViewPager.getCurrentItem());
        PatternView grid = screen.passwordFragment.patternFragment.getView().findViewById(R.id.pv_setup_pattern);
        // The same four-point path drawn twice sets and then confirms the pattern; the numbers go
        // to LockTaps.draw unchanged.
        draw(grid, 0, 0, 0, 1, 0, 2, 1, 2);
        draw(grid, 0, 0, 0, 1, 0, 2, 1, 2);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(0, prefs.getCurrentThemeStyle(app));

        UnlockAppOnResume2Activity lock = lockScreen();
        assertEquals(View.VISIBLE, lock.unlockView.patternView.getVisibility());
        assertNull(lock.unlockView.passcodeView);
        // The lock screen's grid has its own id, separate from the setup grid's.
        draw(lock.unlockView.findViewById(R.id.pv_pattern_view), 0, 0, 0, 1, 0, 2, 1, 2);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void cancellingKeepsTheOldThemeAndPassword() {
        prefs.setCurrentThemeStyle(app, 1);
        // An existing style and password are seeded so that cancelling can be shown to leave both
        // untouched.
        prefs.setUnlockPassword(app, "1,2,3,4");
        ChangePassThemeActivity screen = pickFirstTheme(ThemeManager.getInstance().getDefaultRecord(app));
        // Back does not finish at once; it shows a confirm dialog whose positive button abandons
        // the change.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so that the finish triggered by the dialog click, and any work it posted, run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        // Only RESULT_OK is ruled out, since the cancel path may leave the activity's default
        // result.
        assertFalse(shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertEquals(1, prefs.getCurrentThemeStyle(app));
        assertEquals("1,2,3,4", prefs.getUnlockPassword(app));
    }
}

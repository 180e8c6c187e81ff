/*
 * Checks the theme store screen: its three tabs, the subjects each tab lists, what tapping a
 * subject or DIY theme starts, how leaving works, and the revert of a selected theme whose app is
 * not installed. cells forces a grid through measure and layout at a fixed size so its children
 * exist. subjects turns those children into names, with "*" after the checked one. Preferences are
 * written through AppPrefs before each open, since opening reads them.
 */
package com.app.resource.fingerprint.ui.theme.themestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.diysetup.DiySetupActivity;
import com.app.resource.fingerprint.ui.theme.AllThemeInSubjectActivity;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPrefs;
import unnamed.LockRecord;
import unnamed.ThemeSubjectStore;

/** The theme store: its three tabs, a subject tap, the DIY tab, leaving it, and the theme-app-gone revert. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreActivityTest {
    private Context app;
    /**
     * One shared instance; per-test state is written through it before the screen opens.
     */
    private final AppPrefs prefs = AppPrefs.getInstance();

    @Before
    public void setUp() {
        // Clears the cached store so that subjects loaded over an earlier test's application are
        // not reused.
        ThemeSubjectStore.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    private ThemeStoreActivity open() {
        return Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
    }

    /** The laid-out cells of a grid. */
    public static List<View> cells(RecyclerView grid) {
        // Runs pending main-loop work first, so the adapter's data is in place before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 4000 exact size. A RecyclerView only creates children for the area it
        // lays out, so the height must fit every cell the tests count.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        List<View> cells = new ArrayList<>();
        // Children come in layout order; items outside the laid-out area would not appear.
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(grid.getChildAt(i));
        }
        return cells;
    }

    /** Subject names of a tab, a "*" after the checked one. */
    private static List<String> subjects(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (View cell : cells(grid)) {
            // Each cell's subject text, plus "*" when its check icon is visible. So "Default
            // pattern*" means the built-in pattern subject is selected.
            names.add(((TextView) cell.findViewById(R.id.tv_subject)).getText()
                    + (cell.findViewById(R.id.img_item_them_check).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return names;
    }

    @Test
    public void tabsListTheTwoBuiltInSubjectsByTypeAndTheDiyThemes() {
        ThemeStoreActivity store = open();
        assertEquals("Theme Store", ((TextView) store.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, store.mTabLayout.getTabCount());
        assertEquals(Arrays.asList("Pattern", "Passcode", "DIY"), Arrays.asList(store.mTabLayout.getTabAt(0).getText().toString(),
                store.mTabLayout.getTabAt(1).getText().toString(), store.mTabLayout.getTabAt(2).getText().toString()));
        // A fresh install uses the built-in pattern subject.
        assertEquals(Arrays.asList("Default pattern*"), subjects(store.patternFragment.mRecyclerView));
        assertEquals(Arrays.asList("Default passcode"), subjects(store.passcodeFragment.mRecyclerView));
        store.mViewPager.setCurrentItem(2);
        // The DIY tab is selected before its grid is laid out; it holds two themes.
        assertEquals(2, cells(store.diyFragment.mRecyclerView).size());
    }

    @Test
    public void subjectListStoredAsJsonJoinsTheBuiltInOnesInItsTypesTab() {
        // The subject list is read as JSON from this preference key. Type 1 goes to the passcode
        // tab and type 0 to the pattern tab, after the built-in subject.
        app.getSharedPreferences("TohLockThemeSubjects", 0).edit().putString("ALL_THEME_SUBJECT",
                "[{\"id\":\"org.example.neon\",\"name\":\"Neon\",\"type\":1,\"themes\":[{\"thumb\":\"https://example.org/n.png\"}]},"
                        + "{\"id\":\"org.example.dots\",\"name\":\"Dots\",\"type\":0}]").commit();
        ThemeStoreActivity store = open();
        // The stored subject follows the built-in one, which stays checked.
        assertEquals(Arrays.asList("Default pattern*", "Dots"), subjects(store.patternFragment.mRecyclerView));
        assertEquals(Arrays.asList("Default passcode", "Neon"), subjects(store.passcodeFragment.mRecyclerView));

        // Unreadable JSON leaves the built-in subjects.
        app.getSharedPreferences("TohLockThemeSubjects", 0).edit().putString("ALL_THEME_SUBJECT", "{not json").commit();
        // A new screen rereads the preference.
        store = open();
        // Neon is gone from the passcode tab; only the built-in subject is left.
        assertEquals(Arrays.asList("Default passcode"), subjects(store.passcodeFragment.mRecyclerView));
    }

    @Test
    public void tappingASubjectOpensItsThemes() {
        ThemeStoreActivity store = open();
        // The click goes to the cell's view_container view.
        cells(store.passcodeFragment.mRecyclerView).get(0).findViewById(R.id.view_container).performClick();
        ShadowActivity.IntentForResult next = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(AllThemeInSubjectActivity.class.getName(), next.intent.getComponent().getClassName());
        // Pins the request code the store starts the themes screen with.
        assertEquals(9323, next.requestCode);

        // Builds the themes screen from the captured intent, so it gets exactly the extras the
        // store passed.
        AllThemeInSubjectActivity themes = Robolectric.buildActivity(AllThemeInSubjectActivity.class, next.intent).setup().get();
        assertEquals("Default passcode", themes.tvSubject.getText().toString());
        // The subject arrives as a serializable extra with type 1, the passcode type.
        assertEquals(1, ((LockRecord) next.intent.getSerializableExtra("THEME_SUBJECT")).getType());
        assertEquals(1, cells(themes.rvThemes).size());
    }

    @Test
    public void diyThemeOpensTheDiySetup() {
        ThemeStoreActivity store = open();
        store.mViewPager.setCurrentItem(2);
        // Clicks the second DIY cell, so index 1 is expected in INDEX_THEME. A missing extra would
        // read as -1.
        cells(store.diyFragment.mRecyclerView).get(1).performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(DiySetupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("INDEX_THEME", -1));
    }

    @Test
    public void leavingPassesTheAdStandInAndClosesOrAsksForThePassword() {
        ThemeStoreActivity store = open();
        // The left header image works as back and finishes the screen at once.
        store.findViewById(R.id.img_left).performClick();
        assertTrue(store.isFinishing());

        store = open();
        // With a lock pending, back starts the unlock screen and then finishes.
        store.markLockPending();
        store.onBackPressed();
        assertEquals(UnlockAppOnResume2Activity.class.getName(),
                shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        assertTrue(store.isFinishing());
    }

    @Test
    public void themeOfAnAppThatIsGoneRevertsToTheBuiltInSubject() {
        // A non-default subject with pattern style and a package that is not installed.
        prefs.setUseThemeSubjectDefault(app, false);
        prefs.setCurrentThemeStyle(app, 0);
        prefs.setAppThemeIdSelected(app, "org.example.gone");
        ThemeStoreActivity store = open();
        // Opening the store switched back to the default subject and cleared the selected id.
        assertTrue(prefs.isUseThemeSubjectDefault(app));
        assertEquals("", prefs.getAppThemeIdSelected(app));
        assertEquals(Arrays.asList("Default pattern*"), subjects(store.patternFragment.mRecyclerView));
    }

    /** Only a pattern or passcode theme whose app is missing reverts, and to the built-in subject of its own type. */
    @Test
    public void revertKeepsAnInstalledOrDiyThemeAndTheLockType() {
        // Installs a package with this name, so the neon theme's app counts as present.
        PackageInfo neon = new PackageInfo();
        neon.packageName = "org.example.neon";
        shadowOf(app.getPackageManager()).installPackage(neon);
        prefs.setUseThemeSubjectDefault(app, false);
        prefs.setCurrentThemeStyle(app, 1);
        prefs.setAppThemeIdSelected(app, "org.example.neon");
        open();
        assertFalse(prefs.isUseThemeSubjectDefault(app));

        // Style 2 is neither pattern (0) nor passcode (1). It is kept, and the style is not
        // changed, even though its app is missing.
        prefs.setCurrentThemeStyle(app, 2);
        prefs.setAppThemeIdSelected(app, "org.example.gone");
        open();
        assertFalse(prefs.isUseThemeSubjectDefault(app));
        assertEquals(2, prefs.getCurrentThemeStyle(app));

        // Passcode style with a missing app reverts to the built-in passcode subject and keeps
        // style 1. A passcode is stored so the lock screen has one to show.
        prefs.setCurrentThemeStyle(app, 1);
        prefs.setUnlockPassword(app, "1,2,3,4");
        ThemeStoreActivity store = open();
        assertTrue(prefs.isUseThemeSubjectDefault(app));
        assertEquals(1, prefs.getCurrentThemeStyle(app));
        assertEquals(Arrays.asList("Default passcode*"), subjects(store.passcodeFragment.mRecyclerView));
        // The lock screen built afterwards shows the passcode view, matching the kept type.
        UnlockAppOnResume2Activity lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class).setup().get();
        assertEquals(View.VISIBLE, lock.unlockView.passcodeView.getVisibility());
    }
}

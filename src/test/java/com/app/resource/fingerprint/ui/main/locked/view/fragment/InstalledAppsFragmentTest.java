/*
 * Checks the grouping, search and lock rules of MainActivity's all-apps and locked-apps lists over
 * the four TestApps samples. Collapsing a group on one tab leaves the other tab's group open. The
 * locked tab lists only groups that hold locked apps. Search filters only the list on the current
 * tab. A lock tap while app lock is off asks first and does nothing unless the answer is yes.
 */
package com.app.resource.fingerprint.ui.main.locked.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.TestApps;
import com.obama.applock.fingerprint.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

/** Rules of the app lists: groups and counts, the search filter, locking while app lock is off. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsFragmentTest {
    private MainActivity activity;
    private AppSettings settings;

    @Before
    public void setUp() {
        TestApps.installSample();
        settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clock is in the last group, so its row means the list is fully loaded.
        TestApps.await(() -> TestApps.shown(allApps()).contains("Clock"));
    }

    private RecyclerView allApps() {
        return activity.allAppsFragment.getView().findViewById(R.id.rv_all_apps);
    }

    private RecyclerView lockedApps() {
        return activity.lockedAppsFragment.getView().findViewById(R.id.rv_all_apps);
    }

    @Test
    public void groupsCollapsePerTabAndTheLockedTabCountsOnlyLockedApps() {
        // A header tap collapses its group, hiding Café Maps and Notes; a second tap shows them
        // again.
        TestApps.tap(allApps(), "Third-party apps (2)", R.id.cv_container);
        assertEquals(Arrays.asList("Sensitive apps (1)", "WhatsApp", "Third-party apps (2)", "System apps (1)", "Clock"),
                TestApps.shown(allApps()));
        TestApps.tap(allApps(), "Third-party apps (2)", R.id.cv_container);
        assertTrue(TestApps.shown(allApps()).containsAll(Arrays.asList("Café Maps", "Notes")));

        TestApps.tap(allApps(), "WhatsApp", R.id.img_lock);
        TestApps.tap(allApps(), "Clock", R.id.img_lock);
        // Collapsing the sensitive group here on the all-apps tab must not collapse it on the
        // locked tab, which below still shows WhatsApp under it.
        TestApps.tap(allApps(), "Sensitive apps (1)", R.id.cv_container);
        activity.mViewPager.setCurrentItem(1);
        TestApps.await(() -> TestApps.shown(lockedApps()).contains("Clock"));
        // Only WhatsApp and Clock are locked, so the third-party group is absent and each group
        // shown counts one app.
        assertEquals(Arrays.asList("Sensitive apps (1)", "WhatsApp", "System apps (1)", "Clock"),
                TestApps.shown(lockedApps()));
        assertEquals("locked apps (2)", activity.slidingTabs.getTabAt(1).getText().toString().toLowerCase());
    }

    @Test
    public void searchMatchesAnyPartOfTheNameOnTheCurrentTabOnly() {
        // The search field is looked up before the menu opens, since the same view is reused once
        // search is shown.
        EditText query = activity.findViewById(R.id.edt_search);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // The empty string between the two "café" entries checks that clearing the query brings
        // every app back.
        for (String text : new String[]{"café", "", "café", "OTE"}) {
            query.setText(text);
            TestApps.await(() -> true);
            // The first argument is only the failure message; "café" must hide Notes, and "OTE"
            // must still find Notes, so matching ignores case and takes any part of the name.
            assertEquals(text, !text.equals("café"), TestApps.shown(allApps()).contains("Notes"));
            assertEquals(text, !text.equals("OTE"), TestApps.shown(allApps()).contains("Café Maps"));
        }

        query.setText("");
        TestApps.tap(allApps(), "Notes", R.id.img_lock);
        TestApps.tap(allApps(), "WhatsApp", R.id.img_lock);
        activity.mViewPager.setCurrentItem(1);
        TestApps.await(() -> TestApps.shown(lockedApps()).contains("Notes"));
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // Searching on the locked tab filters only that list: Notes, locked but not a match,
        // disappears there yet stays on the all-apps tab.
        query.setText("what");
        TestApps.await(() -> true);
        assertTrue(TestApps.shown(lockedApps()).contains("WhatsApp"));
        assertFalse(TestApps.shown(lockedApps()).contains("Notes"));
        assertTrue(TestApps.shown(allApps()).contains("Notes"));
    }

    @Test
    public void lockingWhileAppLockIsOffAsksToTurnItOnFirst() {
        settings.setAppLockEnabled(false);
        TestApps.tap(allApps(), "Notes", R.id.img_lock);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("App Lock is turned off. Turn it on to lock apps?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing is locked while the dialog is open.
        assertTrue(settings.getLockedPackages().isEmpty());
        // Declining leaves app lock off and locks nothing.
        TestApps.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(settings.isAppLockEnabled());
        assertTrue(settings.getLockedPackages().isEmpty());

        TestApps.tap(allApps(), "Notes", R.id.img_lock);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting turns app lock on and also locks the app that was tapped, so no second tap is
        // needed.
        TestApps.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(settings.isAppLockEnabled());
        assertEquals(Arrays.asList("org.example.notes"), settings.getLockedPackages());
    }
}

/*
 * Drives the app-lock flavour's MainActivity over the four sample apps from TestApps. setUp waits
 * for the loading text to hide and for the last group's app to appear before any test runs. Tab 0
 * lists all apps, tab 1 locked apps and tab 2 the vault, and both list tabs use the rv_all_apps id
 * inside their own fragment. The tests cover lock toggling and the usage-access detour, the search
 * filter across tab switches and reloads, the vault tab, and back-press handling.
 */
package com.app.resource.fingerprint.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.obama.applock.fingerprint.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;

/** The home screen of the app-lock flavour: app list, lock toggle, search, vault tab, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The controller is kept so tests can drive pause, stop, restart and resume on the same
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestApps.installSample();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Clock sits in the last group, so once it is shown the whole list has loaded.
        TestApps.await(() -> activity.tvLoading.getVisibility() == View.GONE
                && TestApps.shown(allApps()).contains("Clock"));
    }

    private RecyclerView allApps() {
        return activity.allAppsFragment.getView().findViewById(R.id.rv_all_apps);
    }

    private RecyclerView lockedApps() {
        return activity.lockedAppsFragment.getView().findViewById(R.id.rv_all_apps);
    }

    @Test
    public void listsInstalledAppsInTheirGroupsWithCounts() {
        // Groups come in sensitive, third-party, system order, and each header counts its apps:
        // two third-party apps give "Third-party apps (2)".
        assertEquals(Arrays.asList("Sensitive apps (1)", "WhatsApp", "Third-party apps (2)", "Café Maps", "Notes",
                "System apps (1)", "Clock"), TestApps.shown(allApps()));
    }

    @Test
    public void lockIconLocksTheAppForTheServiceAndTheLockedTab() {
        TestApps.tap(allApps(), "Notes", R.id.img_lock);

        // AppCheckServices.getSettings() reads this very store on every tick.
        assertEquals(Arrays.asList("org.example.notes"),
                AppSettings.getInstance(RuntimeEnvironment.getApplication()).getLockedPackages());
        assertEquals("Locked Notes", ShadowToast.getTextOfLatestToast());
        // The tab text is lowercased so the check does not depend on the letter case the tab
        // shows.
        assertEquals("locked apps (1)", activity.slidingTabs.getTabAt(1).getText().toString().toLowerCase());
        activity.mViewPager.setCurrentItem(1);
        TestApps.await(() -> TestApps.shown(lockedApps()).contains("Notes"));
        assertEquals(Arrays.asList("Third-party apps (1)", "Notes"), TestApps.shown(lockedApps()));
    }

    @Test
    public void lockingWithoutUsageAccessAsksForItAndTheReturnKeepsTheLock() {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is denied before the lock tap, so the tap must ask for it.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        TestApps.tap(allApps(), "Notes", R.id.img_lock);
        assertTrue(activity.confirmDialog.isShowing());

        TestApps.click(activity.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.confirmDialog.isShowing());

        // The grant happens while the activity is stopped, the way a user changes it in system
        // settings and then comes back.
        controller.pause().stop();
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        controller.restart().resume();
        TestApps.await(() -> activity.tvLoading.getVisibility() == View.GONE
                && TestApps.shown(allApps()).contains("Notes"));
        // On return the request flag is cleared, no dialog shows, and the lock tapped before
        // leaving is stored.
        assertFalse(activity.usageAccessRequested);
        assertFalse(activity.confirmDialog.isShowing());
        assertEquals(Arrays.asList("org.example.notes"),
                AppSettings.getInstance(RuntimeEnvironment.getApplication()).getLockedPackages());
        assertEquals("locked apps (1)", activity.slidingTabs.getTabAt(1).getText().toString().toLowerCase());
    }

    @Test
    public void searchFindsAnAppCaseAndAccentInsensitivelyAndATabSwitchClearsIt() {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        EditText query = activity.findViewById(R.id.edt_search);
        // "CAFE M" matches "Café Maps" only if matching ignores both case and the accent on é.
        query.setText("CAFE M");
        TestApps.await(() -> !TestApps.shown(allApps()).contains("Notes"));
        List<String> found = TestApps.shown(allApps());
        assertTrue(found.contains("Café Maps"));
        assertFalse(found.contains("WhatsApp") || found.contains("Clock"));

        activity.mViewPager.setCurrentItem(1);
        TestApps.await(() -> true);
        // Switching tabs empties the query and hides the search bar, and the first tab then shows
        // every app again.
        assertEquals("", query.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.search_view).getVisibility());
        activity.mViewPager.setCurrentItem(0);
        TestApps.await(() -> true);
        assertTrue(TestApps.shown(allApps()).containsAll(Arrays.asList("WhatsApp", "Café Maps", "Notes", "Clock")));
    }

    @Test
    public void searchStaysAppliedWhenTheListReloadsOnReturn() {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        ((EditText) activity.findViewById(R.id.edt_search)).setText("note");
        TestApps.await(() -> !TestApps.shown(allApps()).contains("Clock"));

        // A full stop-and-restart reloads the list, and the "note" filter must still hold after
        // the reload.
        controller.pause().stop().restart().start().resume();
        TestApps.await(() -> activity.tvLoading.getVisibility() == View.GONE);
        // Headers keep their full counts while filtered: only Notes matches, yet "Third-party apps
        // (2)" and the other headers still show.
        assertEquals(Arrays.asList("Sensitive apps (1)", "Third-party apps (2)", "Notes", "System apps (1)"),
                TestApps.shown(allApps()));
    }

    @Test
    public void vaultTabShowsItsEmptyView() {
        // Media read permissions are granted so the vault tab can load and show its empty state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        activity.mViewPager.setCurrentItem(2);
        TestApps.await(() -> activity.vaultFragment.getView() != null
                && ((EmptyView) activity.vaultFragment.getView().findViewById(R.id.empty_view)).tvTop.getText()
                .toString().startsWith("No media yet"));
        assertEquals(View.VISIBLE, activity.vaultFragment.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void vaultAddButtonOpensTheGalleryAfterLeavingTheTabAndComingBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        activity.mViewPager.setCurrentItem(2);
        TestApps.await(() -> activity.vaultFragment.getView() != null);
        // Leaving for tab 0 destroys the vault fragment's view; coming back rebuilds it, and the
        // add button must still work on the rebuilt view.
        activity.mViewPager.setCurrentItem(0);
        TestApps.await(() -> activity.vaultFragment.getView() == null);
        activity.mViewPager.setCurrentItem(2);
        TestApps.await(() -> activity.vaultFragment.getView() != null);

        TestApps.click(activity.findViewById(R.id.btn_add));
        assertEquals(Arrays.asList(GalleryMediaActivity.class.getName()), FreshInstall.started(activity));
    }

    @Test
    public void backClosesSearchElseNeedsTwoPressesToLeave() {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());

        // The first back press only closes the open search bar.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.search_view).getVisibility());
        assertFalse(activity.isFinishing());

        // The second press warns with a toast, and only the third, made while that warning is
        // still showing, finishes.
        activity.onBackPressed();
        TestApps.await(() -> true);
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

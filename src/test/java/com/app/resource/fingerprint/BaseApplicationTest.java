/*
 * Robolectric tests of the application object. After the static singletons are reset, they check
 * that start-up wires one shared instance of each store. They then check that refreshApps and
 * classifyApps sort apps into the timed, other and system lists. The sample install comes from
 * TestApps, and the lists are compared only once the await sees otherApps filled.
 */
package com.app.resource.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.resource.fingerprint.ui.main.TestApps;
import com.google.android.utils.UtilLib;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.LockConfig;

/** The application's start and how it sorts the installed apps. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    private BaseApplication app;

    @Before
    public void setUp() {
        // The singletons are reset first, so every lookup below builds over this test's
        // application rather than an earlier one.
        FreshInstall.reset();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    private static List<String> labels(List<AppInfo> apps) {
        List<String> labels = new ArrayList<>();
        for (AppInfo info : apps) {
            labels.add(info.getLabel());
        }
        return labels;
    }

    @Test
    public void startSetsUpItsStateAndSortsTheInstalledApps() {
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, UtilLib.getContext());
        assertSame(LockConfig.getInstance(), AppState.getInstance().getLockConfig());
        // The settings the start built and the ones the screens read are one store.
        AppState.getInstance().getSettings().setSetupCompleted(true);
        assertTrue(AppSettings.getInstance(app).isSetupCompleted());

        TestApps.installSample();
        app.refreshApps();
        // Waits until otherApps has entries before the three lists are compared.
        TestApps.await(() -> !app.otherApps.isEmpty());
        assertEquals(Collections.singletonList("WhatsApp"), labels(app.timedApps));
        // Sorted by label; the app itself is listed too (the app lists leave it out when shown).
        assertEquals(Arrays.asList(app.getString(R.string.app_name), "Café Maps", "Notes"), labels(app.otherApps));
        assertEquals(Collections.singletonList("Clock"), labels(app.systemApps));
    }

    /** Priority first; then any non-system app; a system app only outside "com.". */
    @Test
    public void classifyAppsPutsEachAppInAtMostOneList() {
        // Worked case: Settings is a system app with priority 1, so it goes to timed first. Notes
        // is not a system app, so it goes to other. Clock is a system app outside "com.", so it
        // goes to system. Calculator is a system app under "com." with no priority, so it lands in
        // no list.
        app.classifyApps(Arrays.asList(
                new AppInfo("com.android.settings", "Settings", AppInfo.TYPE_SYSTEM, 1),
                new AppInfo("com.example.notes", "Notes", 0, 0),
                new AppInfo("org.example.clock", "Clock", AppInfo.TYPE_SYSTEM, 0),
                new AppInfo("com.android.calculator", "Calculator", AppInfo.TYPE_SYSTEM, 0)));
        assertEquals(Collections.singletonList("Settings"), labels(app.timedApps));
        assertEquals(Collections.singletonList("Notes"), labels(app.otherApps));
        assertEquals(Collections.singletonList("Clock"), labels(app.systemApps));

        // A null list leaves the previous lists as they were, while an empty list empties all
        // three.
        app.classifyApps(null);
        assertEquals(Collections.singletonList("Notes"), labels(app.otherApps));
        app.classifyApps(Collections.emptyList());
        assertTrue(app.timedApps.isEmpty() && app.otherApps.isEmpty() && app.systemApps.isEmpty());
    }
}

/*
 * Robolectric tests that build StartupActivity and read where it routes through the shadows, which
 * record each activity and service it starts. The first test follows a first launch from
 * StartupActivity to SplashActivity and on to SetupActivity. The second seeds the state that a
 * finished setup leaves behind, so the activity stays open as the lock screen. setUp calls
 * FreshInstall.reset before each test so that state saved by one test does not steer the next.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.app.resource.fingerprint.ui.setup.splash.SplashActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.ThemeSubjectStore;

/** The launcher screen: the splash and setup on first launch, the app's own unlock after. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    private Application app;

    @Before
    public void setUp() {
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Pops the next activity start the shadow recorded and returns its class name, or null when
     * nothing was started since the last pop. Each call consumes one start, so two calls in a row
     * see different intents.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A fresh install: splash, then setup; the splash is seen once. */
    @Test
    public void firstLaunchShowsTheSplashThenSetup() {
        // setup() runs create, start and resume. With nothing stored yet, the activity must finish
        // itself and hand off to the splash instead of showing a view.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertTrue(startup.isFinishing());
        assertEquals(SplashActivity.class.getName(), next(startup));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The delay sits between the two idles: after 1000 ms of idled time nothing has started,
        // and after 2000 ms in total SetupActivity has.
        FreshInstall.idleFor(1000);
        assertNull(next(splash));
        FreshInstall.idleFor(1000);
        assertEquals(SetupActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // A second launch skips the splash, so the first splash run must have stored that it was
        // seen. Setup is still not complete, so setup opens again.
        StartupActivity again = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertEquals(SetupActivity.class.getName(), next(again));
    }

    /** After setup: the unlock view; a wrong passcode is refused, the right one opens home. */
    @Test
    public void laterLaunchAsksForThePassword() {
        // Seeds splash seen, setup completed, passcode 2,5,8,0 and theme style 1, and grants
        // overlay permission through the Settings shadow.
        ThemeSubjectStore.getInstance(app).setBoolean("KEY_SPLASH_DONE", true);
        AppSettings.getInstance(app).setSetupCompleted(true);
        AppPrefs.getInstance().setUnlockPassword(app, "2,5,8,0");
        AppPrefs.getInstance().setCurrentThemeStyle(app, 1);
        ShadowSettings.setCanDrawOverlays(true);

        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertFalse(startup.isFinishing());
        // Showing the lock screen also starts AppCheckServices, which is read from the application
        // shadow's queue of started services.
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // splash_view is visible at first and gone after 2000 ms of idled time, and no activity is
        // started during that wait.
        View splash = startup.findViewById(R.id.splash_view);
        assertEquals(View.VISIBLE, splash.getVisibility());
        FreshInstall.idleFor(2000);
        assertEquals(View.GONE, splash.getVisibility());
        assertNull(next(startup));

        // A wrong last digit (8 instead of 0) shows the please_try_again toast and leaves the
        // screen in place.
        FreshInstall.type(startup.findViewById(R.id.view_unlock_app), 2, 5, 8, 8);
        assertEquals(startup.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertNull(next(startup));

        // next consumes the ForgotPassActivity start here, so the check below sees only the intent
        // sent after the right passcode.
        TestApps.click(startup.findViewById(R.id.btn_forgot_pass));
        assertEquals(ForgotPassActivity.class.getName(), next(startup));

        FreshInstall.type(startup.findViewById(R.id.view_unlock_app), 2, 5, 8, 0);
        Intent home = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task before MainActivity starts, so the lock screen
        // is not left beneath home.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}

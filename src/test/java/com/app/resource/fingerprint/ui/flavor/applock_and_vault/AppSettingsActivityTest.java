/*
 * Drives the vault flavour's settings screen against the shadow DevicePolicyManager and the
 * AppSettings store. The tests check that turning app lock off asks first and also drops device
 * admin. They check that prevent-uninstall goes through two dialogs to the add-device-admin
 * request and that a later click removes the admin. The last test checks that toggles made in
 * MainActivity's navigation drawer show up on this screen, which proves both screens read and
 * write the same store. Each test starts from fresh singletons and the sample apps installed in
 * setUp.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import static com.app.resource.fingerprint.ui.settings.SettingsFixture.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import com.app.resource.fingerprint.ui.custom.navigationdrawer.MyNavigationView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.settings.SettingsFixture;
import com.app.resource.fingerprint.ui.settings.preventuninstall.SampleDeviceAdminReceiver;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppSettings;

/** The settings screen of the vault flavour: its rows store what the lock engine and the drawer read. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    private Application app;
    /**
     * The shadowed policy manager and the sample receiver's component let a test mark admin active
     * and later check whether the screen removed it.
     */
    private DevicePolicyManager dpm;
    private ComponentName admin;

    @Before
    public void setUp() {
        SettingsFixture.freshSingletons();
        app = RuntimeEnvironment.getApplication();
        TestApps.installSample();
        // The device-admin system feature is switched on before any activity is built, and the
        // second test expects the prevent-uninstall row to be visible.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_DEVICE_ADMIN, true);
        dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        admin = new ComponentName(app, SampleDeviceAdminReceiver.class);
    }

    private AppSettingsActivity open() {
        return Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
    }

    @Test
    public void enableAppLockAsksBeforeTurningOffAndDropsDeviceAdmin() {
        // Admin is active before the screen opens, so the prevent-uninstall row must come up
        // checked from the live admin state.
        shadowOf(dpm).setActiveAdmin(admin);
        AppSettingsActivity settings = open();
        assertTrue(settings.itemPreventUninstall.isChecked());

        TestApps.click(settings.itemEnableApplock);
        // The click only shows a dialog, so the stored flag is still on until the user answers it.
        assertTrue(AppSettings.getInstance(app).isAppLockEnabled()); // asks first
        press(DialogInterface.BUTTON_NEGATIVE); // Disable
        assertFalse(AppSettings.getInstance(app).isAppLockEnabled());
        assertFalse(dpm.isAdminActive(admin));
        assertFalse(settings.itemPreventUninstall.isChecked());

        // Turning app lock back on needs no dialog: the flag is on straight after the click, with
        // no press.
        TestApps.click(settings.itemEnableApplock);
        assertTrue(AppSettings.getInstance(app).isAppLockEnabled());
    }

    @Test
    public void preventUninstallLocksSettingsThenActivatesDeviceAdminAndRemovesIt() {
        AppSettingsActivity settings = open();
        assertEquals(View.VISIBLE, settings.itemPreventUninstall.getVisibility());
        TestApps.click(settings.itemPreventUninstall);
        // Prevent-uninstall asks two questions in turn, and both are answered positively before
        // the admin request starts.
        press(DialogInterface.BUTTON_POSITIVE); // lock the Settings app too
        press(DialogInterface.BUTTON_POSITIVE); // go to settings
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.intent.getAction());
        assertEquals(100, asked.requestCode);

        // The admin is marked active before the result is delivered, and the test expects the row
        // to read as checked once that result arrives.
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(settings.itemPreventUninstall.isChecked());

        // A second click on the checked row removes the admin at once, with no dialog pressed.
        TestApps.click(settings.itemPreventUninstall);
        assertFalse(dpm.isAdminActive(admin));
        assertFalse(settings.itemPreventUninstall.isChecked());
    }

    @Test
    public void whatTheDrawerStoresIsWhatTheSettingsScreenShows() {
        // Grants the runtime permissions MainActivity's setup asks for, so the drawer activity can
        // be built here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MyNavigationView nav = Robolectric.buildActivity(MainActivity.class).setup().get().mMyNavigationView;
        TestApps.click(nav.itemEnableApplock);
        press(DialogInterface.BUTTON_NEGATIVE); // Disable
        // Each of these drawer rows is toggled once, so the asserts below show each flipped from
        // its starting value: ask-lock-new-app and visible-pattern end off, incoming-call and
        // intruder-selfie end on.
        for (View row : new View[] {nav.itemAskLockNewApp, nav.itemLockIncomingCall, nav.itemVisiblePattern,
                nav.itemIntruderSelfie}) {
            TestApps.click(row);
        }

        AppSettingsActivity settings = open();
        assertFalse(settings.itemEnableApplock.isChecked());
        assertFalse(settings.itemAskLockNewApp.isChecked());
        assertTrue(settings.itemLockIncomingCall.isChecked());
        assertFalse(settings.itemVisiblePattern.isChecked());
        assertTrue(settings.itemIntruderSelfie.isChecked());
        // With intruder selfie on, the intruder manager row is expected to be visible.
        assertEquals(View.VISIBLE, settings.itemIntruderManager.getVisibility());
    }
}

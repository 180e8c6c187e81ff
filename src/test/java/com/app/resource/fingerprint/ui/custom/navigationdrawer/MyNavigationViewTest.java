/*
 * Exercises the navigation drawer's rows inside a real MainActivity. It checks each effect in the
 * stores and system state that the lock engine reads, not just the row's checkmark. setUp resets
 * the singletons, installs a sample app, starts MainActivity and drains the services started at
 * start-up, so later service checks see only what a tap started. Dialogs are answered with
 * SettingsFixture.press and permission prompts with answerPermissions, and dialog fragments are
 * found with shown. Activity results and device-admin changes are faked through Robolectric
 * shadows to reach the paths that need the system.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import static com.app.resource.fingerprint.ui.settings.SettingsFixture.answerPermissions;
import static com.app.resource.fingerprint.ui.settings.SettingsFixture.press;
import static com.app.resource.fingerprint.ui.settings.SettingsFixture.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.settings.SettingsFixture;
import com.app.resource.fingerprint.ui.settings.preventuninstall.SampleDeviceAdminReceiver;
import com.app.resource.fingerprint.ui.settings.view.AutoLockTimeOutChooserDialogFragment;
import com.app.resource.fingerprint.ui.settings.view.HideMySelfGuideDialogFragment;
import com.app.resource.fingerprint.ui.settings.view.IntruderCountChooserDialogFragment;
import com.google.android.utils.iap.PremiumManager;
import com.obama.applock.fingerprint.R;

import io.paperdb.Paper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppIconHelper;
import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.ThemeSubjectStore;

/** Each drawer row, tapped in the real drawer of MainActivity, changes what the lock engine reads. */
@RunWith(RobolectricTestRunner.class)
public class MyNavigationViewTest {
    private Application app;
    private MainActivity activity;
    private MyNavigationView nav;

    @Before
    public void setUp() {
        // Reset first, so nothing cached by an earlier test shapes the drawer that MainActivity
        // builds next.
        SettingsFixture.freshSingletons();
        app = RuntimeEnvironment.getApplication();
        // A sample installed app gives the main screen something to list before it starts.
        TestApps.installSample();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = activity.mMyNavigationView;
        // Popping until null empties the started-service queue; without it, the first
        // getNextStartedService in a test would return a start-up service.
        while (shadowOf(app).getNextStartedService() != null) {
            // drop the services the start-up started
        }
    }

    private void tap(int row) {
        TestApps.click(nav.findViewById(row));
    }

    /**
     * Looked up on each call, so every assertion reads the settings for the current application.
     */
    private AppSettings engine() {
        return AppSettings.getInstance(app);
    }

    @Test
    public void enableAppLockAsksBeforeTurningOffAndStartsTheServiceWhenOn() {
        // With the lock on, tapping the switch first asks; the positive button keeps it on and
        // nothing changes.
        tap(R.id.item_enable_applock);
        press(DialogInterface.BUTTON_POSITIVE); // Keep it
        assertTrue(engine().isAppLockEnabled());
        assertTrue(nav.itemEnableApplock.isChecked());

        tap(R.id.item_enable_applock);
        // The negative button is the one that disables, and disabling sends the stop action to the
        // foreground service.
        press(DialogInterface.BUTTON_NEGATIVE); // Disable
        assertFalse(engine().isAppLockEnabled());
        assertFalse(nav.itemEnableApplock.isChecked());
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", shadowOf(app).getNextStartedService().getAction());

        // Turning the lock back on needs no dialog and starts AppCheckServices directly.
        tap(R.id.item_enable_applock);
        assertTrue(engine().isAppLockEnabled());
        assertEquals(AppCheckServices.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void askToLockNewAppsFollowsTheInstallReceiver() {
        // A package-added intent is used only to count the receivers registered for new installs.
        Intent installed = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.new"));
        tap(R.id.item_ask_locking_new_app);
        assertFalse(engine().isAskLockNewApp());
        // The baseline is taken with the option off, so it counts only the receivers that exist
        // without it.
        int manifestReceivers = shadowOf(app).getReceiversForIntent(installed).size();
        tap(R.id.item_ask_locking_new_app);
        assertTrue(engine().isAskLockNewApp());
        // Turning the option on registers exactly one extra receiver, and turning it off removes
        // it again, back to the baseline.
        assertEquals(manifestReceivers + 1, shadowOf(app).getReceiversForIntent(installed).size());
        tap(R.id.item_ask_locking_new_app);
        assertFalse(nav.itemAskLockNewApp.isChecked());
        assertEquals(manifestReceivers, shadowOf(app).getReceiversForIntent(installed).size());
    }

    @Test
    public void visiblePatternIsWhatThePatternViewReads() {
        // The first tap yields false, so the option starts on; the value is read from
        // ThemeSubjectStore, where the pattern view looks for it.
        assertEquals(View.VISIBLE, nav.itemVisiblePattern.getVisibility());
        tap(R.id.item_visible_pattern);
        assertFalse(ThemeSubjectStore.getInstance(app).isPatternVisibleOnDrawing());
        tap(R.id.item_visible_pattern);
        assertTrue(ThemeSubjectStore.getInstance(app).isPatternVisibleOnDrawing());
    }

    @Test
    public void lockIncomingCallsAsksThePhonePermission() {
        // Turning on the call lock requests only READ_PHONE_STATE; a refusal leaves it off and
        // shows the not-granted toast.
        tap(R.id.item_lock_incomming_call);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        answerPermissions(activity, false);
        assertFalse(engine().isLockIncomingCall());
        assertEquals(app.getString(R.string.msg_alert_not_grant_permissions), ShadowToast.getTextOfLatestToast());

        tap(R.id.item_lock_incomming_call);
        // A grant completes the switch-on, while turning it off needs no permission.
        answerPermissions(activity, true);
        assertTrue(engine().isLockIncomingCall());
        assertTrue(nav.itemLockIncomingCall.isChecked());

        tap(R.id.item_lock_incomming_call);
        assertFalse(engine().isLockIncomingCall());
    }

    @Test
    public void autoLockTimeoutChoiceIsStored() {
        tap(R.id.item_auto_lock_time_out);
        // With nothing stored, the chooser opens with the immediate option checked.
        AutoLockTimeOutChooserDialogFragment chooser = shown(activity, AutoLockTimeOutChooserDialogFragment.class);
        assertEquals(R.id.rb_immediate, chooser.timeOutGroup.getCheckedRadioButtonId());
        // rb_3 stores 60,000 ms, one minute, in the Paper book; the key is read exactly as the
        // chooser writes it.
        TestApps.click(chooser.getView().findViewById(R.id.rb_3));
        assertEquals(60_000, (int) Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0));
        // Choosing closes the chooser, so shown finds nothing afterwards.
        assertNull(shown(activity, AutoLockTimeOutChooserDialogFragment.class));
    }

    @Test
    public void intruderSelfieAsksCameraAndStorageThenTheCount() {
        // The intruder manager row stays hidden until selfie capture is turned on.
        assertEquals(View.GONE, nav.itemIntruderManager.getVisibility());
        tap(R.id.item_intruder_selfie);
        // Only membership is checked, because the request may include other permissions besides
        // CAMERA.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        answerPermissions(activity, true);
        assertTrue(ThemeSubjectStore.getInstance(app).getBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false));
        assertEquals(View.VISIBLE, nav.itemIntruderManager.getVisibility());

        // The count chooser appears after a delay following the grant, so the clock is advanced
        // 250 ms before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        IntruderCountChooserDialogFragment count = shown(activity, IntruderCountChooserDialogFragment.class);
        // rb_4 stores a count of 5, read back here with 3 as the fallback.
        TestApps.click(count.getView().findViewById(R.id.rb_4));
        assertEquals(5, ThemeSubjectStore.getInstance(app).getInt("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 3));

        // Once visible, the manager row opens IntruderManagerActivity.
        tap(R.id.item_intruder_manager);
        assertEquals(IntruderManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preventUninstallActivatesDeviceAdminAndRemovesIt() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, SampleDeviceAdminReceiver.class);
        // The device-admin feature is absent by default, so the row shows only after the feature
        // is set and the drawer reloaded.
        assertEquals(View.GONE, nav.itemPreventUninstall.getVisibility()); // no device admin here
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_DEVICE_ADMIN, true);
        nav.reload();
        assertEquals(View.VISIBLE, nav.itemPreventUninstall.getVisibility());
        // The first dialog offers to lock the system Settings app too; accepting adds that package
        // to the locked list before the second dialog leads to the admin request.
        tap(R.id.item_prevent_uninstall);
        press(DialogInterface.BUTTON_POSITIVE); // lock the Settings app too
        assertTrue(engine().getLockedPackages().contains(AppLockPrefs.SETTINGS_PACKAGE));
        press(DialogInterface.BUTTON_POSITIVE); // go to settings
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.intent.getAction());
        // The request names SampleDeviceAdminReceiver as the admin to add.
        assertEquals(admin, asked.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The admin is made active before the result is delivered, so the drawer finds it active
        // and checks the row.
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(activity).receiveResult(asked.intent, MainActivity.RESULT_OK, null);
        assertTrue(nav.itemPreventUninstall.isChecked());

        // Tapping while checked removes the admin directly, without a dialog.
        tap(R.id.item_prevent_uninstall);
        assertFalse(dpm.isAdminActive(admin));
        assertFalse(nav.itemPreventUninstall.isChecked());

        // Settings stay locked, so the next tap asks for the admin at once; the system removes it.
        tap(R.id.item_prevent_uninstall);
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                MainActivity.RESULT_OK, null);
        assertTrue(nav.itemPreventUninstall.isChecked());
        dpm.removeActiveAdmin(admin);
        // The system sends this broadcast after removal; calling onDisabled directly shows that
        // the receiver by itself unchecks the row.
        new SampleDeviceAdminReceiver().onDisabled(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
        assertFalse(nav.itemPreventUninstall.isChecked());
    }

    @Test
    public void hideMyselfDisablesTheLauncherIconAfterTheGuideAndEnablesItAgain() {
        ComponentName launcher = new ComponentName(app, AppIconHelper.LAUNCHER_ALIAS);
        engine().addLockedApp("org.example.notes");
        tap(R.id.item_hide_myself); // the row shows only while hidden; its handler is what is tested
        HideMySelfGuideDialogFragment guide = shown(activity, HideMySelfGuideDialogFragment.class);
        // OK is pressed twice, once per guide page, with a second of idle before each so that
        // anything the page posted with a delay has run.
        for (int page = 0; page < 2; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestApps.click(guide.tvOk);
        }
        // Hiding disables the launcher alias component, which is what removes the icon.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(launcher));
        assertTrue(engine().isIconHidden());
        assertNull(shown(activity, HideMySelfGuideDialogFragment.class));

        // A fresh MainActivity shows how the drawer is built once the icon is hidden.
        MyNavigationView next = Robolectric.buildActivity(MainActivity.class).setup().get().mMyNavigationView;
        assertEquals(View.VISIBLE, next.itemHideMyself.getVisibility()); // hidden: the row offers to show it
        // Clicking the row on the new drawer re-enables the alias and clears the hidden flag.
        TestApps.click(next.itemHideMyself);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(launcher));
        assertFalse(engine().isIconHidden());
        assertEquals(app.getString(R.string.app_icon_will_be_shown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageRowAppliesTheSavedLanguage() {
        Locale before = Locale.getDefault();
        // The language is saved under the locale_manager preferences before the tap, and commit
        // writes it synchronously so the handler can read it.
        app.getSharedPreferences("locale_manager", Context.MODE_PRIVATE).edit().putString("language", "vi").commit();
        try {
            tap(R.id.item_language);
            // The language is applied after the tap returns, so the default locale is polled until
            // it becomes vi.
            TestApps.await(() -> "vi".equals(Locale.getDefault().getLanguage()));
            assertEquals("vi", AppLockPrefs.getSavedLanguage(app));
        } finally {
            // The JVM default locale is shared by all tests, so it is restored even if an
            // assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void getProAndRemoveAdsStayUnpaid() {
        // No purchase can complete here, so the tap shows the unavailable toast and the pro row
        // stays visible.
        tap(R.id.item_get_pro_version);
        assertFalse(PremiumManager.isPremium());
        assertEquals(app.getString(com.google.android.utils.R.string.abc_purchase_unavailable),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, nav.itemGetProVersion.getVisibility());
        tap(R.id.item_ads);
        // The ads row hides itself on a tap even without a purchase.
        assertEquals(View.GONE, nav.itemAds.getVisibility());
    }

    @Test
    public void rateShareFeedbackAndMoreAppsFireTheirIntents() {
        tap(R.id.item_rate);
        // Rate shows a dialog first; its positive button opens the store details URI for this
        // package.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
        tap(R.id.item_share);
        // Share starts a chooser, so the actual send intent is carried in its EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));
        tap(R.id.item_report);
        // Feedback opens a bare mailto: URI with no recipient.
        assertEquals("mailto:", shadowOf(app).getNextStartedActivity().getDataString());
        tap(R.id.item_more_app);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://search"));
    }
}

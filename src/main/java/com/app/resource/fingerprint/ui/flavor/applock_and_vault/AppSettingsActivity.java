/*
 * Drives the app-lock settings screen: each row shows a stored preference or device state, and a
 * click flips it, sometimes after a permission request or a confirmation dialog. onResume calls
 * refreshItems, which reads every stored value and device state back into the rows, so changes
 * made while the screen was away show up on return. Toggles that need extra steps are split in
 * two. Permission callbacks feed onIntruderSelfieResult and onIncomingCallResult, while the
 * fingerprint, app-lock and device-admin changes go through dialogs whose buttons write the final
 * value. restartDialog holds the open app-lock or fingerprint alert, so a new one can close it
 * first.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.navigationdrawer.NavigationItem;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.settings.view.AutoLockTimeOutChooserDialogFragment;
import com.app.resource.fingerprint.ui.settings.view.IntruderCountChooserDialogFragment;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.google.android.utils.MyUtils;
import com.google.android.utils.iap.PremiumManager;
import com.google.android.utils.language.LocaleManager;
import com.obama.applock.fingerprint.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppLockPrefs;
import unnamed.AppStatus;
import androidx.core.content.ContextCompat;
import unnamed.ContentUtils;
import unnamed.DeviceAdminManager;
import unnamed.DialogBuilder;
import unnamed.DialogNavigator;
import unnamed.FingerprintEnroller;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;
import unnamed.PermissionRequest;
import unnamed.PermissionRequest.PermissionCallback;
import unnamed.StringUtils;
import unnamed.ThemeSubjectStore;
import unnamed.ToastUtils;

/**
 * Main setting screen of this application
 */

public class AppSettingsActivity extends BaseActivity {

    /**
     * Rows found by id through the binding class; each NavigationItem acts as a checkable or
     * clickable settings entry with an optional second text line.
     */
    @BindView(R.id.item_ask_locking_new_app) public NavigationItem itemAskLockNewApp;
    @BindView(R.id.item_change_email) public NavigationItem itemChangeEmail;
    @BindView(R.id.item_enable_applock) public NavigationItem itemEnableApplock;
    @BindView(R.id.item_get_pro_version) public NavigationItem itemGetProVersion;
    @BindView(R.id.item_hide_myself) public NavigationItem itemHideMyself;
    @BindView(R.id.item_intruder_manager) public NavigationItem itemIntruderManager;
    @BindView(R.id.item_intruder_selfie) public NavigationItem itemIntruderSelfie;
    @BindView(R.id.item_lock_incomming_call) public NavigationItem itemLockIncomingCall;
    @BindView(R.id.item_prevent_uninstall) public NavigationItem itemPreventUninstall;
    @BindView(R.id.item_rate) public NavigationItem itemRate;
    @BindView(R.id.item_show_system_apps) public NavigationItem itemShowSystemApps;
    @BindView(R.id.item_use_finger_print) public NavigationItem itemUseFingerPrint;
    @BindView(R.id.item_visible_pattern) public NavigationItem itemVisiblePattern;
    @BindView(R.id.tool_bar) public Toolbar mToolbar;
    @BindView(R.id.tv_version) public TextView tvVersion;

    /**
     * Brings the fingerprint row in line with the device. When fingerprint auth is not ready, a
     * stored enabled flag is cleared, and on hardware without support the row is hidden. Example:
     * state NOT_SUPPORT with the flag on ends with the flag off and the row unchecked and gone;
     * READY_FOR_USE shows the row with the flag as stored.
     */
    public final void refreshFingerprintState() {
        FingerprintState state = FingerprintManagerHelper.getState(this);
        if (state != FingerprintState.READY_FOR_USE) {
            if (getLockManager().isFingerprintEnabled(this)) {
                itemUseFingerPrint.setChecked(false);
                getLockManager().setFingerprintEnabled(this, false);
            }
        }
        if (state == FingerprintState.NOT_SUPPORT) {
            itemUseFingerPrint.setVisibility(View.GONE);
        } else {
            itemUseFingerPrint.setVisibility(View.VISIBLE);
            itemUseFingerPrint.setChecked(getLockManager().isFingerprintEnabled(this));
        }
    }

    /**
     * The visible-pattern row appears only for theme style 0. For any other style it is hidden,
     * but its checked state is still loaded from the stored flag.
     */
    public final void refreshVisiblePatternState() {
        itemVisiblePattern.setVisibility(
                getLockManager().getCurrentThemeStyle(this) == 0 ? View.VISIBLE : View.GONE);
        itemVisiblePattern.setChecked(getLockManager().isVisiblePatternEnabled(this));
    }

  public final DeviceAdminManager getDeviceAdminManager() {
      return DeviceAdminManager.getInstance();
  }

    /**
     * Reads stored settings and device state into the rows; it runs on every onResume.
     */
    public final void refreshItems() {
        if (PremiumManager.isPremium()) {
            itemGetProVersion.setVisibility(View.GONE);
        }
        String security = getLockManager().getSecurityEmail(this);
        // Each refresh resets the show-system-apps preference to false and hides its row, so a
        // value set by handleShowHideSystemApp lasts only until the screen next resumes.
        getPreferenceHelper().putBoolean("KEY_SHOW_SYSTEM_APP", false);
        itemShowSystemApps.setVisibility(View.GONE);
        itemChangeEmail.setText2(security);
        itemEnableApplock.setChecked(getPreferenceHelper().isAppLockEnabled());
        itemAskLockNewApp.setChecked(getPreferenceHelper().isAskLockNewApp());
        itemUseFingerPrint.setChecked(getLockManager().isFingerprintEnabled(this));
        itemLockIncomingCall.setChecked(getPreferenceHelper().isLockIncomingCall());
        itemIntruderSelfie
                .setChecked(ThemeSubjectStore.getInstance(this).getBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false));
        // Hide-myself and prevent-uninstall start hidden; refreshPreventUninstall just below may
        // show the prevent-uninstall row again.
        itemHideMyself.setVisibility(View.GONE);
        itemPreventUninstall.setVisibility(View.GONE);
        // These helpers run after the plain setChecked calls above, so their results win. For
        // example, refreshFingerprintState turns the fingerprint row back off when the sensor is
        // not ready.
        refreshIntruderManagerVisibility();
        refreshPreventUninstall();
        refreshFingerprintState();
        refreshVisiblePatternState();
        // Footer text is the localized version label and the fixed "1.10", joined with spaces.
        tvVersion.setText(
                StringUtils.joinWithSpaces(new String[] { getString(com.google.android.utils.R.string.abc_version), "1.10" }));
    }

    /**
     * Uses the same ThemeSubjectStore key that the selfie toggle writes, so the manager row is
     * shown exactly while intruder selfies are enabled.
     */
    public final void refreshIntruderManagerVisibility() {
        boolean isUseIntruderSelfie = ThemeSubjectStore.getInstance(this).getBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false);
        if (isUseIntruderSelfie) {
            itemIntruderManager.setVisibility(View.VISIBLE);
        } else {
            itemIntruderManager.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the row only when AppStatus reports the feature available. It then copies the live
     * device-admin state into both the stored flag and the checkbox, so the stored value follows
     * the system and not the reverse.
     */
    public final void refreshPreventUninstall() {
        itemPreventUninstall.setVisibility(View.GONE);
        if (AppStatus.isPreventUninstallAvailable()) {
            itemPreventUninstall.setVisibility(View.VISIBLE);
        }
        boolean isAdmin = getDeviceAdminManager().isAdminActive(this);
        AppLockPrefs.setPreventUninstallEnabled(isAdmin);
        setPreventUninstall(isAdmin);
    }

    /**
     * Request code 173 is matched in onActivityResult, which restarts the checking service once
     * the theme store returns.
     */
    @OnClick public void changePassword() {
        startActivityForResult(new Intent(this, ThemeStoreActivity.class), 173);
    }

    @OnClick public void changeSecurityMail() {
        DialogNavigator.showDialog(this, ContentUtils.newSecurityMailDialog(getLockManager().getSecurityEmail(this)),
                "ChangeSecurityMailDialog");
    }

    @OnClick public void getProversion() {
        getUpgradeManager().showUpgrade(false);
    }

    /**
     * handle when we switch on/off app lock
     *
     * @param on on/off
     */
    public void onAppLockToggled(final boolean on) {
        // Only one alert is kept in restartDialog, so any open one is closed before a new decision
        // begins.
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
            restartDialog = null;
        }
        // The row takes the requested value at once. When turning off, the dialog buttons then
        // settle whether it stays off or goes back on.
        itemEnableApplock.setChecked(on);
        String message = getString(R.string.msg_disable_app_lock_2);
        // Enabling is stored with no confirmation; disabling always goes through the warning
        // dialog.
        if (on) {
            getPreferenceHelper().setAppLockEnabled(on);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_warning)).setMessage(message);

            // Disable writes the flag, unchecks the row and removes device admin, so
            // prevent-uninstall is switched off along with app lock.
            builder.setNegativeButton(getString(com.google.android.utils.R.string.abc_disable), (dialog, which) -> {
                dialog.cancel();
                getPreferenceHelper().setAppLockEnabled(false);
                itemEnableApplock.setChecked(false);
                deactivateAdmin();
            });

            // Keep it rechecks the row and writes nothing, so the stored flag keeps whatever value
            // it had.
            builder.setPositiveButton(getString(R.string.action_keep_it), (dialog, which) -> {
                dialog.cancel();
                itemEnableApplock.setChecked(true);
            });
            // Not cancelable: the user must press one of the two buttons, so the row cannot stay
            // unchecked without a decision.
            builder.setCancelable(false);
            restartDialog = builder.show();
        }
    }

    /**
     * Takes the first non-empty value of the saved language, then the system language, with a
     * fallback of "US" when both are empty. The chain is subscribed on the io scheduler and its
     * result is applied on the main thread. Example: saved "" and system "fr" gives "fr". An error
     * in the chain also applies "US".
     */
    @OnClick @SuppressLint("CheckResult") public void handleChangeLanguage() {
        Observable<String> observable =
                Observable.just(AppLockPrefs.getSavedLanguage(this), AppLockPrefs.getSystemLanguage());
        observable.filter(value -> !TextUtils.isEmpty(value))
                .first("US")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newLocale -> LocaleManager.setLanguage(this, newLocale), throwable -> {
                    LocaleManager.setLanguage(this, "US");
                });
    }

    /**
     * Requests the opposite of the row's current check state; applyFingerprintSetting decides
     * whether that can be stored.
     */
    @OnClick public void handleClickFinger() {
        applyFingerprintSetting(!itemUseFingerPrint.isChecked());
    }

    @OnClick public void handleClickIntruderManager() {
        launchActivity(IntruderManagerActivity.class);
    }

    /**
     * Enabling needs the STORAGE and CAMERA permissions and finishes in onIntruderSelfieResult;
     * disabling asks for nothing and is stored at once.
     */
    @OnClick @SuppressLint("CheckResult") public void handleClickIntruderSelfie() {
        final boolean selfieEnabled = !itemIntruderSelfie.isChecked();
        if (selfieEnabled) {
            PermissionRequest request = PermissionRequest.create("STORAGE", "CAMERA");
            request.setCallback(new PermissionCallback() {
                @Override public void onGranted() {
                    onIntruderSelfieResult(selfieEnabled, true);
                }

                @Override public void onDenied() {
                    onIntruderSelfieResult(selfieEnabled, false);
                }
            });
            request.request();
        } else {
            ThemeSubjectStore.getInstance(this).setBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", selfieEnabled);
            itemIntruderSelfie.setChecked(selfieEnabled);
            refreshIntruderManagerVisibility();
        }
    }

    /**
     * Checks run in order. Once lock settings have been confirmed, the admin state toggles
     * directly. Otherwise app lock must be on, then usage access must be granted, and only then
     * does a confirm dialog record the confirmation and toggle. Example: app lock off and never
     * confirmed only shows a toast.
     */
    @OnClick public void handleClickPreventUninstall() {
        if (AppLockPrefs.isLockSettingsConfirmed()) {
            toggleDeviceAdmin();
        } else if (!getPreferenceHelper().isAppLockEnabled()) {
            ToastUtils.show(R.string.please_enable_applock_for_use_this_func);
        } else if (!AppLockPrefs.hasUsageAccess()) {
            showUsageAccessDialog();
        } else {
            DialogBuilder.showConfirmDialog(this, R.string.prevent_uninstall_request_lock_settings,
                    (dialog, which) -> {
                        AppLockPrefs.confirmLockSettings();
                        toggleDeviceAdmin();
                    });
        }
    }

    @OnClick public void handleSetAutoLockTimeOut() {
        AutoLockTimeOutChooserDialogFragment.newInstance().show(
                getSupportFragmentManager(), "AutoLockTimeOutChooserDialogFragment");
    }

    @OnClick public void handleShowHideSystemApp() {
        boolean state = itemShowSystemApps.isChecked();
        itemShowSystemApps.setChecked(!state);
        getPreferenceHelper().putBoolean("KEY_SHOW_SYSTEM_APP", !state);
    }

    /**
     * Stores the inverse of the row, then reads the preference back so the row shows what was
     * actually stored.
     */
    @OnClick public void handleSwitchAskingLockNewApp() {
        getPreferenceHelper().setAskLockNewApp(!itemAskLockNewApp.isChecked());
        itemAskLockNewApp.setChecked(getPreferenceHelper().isAskLockNewApp());
    }

    @OnClick public void handleSwitchEnableApplock() {
        onAppLockToggled(!itemEnableApplock.isChecked());
    }

    /**
     * Turning off is stored right away. Turning on is stored only when the sensor is ready;
     * otherwise the fingerprint dialog decides. Meanwhile the row shows on, and the dialog's
     * Cancel button undoes that.
     */
    public final void applyFingerprintSetting(boolean fingerprintEnabled) {
        if (!fingerprintEnabled) {
            getLockManager().setFingerprintEnabled(this, false);
        } else {
            FingerprintState state = FingerprintManagerHelper.getState(this);
            if (state == FingerprintState.READY_FOR_USE) {
                getLockManager().setFingerprintEnabled(this, true);
            } else {
                showFingerprintDialog();
                itemUseFingerPrint.setChecked(fingerprintEnabled);
            }
        }
        itemUseFingerPrint.setChecked(fingerprintEnabled);
    }

    public final void setVisiblePatternEnabled(boolean enabled) {
        getLockManager().setVisiblePatternEnabled(this, enabled);
    }

    public void setPreventUninstall(boolean enabled) {
        itemPreventUninstall.setChecked(enabled);
    }

    /**
     * Reads the stored flag, not the row. Turning on requires the PHONE permission; enabled is
     * false on that path, so onIncomingCallResult stores !false, which is true. Turning off is
     * stored at once with no request.
     */
    @OnClick @SuppressLint("CheckResult") public void lockIncomingCall() {
        final boolean enabled = getPreferenceHelper().isLockIncomingCall();
        if (!enabled) {
            PermissionRequest request = PermissionRequest.create(new String[] { "PHONE" });
            request.setCallback(new PermissionCallback() {
                @Override public void onGranted() {
                    onIncomingCallResult(enabled, true);
                }

                @Override public void onDenied() {
                    onIncomingCallResult(enabled, false);
                }
            });
            request.request();
        } else {
            getPreferenceHelper().setLockIncomingCall(!enabled);
            itemLockIncomingCall.setChecked(getPreferenceHelper().isLockIncomingCall());
        }
    }

    @OnClick public void moreApp() {
        MyUtils.openMoreApps("sample+studio");
    }

    /**
     * Code 173 comes from changePassword: unless AppStatus says to skip, the lock views are reset
     * and the checking service is started again in the foreground. Code 100 with RESULT_OK marks
     * prevent-uninstall enabled in both prefs and the row. Any other result goes to the
     * superclass.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 173) {
            if (!AppStatus.shouldSkipServiceRestart()) {
                AppCheckServices.resetLockViews();
                ContextCompat.startForegroundService(this, new Intent(this, AppCheckServices.class));
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            AppLockPrefs.setPreventUninstallEnabled(true);
            itemPreventUninstall.setChecked(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Refreshing here rather than once at setup picks up changes made while the activity was in
     * the background.
     */
    @Override public void onResume() {
        super.onResume();
        refreshItems();
    }

    @OnClick public void rateApp() {
        MyUtils.showRateDialog(this, R.drawable.app_icon);
    }

    @OnClick public void report() {
        MyUtils.sendFeedback(this);
    }

    @OnClick public void shareApp() {
        MyUtils.shareApp(this);
    }

    /**
     * Flips the row first and then stores its new checked state, so after a click the stored flag
     * mirrors the row.
     */
    @OnClick public void visiblePattern() {
        itemVisiblePattern.setChecked(!itemVisiblePattern.isChecked());
        setVisiblePatternEnabled(itemVisiblePattern.isChecked());
    }

    /**
     * Allow opens the system usage-access settings and Cancel just closes. Nothing resumes
     * afterwards, so the prevent-uninstall click must be repeated once access is granted.
     */
    public final void showUsageAccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_notice));
        builder.setMessage(getString(R.string.msg_confirm_enable_use_access_data))
                .setPositiveButton(R.string.action_allow, (dialog, which) -> {
                    dialog.cancel();
                    DialogNavigator.openUsageAccessSettings(AppSettingsActivity.this);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .show();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_app_settings;
    }

    /**
     * The toolbar's navigation icon acts as the back button, and the rate row gets its subtitle.
     */
    @Override public void initViews(Bundle savedInstanceState) {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppSettingsActivity.this.onBackPressed();
            }
        });
        itemRate.setText2(getString(com.google.android.utils.R.string.abc_title_rateus));
    }

    /**
     * Shown when fingerprint is requested but not ready. OK stores the flag as enabled before
     * starting enrollment; if the user returns still without a usable fingerprint,
     * refreshFingerprintState clears it again on resume. Cancel unchecks the row and stores false.
     */
    public void showFingerprintDialog() {
        dismissRestartDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.action_use_finger_print));
        builder.setMessage(getString(R.string.msg_at_least_one_fingerprint));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getLockManager().setFingerprintEnabled(AppSettingsActivity.this, true);
                FingerprintEnroller.startEnrollment(AppSettingsActivity.this);
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                itemUseFingerPrint.setChecked(false);
                getLockManager().setFingerprintEnabled(AppSettingsActivity.this, false);
            }
        });
        builder.setCancelable(false);
        restartDialog = builder.show();
    }

    /**
     * Removes device admin and clears both the stored flag and the row together, so all three stay
     * in step.
     */
    public final void deactivateAdmin() {
        getDeviceAdminManager().removeAdmin(this);
        AppLockPrefs.setPreventUninstallEnabled(false);
        setPreventUninstall(false);
    }

    /**
     * Decides from the live admin state: active means remove it, inactive shows the device-admin
     * dialog.
     */
    public final void toggleDeviceAdmin() {
        boolean enabled = getDeviceAdminManager().isAdminActive(this);
        if (enabled) {
            deactivateAdmin();
        } else {
            showDeviceAdminDialog();
        }
    }

    /**
     * Only reached while enabling, so selfieEnabled is true here. After a grant it stores the
     * flag, shows the intruder manager row and, 250 ms later, opens the intruder count chooser.
     * Any exception from show is printed and ignored.
     */
    public final void onIntruderSelfieResult(boolean selfieEnabled, Boolean granted) {
        if (granted) {
            ThemeSubjectStore.getInstance(this).setBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", selfieEnabled);
            itemIntruderSelfie.setChecked(selfieEnabled);
            refreshIntruderManagerVisibility();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    try {
                        new IntruderCountChooserDialogFragment().show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 250);
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_permissions);
        }
    }

    /**
     * Only a grant applies the inverse of the flag read before the request, which is then read
     * back into the row. A denial leaves the stored value as it was and shows a toast.
     */
    public final void onIncomingCallResult(boolean enabled, Boolean granted) {
        if (granted) {
            getPreferenceHelper().setLockIncomingCall(!enabled);
            itemLockIncomingCall.setChecked(getPreferenceHelper().isLockIncomingCall());
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_permissions);
        }
    }
}

/*
 * Builds the navigation drawer's settings panel for MainActivity. initViews, which reload also
 * reruns, casts the context to MainActivity, attaches a NavigationActions to this view as its
 * NavigationListener, and copies stored settings into the NavigationItem rows. onViewClicked
 * routes each row's tap to a toggle, a dialog or an activity launch. Each toggle writes the new
 * value to AppSettings, preferences or ThemeSubjectStore and mirrors it into the row's check, some
 * only after a permission grant or a confirmation dialog. initViews must run before any tap, since
 * it sets mainActivity, navigationActions and appSettings.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.custom.BaseCustomView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.PrivatePhotoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.PrivateVideoActivity;
import com.app.resource.fingerprint.ui.settings.view.AutoLockTimeOutChooserDialogFragment;
import com.app.resource.fingerprint.ui.settings.view.HideMySelfGuideDialogFragment;
import com.app.resource.fingerprint.ui.settings.view.IntruderCountChooserDialogFragment;
import com.google.android.utils.MyUtils;
import com.google.android.utils.iap.PremiumManager;
import com.google.android.utils.language.LocaleManager;
import com.obama.applock.fingerprint.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppIconHelper;
import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.AppStatus;
import androidx.core.content.ContextCompat;
import unnamed.ContentUtils;
import unnamed.DeviceAdminManager;
import unnamed.DialogBuilder;
import unnamed.DialogNavigator;
import unnamed.FingerprintEnroller;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;
import unnamed.HideGuideCallback;
import unnamed.NavigationActions;
import unnamed.NavigationHelper;
import unnamed.NavigationListener;
import unnamed.PermissionRequest;
import io.reactivex.functions.Predicate;
import unnamed.StringUtils;
import unnamed.ThemeSubjectStore;
import unnamed.ToastUtils;
import unnamed.VersionName;

public class MyNavigationView extends BaseCustomView
    implements NavigationListener {
  @BindView(R.id.item_change_email)
  public NavigationItem itemChangeEmail;
  @BindView(R.id.item_change_pass)
  public NavigationItem itemChangePass;
  @BindView(R.id.item_enable_applock)
  public NavigationItem itemEnableApplock;
  @BindView(R.id.item_ask_locking_new_app)
  public NavigationItem itemAskLockNewApp;
  @BindView(R.id.item_private_photo)
  public NavigationItem itemPrivatePhoto;
  @BindView(R.id.item_private_video)
  public NavigationItem itemPrivateVideo;
  @BindView(R.id.item_use_finger_print)
  public NavigationItem itemUseFingerPrint;
  @BindView(R.id.item_visible_pattern)
  public NavigationItem itemVisiblePattern;
  @BindView(R.id.item_lock_incomming_call)
  public NavigationItem itemLockIncomingCall;
  @BindView(R.id.item_hide_myself)
  public NavigationItem itemHideMyself;
  @BindView(R.id.scrollView)
  public ScrollView scrollView;
  @BindView(R.id.item_show_system_apps)
  public NavigationItem itemShowSystemApps;
  @BindView(R.id.item_intruder_selfie)
  public NavigationItem itemIntruderSelfie;
  @BindView(R.id.item_intruder_manager)
  public NavigationItem itemIntruderManager;
  @BindView(R.id.item_prevent_uninstall)
  public NavigationItem itemPreventUninstall;
  @BindView(R.id.item_rate)
  public NavigationItem itemRate;
  @BindView(R.id.item_share)
  public NavigationItem itemShare;
  @BindView(R.id.item_themes)
  public NavigationItem itemThemes;
  @BindView(R.id.item_auto_lock_time_out)
  public NavigationItem itemAutoLockTimeOut;
  @BindView(R.id.item_ads)
  public NavigationItem itemAds;
  @BindView(R.id.item_get_pro_version)
  public NavigationItem itemGetProVersion;
  @BindView(R.id.item_more_app)
  public NavigationItem itemMoreApp;
  @BindView(R.id.tv_version)
  public TextView tvVersion;
  /**
   * Created in initViews and attached to this view; the security email, password, more-apps, rate
   * and share taps go through it, as do storing a disabled app lock and a new security email.
   */
  public NavigationActions navigationActions;
  /**
   * Set from getContext in initViews, so the view only works when inflated inside a MainActivity;
   * any other context fails that cast.
   */
  public MainActivity mainActivity;
  /**
   * Snapshot taken in initViews; setAppLockEnabled and the initial row states read it, while the
   * toggles call getAppSettings each time.
   */
  public AppSettings appSettings;
  /**
   * The one AlertDialog slot shared by setAppLockEnabled and showFingerPrintDialog; each dismisses
   * a dialog still showing before replacing it.
   */
  public AlertDialog dialog;
  public NavigationHelper viewHelper;

  public MyNavigationView(Context context) {
    super(context);
  }

  public MyNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Report and language have no bound field and only run actions. Visible pattern flips its row
   * first and then stores the row's new state, while fingerprint passes the inverse of its current
   * check as the wanted value.
   */
  @OnClick({
      R.id.item_change_email, R.id.item_change_pass, R.id.item_more_app, R.id.item_rate,
      R.id.item_share, R.id.item_report, R.id.item_themes, R.id.item_language,
      R.id.item_enable_applock, R.id.item_ask_locking_new_app, R.id.item_private_photo,
      R.id.item_private_video, R.id.item_use_finger_print, R.id.item_intruder_selfie,
      R.id.item_intruder_manager, R.id.item_hide_myself, R.id.item_prevent_uninstall,
      R.id.item_show_system_apps, R.id.item_auto_lock_time_out, R.id.item_get_pro_version,
      R.id.item_lock_incomming_call, R.id.item_ads, R.id.item_visible_pattern
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.item_change_email:
        navigationActions.changeSecurityMail();
        break;
      case R.id.item_change_pass:
        navigationActions.changePassword();
        break;
      case R.id.item_more_app:
        navigationActions.moreApp();
        break;
      case R.id.item_rate:
        navigationActions.rateApp();
        break;
      case R.id.item_share:
        navigationActions.shareApp();
        break;
      case R.id.item_report:
        MyUtils.sendFeedback(mainActivity);
        break;
      case R.id.item_themes:
        mainActivity.openThemeStore();
        break;
      case R.id.item_language:
        showLanguageDialog();
        break;
      case R.id.item_enable_applock:
        onEnableApplockClicked();
        break;
      case R.id.item_ask_locking_new_app:
        toggleAskLockNewApp();
        break;
      case R.id.item_private_photo:
        mainActivity.launchActivityDelayed(PrivatePhotoActivity.class);
        break;
      case R.id.item_private_video:
        mainActivity.launchActivityDelayed(PrivateVideoActivity.class);
        break;
      case R.id.item_use_finger_print:
        toggleFingerPrint(!itemUseFingerPrint.isChecked());
        break;
      case R.id.item_intruder_selfie:
        toggleIntruderSelfie();
        break;
      case R.id.item_intruder_manager:
        openIntruderManager();
        break;
      case R.id.item_hide_myself:
        toggleHideMyself();
        break;
      case R.id.item_prevent_uninstall:
        onPreventUninstallClicked();
        break;
      case R.id.item_show_system_apps:
        toggleShowSystemApps();
        break;
      case R.id.item_auto_lock_time_out:
        showAutoLockTimeOutDialog();
        break;
      case R.id.item_get_pro_version:
        mainActivity.getPurchaseManager().startPurchase(false);
        break;
      case R.id.item_lock_incomming_call:
        toggleLockIncomingCall();
        break;
      case R.id.item_ads:
        mainActivity.showPromotion();
        break;
      case R.id.item_visible_pattern:
        itemVisiblePattern.setChecked(!itemVisiblePattern.isChecked());
        setVisiblePatternDrawing(itemVisiblePattern.isChecked());
        break;
    }
  }

  public final void onEnableApplockClicked() {
    setAppLockEnabled(!itemEnableApplock.isChecked());
  }

  public final void onPreventUninstallClicked() {
    // Locked settings or unavailable locking go straight to the device-admin toggle. Otherwise the
    // gates run in order: app lock must be on, usage access must be granted, and then the confirm
    // dialog locks settings. For example, with app lock on but no usage access, only the
    // usage-access dialog appears and nothing is stored.
    if (AppLockPrefs.isSettingsLocked() || AppStatus.isLockUnavailable()) {
      toggleDeviceAdmin();
    } else if (!getAppSettings().isAppLockEnabled()) {
      ToastUtils.show(R.string.please_enable_applock_for_use_this_func);
    } else if (!AppLockPrefs.hasUsageAccess()) {
      showUseAccessDataDialog();
    } else {
      // After confirming, settings are locked and the admin check is run again through
      // toggleDeviceAdmin.
      DialogBuilder.showConfirmDialog(mainActivity, R.string.prevent_uninstall_request_lock_settings,
          (dialog, which) -> {
            AppLockPrefs.lockSettings();
            toggleDeviceAdmin();
          });
    }
  }

  private void setVisiblePatternDrawing(boolean visiblePatternChecked) {
    mainActivity.getLockManager().setVisiblePatternEnabled(mainActivity, visiblePatternChecked);
  }

  public final void showAutoLockTimeOutDialog() {
    AutoLockTimeOutChooserDialogFragment.newInstance()
        .show(mainActivity.getSupportFragmentManager(), "AutoLockTimeOutChooserDialogFragment");
  }

  public final void openIntruderManager() {
    mainActivity.launchActivity(IntruderManagerActivity.class);
  }

  public final void showUseAccessDataDialog() {
    // Back and outside taps can't close this dialog; Allow closes it and opens the system
    // usage-access settings, and Cancel does nothing more.
    new AlertDialog.Builder(getContext()).setTitle(getContext().getString(R.string.title_notice))
        .setMessage(getContext().getString(R.string.msg_confirm_enable_use_access_data))
        .setPositiveButton(R.string.action_allow, (dialog, which) -> {
          dialog.cancel();
          DialogNavigator.openUsageAccessSettings(mainActivity);
        })
        .setNegativeButton(android.R.string.cancel, null)
        .setCancelable(false)
        .show();
  }

  @SuppressLint("CheckResult")
  public final void toggleIntruderSelfie() {
    // enabled is the wanted state. Only turning the feature on requests storage and camera
    // permissions; turning it off stores false and hides the intruder manager row at once.
    final boolean enabled = !itemIntruderSelfie.isChecked();
    if (enabled) {
      PermissionRequest request =
          PermissionRequest.create("STORAGE", "CAMERA");
      request.setCallback(new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
          onIntruderSelfiePermissionResult(enabled, true);
        }

        @Override
        public void onDenied() {
          onIntruderSelfiePermissionResult(enabled, false);
        }
      });
      request.request();
    } else {
      ThemeSubjectStore.getInstance(getContext())
          .setBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", enabled);
      itemIntruderSelfie.setChecked(enabled);
      updateIntruderManagerVisibility();
    }
  }

  public final void onIntruderSelfiePermissionResult(boolean enabled, Boolean granted) {
    // A denial leaves the row and the stored flag as they were and only shows a toast.
    if (granted) {
      ThemeSubjectStore.getInstance(getContext())
          .setBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", enabled);
      itemIntruderSelfie.setChecked(enabled);
      updateIntruderManagerVisibility();
      // The count chooser opens 250 ms later; any exception from showing it is printed and
      // swallowed, so the stored toggle still stands.
      new Handler().postDelayed(() -> {
        try {
          new IntruderCountChooserDialogFragment().show(mainActivity.getSupportFragmentManager(), "");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }, 250);
    } else {
      ToastUtils.show(R.string.msg_alert_not_grant_permissions);
    }
  }

  /**
   * wasEnabled is the state before the toggle, so a grant stores its inverse: false before the toggle
   * becomes true.
   */
  public final void onIncomingCallPermissionResult(boolean wasEnabled, Boolean granted) {
    if (granted) {
      getAppSettings().setLockIncomingCall(!wasEnabled);
      itemLockIncomingCall.setChecked(getAppSettings().isLockIncomingCall());
    } else {
      ToastUtils.show(R.string.msg_alert_not_grant_permissions);
    }
  }

  @Override
  public void initViews() {
    mainActivity = (MainActivity) getContext();
    scrollView.setVerticalScrollBarEnabled(false);
    navigationActions = new NavigationActions();
    navigationActions.attachView(this);
    viewHelper = new NavigationHelper(mainActivity);
    navigationActions.setHelper(viewHelper);
    navigationActions.setHelper(viewHelper);

    // Cached once per init; getAppSettings fetches the same settings on every call.
    appSettings = AppState.getInstance().getSettings();
    // Rows are filled from stored state here; setItemsVisibility then hides the lock-related rows
    // when locking is unavailable.
    itemChangeEmail.setText2(mainActivity.getLockManager().getSecurityEmail(mainActivity));
    itemEnableApplock.setChecked(appSettings.isAppLockEnabled());
    setItemsVisibility();
    itemAskLockNewApp.setChecked(appSettings.isAskLockNewApp());
    itemUseFingerPrint.setChecked(mainActivity.getLockManager().isFingerprintEnabled(mainActivity));
    itemLockIncomingCall.setChecked(appSettings.isLockIncomingCall());
    refreshAppIconVisibility();

    // Each init stores false for KEY_SHOW_SYSTEM_APP in the settings and hides that row.
    getAppSettings().putBoolean("KEY_SHOW_SYSTEM_APP", false);
    itemShowSystemApps.setVisibility(GONE);
    itemIntruderSelfie.setChecked(
        ThemeSubjectStore.getInstance(mainActivity)
            .getBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false));

    // The prevent-uninstall, intruder manager and rate rows depend on device admin and stored
    // flags, so they are recomputed here rather than read from appSettings.
    refreshPreventUninstall();
    updateIntruderManagerVisibility();
    updateRateVisibility();

    // Runs after the plain setChecked above and may override it by clearing the fingerprint flag
    // when the sensor is not ready.
    updateFingerPrintState();
    updateVisiblePatternState();

    // Only hides; a non-premium init leaves the row's visibility as the layout or an earlier call
    // set it.
    if (PremiumManager.isPremium()) {
      itemGetProVersion.setVisibility(GONE);
    }

    // The label is the localized version word and the version name, joined with spaces.
    tvVersion.setText(StringUtils.joinWithSpaces(new String[] {
        mainActivity.getString(com.google.android.utils.R.string.abc_version),
        VersionName.get()}));
  }

  public final void updateVisiblePatternState() {
    // The row only shows for theme style 0, and its check follows the stored visible-pattern flag.
    itemVisiblePattern
        .setVisibility(mainActivity.getLockManager().getCurrentThemeStyle(mainActivity) == 0 ? VISIBLE
            : GONE);
    itemVisiblePattern
        .setChecked(mainActivity.getLockManager().isVisiblePatternEnabled(mainActivity));
  }

  public final void updateFingerPrintState() {
    // Any state other than READY_FOR_USE clears a stored true flag; for example, a true flag with
    // state NOT_SUPPORT becomes false, and the row is then hidden below.
    if (FingerprintManagerHelper.getState(mainActivity)
        != FingerprintState.READY_FOR_USE
        && mainActivity.getLockManager().isFingerprintEnabled(mainActivity)) {
      itemUseFingerPrint.setChecked(false);
      mainActivity.getLockManager().setFingerprintEnabled(mainActivity, false);
    }

    if (FingerprintManagerHelper.getState(mainActivity) == FingerprintState.NOT_SUPPORT) {
      itemUseFingerPrint.setVisibility(GONE);
    } else {
      itemUseFingerPrint.setVisibility(VISIBLE);
      itemUseFingerPrint.setChecked(mainActivity.getLockManager().isFingerprintEnabled(mainActivity));
    }
  }

  public final void refreshAppIconVisibility() {
    updateHideMyself(
        mainActivity.getPreferenceHelper().getBoolean("KEY_APP_ICON_IS_HIDED", false));
  }

  public final void toggleHideMyself() {
    // An already hidden icon is shown again at once. With no locked packages, hiding is refused
    // with a toast. Otherwise the guide dialog stores the hidden flag and hides the icon only on
    // confirm.
    if (mainActivity.getPreferenceHelper().getBoolean("KEY_APP_ICON_IS_HIDED", false)) {
      updateHideMyself(false);
      mainActivity.getPreferenceHelper().putBoolean("KEY_APP_ICON_IS_HIDED", false);
      ToastUtils.show(R.string.app_icon_will_be_shown);
      AppIconHelper.setAppIconVisible(mainActivity, true);
    } else if (mainActivity.getPreferenceHelper().getLockedPackages().size() == 0) {
      ToastUtils.show(R.string.lock_at_least_1_app_to_enable_hide_my_self);
    } else {
      HideMySelfGuideDialogFragment fragment = new HideMySelfGuideDialogFragment();
      fragment.setOnConfirmListener(new HideGuideCallback.OnConfirmListener() {
        @Override
        public void onConfirm() {
          updateHideMyself(true);
          mainActivity.getPreferenceHelper()
              .putBoolean("KEY_APP_ICON_IS_HIDED", true);
          ToastUtils.show(R.string.app_icon_will_be_hide_in_a_few_seconds);
          AppIconHelper.setAppIconVisible(mainActivity, false);
          fragment.dismissDialog();
        }
      });
      fragment.show(mainActivity.getSupportFragmentManager(), "");
    }
  }

  /**
   * false both unchecks the row and sets it GONE; true only checks it and leaves its visibility as
   * it is.
   */
  public void updateHideMyself(boolean hided) {
    itemHideMyself.setChecked(hided);
    if (!hided) {
      itemHideMyself.setVisibility(GONE);
    }
  }

  public final void toggleFingerPrint(boolean newValue) {
    // Enabling stores true only when the sensor is ready; otherwise the dialog decides, its OK
    // storing true and its Cancel unchecking and storing false. Disabling stores false directly.
    // The row ends checked as newValue until the dialog's Cancel runs.
    if (newValue) {
      if (FingerprintManagerHelper.getState(mainActivity)
          == FingerprintState.READY_FOR_USE) {
        mainActivity.getLockManager().setFingerprintEnabled(mainActivity, true);
      } else {
        showFingerPrintDialog();
        itemUseFingerPrint.setChecked(newValue);
      }
    } else {
      mainActivity.getLockManager().setFingerprintEnabled(mainActivity, false);
    }
    itemUseFingerPrint.setChecked(newValue);
  }

  public final void refreshPreventUninstall() {
    // The row shows only where the device has device admin, as on the settings screen. The
    // stored prevent-uninstall flag is resynced to whether device admin is active.
    itemPreventUninstall.setVisibility(GONE);
    if (AppStatus.isPreventUninstallAvailable()) {
      itemPreventUninstall.setVisibility(VISIBLE);
    }
    // The stored flag follows the live admin state; for example, a stored true with admin inactive
    // becomes false and the row is unchecked.
    boolean isOpened = DeviceAdminManager.getInstance().isAdminActive(getContext());
    AppLockPrefs.setPreventUninstall(isOpened);
    setPreventUninstallChecked(isOpened);
  }

  public final void toggleShowSystemApps() {
    // The row flips first, then the preference gets the new value and the activity's fragments are
    // refreshed to apply it.
    boolean oldValue = itemShowSystemApps.isChecked();
    itemShowSystemApps.setChecked(!oldValue);
    mainActivity.getPreferenceHelper()
        .putBoolean("KEY_SHOW_SYSTEM_APP", !oldValue);
    mainActivity.refreshFragments();
  }

  public final AppSettings getAppSettings() {
    return AppState.getInstance().getSettings();
  }

  public final void updateIntruderManagerVisibility() {
    // The manager row follows the stored selfie flag, not the row's check, so callers store the
    // flag before calling this.
    if (ThemeSubjectStore.getInstance(getContext())
        .getBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false)) {
      itemIntruderManager.setVisibility(VISIBLE);
    } else {
      itemIntruderManager.setVisibility(GONE);
    }
  }

  public final void toggleDeviceAdmin() {
    // With admin active, this tap turns protection off by removing admin; otherwise the activity
    // shows its device-admin dialog.
    if (DeviceAdminManager.getInstance().isAdminActive(getContext())) {
      disableAppLockProtection();
    } else {
      mainActivity.showDeviceAdminDialog();
    }
  }

  public final void setItemsVisibility() {
    // The ask-lock-new-app, incoming-call, enable-applock and auto-lock-timeout rows are hidden
    // together when locking is unavailable.
    boolean showLockItems = !AppStatus.isLockUnavailable();
    DialogNavigator.setVisibility(showLockItems ? VISIBLE : GONE,
        new View[] {
            itemAskLockNewApp, itemLockIncomingCall, itemEnableApplock, itemAutoLockTimeOut
        });
  }

  public void setAppLockEnabled(boolean value) {
    // Only one AlertDialog is kept; any dialog still showing is dismissed first.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
    itemEnableApplock.setChecked(value);
    String msg = mainActivity.getString(R.string.msg_disable_app_lock_2);
    // Enabling stores at once, starts AppCheckServices and refreshes the activity 200 ms later.
    // Disabling unchecks the row but stores nothing until the warning's Disable button is pressed;
    // Keep it just re-checks the row.
    if (value) {
      appSettings.setAppLockEnabled(value);
      AppCheckServices.startService(mainActivity);
      new Handler().postDelayed(() -> mainActivity.refreshData(), 200);
    } else {
      if (mainActivity.getPreferenceHelper()
          .isEnabled("KEY_APP_ICON_IS_HIDED")) {
        // A hidden icon is mentioned because Disable also clears the hidden flag and shows the
        // icon again.
        msg += "\n" + mainActivity.getString(R.string.confirm_disable_applock_hide_myself);
      }
      AlertDialog.Builder builder =
          new AlertDialog.Builder(mainActivity);
      builder.setTitle(mainActivity.getString(R.string.title_warning));
      builder.setMessage(msg);
      builder.setNegativeButton(mainActivity.getString(com.google.android.utils.R.string.abc_disable),
          (i, id) -> {
            i.cancel();
            navigationActions.setAppLockEnabled(false);
            itemEnableApplock.setChecked(false);
            stopAppCheckService();
            // Turning the lock off also removes device admin, so prevent-uninstall goes off with
            // it.
            disableAppLockProtection();

            if (mainActivity.getPreferenceHelper()
                .isEnabled("KEY_APP_ICON_IS_HIDED")) {
              updateHideMyself(false);
              mainActivity.getPreferenceHelper()
                  .putBoolean("KEY_APP_ICON_IS_HIDED", false);
              ToastUtils.show(R.string.app_icon_will_be_shown);
              AppIconHelper.setAppIconVisible(mainActivity, true);
            }

            mainActivity.refreshData();
          });
      builder.setPositiveButton(mainActivity.getString(R.string.action_keep_it), (i, id) -> {
        i.cancel();
        itemEnableApplock.setChecked(true);
      });
      builder.setCancelable(false);
      dialog = builder.show();
    }
  }

  public final void toggleAskLockNewApp() {
    // The inverse of the row's check is stored, the row is then set from the stored value, and the
    // settings are synced.
    getAppSettings().setAskLockNewApp(!itemAskLockNewApp.isChecked());
    itemAskLockNewApp.setChecked(getAppSettings().isAskLockNewApp());
    AppLockPrefs.syncSettings(getContext());
  }

  @SuppressLint("CheckResult")
  public final void toggleLockIncomingCall() {
    // isEnable is the state before the tap; enabling needs the PHONE permission and goes through
    // onIncomingCallPermissionResult, while disabling stores false at once.
    final boolean isEnable = getAppSettings().isLockIncomingCall();
    if (!isEnable) {
      PermissionRequest request = PermissionRequest.create(new String[] { "PHONE" });
      request.setCallback(new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
          onIncomingCallPermissionResult(isEnable, true);
        }

        @Override
        public void onDenied() {
          onIncomingCallPermissionResult(isEnable, false);
        }
      });
      request.request();
    } else {
      getAppSettings().setLockIncomingCall(!isEnable);
      itemLockIncomingCall.setChecked(getAppSettings().isLockIncomingCall());
    }
  }

  public final void updateRateVisibility() {
    // The rate row hides once the app is marked as rated.
    itemRate.setVisibility(AppLockPrefs.isRated(getContext()) ? GONE : VISIBLE);
  }

  @Override
  public void changeSecurityMail() {
    DialogNavigator.showDialog(mainActivity,
        ContentUtils.newInstance(mainActivity.getLockManager().getSecurityEmail(mainActivity)),
        "ChangeSecurityMailDialog");
  }

  @Override
  public void changePassword() {
    // Password change opens the theme store, the same screen as the themes row.
    mainActivity.openThemeStore();
  }

  @Override
  public void moreApp() {
    MyUtils.openDeveloperPage("demo+studio");
  }

  @Override
  public void rateApp() {
    MyUtils.showRateDialog(mainActivity, R.drawable.app_icon);
  }

  @Override
  public void shareApp() {
    MyUtils.shareApp(mainActivity);
  }

  public void disableAppLockProtection() {
    // Removes admin and clears both the stored prevent-uninstall flag and its row, so all three
    // stay in step.
    DeviceAdminManager.getInstance().removeAdmin(getContext());
    AppLockPrefs.setPreventUninstall(false);
    setPreventUninstallChecked(false);
  }

  public void setPreventUninstallChecked(boolean isChecked) {
    itemPreventUninstall.setChecked(isChecked);
  }

  public void onEmailChanged(String sEmail) {
    // Stores through navigationActions first, then shows success and the new address on the row.
    navigationActions.updateSecurityEmail(sEmail);
    ToastUtils.show(com.google.android.utils.R.string.abc_success);
    itemChangeEmail.setText2(sEmail);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.layout_navigation_view;
  }

  public void showFingerPrintDialog() {
    // Shares the dialog slot with setAppLockEnabled.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
    AlertDialog.Builder builder =
        new AlertDialog.Builder(mainActivity);
    builder.setTitle(R.string.action_use_finger_print);
    builder.setMessage(R.string.msg_at_least_one_fingerprint);
    // OK stores true before opening enrollment; Cancel undoes the row check that toggleFingerPrint
    // just set.
    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
      mainActivity.getLockManager().setFingerprintEnabled(mainActivity, true);
      FingerprintEnroller.openEnrollment(mainActivity);
    });
    builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
      itemUseFingerPrint.setChecked(false);
      mainActivity.getLockManager().setFingerprintEnabled(mainActivity, false);
    });
    builder.setCancelable(false);
    dialog = builder.show();
  }

  public final void stopAppCheckService() {
    // A stop action is sent through startForegroundService only when AppStatus requires a
    // foreground service; otherwise nothing is stopped here.
    if (AppStatus.requiresForeground()) {
      Intent iService = new Intent(mainActivity, AppCheckServices.class);
      iService.setAction("ACTION_STOP_FOREGROUND_SERVICE");
      ContextCompat.startForegroundService(mainActivity, iService);
    }
  }

  public void setVisiblityItemAd(int visibility) {
    itemAds.setVisibility(visibility);
  }

  public void reload() {
    // Reruns the whole init, including its reset of the system-apps setting and its fingerprint
    // flag check.
    initViews();
  }

  public void refreshAccessPermission() {
    // While settings are unlocked and locking is available, an active device admin is removed, so
    // prevent-uninstall stays on only with locked settings.
    if (!AppLockPrefs.isSettingsLocked()
        && !AppStatus.isLockUnavailable()) {
      if (DeviceAdminManager.getInstance().isAdminActive(getContext())) {
        disableAppLockProtection();
      }
    }
  }

  // Applies the first non-empty of the saved and default language, falling back to "US".
  @SuppressLint("CheckResult")
  public final void showLanguageDialog() {
    String savedLocale = AppLockPrefs.getSavedLanguage(getContext());
    String language = AppLockPrefs.getDefaultLanguage();
    // For example, a saved "" and a default "fr" emit only "fr", which is applied; if both are
    // empty, "US" is used. The lookup runs on the io scheduler, LocaleManager is called on the
    // main thread, and an error also applies "US".
    Observable.just(savedLocale, language)
        .filter((Predicate<String>) s -> !TextUtils.isEmpty(s))
        .first("US")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s -> {
          LocaleManager.setLanguage(mainActivity, s);
        }, e -> {
          LocaleManager.setLanguage(mainActivity, "US");
        });
  }
}

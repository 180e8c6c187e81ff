/*
 * Connects AppSettingsActivity to its layout. The constructor looks up each row by id in the
 * source view, casts it into the matching field of the target, and attaches a debounced click
 * listener that calls the target's handler. Views that only take clicks, such as change password
 * or share, are kept in fields of this class but never written to the target. unbind reverses the
 * work by clearing the target's fields and each listener. It can run only once, because a second
 * call finds target null and throws.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.resource.fingerprint.ui.custom.navigationdrawer.NavigationItem;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The base binding does its own work before this class's lookups and after this class's cleanup.
 */
public class AppSettingsActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {

  /**
   * The activity being bound; it is set to null by unbind, and that is how a repeated unbind is
   * detected.
   */
  public AppSettingsActivity target;

  /**
   * Each View field from here on holds a clickable row so unbind can detach its listener; in this
   * class none of them is used for anything else.
   */
  public View askLockNewAppView;

  public View changeEmailView;

  public View changePasswordView;

  public View enableApplockView;

  public View getProVersionView;

  public View intruderManagerView;

  public View intruderSelfieView;

  public View languageView;

  public View autoLockTimeOutView;

  public View lockIncomingCallView;

  public View moreAppView;

  public View preventUninstallView;

  public View reportView;

  public View rateView;

  public View shareView;

  public View showSystemAppsView;

  public View useFingerPrintView;

  public View visiblePatternView;

  

  /**
   * Lookups use findRequiredView, which throws when the id is missing from the layout, and
   * castView, which fails on a view of the wrong type. A layout change therefore breaks here at
   * bind time rather than as a null later.
   */
  public AppSettingsActivity_ViewBinding(final AppSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for every lookup; the description strings only feed error messages that
    // name the field and method.
    View view;
    view = Utils.findRequiredView(source, R.id.item_ask_locking_new_app, "field 'itemAskLockNewApp' and method 'handleSwitchAskingLockNewApp'");
    // The same found view feeds the field, the stored reference and the listener, so field and
    // handler always refer to one row.
    target.itemAskLockNewApp = Utils.castView(view, R.id.item_ask_locking_new_app, "field 'itemAskLockNewApp'", NavigationItem.class);
    askLockNewAppView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleSwitchAskingLockNewApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_change_email, "field 'itemChangeEmail' and method 'changeSecurityMail'");
    target.itemChangeEmail = Utils.castView(view, R.id.item_change_email, "field 'itemChangeEmail'", NavigationItem.class);
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeSecurityMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_enable_applock, "field 'itemEnableApplock' and method 'handleSwitchEnableApplock'");
    target.itemEnableApplock = Utils.castView(view, R.id.item_enable_applock, "field 'itemEnableApplock'", NavigationItem.class);
    enableApplockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleSwitchEnableApplock();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_get_pro_version, "field 'itemGetProVersion' and method 'getProversion'");
    target.itemGetProVersion = Utils.castView(view, R.id.item_get_pro_version, "field 'itemGetProVersion'", NavigationItem.class);
    getProVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getProversion();
      }
    });
    // Hide-myself, the toolbar and the version text get fields but no listener, so nothing is
    // stored for them to detach later.
    target.itemHideMyself = Utils.findRequiredViewAsType(source, R.id.item_hide_myself, "field 'itemHideMyself'", NavigationItem.class);
    view = Utils.findRequiredView(source, R.id.item_intruder_manager, "field 'itemIntruderManager' and method 'handleClickIntruderManager'");
    target.itemIntruderManager = Utils.castView(view, R.id.item_intruder_manager, "field 'itemIntruderManager'", NavigationItem.class);
    intruderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickIntruderManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_intruder_selfie, "field 'itemIntruderSelfie' and method 'handleClickIntruderSelfie'");
    target.itemIntruderSelfie = Utils.castView(view, R.id.item_intruder_selfie, "field 'itemIntruderSelfie'", NavigationItem.class);
    intruderSelfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickIntruderSelfie();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_lock_incomming_call, "field 'itemLockIncomingCall' and method 'lockIncomingCall'");
    target.itemLockIncomingCall = Utils.castView(view, R.id.item_lock_incomming_call, "field 'itemLockIncomingCall'", NavigationItem.class);
    lockIncomingCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.lockIncomingCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_prevent_uninstall, "field 'itemPreventUninstall' and method 'handleClickPreventUninstall'");
    target.itemPreventUninstall = Utils.castView(view, R.id.item_prevent_uninstall, "field 'itemPreventUninstall'", NavigationItem.class);
    preventUninstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickPreventUninstall();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rate, "field 'itemRate' and method 'rateApp'");
    target.itemRate = Utils.castView(view, R.id.item_rate, "field 'itemRate'", NavigationItem.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_show_system_apps, "field 'itemShowSystemApps' and method 'handleShowHideSystemApp'");
    target.itemShowSystemApps = Utils.castView(view, R.id.item_show_system_apps, "field 'itemShowSystemApps'", NavigationItem.class);
    showSystemAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleShowHideSystemApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_use_finger_print, "field 'itemUseFingerPrint' and method 'handleClickFinger'");
    target.itemUseFingerPrint = Utils.castView(view, R.id.item_use_finger_print, "field 'itemUseFingerPrint'", NavigationItem.class);
    useFingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickFinger();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_visible_pattern, "field 'itemVisiblePattern' and method 'visiblePattern'");
    target.itemVisiblePattern = Utils.castView(view, R.id.item_visible_pattern, "field 'itemVisiblePattern'", NavigationItem.class);
    visiblePatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.visiblePattern();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // From here on, rows carry only a handler: the view is found and kept for unbind, but no
    // target field is set.
    view = Utils.findRequiredView(source, R.id.item_change_pass, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_language, "method 'handleChangeLanguage'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleChangeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_auto_lock_time_out, "method 'handleSetAutoLockTimeOut'");
    autoLockTimeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleSetAutoLockTimeOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more_app, "method 'moreApp'");
    moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_report, "method 'report'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "method 'shareApp'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareApp();
      }
    });
  }

  /**
   * Order matters. The target reference is read and nulled first, so a second call throws before
   * touching anything. Then the target's fields are released, then the listeners removed, and the
   * base unbind runs last.
   */
  @Override
  public void unbind() {
    AppSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing the activity's view fields drops its references to the layout once binding ends.
    target.itemAskLockNewApp = null;
    target.itemChangeEmail = null;
    target.itemEnableApplock = null;
    target.itemGetProVersion = null;
    target.itemHideMyself = null;
    target.itemIntruderManager = null;
    target.itemIntruderSelfie = null;
    target.itemLockIncomingCall = null;
    target.itemPreventUninstall = null;
    target.itemRate = null;
    target.itemShowSystemApps = null;
    target.itemUseFingerPrint = null;
    target.itemVisiblePattern = null;
    target.mToolbar = null;
    target.tvVersion = null;

    // Every listener set in the constructor is removed here, one per stored view; a listener added
    // there without a matching line here would keep a reference to the activity.
    askLockNewAppView.setOnClickListener(null);
    askLockNewAppView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    enableApplockView.setOnClickListener(null);
    enableApplockView = null;
    getProVersionView.setOnClickListener(null);
    getProVersionView = null;
    intruderManagerView.setOnClickListener(null);
    intruderManagerView = null;
    intruderSelfieView.setOnClickListener(null);
    intruderSelfieView = null;
    lockIncomingCallView.setOnClickListener(null);
    lockIncomingCallView = null;
    preventUninstallView.setOnClickListener(null);
    preventUninstallView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    showSystemAppsView.setOnClickListener(null);
    showSystemAppsView = null;
    useFingerPrintView.setOnClickListener(null);
    useFingerPrintView = null;
    visiblePatternView.setOnClickListener(null);
    visiblePatternView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    autoLockTimeOutView.setOnClickListener(null);
    autoLockTimeOutView = null;
    moreAppView.setOnClickListener(null);
    moreAppView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Base cleanup runs only after this class's own fields are released.
    super.unbind();
  }
}

/*
 * Binds a MyNavigationView to its inflated layout and wires up its clicks. The constructor looks
 * up each required child of source by id, casts it to the type the target field expects and stores
 * it on the target. It also keeps the same view in a field here and attaches a debouncing click
 * listener. Every listener forwards to the one target.onViewClicked(View), so that method must
 * tell the rows apart by the view it receives. unbind undoes both halves, clearing the target's
 * fields and detaching every listener, and can succeed only once per binding object.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can hold this object and release the bound views later by
 * calling unbind.
 */
public class MyNavigationView_ViewBinding implements Unbinder {
  /**
   * The view being bound. It is set in the constructor and cleared by unbind, and a null value is
   * how unbind knows the bindings are already gone, so a second unbind call throws instead of
   * doing nothing.
   */
  public MyNavigationView target;

  /**
   * Each of these fields holds the plain View found for one clickable id, kept apart from the
   * typed field on the target so unbind can remove its click listener later; itemLanguageView and
   * itemReportView are the only ones with no matching target field.
   */
  public View itemVisiblePatternView;

  public View itemUseFingerPrintView;

  public View itemThemesView;

  public View itemPrivateVideoView;

  public View itemRateView;

  public View itemShowSystemAppsView;

  public View itemAdsView;

  public View itemAskLockNewAppView;

  public View itemAutoLockTimeOutView;

  public View itemChangeEmailView;

  public View itemChangePassView;

  public View itemEnableApplockView;

  public View itemGetProVersionView;

  public View itemHideMyselfView;

  public View itemIntruderManagerView;

  public View itemIntruderSelfieView;

  public View itemLockIncomingCallView;

  public View itemMoreAppView;

  public View itemPreventUninstallView;

  public View itemPrivatePhotoView;

  public View tvVersionView;

  public View itemShareView;

  public View itemLanguageView;

  public View itemReportView;

  /**
   * source is the root searched for every id. Lookups run in a fixed order and stop at the first
   * failure: findRequiredView throws IllegalStateException when an id is absent, and castView
   * throws when the view has the wrong class, with the quoted description naming the field or
   * method in the message. For example, a layout without item_rate leaves the earlier rows already
   * assigned on the target and the later ones unset.
   */
  public MyNavigationView_ViewBinding(MyNavigationView target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each result must be copied into its matching View
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.item_ads, "field 'itemAds' and method 'onViewClicked'");
    // castView is passed the view found on the line above together with the same id, which it uses
    // only to build its error message; both ids must change together.
    target.itemAds = Utils.castView(view, R.id.item_ads, "field 'itemAds'", NavigationItem.class);
    itemAdsView = view;
    // Each row gets its own anonymous listener, and they all call the same handler. The debouncing
    // base class ignores a click that arrives before the main thread has run the re-enable step
    // posted by the previous click, and that gate is shared by all such listeners, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, the same object stored in the matching View field, so the
        // handler can distinguish rows by id or identity.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ask_locking_new_app, "field 'itemAskLockNewApp' and method 'onViewClicked'");
    target.itemAskLockNewApp = Utils.castView(view, R.id.item_ask_locking_new_app, "field 'itemAskLockNewApp'", NavigationItem.class);
    itemAskLockNewAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_auto_lock_time_out, "field 'itemAutoLockTimeOut' and method 'onViewClicked'");
    target.itemAutoLockTimeOut = Utils.castView(view, R.id.item_auto_lock_time_out, "field 'itemAutoLockTimeOut'", NavigationItem.class);
    itemAutoLockTimeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_change_email, "field 'itemChangeEmail' and method 'onViewClicked'");
    target.itemChangeEmail = Utils.castView(view, R.id.item_change_email, "field 'itemChangeEmail'", NavigationItem.class);
    itemChangeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_change_pass, "field 'itemChangePass' and method 'onViewClicked'");
    target.itemChangePass = Utils.castView(view, R.id.item_change_pass, "field 'itemChangePass'", NavigationItem.class);
    itemChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_enable_applock, "field 'itemEnableApplock' and method 'onViewClicked'");
    target.itemEnableApplock = Utils.castView(view, R.id.item_enable_applock, "field 'itemEnableApplock'", NavigationItem.class);
    itemEnableApplockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_get_pro_version, "field 'itemGetProVersion' and method 'onViewClicked'");
    target.itemGetProVersion = Utils.castView(view, R.id.item_get_pro_version, "field 'itemGetProVersion'", NavigationItem.class);
    itemGetProVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_hide_myself, "field 'itemHideMyself' and method 'onViewClicked'");
    target.itemHideMyself = Utils.castView(view, R.id.item_hide_myself, "field 'itemHideMyself'", NavigationItem.class);
    itemHideMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_intruder_manager, "field 'itemIntruderManager' and method 'onViewClicked'");
    target.itemIntruderManager = Utils.castView(view, R.id.item_intruder_manager, "field 'itemIntruderManager'", NavigationItem.class);
    itemIntruderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_intruder_selfie, "field 'itemIntruderSelfie' and method 'onViewClicked'");
    target.itemIntruderSelfie = Utils.castView(view, R.id.item_intruder_selfie, "field 'itemIntruderSelfie'", NavigationItem.class);
    itemIntruderSelfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_lock_incomming_call, "field 'itemLockIncomingCall' and method 'onViewClicked'");
    target.itemLockIncomingCall = Utils.castView(view, R.id.item_lock_incomming_call, "field 'itemLockIncomingCall'", NavigationItem.class);
    itemLockIncomingCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more_app, "field 'itemMoreApp' and method 'onViewClicked'");
    target.itemMoreApp = Utils.castView(view, R.id.item_more_app, "field 'itemMoreApp'", NavigationItem.class);
    itemMoreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_prevent_uninstall, "field 'itemPreventUninstall' and method 'onViewClicked'");
    target.itemPreventUninstall = Utils.castView(view, R.id.item_prevent_uninstall, "field 'itemPreventUninstall'", NavigationItem.class);
    itemPreventUninstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_private_photo, "field 'itemPrivatePhoto' and method 'onViewClicked'");
    target.itemPrivatePhoto = Utils.castView(view, R.id.item_private_photo, "field 'itemPrivatePhoto'", NavigationItem.class);
    itemPrivatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_private_video, "field 'itemPrivateVideo' and method 'onViewClicked'");
    target.itemPrivateVideo = Utils.castView(view, R.id.item_private_video, "field 'itemPrivateVideo'", NavigationItem.class);
    itemPrivateVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rate, "field 'itemRate' and method 'onViewClicked'");
    target.itemRate = Utils.castView(view, R.id.item_rate, "field 'itemRate'", NavigationItem.class);
    itemRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "field 'itemShare' and method 'onViewClicked'");
    target.itemShare = Utils.castView(view, R.id.item_share, "field 'itemShare'", NavigationItem.class);
    itemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_show_system_apps, "field 'itemShowSystemApps' and method 'onViewClicked'");
    target.itemShowSystemApps = Utils.castView(view, R.id.item_show_system_apps, "field 'itemShowSystemApps'", NavigationItem.class);
    itemShowSystemAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_themes, "field 'itemThemes' and method 'onViewClicked'");
    target.itemThemes = Utils.castView(view, R.id.item_themes, "field 'itemThemes'", NavigationItem.class);
    itemThemesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_use_finger_print, "field 'itemUseFingerPrint' and method 'onViewClicked'");
    target.itemUseFingerPrint = Utils.castView(view, R.id.item_use_finger_print, "field 'itemUseFingerPrint'", NavigationItem.class);
    itemUseFingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_visible_pattern, "field 'itemVisiblePattern' and method 'onViewClicked'");
    target.itemVisiblePattern = Utils.castView(view, R.id.item_visible_pattern, "field 'itemVisiblePattern'", NavigationItem.class);
    itemVisiblePatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollView is resolved through a different R class from the rest and is bound as a field
    // only: it gets no listener and no View field here, so unbind only clears target.scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, com.google.android.utils.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    // tvVersion is cast to TextView rather than NavigationItem, yet it still gets the shared click
    // listener, so onViewClicked also receives clicks from the version label.
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // item_language and item_report are looked up only to attach the listener; the target has no
    // field for them, so their description strings name only the method.
    view = Utils.findRequiredView(source, R.id.item_language, "method 'onViewClicked'");
    itemLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_report, "method 'onViewClicked'");
    itemReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the binding in two steps. First it clears the target's fields so the target no longer
   * holds its children, then it clears each stored view's listener, because those anonymous
   * listeners reach the target through the constructor's parameter. Calling it twice throws
   * IllegalStateException from the null check.
   */
  @Override
  public void unbind() {
    MyNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeat call fails at the check above even
    // if a later step in this call throws.
    this.target = null;

    // After this block every bound field on the target is null, so anything in MyNavigationView
    // that reads them after unbind gets null.
    target.itemAds = null;
    target.itemAskLockNewApp = null;
    target.itemAutoLockTimeOut = null;
    target.itemChangeEmail = null;
    target.itemChangePass = null;
    target.itemEnableApplock = null;
    target.itemGetProVersion = null;
    target.itemHideMyself = null;
    target.itemIntruderManager = null;
    target.itemIntruderSelfie = null;
    target.itemLockIncomingCall = null;
    target.itemMoreApp = null;
    target.itemPreventUninstall = null;
    target.itemPrivatePhoto = null;
    target.itemPrivateVideo = null;
    target.itemRate = null;
    target.itemShare = null;
    target.itemShowSystemApps = null;
    target.itemThemes = null;
    target.itemUseFingerPrint = null;
    target.itemVisiblePattern = null;
    target.scrollView = null;
    target.tvVersion = null;

    // Each listener is removed before its field is nulled, because the field is the only handle
    // left to that view; the order matches the constructor, with tvVersion, language and report
    // last.
    itemAdsView.setOnClickListener(null);
    itemAdsView = null;
    itemAskLockNewAppView.setOnClickListener(null);
    itemAskLockNewAppView = null;
    itemAutoLockTimeOutView.setOnClickListener(null);
    itemAutoLockTimeOutView = null;
    itemChangeEmailView.setOnClickListener(null);
    itemChangeEmailView = null;
    itemChangePassView.setOnClickListener(null);
    itemChangePassView = null;
    itemEnableApplockView.setOnClickListener(null);
    itemEnableApplockView = null;
    itemGetProVersionView.setOnClickListener(null);
    itemGetProVersionView = null;
    itemHideMyselfView.setOnClickListener(null);
    itemHideMyselfView = null;
    itemIntruderManagerView.setOnClickListener(null);
    itemIntruderManagerView = null;
    itemIntruderSelfieView.setOnClickListener(null);
    itemIntruderSelfieView = null;
    itemLockIncomingCallView.setOnClickListener(null);
    itemLockIncomingCallView = null;
    itemMoreAppView.setOnClickListener(null);
    itemMoreAppView = null;
    itemPreventUninstallView.setOnClickListener(null);
    itemPreventUninstallView = null;
    itemPrivatePhotoView.setOnClickListener(null);
    itemPrivatePhotoView = null;
    itemPrivateVideoView.setOnClickListener(null);
    itemPrivateVideoView = null;
    itemRateView.setOnClickListener(null);
    itemRateView = null;
    itemShareView.setOnClickListener(null);
    itemShareView = null;
    itemShowSystemAppsView.setOnClickListener(null);
    itemShowSystemAppsView = null;
    itemThemesView.setOnClickListener(null);
    itemThemesView = null;
    itemUseFingerPrintView.setOnClickListener(null);
    itemUseFingerPrintView = null;
    itemVisiblePatternView.setOnClickListener(null);
    itemVisiblePatternView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    itemLanguageView.setOnClickListener(null);
    itemLanguageView = null;
    itemReportView.setOnClickListener(null);
    itemReportView = null;
  }
}

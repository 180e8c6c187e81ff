/*
 * Binds SetupActivity's views from the inflated layout after the superclass binds its own. Each
 * view is looked up by id and cast to its field type, and a missing view fails the binding. The
 * background-service button gets a debounced listener that calls enableBackgroundService. unbind
 * reverses this by clearing the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.app.resource.fingerprint.ui.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetupActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public SetupActivity target;

  /**
   * Kept apart from the target field so unbind can still remove the click listener after that
   * field is set to null.
   */
  public View viewEnableBackgroundService;

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enable_backgroud_service, "field 'btnEnableBackgroundService' and method 'enableBackgroundService'");
    target.btnEnableBackgroundService = Utils.castView(view, R.id.btn_enable_backgroud_service, "field 'btnEnableBackgroundService'", ImageButton.class);
    viewEnableBackgroundService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enableBackgroundService();
      }
    });
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_setup_bg, "field 'mImgBackground'", ImageView.class);
    target.mImgSetupStep = Utils.findRequiredViewAsType(source, R.id.img_setup_step_viewer, "field 'mImgSetupStep'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_setup, "field 'mViewPager'", LockedSwipeViewpager.class);
    target.btnLanguage = Utils.findRequiredViewAsType(source, R.id.btn_language, "field 'btnLanguage'", Button.class);
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    // The target is cleared on the first unbind, so this check makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnableBackgroundService = null;
    target.mImgBackground = null;
    target.mImgSetupStep = null;
    target.mViewPager = null;
    target.btnLanguage = null;

    // Removing the listener stops the lambda from holding the activity after unbind.
    viewEnableBackgroundService.setOnClickListener(null);
    viewEnableBackgroundService = null;

    // The superclass bindings are cleared last, after this class's own.
    super.unbind();
  }
}

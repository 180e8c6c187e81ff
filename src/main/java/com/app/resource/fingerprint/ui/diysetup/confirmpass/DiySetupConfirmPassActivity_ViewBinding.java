/*
 * Butter Knife binding for DiySetupConfirmPassActivity. The constructor fills viewRoot, the
 * confirm button and the DIY indicator view from the source view. Each view is required and the
 * latter two are type-checked, so a missing or mistyped id fails at bind time. unbind clears the
 * same three fields.
 */
package com.app.resource.fingerprint.ui.diysetup.confirmpass;

import android.view.View;

import com.app.resource.fingerprint.themes.custom.diy.DiyViewWithIndicator;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class DiySetupConfirmPassActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public DiySetupConfirmPassActivity target;

  public DiySetupConfirmPassActivity_ViewBinding(DiySetupConfirmPassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_diy_setup_confirm, "field 'mBtnConfirm'", CustomButton.class);
    target.mDiyViewWithIndicator = Utils.findRequiredViewAsType(source, R.id.diy_view_with_indicator, "field 'mDiyViewWithIndicator'", DiyViewWithIndicator.class);
  }

  @Override
  public void unbind() {
    DiySetupConfirmPassActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.mBtnConfirm = null;
    target.mDiyViewWithIndicator = null;

    super.unbind();
  }
}

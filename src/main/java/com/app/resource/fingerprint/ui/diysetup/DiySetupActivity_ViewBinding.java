/*
 * Butter Knife binding for DiySetupActivity. The constructor sets viewRoot from the required
 * view_root view and fails if it is absent. unbind clears that field, and a second unbind throws
 * IllegalStateException.
 */
package com.app.resource.fingerprint.ui.diysetup;

import android.view.View;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class DiySetupActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public DiySetupActivity target;

  public DiySetupActivity_ViewBinding(DiySetupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  public void unbind() {
    DiySetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;

    super.unbind();
  }
}

/*
 * Binds only the count dialog's radio group. The fragment finds its buttons by id itself. unbind
 * clears the field and throws if called twice.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.utils.base.LBaseDialogFragment_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class IntruderCountChooserDialogFragment_ViewBinding extends LBaseDialogFragment_ViewBinding {
  public IntruderCountChooserDialogFragment target;

  public IntruderCountChooserDialogFragment_ViewBinding(
      IntruderCountChooserDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rgOpinion, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    IntruderCountChooserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    super.unbind();
  }
}

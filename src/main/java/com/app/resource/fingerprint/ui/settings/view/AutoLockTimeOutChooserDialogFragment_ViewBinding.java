/*
 * Binds the timeout dialog's views. The constructor looks up the radio group and the seven radio
 * buttons in the source view and assigns them to the fragment's fields. unbind drops the target
 * and clears those fields.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.utils.base.LBaseDialogFragment_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class AutoLockTimeOutChooserDialogFragment_ViewBinding extends LBaseDialogFragment_ViewBinding {
  public AutoLockTimeOutChooserDialogFragment target;

  public AutoLockTimeOutChooserDialogFragment_ViewBinding(AutoLockTimeOutChooserDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.timeOutGroup = Utils.findRequiredViewAsType(source, R.id.rgOpinion, "field 'timeOutGroup'", RadioGroup.class);
    // The order of ids here sets each button's index. The fragment pairs that index with
    // timeOutValues, so reordering this list changes which timeout each button saves.
    target.timeOutButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_immediate, "field 'timeOutButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'timeOutButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'timeOutButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'timeOutButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'timeOutButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'timeOutButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_screen_off, "field 'timeOutButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    AutoLockTimeOutChooserDialogFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeOutGroup = null;
    target.timeOutButtons = null;

    super.unbind();
  }
}

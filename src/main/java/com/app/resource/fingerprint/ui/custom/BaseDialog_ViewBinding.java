/*
 * Connects the base dialog's two buttons, text field and title to its fields, wiring both buttons
 * to onClick. unbind nulls those fields, removes the button listeners, then releases the base
 * binding. Every lookup is required, so a layout without one of these ids makes construction
 * throw.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.utils.base.LBaseDialogFragment_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseDialog_ViewBinding extends LBaseDialogFragment_ViewBinding {
  public BaseDialog target;

  public View viewLeft;

  public View viewRight;

  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The left button is tied to two methods; onClick alone reports the tap, once.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft', method 'onClick', and method 'onClickLeft'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    viewLeft = view;
    // Only onClick is attached; onClickLeft is named in the description but gets no listener of
    // its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right button goes to the same onClick, which routes by view id.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed lookups for views that have no click handling.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.edtContent = null;
    target.tvTitle = null;

    // Removing the listeners stops the buttons from calling into the detached dialog.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    super.unbind();
  }
}

/*
 * Connects the app action dialog's views to its fields and sends clicks on the action button, the
 * root view and the open button to one onClick. The three clickable views are kept in this binding
 * so unbind can remove their listeners after the dialog's fields are nulled. Every lookup is
 * required, so a layout without one of these ids makes construction throw.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.utils.base.LBaseDialogFragment_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClickAppActionDialog_ViewBinding extends LBaseDialogFragment_ViewBinding {
  public ClickAppActionDialog target;

  public View viewUnlock;

  public View viewRoot;

  public View viewOpen;

  public ClickAppActionDialog_ViewBinding(final ClickAppActionDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btnLockUnlock' and method 'onClick'");
    target.btnLockUnlock = Utils.castView(view, R.id.btn_unlock, "field 'btnLockUnlock'", TextView.class);
    viewUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image and progress views get fields but no listeners.
    target.imvApp = Utils.findRequiredViewAsType(source, R.id.imv_app, "field 'imvApp'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    // The root view has no field in the dialog. It is looked up only to attach the click listener,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.view_root, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The open button is bound the same way, with a listener and no field.
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClickAppActionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.btnLockUnlock = null;
    target.imvApp = null;
    target.mProgressBar = null;

    // All three listeners are removed, so none of the views can call the dialog after unbinding.
    viewUnlock.setOnClickListener(null);
    viewUnlock = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;

    super.unbind();
  }
}

/*
 * Connects GrandAccessFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's field, and hooks the turn-on button and the submit layout to
 * the fragment's onClick. unbind reverses this by nulling the fields and detaching both listeners.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.grandaccess;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GrandAccessFragment_ViewBinding implements Unbinder {
  public GrandAccessFragment target;

  public View btnTurnOnUseAccessView;

  /**
   * The submit layout gets a click listener but no fragment field, so this reference is the only
   * one unbind can use to detach it.
   */
  public View layoutSubmitView;

  public GrandAccessFragment_ViewBinding(final GrandAccessFragment target, View source) {
    this.target = target;

    // findRequiredView throws if an id is absent from the layout, putting the quoted description
    // in the message. A layout missing any of these views therefore fails here rather than later.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_turn_on_use_access, "field 'btnTurnOnUseAccess' and method 'onClick'");
    target.btnTurnOnUseAccess = Utils.castView(view, R.id.btn_turn_on_use_access, "field 'btnTurnOnUseAccess'", CustomButton.class);
    btnTurnOnUseAccessView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.layoutGrandAccessContainer = Utils.findRequiredView(source, R.id.layout_enable_access_container, "field 'layoutGrandAccessContainer'");
    target.tvEmailToResetPass = Utils.findRequiredViewAsType(source, R.id.tv_email_to_reset_pass, "field 'tvEmailToResetPass'", TextView.class);
    target.tvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
    target.tvTitleEnableAccess = Utils.findRequiredViewAsType(source, R.id.tv_title_enable_access, "field 'tvTitleEnableAccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_submit, "method 'onClick'");
    layoutSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GrandAccessFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTurnOnUseAccess = null;
    target.edtEmail = null;
    target.layoutGrandAccessContainer = null;
    target.tvEmailToResetPass = null;
    target.tvTitleBottom = null;
    target.tvTitleEnableAccess = null;

    btnTurnOnUseAccessView.setOnClickListener(null);
    btnTurnOnUseAccessView = null;
    layoutSubmitView.setOnClickListener(null);
    layoutSubmitView = null;
  }
}

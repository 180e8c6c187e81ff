/*
 * Binds FingerPrintFragment's views from its inflated layout. The enable, not-now and back buttons
 * each get a debounced click listener that calls useFingerPrint, notUseFingerPrintNow or
 * onClickBack. The note text view is bound by id and type, and a missing view fails the binding.
 * unbind clears the fields and all three listeners, and a second call throws
 * IllegalStateException.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FingerPrintFragment_ViewBinding implements Unbinder {
  public FingerPrintFragment target;

  /**
   * These references let unbind remove the listeners after the target fields are nulled.
   */
  public View viewEnable;

  public View viewNotNow;

  public View viewBack;

  @UiThread
  public FingerPrintFragment_ViewBinding(final FingerPrintFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enable, "field 'btnEnable' and method 'useFingerPrint'");
    target.btnEnable = Utils.castView(view, R.id.btn_enable, "field 'btnEnable'", Button.class);
    viewEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useFingerPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "field 'btnNotNow' and method 'notUseFingerPrintNow'");
    target.btnNotNow = Utils.castView(view, R.id.btn_not_now, "field 'btnNotNow'", Button.class);
    viewNotNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notUseFingerPrintNow();
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // The back button has no field on the fragment; only its view is kept, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    FingerPrintFragment target = this.target;
    // The target is cleared on the first unbind, so a repeat call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnable = null;
    target.btnNotNow = null;
    target.tvNote = null;

    // Each listener is removed so the buttons stop holding the fragment after unbind.
    viewEnable.setOnClickListener(null);
    viewEnable = null;
    viewNotNow.setOnClickListener(null);
    viewNotNow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

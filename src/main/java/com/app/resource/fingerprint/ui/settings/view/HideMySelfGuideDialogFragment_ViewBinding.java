/*
 * Binds the guide dialog. The constructor assigns tvOk and viewPager, and sends clicks on both
 * tv_ok and tv_cancel to the fragment's onClick through DebouncingOnClickListener. It keeps the
 * two clicked views in fields so unbind can clear their listeners.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.utils.base.LBaseDialogFragment_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HideMySelfGuideDialogFragment_ViewBinding extends LBaseDialogFragment_ViewBinding {
  public HideMySelfGuideDialogFragment target;

  public View cancelView;

  public View okView;

  public HideMySelfGuideDialogFragment_ViewBinding(final HideMySelfGuideDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the tvOk field and the OK click listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The cancel view is not stored on the fragment. Only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HideMySelfGuideDialogFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views
    // stop holding the fragment.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}

/*
 * Connects the clear-data screen's views to the activity's fields, after the base class has made
 * its own bindings. Each lookup is required, so a layout without one of these ids makes
 * construction throw, with the quoted text describing the field. The two row views are also kept
 * in fields of this binding, so unbind can remove their click listeners after the activity's
 * fields are nulled.
 */
package com.app.resource.fingerprint.ui.clear_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's fields and sends clicks on both clear rows to onClick. unbind() undoes this.
 */
public class MyClearDataAndCacheActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public MyClearDataAndCacheActivity target;

  public View viewClearCache;

  public View viewClearData;

  public MyClearDataAndCacheActivity_ViewBinding(final MyClearDataAndCacheActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lnl_clear_cache, "field 'lnlClearCache' and method 'onClick'");
    target.lnlClearCache = Utils.castView(view, R.id.lnl_clear_cache, "field 'lnlClearCache'", LinearLayout.class);
    viewClearCache = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound the same way as the cache row. Both rows go to the one onClick, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.lnl_clear_data, "field 'lnlClearData' and method 'onClick'");
    target.lnlClearData = Utils.castView(view, R.id.lnl_clear_data, "field 'lnlClearData'", LinearLayout.class);
    viewClearData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCacheSize'", TextView.class);
    target.tvDataSize = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvDataSize'", TextView.class);
    // Bound as a plain View with no cast; the activity passes it to the toolbar.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  public void unbind() {
    MyClearDataAndCacheActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.lnlClearCache = null;
    target.lnlClearData = null;
    target.tvCacheSize = null;
    target.tvDataSize = null;
    target.viewRoot = null;

    // Listeners are removed, so the views can no longer call into the activity after unbinding.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewClearData.setOnClickListener(null);
    viewClearData = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

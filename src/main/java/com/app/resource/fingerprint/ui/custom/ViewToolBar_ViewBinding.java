/*
 * Carries out ButterKnife's binding for ViewToolBar. The constructor finds and casts both icon
 * views, gives each a debouncing listener that forwards to target.onClick, and looks up the
 * toolbar and title as optional views. unbind undoes this once, nulling the target's fields and
 * removing both listeners.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewToolBar_ViewBinding implements Unbinder {
  public ViewToolBar target;

  public View leftView;
  public View rightView;

  public ViewToolBar_ViewBinding(final ViewToolBar target, View source) {
    this.target = target;

    View viewLeft;
    // A missing img_left throws here with the description string in the error message; img_right
    // below follows the same rule.
    viewLeft = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(viewLeft, R.id.img_left, "field 'imgLeft'", ImageView.class);
    leftView = viewLeft;
    // DebouncingOnClickListener drops a tap that closely follows an earlier one, so rapid taps
    // reach onClick once.
    viewLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View viewRight;
    viewRight = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(viewRight, R.id.img_right, "field 'imgRight'", ImageView.class);
    rightView = viewRight;
    viewRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // Optional lookups return null instead of throwing when the layout lacks these ids.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewToolBar t = target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind call hits the exception above.
    target = null;

    t.imgLeft = null;
    t.imgRight = null;
    t.toolbar = null;
    t.tvTitle = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}

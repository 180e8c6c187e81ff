/*
 * Binds SelectAppToLockFragment's four views by id and routes done-button clicks to its onClick
 * through a debouncing listener. unbind nulls the fields and detaches that listener, and throws
 * IllegalStateException if called a second time.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAppToLockFragment_ViewBinding implements Unbinder {
  public SelectAppToLockFragment target;

  /**
   * Kept apart from the fragment's btnDone field, so unbind can still remove the listener after
   * that field is nulled.
   */
  public View btnDoneView;

  public SelectAppToLockFragment_ViewBinding(final SelectAppToLockFragment target, View source) {
    this.target = target;

    View view;
    // This is the only view here given a click listener; the other three are looked up as plain
    // fields.
    view = Utils.findRequiredView(source, R.id.btn_done_button, "field 'btnDone' and method 'onClick'");
    target.btnDone = view;
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.tv_no_result_search, "field 'emptyView'");
    target.rvAllApps = Utils.findRequiredViewAsType(source, R.id.rv_all_apps, "field 'rvAllApps'", EmptyRecyclerView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  public void unbind() {
    SelectAppToLockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.emptyView = null;
    target.rvAllApps = null;
    target.viewRoot = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}

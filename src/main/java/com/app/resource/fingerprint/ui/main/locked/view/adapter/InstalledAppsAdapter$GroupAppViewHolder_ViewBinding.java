/*
 * ButterKnife binding for a group header holder: it fills the close icon and name fields and sends
 * clicks on the card to onGroupItemClick, which takes no view argument, and unbind reverses both.
 */
package com.app.resource.fingerprint.ui.main.locked.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstalledAppsAdapter$GroupAppViewHolder_ViewBinding implements Unbinder {
  public InstalledAppsAdapter.GroupAppViewHolder target;

  public View containerView;

  public InstalledAppsAdapter$GroupAppViewHolder_ViewBinding(
      final InstalledAppsAdapter.GroupAppViewHolder target, View source) {
    this.target = target;

    View view;
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // cv_container has no field on this holder and is looked up only to receive the click
    // listener; containerView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.cv_container, "method 'onGroupItemClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstalledAppsAdapter.GroupAppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.tvName = null;

    // The listener is detached through containerView because the holder itself never held this
    // view.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}

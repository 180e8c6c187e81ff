/*
 * Looks up the fragment's empty view and list view by id in the inflated layout, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.app.resource.fingerprint.ui.main.locked.view.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class InstalledAppsFragment_ViewBinding implements Unbinder {
  public InstalledAppsFragment target;

  public InstalledAppsFragment_ViewBinding(InstalledAppsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rvAllApps = Utils.findRequiredViewAsType(source, R.id.rv_all_apps, "field 'rvAllApps'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    InstalledAppsFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvAllApps = null;
  }
}

/*
 * ButterKnife binding for PrivateVaultFragment: the constructor looks up the empty view, the
 * progress bar and the recycler by id and writes them into the fragment's fields, and unbind nulls
 * them again.
 */
package com.app.resource.fingerprint.ui.main.locked;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class PrivateVaultFragment_ViewBinding implements Unbinder {
  public PrivateVaultFragment target;

  public PrivateVaultFragment_ViewBinding(PrivateVaultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // so a layout mismatch fails here instead of later.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.rvVault = Utils.findRequiredViewAsType(source, R.id.rv_vault, "field 'rvVault'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivateVaultFragment target = this.target;
    // Bindings can be cleared only once; target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.mProgressBar = null;
    target.rvVault = null;
  }
}

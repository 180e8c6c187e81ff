/*
 * Binds the vault screen's views for PrivatePhotoActivity. After the base binding runs, the
 * constructor looks up the empty view, toolbar, album list and root view and stores them in the
 * activity's fields. It then sends clicks on the add button to the activity's onClick through a
 * debouncing listener. unbind clears these fields and the click listener once, then lets the base
 * class release its own bindings last.
 */
package com.app.resource.fingerprint.ui.media.photo.vault;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivatePhotoActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public PrivatePhotoActivity target;

  public View addButton;

  public PrivatePhotoActivity_ViewBinding(final PrivatePhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.rvPhotoVault = Utils.findRequiredViewAsType(source, R.id.rv_vault, "field 'rvPhotoVault'", EmptyRecyclerView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.activity_private_photo, "field 'viewRoot'");
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrivatePhotoActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.mToolbar = null;
    target.rvPhotoVault = null;
    target.viewRoot = null;

    // The listener is removed before the reference is dropped, so a late tap no longer reaches the
    // activity.
    addButton.setOnClickListener(null);
    addButton = null;

    // The base unbind runs after this class has cleared its own fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}

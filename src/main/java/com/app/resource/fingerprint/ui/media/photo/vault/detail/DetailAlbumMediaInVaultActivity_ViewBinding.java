/*
 * Binds DetailAlbumMediaInVaultActivity's views. After the base binding, it fills the bottom tab
 * bar, root view and photo list fields, and connects the trash, select-all and unlock buttons to
 * the activity's single onClick, which tells them apart by view id. Each button's view is kept so
 * unbind can detach its listener. unbind clears everything once, throws if called again, and ends
 * with the base class.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailAlbumMediaInVaultActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public DetailAlbumMediaInVaultActivity target;

  public View trashView;

  public View selectAllView;

  public View unlockView;

  public DetailAlbumMediaInVaultActivity_ViewBinding(final DetailAlbumMediaInVaultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bottomTabs = Utils.findRequiredView(source, R.id.bottom_tabs, "field 'bottomTabs'");
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_trash, "method 'onClick'");
    trashView = view;
    // ButterKnife's debouncing listener ignores a second tap that follows too quickly, so one
    // quick double press calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_all, "method 'onClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_unlock, "method 'onClick'");
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetailAlbumMediaInVaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabs = null;
    target.viewRoot = null;
    target.rvPhotos = null;

    // Listeners are removed before the references are dropped, so tapping a button that is still
    // on screen no longer reaches the activity.
    trashView.setOnClickListener(null);
    trashView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}

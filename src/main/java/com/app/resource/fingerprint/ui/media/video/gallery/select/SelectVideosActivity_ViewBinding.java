/*
 * Binds the selection screen's root and recycler views to its fields and wires the OK button to
 * SelectVideosActivity.onClick. The button view is kept in btnOk only so that unbind can remove
 * its listener. Unbind nulls every field and can run only once.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectVideosActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public SelectVideosActivity target;

  public View btnOk;

  public SelectVideosActivity_ViewBinding(final SelectVideosActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOk = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectVideosActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.rvVideos = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    btnOk.setOnClickListener(null);
    btnOk = null;

    super.unbind();
  }
}

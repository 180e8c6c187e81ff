/*
 * Binds one selectable video cell. Its three child views are assigned to the holder's fields, and
 * the cv_container view forwards clicks to the holder's onClick through a debouncing listener.
 * ButterKnife.bind in the holder's constructor creates this binding. Unbind clears the fields and
 * the click listener once, and throws if called again.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectVideoAdapter.ViewHolder target;

  public View cvContainer;

  public SelectVideoAdapter$ViewHolder_ViewBinding(final SelectVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgCoverLeft = Utils.findRequiredViewAsType(source, R.id.imv_cover_left, "field 'imgCoverLeft'", ImageView.class);
    target.imgVideoLeft = Utils.findRequiredViewAsType(source, R.id.imv_video_left, "field 'imgVideoLeft'", ImageView.class);
    target.tvNameVideoLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_video_left, "field 'tvNameVideoLeft'", TextView.class);
    // The click target is the whole container, so tapping anywhere on the cell toggles selection,
    // not only the thumbnail.
    view = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
    cvContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectVideoAdapter.ViewHolder target = this.target;
    // A repeated unbind fails because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCoverLeft = null;
    target.imgVideoLeft = null;
    target.tvNameVideoLeft = null;

    // Detaching the listener stops a recycled or discarded cell from reaching a holder whose
    // fields are now null.
    cvContainer.setOnClickListener(null);
    cvContainer = null;
  }
}

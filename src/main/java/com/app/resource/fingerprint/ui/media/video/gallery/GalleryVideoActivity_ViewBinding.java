/*
 * Connects the gallery screen's three layout views to its public fields and clears them again on
 * unbind. The constructor looks up each id in source and throws if a view is missing or, for the
 * typed lookups, of the wrong class.
 */
package com.app.resource.fingerprint.ui.media.video.gallery;

import android.view.View;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class GalleryVideoActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public GalleryVideoActivity target;

  public GalleryVideoActivity_ViewBinding(GalleryVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", EmptyRecyclerView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  public void unbind() {
    GalleryVideoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvGallery = null;
    target.viewRoot = null;

    super.unbind();
  }
}

/*
 * Binds GalleryMediaActivity's empty view, root view and recycler by id from the inflated layout
 * and clears those fields on unbind. Each lookup is required, so a layout missing one of the ids
 * fails at bind time instead of leaving a null field.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery;

import android.view.View;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class GalleryMediaActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public GalleryMediaActivity activity;

    public GalleryMediaActivity_ViewBinding(GalleryMediaActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        activity.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        activity.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        activity.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", EmptyRecyclerView.class);
    }

    @Override
    public void unbind() {
        GalleryMediaActivity target = activity;
        // A second unbind throws, because the first one nulls `activity` below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields lets a repeated call be detected by the check
        // above.
        activity = null;
        target.emptyView = null;
        target.viewRoot = null;
        target.rvGallery = null;
        super.unbind();
    }
}

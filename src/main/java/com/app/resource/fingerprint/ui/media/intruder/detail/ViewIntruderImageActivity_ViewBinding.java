package com.app.resource.fingerprint.ui.media.intruder.detail;

import android.view.View;
import android.widget.TextView;

import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

/**
 * Adds the save button binding on top of the inherited detail-view bindings.
 */
public class ViewIntruderImageActivity_ViewBinding extends DetailPhotoActivity_ViewBinding {
    public ViewIntruderImageActivity target;

    public ViewIntruderImageActivity_ViewBinding(ViewIntruderImageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvSaveToGallery = Utils.findRequiredViewAsType(source, R.id.tv_save_to_gallery, "field 'tvSaveToGallery'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewIntruderImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw. This class's own field is cleared
        // before the superclass releases the rest.
        this.target = null;

        target.tvSaveToGallery = null;

        super.unbind();
    }
}

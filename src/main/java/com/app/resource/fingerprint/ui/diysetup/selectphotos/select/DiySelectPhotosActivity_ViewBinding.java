/*
 * Connects DiySelectPhotosActivity to its layout views: the constructor looks up the OK button,
 * the photo list and the root view, and unbind reverses each step. The OK button gets a debounced
 * listener that forwards to the activity's onClick.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiySelectPhotosActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public DiySelectPhotosActivity target;
    public View okButtonView;

    public DiySelectPhotosActivity_ViewBinding(DiySelectPhotosActivity target, View superView) {
        super(target, superView);

        this.target = target;
        // findRequiredView fails if btn_ok is absent; castView then requires it to be an ImageView
        // to fill mImgSelectPhoto.
        View okButton = Utils.findRequiredView(superView, R.id.btn_ok, "field 'mImgSelectPhoto' and method 'onClick'");
        target.mImgSelectPhoto = Utils.castView(okButton, R.id.btn_ok, "field 'mImgSelectPhoto'", ImageView.class);
        okButtonView = okButton;
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.rvPhotos = Utils.findRequiredViewAsType(superView, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.viewRoot = Utils.findRequiredView(superView, R.id.view_root, "field 'viewRoot'");
    }

    @Override
    public void unbind() {
        DiySelectPhotosActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mImgSelectPhoto = null;
        target.rvPhotos = null;
        target.viewRoot = null;

        // The click listener is detached before super.unbind so the button no longer refers back
        // to the activity.
        okButtonView.setOnClickListener(null);
        okButtonView = null;

        super.unbind();
    }
}

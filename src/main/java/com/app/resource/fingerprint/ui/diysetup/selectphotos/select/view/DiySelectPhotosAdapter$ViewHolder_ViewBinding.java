/*
 * Binds one grid cell's views into a DiySelectPhotosAdapter.ViewHolder and routes its taps. Both
 * the delete icon and the card container get debounced listeners that call the holder's onClick,
 * which tells them apart by view id. Only the listener is attached to the container, which is not
 * a field on the holder. unbind clears the holder fields, detaches both listeners, and may be
 * called only once.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiySelectPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {

    public DiySelectPhotosAdapter.ViewHolder target;
    public View deleteButtonView;
    public View containerView;

    public DiySelectPhotosAdapter$ViewHolder_ViewBinding(DiySelectPhotosAdapter.ViewHolder target, View view) {
        this.target = target;
        target.imgCover = Utils.findRequiredViewAsType(view, R.id.imv_covert, "field 'imgCover'", ImageView.class);

        // The delete icon is both the imgDelete field and a click target, so it must be an
        // ImageView.
        View deleteButton = Utils.findRequiredView(view, R.id.img_delete_item_diy_photo_select, "field 'imgDelete' and method 'onClick'");
        target.imgDelete = Utils.castView(deleteButton, R.id.img_delete_item_diy_photo_select, "field 'imgDelete'", ImageView.class);
        deleteButtonView = deleteButton;
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.imgPhoto = Utils.findRequiredViewAsType(view, R.id.imv_photo, "field 'imgPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        // The container is looked up only to attach the click listener; a missing cv_container
        // fails here.
        View container = Utils.findRequiredView(view, R.id.cv_container, "method 'onClick'");
        containerView = container;
        container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DiySelectPhotosAdapter.ViewHolder target = this.target;

        if (target == null) {
            // Reaching this point with no target means unbind already ran.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.imgCover = null;
        target.imgDelete = null;
        target.imgPhoto = null;
        target.tvName = null;

        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}

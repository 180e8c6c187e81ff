/*
 * Fills imgPreview and imgCheck in a StoreDiyAdapter.ThemeViewHolder from the cell view and nulls
 * both in unbind. ThemeViewHolder creates this binding through ButterKnife.bind in its
 * constructor, so both fields are set before the first bind call.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class StoreDiyAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
    public StoreDiyAdapter.ThemeViewHolder target;

    public StoreDiyAdapter$ThemeViewHolder_ViewBinding(StoreDiyAdapter.ThemeViewHolder target, View source) {
        this.target = target;

        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_item_theme_preview, "field 'imgPreview'", ImageView.class);
        // The id img_item_them_check must match the cell layout exactly, or this lookup throws.
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_item_them_check, "field 'imgCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoreDiyAdapter.ThemeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        this.target = null;

        target.imgPreview = null;
        target.imgCheck = null;
    }
}

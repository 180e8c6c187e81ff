/*
 * Fills imgPreview and imgCheck of a StorePatternCodeAdapter$ThemeViewHolder from the cell view
 * and nulls them in unbind. Since the holder's constructor does not bind itself, its image fields
 * stay null unless this binding is constructed for it. The binding can be unbound only once.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class StorePatternCodeAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
    public StorePatternCodeAdapter$ThemeViewHolder target;

    public StorePatternCodeAdapter$ThemeViewHolder_ViewBinding(StorePatternCodeAdapter$ThemeViewHolder target, View source) {
        this.target = target;

        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_item_theme_preview, "field 'imgPreview'", ImageView.class);
        // Each lookup throws if the id is missing from the layout or is not an ImageView.
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_item_them_check, "field 'imgCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        StorePatternCodeAdapter$ThemeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw IllegalStateException.
        this.target = null;

        target.imgPreview = null;
        target.imgCheck = null;
    }
}

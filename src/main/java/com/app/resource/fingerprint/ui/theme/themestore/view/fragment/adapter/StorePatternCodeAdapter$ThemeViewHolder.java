/*
 * RecyclerView holder with preview and check ImageViews. Its constructor does not bind them, so
 * they are filled only when StorePatternCodeAdapter$ThemeViewHolder_ViewBinding is built for it.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obama.applock.fingerprint.R;

public class StorePatternCodeAdapter$ThemeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_item_theme_preview)
    public ImageView imgPreview;
    @BindView(R.id.img_item_them_check)
    public ImageView imgCheck;

    protected StorePatternCodeAdapter$ThemeViewHolder(View itemView) {
        super(itemView);
    }
}

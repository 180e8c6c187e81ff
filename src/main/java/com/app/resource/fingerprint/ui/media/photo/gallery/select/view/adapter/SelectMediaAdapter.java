/*
 * Shows MediaItems as selectable rows and turns a tap into a change of each item's own selected
 * flag. The adapter reads the list it was given at construction on every bind, and each ViewHolder
 * keeps the item it last bound. A tap checks that the file is not empty, flips the flag on the
 * item, shows or hides the cover overlay and reports the item to the listener. Because the flag
 * lives on the item, `bind` restores the right overlay when a recycled row shows that item again.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.DialogNavigator;
import unnamed.MediaItem;
import unnamed.ToastUtils;

public class SelectMediaAdapter extends RecyclerView.Adapter<SelectMediaAdapter.ViewHolder> {
    public Context context;
    public OnItemSelectedListener listener;
    /**
     * The caller's list itself, not a copy; the caller changes it and then calls
     * notifyDataSetChanged.
     */
    public ArrayList<MediaItem> items;

    public SelectMediaAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (items != null) ? items.size() : 0;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(MediaItem photo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_photo)
        public ImageView imgPhoto;
        @BindView(R.id.imv_cover)
        public ImageView imgCover;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_is_video)
        public ImageView ivVideo;
        /**
         * Reset on every bind, so a recycled holder always acts on the item it currently shows.
         */
        public MediaItem item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View view) {
            if (view.getId() == R.id.cv_container) {
                // Empty files cannot be selected
                if (new File(item.getPath()).length() == 0) {
                    ToastUtils.show(R.string.msg_alert_select_bad_file);
                    return;
                }
                item.setSelected(!item.isSelected());
                if (listener != null) {
                    // Updates the overlay directly instead of notifying the adapter, so only this
                    // row changes.
                    imgCover.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                    listener.onItemSelected(item);
                }
            }
        }

        public void bind(MediaItem photo) {
            this.item = photo;
            DialogNavigator.loadImage(context, item.getPath(), imgPhoto);
            tvName.setText(item.getName());
            // Recomputes the overlay from the stored flag, so a row recycled from a selected item
            // does not keep showing the cover.
            imgCover.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            ivVideo.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        }
    }
}

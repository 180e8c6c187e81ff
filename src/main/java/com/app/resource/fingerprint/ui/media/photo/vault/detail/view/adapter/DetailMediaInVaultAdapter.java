/*
 * Backs a RecyclerView grid of MediaItem tiles, each showing a thumbnail, a name, a video badge
 * and a cover overlay that is drawn only while selectionMode is on and the item is checked. Checks
 * live on the MediaItem objects themselves, so the list passed in is shared with the caller and
 * changed in place. Mode switches and bulk selection redraw every tile, while a single tap updates
 * only its own tile and reports it through Listener.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.DialogNavigator;
import unnamed.MediaItem;

/**
 * Grid of a vault album's photos and videos. In view mode a tap opens the item; in selection mode
 * it checks the item (shown by the cover overlay).
 */
public class DetailMediaInVaultAdapter extends RecyclerView.Adapter<DetailMediaInVaultAdapter.ViewHolder> {
    public Context context;
    public ArrayList<MediaItem> items;
    public Listener listener;
    /**
     * Holds the last value set by applySelectAll or setSelectAll; single taps in onClick leave it
     * unchanged.
     */
    public boolean selectAll;
    public boolean selectionMode;
    // False until the next refresh after a photo changed: thumbnails are then read again, not
    // taken from the cache.
    public boolean cacheAllowed = true;

    public DetailMediaInVaultAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setCacheAllowed(boolean cacheAllowed) {
        this.cacheAllowed = cacheAllowed;
    }

    public void enterSelectionMode() {
        selectionMode = true;
        notifyDataSetChanged();
    }

    public void leaveSelectionMode() {
        selectionMode = false;
        notifyDataSetChanged();
    }

    /**
     * Flips selectAll as last stored, so after a select-all this call unchecks every item whatever
     * single taps did in between.
     */
    public void toggleSelectAll() {
        applySelectAll(!selectAll);
    }

    public void clearSelection() {
        applySelectAll(false);
    }

    /** Sets every item's check and reports the whole list. */
    public void applySelectAll(boolean selected) {
        // Checks are written to each item before notifyDataSetChanged so the rebind reads the new
        // state; the listener then receives this same list object.
        selectAll = selected;
        for (MediaItem item : items) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onMediaListChanged(selected, items);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no tile is bound.
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgPhoto;
        public ImageView imgCover;
        public ImageView ivVideo;
        public TextView tvName;
        /**
         * The item last bound to this holder; onClick acts on it, so it follows the holder as the
         * holder is recycled.
         */
        public MediaItem item;

        public ViewHolder(View view) {
            super(view);
            imgPhoto = view.findViewById(R.id.imv_photo);
            imgCover = view.findViewById(R.id.imv_cover);
            ivVideo = view.findViewById(R.id.iv_is_video);
            tvName = view.findViewById(R.id.tv_name);
            view.findViewById(R.id.cv_container).setOnClickListener(v -> onClick());
        }

        public void bind(MediaItem media) {
            item = media;
            // The last argument is the negation of cacheAllowed, so the cache is bypassed only
            // while that flag is false.
            DialogNavigator.loadImage(context, item.getPath(), imgPhoto, !cacheAllowed);
            tvName.setText(item.getName());
            // Outside selection mode the cover stays hidden even for items still marked selected.
            imgCover.setVisibility(selectionMode && item.isSelected() ? View.VISIBLE : View.GONE);
            ivVideo.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        }

        public void onClick() {
            // Without a listener a tap does nothing, not even toggle the check.
            if (listener == null) {
                return;
            }
            if (selectionMode) {
                item.setSelected(!item.isSelected());
                // Only this tile's overlay is updated instead of a full rebind; the item is
                // reported after its flag is flipped, so the listener sees the new state.
                imgCover.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                listener.onItemCheckChanged(item);
            } else {
                listener.onItemClick(item);
            }
        }
    }

    public interface Listener {
        /** Select all / none: the whole list. */
        void onMediaListChanged(boolean selectAll, ArrayList<MediaItem> items);

        /** A tap in view mode (opens the item). */
        void onItemClick(MediaItem item);

        /** A check toggled in selection mode. */
        void onItemCheckChanged(MediaItem item);
    }
}

/*
 * Lists video albums in a RecyclerView, one row per VideoAlbum showing its cover, name, item count
 * and a badge when it holds any video. Rows are inflated from item_gallery_media and filled by the
 * holder's bind. A tap reports that holder's album to the listener set with setClickListener.
 */
package com.app.resource.fingerprint.ui.media;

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

import java.util.ArrayList;
import java.util.Vector;

import unnamed.DialogNavigator;
import unnamed.MediaItem;
import unnamed.VideoAlbum;

public class GalleryMediaAdapter extends RecyclerView.Adapter<GalleryMediaAdapter.ViewHolder> {

    public Context context;
    public ArrayList<VideoAlbum> items;
    public OnItemClickListener clickListener;
    /**
     * Passed to the image loader for the next row bound, then reset to false by that bind, so only
     * one row sees true per setImageLoadPending(true) call.
     */
    public boolean imageLoadPending;

    public GalleryMediaAdapter(Context context, ArrayList<VideoAlbum> items) {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setImageLoadPending(boolean imageLoadPending) {
        this.imageLoadPending = imageLoadPending;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_media, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return items != null ? items.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(VideoAlbum item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_gallery)
        public ImageView img;
        @BindView(R.id.iv_has_video)
        public ImageView ivHasVideo;
        @BindView(R.id.tv_albums)
        public TextView tvAlbum;
        @BindView(R.id.tv_count)
        public TextView tvCount;

        public VideoAlbum item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(VideoAlbum item) {
            this.item = item;
            DialogNavigator.loadImage(context, item.getCover(), img, imageLoadPending);
            tvAlbum.setText(this.item.getName());
            // This writes the adapter's field, not a holder field, so later rows load with false.
            imageLoadPending = false;
            ivHasVideo.setVisibility(hasVideo(this.item.getMediaItems()) ? View.VISIBLE : View.GONE);
            // Shows the album's total media item count.
            tvCount.setText(String.valueOf(this.item.getMediaItems().size()));
        }

        /**
         * True as soon as one item's type equals ".video"; an empty album gives false.
         */
        public final boolean hasVideo(Vector<MediaItem> albumItems) {
            for (MediaItem media : albumItems) {
                if (".video".equals(media.getType()))
                    return true;
            }
            return false;
        }

        @OnClick
        public void onClick(View view) {
            // With no listener set the tap is ignored; item is the album from this holder's most
            // recent bind.
            if (GalleryMediaAdapter.this.clickListener != null)
                GalleryMediaAdapter.this.clickListener.onItemClick(item);
        }
    }
}

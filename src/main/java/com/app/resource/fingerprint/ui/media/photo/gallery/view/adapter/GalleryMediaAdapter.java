/*
 * Shows albums in a RecyclerView, one row per album with a cover thumbnail and the album name. The
 * adapter keeps the caller's list as given, so the owner edits that list and then calls
 * notifyDataSetChanged. Rows read the adapter's context, listener and reload flag through the
 * inner holder class. Tapping a row passes that row's album to the registered listener, if there
 * is one.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.DialogNavigator;
import unnamed.VideoAlbum;

public class GalleryMediaAdapter extends RecyclerView.Adapter<GalleryMediaAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference, so the owner's later changes show up once it notifies the adapter. A null
     * list gives zero rows.
     */
    public ArrayList<VideoAlbum> items;
    public ItemClickListener itemClickListener;
    // Handed to the thumbnail loader on the next bind, then cleared
    public boolean reloadNeeded;

    public GalleryMediaAdapter(Context context, ArrayList<VideoAlbum> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public GalleryMediaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the layout params from the row XML apply.
        View itemView = inflater.inflate(R.layout.item_gallery_photo, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryMediaAdapter.ViewHolder holder, int position) {
        VideoAlbum album = items.get(position);
        holder.bind(album);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void setReloadNeeded(boolean reloadNeeded) {
        this.reloadNeeded = reloadNeeded;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Non-static, so bind and onClick can read the adapter's context, listener and reload flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_gallery)
        public ImageView img;
        @BindView(R.id.tv_albums)
        public TextView tvAlbum;
        /**
         * The album most recently bound to this holder. Because holders are recycled, this changes
         * on every rebind, and onClick reports whatever album is bound at the time of the tap.
         */
        public VideoAlbum album;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(VideoAlbum album) {
            this.album = album;
            DialogNavigator.loadThumbnail(context, this.album.getCoverPath(), img, reloadNeeded);
            tvAlbum.setText(this.album.getAlbumName());
            setReloadNeeded(false);
        }

        @OnClick
        public void onClick(View view) {
            // Taps before a listener is set, or after it is cleared with null, do nothing.
            if (itemClickListener != null)
                itemClickListener.onItemClick(album);
        }
    }

    public interface ItemClickListener {
        void onItemClick(VideoAlbum album);
    }
}

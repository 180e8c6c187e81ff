/*
 * Shows a list of video albums as rows with a thumbnail and a name, and reports the album of a
 * tapped row to one optional listener. The adapter holds the caller's list by reference, so
 * callers change that list and then notify the adapter. Each ViewHolder keeps the album it last
 * bound so its click handler can pass it on.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.view.adapter;

import android.content.Context;
import android.os.AsyncTask;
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

import unnamed.ThumbnailLoadTask;
import unnamed.VideoAlbum;

public class GalleryVideoAdapter extends RecyclerView.Adapter<GalleryVideoAdapter.ViewHolder> {

    public ArrayList<VideoAlbum> videos;
    public OnItemClickListener onItemClickListener;

    public GalleryVideoAdapter(Context context, ArrayList<VideoAlbum> list) {
        this.videos = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(this.videos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return this.videos != null ? this.videos.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_gallery_left)
        public ImageView imgThumb;

        @BindView(R.id.tv_albums_left)
        public TextView tvAlbums;

        public VideoAlbum video;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(VideoAlbum videoAlbum) {
            this.video = videoAlbum;
            // Each bind starts its own thumbnail task on the shared thread pool executor, so
            // thumbnails of several rows load in parallel instead of queueing on AsyncTask's
            // serial default executor.
            new ThumbnailLoadTask(this.imgThumb).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{this.video.getPath()});
            this.tvAlbums.setText(this.video.getName());
        }

        @OnClick
        public void onClick(View view) {
            // Clicks before a listener is set, or after it is cleared with null, are ignored.
            if (GalleryVideoAdapter.this.onItemClickListener != null) {
                GalleryVideoAdapter.this.onItemClickListener.onItemClick(this.video);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(VideoAlbum videoAlbum);
    }
}

/*
 * Adapts the shared list of MediaItem videos to item_video_select cells. Each bind shows a
 * placeholder, starts a background thumbnail load for the item's path, and sets the name and a
 * cover overlay that is visible only while the item is selected. Tapping a cell flips the item's
 * selected flag and tells the listener, which the activity forwards to its presenter. Empty files
 * are rejected with a toast.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select.view.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.MediaItem;
import unnamed.ThumbnailLoadTask;
import unnamed.ToastUtils;

public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.ViewHolder> {

    public Context context;
    /**
     * The same list object the activity refills; the adapter keeps no copy, so the activity must
     * call notifyDataSetChanged after changing it.
     */
    public ArrayList<MediaItem> videos;
    public OnVideoSelectedListener listener;

    public SelectVideoAdapter(Context context, ArrayList<MediaItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    // Accepted but not applied to the adapter
    public void setLayoutManager(GridLayoutManager layoutManager) {

    }

    public void setOnVideoSelectedListener(OnVideoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_select, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_video_left)
        public ImageView imgVideoLeft;
        @BindView(R.id.tv_name_video_left)
        public TextView tvNameVideoLeft;
        @BindView(R.id.imv_cover_left)
        public ImageView imgCoverLeft;

        /**
         * The item last bound to this holder; onClick acts on it, so it changes whenever the
         * holder is recycled for another position.
         */
        public MediaItem video;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(MediaItem video, int position) {
            try {
                this.video = video;

                // Placeholder first, because a recycled holder's ImageView would otherwise show
                // the previous item's thumbnail until the new load finishes.
                imgVideoLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_image));
                imgVideoLeft.setTag(position);
                loadThumbnail(imgVideoLeft, this.video, position);

                tvNameVideoLeft.setText(this.video.getName());
                imgCoverLeft.setVisibility(this.video.isSelected() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick
        public void onClick(View view) {
            // File.length returns 0 for a missing file as well as for an empty one, so both cases
            // are rejected before any selection change.
            if (new File(video.getPath()).length() == 0) {
                ToastUtils.show(R.string.msg_alert_select_bad_file);
                return;
            }

            // Toggles the flag on the shared MediaItem itself, so the activity's list already
            // reflects the choice when the listener is told.
            video.setSelected(!video.isSelected());
            if (listener != null) {
                imgCoverLeft.setVisibility(video.isSelected() ? View.VISIBLE : View.GONE);
                listener.onVideoSelected(video);
            }
        }

        public final void loadThumbnail(ImageView imageView, MediaItem video, int position) {
            ThumbnailLoadTask task = new ThumbnailLoadTask(imageView);
            // THREAD_POOL_EXECUTOR lets several thumbnails load in parallel; plain execute would
            // run the AsyncTasks one at a time on the serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, video.getPath());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return videos != null ? videos.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(videos.get(position), position);
    }

    public interface OnVideoSelectedListener {
        void onVideoSelected(MediaItem video);
    }
}

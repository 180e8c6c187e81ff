/*
 * Shows MediaItem photos in a RecyclerView grid and reports taps to an OnPhotoActionListener,
 * which the selection activity sets to itself. The adapter keeps the caller's list by reference,
 * so the caller fills it and calls notifyDataSetChanged. Each ViewHolder draws its photo and name,
 * plus a cover and delete icon when the item is marked selected. Tapping the card asks to select
 * the photo; tapping the delete icon asks to remove it.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select.view;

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

import unnamed.DialogNavigator;
import unnamed.MediaItem;

public class DiySelectPhotosAdapter extends RecyclerView.Adapter<DiySelectPhotosAdapter.ViewHolder> {
    public Context context;
    /**
     * Stored as given, not copied, so changes to the caller's list show up after a notify call.
     */
    public ArrayList<MediaItem> photos;
    public OnPhotoActionListener listener;

    public DiySelectPhotosAdapter(Context context, ArrayList<MediaItem> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diy_photo_select, parent, false));
    }

    /**
     * Inner rather than nested so it can read the adapter's context and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_covert)
        public ImageView imgCover;
        @BindView(R.id.img_delete_item_diy_photo_select)
        public ImageView imgDelete;
        @BindView(R.id.imv_photo)
        public ImageView imgPhoto;
        @BindView(R.id.tv_name)
        public TextView tvName;
        public MediaItem photo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MediaItem photo) {
            this.photo = photo;
            DialogNavigator.loadImage(context, photo.getPath(), imgPhoto);
            tvName.setText(this.photo.getName());
            // The cover and delete icon follow the item's selected flag, so every rebind reflects
            // the latest selection state.
            imgCover.setVisibility(this.photo.isSelected() ? View.VISIBLE : View.GONE);
            imgDelete.setVisibility(this.photo.isSelected() ? View.VISIBLE : View.GONE);
        }

        @OnClick
        public void onClick(View view) {
            // The binding class wires both the card and the delete icon here; the id decides which
            // callback runs, and taps are dropped while no listener is set.
            switch (view.getId()) {
                case R.id.cv_container:
                    if (listener != null) {
                        listener.onPhotoSelected(photo);
                    }
                    break;

                case R.id.img_delete_item_diy_photo_select:
                    if (listener != null) {
                        listener.onPhotoDelete(photo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnPhotoActionListener {

        void onPhotoDelete(MediaItem photo);
        void onPhotoSelected(MediaItem photo);
    }
}

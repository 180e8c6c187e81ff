/*
 * RecyclerView adapter that shows vault videos as rows with a thumbnail, title, selection checkbox
 * and overflow menu. Each bind starts a ThumbnailLoadTask for the row and sets the checkbox or the
 * menu button visible, depending on the selectionMode flag. Row clicks go to an
 * ItemActionListener, either as an open request or, in selection mode, as a check toggle.
 * Select-all writes the shared allSelected flag into every item and tells the listener.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.view.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.DialogNavigator;
import unnamed.MediaItem;
import androidx.appcompat.widget.PopupMenu;
import unnamed.ThumbnailLoadTask;

public class DetailVideoInVaultAdapter extends RecyclerView.Adapter<DetailVideoInVaultAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so setSelected changes made here are visible to the
     * caller.
     */
    public ArrayList<MediaItem> items;
    public Context context;
    public ItemActionListener listener;
    /**
     * Tracks the last select-all state only; checking rows one by one does not update it.
     */
    public boolean allSelected = false;
    public boolean selectionMode = false;

    public DetailVideoInVaultAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DetailVideoInVaultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_video_in_private_vault, parent, false);
        return new DetailVideoInVaultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items != null ? items.size() : 0;
    }

    public void setOnItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void enterSelectionMode() {
        selectionMode = true;
        // Every row is rebound so the checkbox and menu button swap visibility.
        notifyDataSetChanged();
    }

    public void exitSelectionMode() {
        selectionMode = false;
        notifyDataSetChanged();
    }

    public void toggleSelectAll() {
        allSelected = !allSelected;
        applySelectAll();
    }

    public void deselectAll() {
        allSelected = false;
        applySelectAll();
    }

    public final void applySelectAll() {
        // Requires a non-null items list and a listener set beforehand, since both are used
        // without null checks.
        for (MediaItem item : items) {
            item.setSelected(allSelected);
        }
        notifyDataSetChanged();
        // The listener gets the new flag and the full list after the rows are refreshed.
        listener.onSelectionChanged(allSelected, items);
    }

    /**
     * Changes only the flag, without touching items or refreshing rows, so the next
     * toggleSelectAll flips from this value.
     */
    public void setSelectAll(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.open_more)
        public ImageButton btnOpenMore;
        @BindView(R.id.ckb_select_center)
        public AppCompatCheckBox ckbSelectCenter;
        @BindView(R.id.imv_video_center)
        public ImageView imgCenter;
        @BindView(R.id.tv_name_video_center)
        public TextView tvNameCenter;

        public MediaItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            item = items.get(position);
            // A new thumbnail task runs on the shared thread pool each time the row is bound,
            // including when a recycled holder is rebound.
            new ThumbnailLoadTask(imgCenter, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new String[] { item.getPath() });
            tvNameCenter.setText(item.getTitle());
            // The checkbox mirrors the item's stored selection, so the state survives recycling.
            ckbSelectCenter.setChecked(item.isSelected());
            // Selection mode shows the checkbox and hides the menu button; normal mode does the
            // reverse.
            if (selectionMode) {
                DialogNavigator.setVisibility(View.VISIBLE, new View[]{ckbSelectCenter});
                DialogNavigator.setVisibility(View.GONE, new View[]{btnOpenMore});
            } else {
                DialogNavigator.setVisibility(View.GONE, new View[]{ckbSelectCenter});
                DialogNavigator.setVisibility(View.VISIBLE, new View[]{btnOpenMore});
            }
        }

        @OnClick(R.id.cv_container)
        public void onClick(View view) {
            // Clicks are dropped when no listener is set.
            if (listener != null && view.getId() == R.id.cv_container) {
                if (selectionMode) {
                    // The checkbox is flipped first and its new state copied to the item, so the
                    // view and the data agree before the listener is called.
                    ckbSelectCenter.setChecked(!ckbSelectCenter.isChecked());
                    item.setSelected(ckbSelectCenter.isChecked());
                    listener.onItemCheckChanged(item);
                } else {
                    listener.onItemClick(item);
                }
            }
        }

        @OnClick(R.id.open_more)
        public void openMore() {
            // The popup is anchored to this row's menu button.
            PopupMenu popup = new PopupMenu(context, btnOpenMore);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.option_open_media_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        // open behaves like a normal row click; open_with goes to
                        // DialogNavigator.openWith and needs no listener.
                        case R.id.open:
                            if (DetailVideoInVaultAdapter.this.listener != null) {
                                DetailVideoInVaultAdapter.this.listener.onItemClick(ViewHolder.this.item);
                            }
                            break;
                        case R.id.open_with:
                            DialogNavigator.openWith(DetailVideoInVaultAdapter.this.context, ViewHolder.this.item);
                            break;
                    }
                    // Returning true marks every menu click as handled.
                    return true;
                }
            });
            popup.show();
        }
    }

    /**
     * Callbacks for opening a row, toggling one row's selection, and select-all changes.
     */
    public interface ItemActionListener {
        void onItemClick(MediaItem mediaItem);
        void onItemCheckChanged(MediaItem mediaItem);
        void onSelectionChanged(boolean selectAll, ArrayList<MediaItem> items);
    }
}

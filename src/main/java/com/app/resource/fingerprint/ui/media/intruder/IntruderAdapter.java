package com.app.resource.fingerprint.ui.media.intruder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obama.applock.fingerprint.R;

import java.util.HashSet;
import java.util.Vector;

import unnamed.DialogNavigator;
import unnamed.MediaItem;

/**
 * Grid of intruder images with a selection mode. The selection is stored as adapter positions, so
 * it only stays meaningful while items is unchanged.
 */
public class IntruderAdapter extends RecyclerView.Adapter<IntruderAdapter.ViewHolder> {
    public SelectionListener listener;
    public Vector<MediaItem> items = new Vector<>();
    public HashSet<Integer> selectedPositions = new HashSet<>();

    /**
     * Empties the selection and notifies the listener, then rebinds every row so all checkboxes
     * hide.
     */
    public void clearSelection() {
        selectedPositions.clear();
        if (listener != null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * Selecting a position that is already selected leaves the set as it is, but the listener is
     * still notified.
     */
    public void selectPosition(int position) {
        selectedPositions.add(position);
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /**
     * Removing a position that is not selected does nothing to the set, but the listener is still
     * notified.
     */
    public void deselectPosition(int position) {
        selectedPositions.remove(position);
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        public ImageView imageView;

        @BindView(R.id.checkbox)
        public CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onItemClick(int adapterPos) {
            // While a selection is active, a tap toggles the item instead of opening it
            if (hasSelection()) {
                if (!selectedPositions.contains(adapterPos)) {
                    selectPosition(adapterPos);
                } else {
                    deselectPosition(adapterPos);
                }
                IntruderAdapter.this.notifyItemChanged(adapterPos);
            } else {
                if (listener != null) {
                    listener.onItemOpened(adapterPos);
                }
            }
        }

        /**
         * A long press always selects and never deselects, which is how selection mode starts.
         */
        public void onItemLongClick(int adapterPos) {
            selectPosition(adapterPos);
            IntruderAdapter.this.notifyItemChanged(adapterPos);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DialogNavigator.loadImage(holder.imageView.getContext(), items.get(position).getPath(), holder.imageView);
        holder.itemView.setOnClickListener(v -> holder.onItemClick(position));
        holder.itemView.setOnLongClickListener(v -> {
            holder.onItemLongClick(position);
            return true;
        });
        // The checkbox is shown only for selected positions, so it serves as the selection marker.
        holder.checkbox.setVisibility(selectedPositions.contains(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_intruder_image, parent, false));
    }

    /**
     * Returns the live set, not a copy. Callers that change it bypass the listener.
     */
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public boolean hasSelection() {
        return !selectedPositions.isEmpty();
    }

    public interface SelectionListener {
        void onSelectionChanged();
        void onItemOpened(int itemPosition);
    }

    public void setListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    /**
     * The selection is cleared before the swap because its positions refer to the old list.
     */
    public void setItems(Vector<MediaItem> newItems) {
        clearSelection();
        items = newItems;
        notifyDataSetChanged();
    }
}

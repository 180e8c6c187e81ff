/*
 * Adapter for the DIY theme grid. It holds the LockItem list given to setItems and inflates an
 * item_theme_store cell for each entry. Each cell shows the item's preview as a background, plus a
 * check mark when the item matches both the DIY index and the theme style stored in AppPrefs. A
 * click animates the cell and reports its position to the listener.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AnimationPresets;
import unnamed.AppPrefs;
import unnamed.LockItem;

public class StoreDiyAdapter extends RecyclerView.Adapter {
    public ArrayList<LockItem> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener listener;

    public StoreDiyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list reference itself. currentThemeId and currentThemeType are not used, because
     * check marks are computed from AppPrefs in isCurrentTheme. A null list is accepted, and
     * getItemCount then returns 0.
     */
    public void setItems(ArrayList<LockItem> items, int currentThemeId, int currentThemeType) {
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AppPrefs getThemeHelper() {
        return AppPrefs.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThemeViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single cell type.
        return 0;
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_theme_preview)
        public ImageView imgPreview;
        @BindView(R.id.img_item_them_check)
        public ImageView imgCheck;

        public ThemeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A new click listener is set on every bind. The position is captured at bind time and is
         * the value the listener receives.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(AnimationPresets.clickAnimation);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            imgPreview.setBackgroundResource(items.get(position).getPreviewRes());
            imgCheck.setVisibility(isCurrentTheme(position) ? View.VISIBLE : View.GONE);
        }

        public final boolean isCurrentTheme(int position) {
            // Example: an item with id 4 shows the check only when the stored DIY index is 4 and
            // the item's theme type equals the current theme style.
            return items.get(position).getId() == getThemeHelper().getThemeIndexDiySelected(context)
                    && items.get(position).getThemeType() == getThemeHelper().getCurrentThemeStyle(context);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}

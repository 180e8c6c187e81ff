/*
 * Shows themes in a RecyclerView, each row with a preview image and a check mark on the theme that
 * stored preferences mark as selected. Each bind picks an image source. Items with no positive
 * theme id get a remote thumbnail through Glide. If currentState's id is not a local path, the
 * theme id is used as a drawable resource. Otherwise a drawable is loaded through AppPrefs and
 * kept in a per-adapter cache. Taps go to an optional OnThemeClickListener, set through
 * setListener.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppIconHelper;
import unnamed.AppLockItem;
import unnamed.AppPrefs;
import androidx.core.content.ContextCompat;
import unnamed.LockRecord;
import unnamed.StringUtils;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<AppLockItem> themes;
    public LockRecord currentState;
    public OnThemeClickListener listener;

    /**
     * Keyed by AppLockItem, so lookups depend on its equals and hashCode. Nothing in this class
     * removes entries, so the cache lasts as long as the adapter.
     */
    public HashMap<AppLockItem, Drawable> drawableCache = new HashMap<AppLockItem, Drawable>();

    public ThemeAdapter(Context context, ArrayList<AppLockItem> themes, LockRecord currentState) {
        this.context = context;
        this.themes = themes;
        this.currentState = currentState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_theme, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(themes.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        if (themes != null) {
            return themes.size();
        } else return 0;
    }

    public void setListener(OnThemeClickListener listener) {
        this.listener = listener;
    }

    public AppPrefs getThemeManager() {
        return AppPrefs.getInstance();
    }

    /**
     * Returns true only when three things match: the item's position equals the saved index,
     * currentState's type equals the saved style, and the subject matches. The subject matches if
     * the default is in use and currentState is default, or a custom one is in use and its id
     * equals currentState's id. Example: position 2, saved index 2, same type, default in use, but
     * currentState not default gives false, because the second check needs the default to be off.
     * indexOf returns -1 for an absent item and the first index for duplicates.
     */
    public boolean isSelected(AppLockItem appLockItem) {
        int pos = themes.indexOf(appLockItem);
        int savedIndex = getThemeManager().getSelectedThemeIndex(context);
        int savedCategory = getThemeManager().getCurrentThemeStyle(context);
        if (pos == savedIndex && currentState.getType() == savedCategory) {
            if (getThemeManager().isUseThemeSubjectDefault(context) && currentState.isDefault()) {
                return true;
            }
            if (!getThemeManager().isUseThemeSubjectDefault(context) && getThemeManager().getAppThemeIdSelected(context).equals(currentState.getId())) {
                return true;
            }
        }
        return false;
    }

    public interface OnThemeClickListener {
        void onThemeSelected(AppLockItem appLockItem);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_theme)
        public ImageView imvTheme;
        @BindView(R.id.img_item_them_check)
        public ImageView imvSelected;

        @OnClick({R.id.cv_container})
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onThemeSelected(theme);
            }
        }

        /**
         * Set by bind and read by onClick, so a tap reports the item most recently bound to this
         * recycled holder.
         */
        public AppLockItem theme;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final AppLockItem appLockItem) {
            this.theme = appLockItem;
            // Visibility is set in both branches because holders are recycled, and a check mark
            // left over from an earlier item would otherwise stay shown.
            if (isSelected(appLockItem)) {
                imvSelected.setVisibility(View.VISIBLE);
            } else {
                imvSelected.setVisibility(View.GONE);
            }
            // A theme id of zero or less is treated as having no drawable, so the thumbnail URL is
            // loaded with a loading placeholder.
            if (theme.getThemeId() <= 0) {
                loadImage(appLockItem.getThumbUrl(), imvTheme, R.drawable.ic_theme_loading);
            } else if (!AppIconHelper.isLocalPath(currentState.getId())) {
                imvTheme.setImageDrawable(ContextCompat.getDrawable(context, appLockItem.getThemeId()));
            } else if (drawableCache.get(theme) != null) {
                imvTheme.setImageDrawable(drawableCache.get(theme));
            } else {
                // Loading is deferred to the view's message queue, and the result is cached so
                // later binds of the same item take the branch above.
                imvTheme.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = getThemeManager().loadThemeDrawable(context, currentState, theme.getThemeId());
                        imvTheme.setImageDrawable(drawable);
                        drawableCache.put(theme, drawable);
                    }
                });

            }
        }
    }

    public void loadImage(String url, ImageView imageView, int placeholder) {
        // Returns early on a null context, a blank URL or a null view, so no placeholder is set
        // and the view keeps its previous image.
        if (context == null || StringUtils.isBlank(url) || imageView == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        request.placeholder(placeholder);
        // ALL keeps both the fetched data and the decoded result in Glide's disk cache.
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(imageView);

    }

}

/*
 * Adapter for the subject theme grid, holding its own copy of the LockRecord list. Each cell shows
 * the theme name from ThemeManager and a preview image. A default record or one with a blank
 * preview URL uses its preview resource through Glide; any other record uses its remote URL
 * through DialogNavigator. A check mark marks the theme that matches the stored style and
 * selection. Clicks reach the holder's onClick through its view binding and are passed to the
 * listener as the bound record.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppIconHelper;
import unnamed.AppPrefs;
import unnamed.DialogNavigator;
import unnamed.LockRecord;
import unnamed.StringUtils;
import unnamed.ThemeManager;

public class SubjectThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<LockRecord> items = new ArrayList<>();
    public Context context;
    public OnThemeClickListener listener;
    public int themeType;

    public interface OnThemeClickListener {
        void onThemeClick(LockRecord item);
    }

    public SubjectThemeAdapter(Context context, int themeType) {
        this.context = context;
        this.themeType = themeType;
    }

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list do
     * not show here. A null argument makes addAll throw NullPointerException.
     */
    public void setItems(ArrayList<LockRecord> listThemes) {
        items.clear();
        items.addAll(listThemes);
    }

    public void setListener(OnThemeClickListener listener) {
        this.listener = listener;
    }

    public AppPrefs getThemeHelper() {
        return AppPrefs.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_store_subject, parent, false));
    }

    /**
     * Binds the record at this position. Each holder keeps its record for isChecked and onClick.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LockRecord item;
        @BindView(R.id.img_item_them_check)
        public ImageView imgCheck;
        @BindView(R.id.img_item_theme_preview)
        public ImageView imgPreview;
        @BindView(R.id.tv_subject)
        public TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(LockRecord record) {
            // Stored before the other views are set, because isChecked and onClick both read this
            // field.
            item = record;
            tvName.setText(ThemeManager.getInstance().getThemeName(context, record));
            // A default theme, or one without a preview URL, uses its bundled resource. Any other
            // theme loads its preview URL.
            if (record.isDefault() || StringUtils.isBlank(record.getPreviewUrl())) {
                loadThemeImage(imgPreview, record);
            } else {
                DialogNavigator.loadImage(context, record.getPreviewUrl(), imgPreview, getThemeHelper().getPlaceholderRes(record));
            }
            imgCheck.setVisibility(isChecked() ? View.VISIBLE : View.GONE);
        }

        /**
         * The placeholder comes from AppPrefs for this record and is shown until Glide delivers
         * the preview resource.
         */
        public final void loadThemeImage(ImageView resultImg, LockRecord item) {
            int placeholderRes = getThemeHelper().getPlaceholderRes(item);
            loadImageRes(resultImg, item.getPreviewRes(), placeholderRes);
            RequestBuilder<Drawable> request = Glide.with(context).load(Integer.valueOf(item.getPreviewRes()));
            request.placeholder(placeholderRes);
            request.into(resultImg);
        }

        public final void loadImageRes(ImageView imageView, int imgRes, int placeholder) {
            RequestBuilder<Drawable> request = Glide.with(context).load(Integer.valueOf(imgRes));
            request.placeholder(placeholder);
            request.into(imageView);
        }

        /**
         * Traced cases: if themeType differs from the current style, the result is false. If the
         * default subject is in use and the record is the default, the result is true. Otherwise
         * the result is true only when the default subject is off, the selected id equals this
         * package name, and that package is installed.
         */
        public final boolean isChecked() {
            if (themeType != getThemeHelper().getCurrentThemeStyle(context)) {
                return false;
            }
            if (getThemeHelper().isUseThemeSubjectDefault(context) && item.isDefault()) {
                return true;
            }
            return !getThemeHelper().isUseThemeSubjectDefault(context)
                    && getThemeHelper().getAppThemeIdSelected(context).equals(item.getPackageName())
                    && AppIconHelper.isAppInstalled(item.getPackageName());
        }

        /**
         * Bound to view_container through the view binding, and does nothing while no listener is
         * set.
         */
        @OnClick({R.id.view_container})
        public void onClick(View v) {
            if (listener != null) {
                listener.onThemeClick(item);
            }
        }
    }
}

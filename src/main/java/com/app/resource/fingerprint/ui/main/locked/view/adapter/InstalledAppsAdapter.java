/*
 * Feeds a RecyclerView of installed apps in which some rows are group headers. Each AppInfo
 * becomes a header when getGroup() returns a group and an app card when it returns null, and
 * getItemViewType and onCreateViewHolder agree on this split through the codes 1 and 0. App cards
 * show the name, note, icon and lock state, and their taps reach the shared OnAppActionListener
 * either directly or through a ClickAppActionDialog; header taps hand over the AppGroup. The
 * lockedTab flag, fixed at construction, picks which hidden flag an app card honours.
 */
package com.app.resource.fingerprint.ui.main.locked.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.custom.ClickAppActionDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obama.applock.fingerprint.R;

import java.util.List;

import unnamed.AppGroup;
import unnamed.AppIconHelper;
import unnamed.AppIconUtils;
import unnamed.AppInfo;
import androidx.core.content.ContextCompat;
import unnamed.DialogNavigator;

/**
 * Adapter for app item that will be displayed on the app list
 */

public class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public OnAppActionListener listener;
    /**
     * Used by reference; a null list counts as empty in getItemCount, and bind positions index
     * straight into it.
     */
    public List<AppInfo> items;
    public boolean lockedTab;

    public InstalledAppsAdapter(Context context, List<AppInfo> items, boolean lockedTab) {
        this.context = context;
        this.items = items;
        this.lockedTab = lockedTab;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a group header and 0 an app card; GroupAppViewHolder.bind relies on this,
        // since it calls methods on getGroup() without a null check.
        return items.get(position).getGroup() != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppViewHolder) {
            ((AppViewHolder) holder).bind(position);
        } else if (holder instanceof GroupAppViewHolder) {
            ((GroupAppViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the app layout; any other type, which in practice is 1, gets the group
        // layout.
        if (viewType == 0) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_installed, parent, false));
        }
        return new GroupAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_app_info, parent, false));
    }

    public void setListener(OnAppActionListener listener) {
        this.listener = listener;
    }

    /**
     * Supplied through setListener and shared by every holder of this adapter, since the holders
     * are inner classes that read the adapter's field.
     */
    public interface OnAppActionListener {
        void onAppSelected(AppInfo app);
        void onPackageAction(String packageName);
        void onGroupSelected(AppGroup group);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_container)
        public CardView cvContainer;

        @BindView(R.id.img_lock)
        public ImageView imvLock;

        @BindView(R.id.imv_thumbnail)
        public ImageView imvThumbnail;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_note)
        public TextView tvNote;

        @BindView(R.id.container_ads)
        public View viewContainerAds;

        public AppInfo app;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // The item is stored in app, so the click handlers act on the app last bound to this
            // holder.
            app = items.get(position);

            // lockedTab decides which hidden flag applies. Holders are recycled, so visibility
            // is set on every bind, both ways.
            setCardHidden(lockedTab ? app.isHiddenInLockedTab() : app.isHiddenInList());

            tvName.setText(app.getLabel());
            tvNote.setText(AppIconHelper.getNote(context, app));
            loadThumbnail(app);
            // Locked apps get the lock icon tinted with locked_color and other apps get the open
            // lock in dark gray, both set on every bind for recycled holders.
            imvLock.setImageResource(app.isLocked() ? R.drawable.ic_lock : R.drawable.ic_unlock);
            imvLock.setColorFilter(app.isLocked() ? ContextCompat.getColor(context, R.color.locked_color) : Color.DKGRAY);

            viewContainerAds.setVisibility(View.GONE);
        }

        /**
         * Hidden rows get 0×0 layout params as well as GONE, so they take no space in the list;
         * showing them again restores full width and wrapped height.
         */
        public final void setCardHidden(boolean hide) {
            if (hide) {
                cvContainer.setVisibility(View.GONE);
                cvContainer.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                cvContainer.setVisibility(View.VISIBLE);
                cvContainer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        }

        @OnClick({R.id.img_lock, R.id.cv_container})
        public void onClick(View v) {
            // A card tap opens the action dialog, while a tap on the lock icon skips the dialog
            // and reports the app through onAppSelected.
            switch (v.getId()) {
                case R.id.cv_container:
                    showActionDialog(app, imvLock);
                    break;

                case R.id.img_lock:
                    if (listener != null) {
                        listener.onAppSelected(app);
                    }
                    break;
            }
        }

        /**
         * The sources are tried in order, and the first one that applies wins: a custom icon, then
         * the AppIconUtils drawable, then the image loader.
         */
        public final void loadThumbnail(AppInfo appInfo) {
            //load custom icon if available.
            if (appInfo.getCustomIcon() != null) {
                setThumbnail(imvThumbnail, appInfo.getCustomIcon());
                return;
            }
            //use the icon supplied by AppIconUtils for these packages.
            if (AppIconUtils.isEmptyAppId(appInfo.getPackageName())) {
                setThumbnail(imvThumbnail, AppIconUtils.getIconLoader(context.getPackageManager()).loadDefaultIcon());
                return;
            }
            //otherwise load the app icon through the image loader.

            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(Uri.fromParts("app-icon", appInfo.getPackageName(), null));
            // Requests a reduced copy at 30% of the full size to show early, with app_icon as the
            // placeholder until an image arrives.
            request.thumbnail(0.3f);
            request.placeholder(R.drawable.app_icon);
            // into() starts the load for this ImageView, and Glide cancels any earlier request on
            // the same view, which matters when holders are recycled.
            request.into(imvThumbnail);
        }

        public final void setThumbnail(ImageView imv, Drawable thumbnail) {
            imv.setImageDrawable(thumbnail);
        }

        public final void showActionDialog(final AppInfo appInfo, ImageView imvLock) {
            // The dialog gets the package name and the current lock state. The listener closes
            // over appInfo, so it keeps acting on the app it was opened for even if the holder is
            // rebound meanwhile.
            final ClickAppActionDialog dialog = ClickAppActionDialog.newInstance(appInfo.getPackageName(), appInfo.isLocked());
            dialog.setActionListener(new ClickAppActionDialog.AppActionListener() {

                @Override
                public void onUnlockClick(String packageName) {
                    // Only an unlock for this dialog's own package is forwarded to onAppSelected.
                    if (appInfo.getPackageName().equals(packageName)) {
                        listener.onAppSelected(appInfo);
                    }
                }

                @Override
                public void onOpenClick(String packageName) {
                    if (listener != null) {
                        listener.onPackageAction(packageName);
                    }
                    // Open dismisses the dialog after forwarding, whether or not a listener is
                    // set.
                    dialog.dismiss();
                }
            });
            DialogNavigator.showDialog(context, dialog, "ClickAppActionDialog");
        }
    }

    public class GroupAppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_close)
        public ImageView imvClose;

        @BindView(R.id.tv_name)
        public TextView tvName;

        public AppGroup group;

        public GroupAppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // Type 1 rows guarantee a non-null group here, and the group is kept for the click
            // handler.
            group = items.get(position).getGroup();

            // The label is the name followed by the count, so a group Social with 4 apps shows
            // Social (4).
            tvName.setText(group.getName() + " (" + group.getCount() + ")");
            // The arrow points up while the group is expanded and down while it is collapsed.
            imvClose.setImageResource(group.isExpanded() ? R.drawable.arrow_up_blue : R.drawable.ic_arrow_down_blue);
        }

        @OnClick(R.id.cv_container)
        public void onGroupItemClick() {
            // Hands the AppGroup bound last to this holder to the listener.
            if (listener != null) {
                listener.onGroupSelected(group);
            }
        }
    }
}

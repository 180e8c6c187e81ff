/*
 * Binds one selection row's cover, thumbnail, video badge and name views to a
 * SelectMediaAdapter.ViewHolder. It also routes taps on the cv_container card to the holder's
 * `onClick`. `unbind` nulls those fields and removes the click listener. It implements Unbinder
 * directly, so there is no parent binding to unbind.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectMediaAdapter.ViewHolder target;
    public View containerView;

    public SelectMediaAdapter$ViewHolder_ViewBinding(final SelectMediaAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.imv_cover, "field 'imgCover'", ImageView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imv_photo, "field 'imgPhoto'", ImageView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_is_video, "field 'ivVideo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // The whole card is the click target; ViewHolder.onClick checks for this same id before it
        // toggles anything.
        view = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
        containerView = view;
        // The debouncing listener drops rapid repeat taps, so one double tap cannot flip the
        // selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectMediaAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one nulls `target` below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgCover = null;
        target.imgPhoto = null;
        target.ivVideo = null;
        target.tvName = null;
        // Removing the listener drops the anonymous class's reference to the holder.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}

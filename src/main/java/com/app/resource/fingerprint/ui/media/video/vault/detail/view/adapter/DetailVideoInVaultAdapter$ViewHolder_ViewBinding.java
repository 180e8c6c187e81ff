/*
 * Binds one row of DetailVideoInVaultAdapter to its views. The constructor finds the menu button,
 * checkbox, thumbnail and title and assigns them to the holder. It also wires two debouncing click
 * listeners: one on the menu button that calls openMore, and one on the card container that calls
 * onClick. unbind clears the fields and listeners, and a second call throws.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.view.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailVideoInVaultAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DetailVideoInVaultAdapter.ViewHolder target;

    public View viewOpenMore;
    public View viewCvContainer;

    public DetailVideoInVaultAdapter$ViewHolder_ViewBinding(DetailVideoInVaultAdapter.ViewHolder target, View source) {
        this.target = target;

        // open_more is both a bound field and a click target, so it is found once, cast to
        // ImageButton, and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.open_more, "field 'btnOpenMore' and method 'openMore'");
        target.btnOpenMore = Utils.castView(view, R.id.open_more, "field 'btnOpenMore'", ImageButton.class);
        viewOpenMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMore();
            }
        });
        target.ckbSelectCenter = Utils.findRequiredViewAsType(source, R.id.ckb_select_center, "field 'ckbSelectCenter'", AppCompatCheckBox.class);
        target.imgCenter = Utils.findRequiredViewAsType(source, R.id.imv_video_center, "field 'imgCenter'", ImageView.class);
        target.tvNameCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_video_center, "field 'tvNameCenter'", TextView.class);
        // The card container is used only for clicks and is not stored on the holder.
        view = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
        viewCvContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailVideoInVaultAdapter.ViewHolder target = this.target;
        // A repeated unbind throws IllegalStateException because target is already null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnOpenMore = null;
            target.ckbSelectCenter = null;
            target.imgCenter = null;
            target.tvNameCenter = null;

            // Listeners are removed so that the released views no longer refer to the holder.
            viewOpenMore.setOnClickListener(null);
            viewOpenMore = null;
            viewCvContainer.setOnClickListener(null);
            viewCvContainer = null;
        }
    }
}

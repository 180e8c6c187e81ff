/*
 * Binds the album detail screen's views for Butter Knife. The bottom tabs, video list and root
 * view go into the activity's fields, and the trash, select-all and unlock icons all call the
 * activity's single onClick, which tells them apart by view id. The parent binding handles the
 * base activity's views. unbind clears everything once and throws if called again.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailAlbumVideoInVaultActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public DetailAlbumVideoInVaultActivity target;
    public View viewImgTrash;
    public View viewImgSelectAll;
    public View viewImgUnlock;

    public DetailAlbumVideoInVaultActivity_ViewBinding(final DetailAlbumVideoInVaultActivity detailAlbumVideoInVaultActivity, View view) {
        super(detailAlbumVideoInVaultActivity, view);
        this.target = detailAlbumVideoInVaultActivity;
        detailAlbumVideoInVaultActivity.bottomTabs = Utils.findRequiredView(view, R.id.bottom_tabs, "field 'bottomTabs'");
        detailAlbumVideoInVaultActivity.rvVideos = Utils.findRequiredViewAsType(view, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        detailAlbumVideoInVaultActivity.viewRoot = Utils.findRequiredView(view, R.id.view_root, "field 'viewRoot'");
        // Each clickable icon is also stored here, only so unbind can later remove its listener.
        View imgTrash = Utils.findRequiredView(view, R.id.img_trash, "method 'onClick'");
        this.viewImgTrash = imgTrash;
        // Debouncing drops a second tap that arrives before the first is handled, so one quick
        // double tap on trash reaches the presenter once.
        imgTrash.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailAlbumVideoInVaultActivity.onClick(view);
            }
        });
        // Same handler for select all; the id check in onClick keeps it apart from trash and
        // unlock.
        View imgSelectAll = Utils.findRequiredView(view, R.id.img_select_all, "method 'onClick'");
        this.viewImgSelectAll = imgSelectAll;
        imgSelectAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailAlbumVideoInVaultActivity.onClick(view);
            }
        });
        View imgUnlock = Utils.findRequiredView(view, R.id.img_unlock, "method 'onClick'");
        this.viewImgUnlock = imgUnlock;
        imgUnlock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailAlbumVideoInVaultActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DetailAlbumVideoInVaultActivity detailAlbumVideoInVaultActivity = this.target;
        // A null target means unbind already ran, and the second call falls through to the
        // exception below.
        if (detailAlbumVideoInVaultActivity != null) {
            this.target = null;
            detailAlbumVideoInVaultActivity.bottomTabs = null;
            detailAlbumVideoInVaultActivity.rvVideos = null;
            detailAlbumVideoInVaultActivity.viewRoot = null;
            this.viewImgTrash.setOnClickListener(null);
            this.viewImgTrash = null;
            this.viewImgSelectAll.setOnClickListener(null);
            this.viewImgSelectAll = null;
            this.viewImgUnlock.setOnClickListener(null);
            this.viewImgUnlock = null;
            // The parent binding is released last, after this class's fields and its three
            // listeners are cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

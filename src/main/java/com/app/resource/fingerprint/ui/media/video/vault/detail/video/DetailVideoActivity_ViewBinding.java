/*
 * Connects DetailVideoActivity to its layout, in the way ButterKnife bindings do. The constructor
 * looks up four required views and assigns them to the activity's fields. It then sets debouncing
 * click listeners on five views, each of which forwards to the activity's onClick. unbind reverses
 * this by clearing the fields and the listeners, then calls the parent unbind.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.video;

import android.view.View;
import android.widget.VideoView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailVideoActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    /**
     * Null after unbind, which lets a second unbind call be detected.
     */
    public DetailVideoActivity target;

    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    public View viewImgDetail;
    public View viewImgTrash;
    public View viewImgUnlock;
    public View viewImgShare;
    public View viewContainerVideoView;

    public DetailVideoActivity_ViewBinding(DetailVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field in that error.
        target.mediaControllerLayout = Utils.findRequiredView(source, R.id.media_controller, "field 'mediaControllerLayout'");
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.viewBottomTabs = Utils.findRequiredView(source, R.id.bottom_tabs, "field 'viewBottomTabs'");
        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        View view;
        view = Utils.findRequiredView(source, R.id.img_trash, "method 'onClick'");
        viewImgTrash = view;
        // Each of the five listeners forwards to target.onClick, which picks its action by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_unlock, "method 'onClick'");
        viewImgUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
        viewImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_detail, "method 'onClick'");
        viewImgDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_video_view, "method 'onClick'");
        viewContainerVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailVideoActivity target = this.target;
        // A second unbind throws instead of failing on null views.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a later unbind call hits the check above.
            this.target = null;
            target.mediaControllerLayout = null;
            target.videoView = null;
            target.viewBottomTabs = null;
            target.viewRoot = null;

            viewImgTrash.setOnClickListener(null);
            viewImgTrash = null;
            viewImgUnlock.setOnClickListener(null);
            viewImgUnlock = null;
            viewImgShare.setOnClickListener(null);
            viewImgShare = null;
            viewImgDetail.setOnClickListener(null);
            viewImgDetail = null;
            viewContainerVideoView.setOnClickListener(null);
            viewContainerVideoView = null;

            // The parent's bindings are released last, after this class's own.
            super.unbind();
        }
    }
}

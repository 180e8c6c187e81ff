/*
 * Binder for DetailPhotoActivity. The constructor fills its three bound fields from the source
 * view and gives each of the five bottom-tab buttons a debounced listener that calls
 * target.onClick. unbind undoes all of this and may run only once.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.photo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DetailPhotoActivity's views and routes the five bottom-tab buttons to its onClick.
 */
public class DetailPhotoActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public DetailPhotoActivity target;
    public View[] buttons;

    public DetailPhotoActivity_ViewBinding(final DetailPhotoActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws with the field name if the id is missing, so a layout mismatch
        // fails at bind time.
        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.navBar = Utils.findRequiredView(source, R.id.bottom_tabs, "field 'navBar'");
        // The same ids, in the same order, as the activity's @OnClick list. The buttons are kept
        // so unbind can detach their listeners.
        int[] ids = {R.id.img_trash, R.id.img_share, R.id.img_unlock, R.id.img_detail, R.id.img_rotate};
        buttons = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // DebouncingOnClickListener drops clicks that arrive too close to the previous one.
            buttons[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        DetailPhotoActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewRoot = null;
        target.viewPager = null;
        target.navBar = null;
        for (View button : buttons) {
            button.setOnClickListener(null);
        }
        buttons = null;
        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}

/*
 * Binds SelectMediaActivity's root view and photo list and routes taps on the btn_ok button to
 * `onClick`. `unbind` clears those fields and removes the click listener, so the button no longer
 * calls into the activity.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectMediaActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public SelectMediaActivity target;
    public View okButtonView;

    public SelectMediaActivity_ViewBinding(SelectMediaActivity target, View source) {
        super(target, source);
        this.target = target;
        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        // Kept so unbind can remove the listener later.
        okButtonView = view;
        // The debouncing listener drops rapid repeat taps, so one double tap does not run
        // onConfirmClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectMediaActivity target = this.target;
        // A second unbind throws, because the first one nulls `target` below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewRoot = null;
        target.rvPhotos = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        super.unbind();
    }
}

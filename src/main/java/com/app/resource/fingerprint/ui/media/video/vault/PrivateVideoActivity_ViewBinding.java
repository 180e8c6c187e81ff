/*
 * Binds the private video screen's views for Butter Knife. It fills the empty view, recycler and
 * root fields by id, hooks the add button to the activity's onClick, and lets the parent binding
 * handle the base class's views. unbind clears all of this once and throws on a second call.
 */
package com.app.resource.fingerprint.ui.media.video.vault;

import android.view.View;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivateVideoActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public PrivateVideoActivity target;
    public View viewBtnAdd;

    public PrivateVideoActivity_ViewBinding(final PrivateVideoActivity privateVideoActivity, View view) {
        super(privateVideoActivity, view);
        this.target = privateVideoActivity;
        privateVideoActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        privateVideoActivity.rvPhotoVault = Utils.findRequiredViewAsType(view, R.id.rv_vault, "field 'rvPhotoVault'", EmptyRecyclerView.class);
        privateVideoActivity.viewRoot = Utils.findRequiredView(view, R.id.activity_private_video, "field 'viewRoot'");
        // The add button is kept in a field only so unbind can detach its listener; the activity
        // itself has no field for it.
        View btnAdd = Utils.findRequiredView(view, R.id.btn_add, "method 'onClick'");
        this.viewBtnAdd = btnAdd;
        // Debounced, so a quick double tap on the add button reaches onClick once.
        btnAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                privateVideoActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateVideoActivity privateVideoActivity = this.target;
        if (privateVideoActivity != null) {
            this.target = null;
            privateVideoActivity.emptyView = null;
            privateVideoActivity.rvPhotoVault = null;
            privateVideoActivity.viewRoot = null;
            this.viewBtnAdd.setOnClickListener(null);
            this.viewBtnAdd = null;
            // The parent binding is released last, after this class's own fields and listener.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

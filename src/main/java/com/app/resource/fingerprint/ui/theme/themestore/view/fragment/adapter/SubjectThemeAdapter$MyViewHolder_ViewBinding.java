/*
 * Binds the check, preview and name views of a SubjectThemeAdapter.MyViewHolder and routes clicks
 * on view_container to the holder's onClick. The container is kept in a field so that unbind can
 * remove its listener along with the view references. After one unbind the target is gone, and a
 * second call throws.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectThemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SubjectThemeAdapter.MyViewHolder target;
    public View viewContainer;

    public SubjectThemeAdapter$MyViewHolder_ViewBinding(final SubjectThemeAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_item_them_check, "field 'imgCheck'", ImageView.class);
        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_item_theme_preview, "field 'imgPreview'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvName'", TextView.class);

        // The description text names the handler, so a missing view_container produces an error
        // that refers to onClick.
        View view = Utils.findRequiredView(source, R.id.view_container, "method 'onClick'");
        viewContainer = view;
        // DebouncingOnClickListener ignores further clicks that come before the next frame, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubjectThemeAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCheck = null;
        target.imgPreview = null;
        target.tvName = null;

        // Removing the listener drops the closure that holds the holder, so the cell view no
        // longer refers to it.
        viewContainer.setOnClickListener(null);
        viewContainer = null;
    }
}

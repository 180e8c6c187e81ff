/*
 * Binds a theme-list row's views into its holder: it looks up the check mark and preview image by
 * id and sends debounced taps on the container to the holder's onClick. unbind undoes all of this.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ThemeAdapter.MyViewHolder target;
    public View containerView;

    public ThemeAdapter$MyViewHolder_ViewBinding(final ThemeAdapter.MyViewHolder target, View rootView) {
        this.target = target;
        target.imvSelected = Utils.findRequiredViewAsType(rootView, R.id.img_item_them_check, "field 'imvSelected'", ImageView.class);
        target.imvTheme = Utils.findRequiredViewAsType(rootView, R.id.img_theme, "field 'imvTheme'", ImageView.class);
        // The container view is kept in a field only so that unbind can detach its click listener
        // later.
        this.containerView = Utils.findRequiredView(rootView, R.id.cv_container, "method 'onClick'");
        this.containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds the target already null and throws, so call unbind at most once per
        // binding.
        ThemeAdapter.MyViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imvSelected = null;
            target.imvTheme = null;
            this.containerView.setOnClickListener(null);
            this.containerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

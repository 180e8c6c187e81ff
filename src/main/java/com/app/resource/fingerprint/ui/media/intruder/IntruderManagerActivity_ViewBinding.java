package com.app.resource.fingerprint.ui.media.intruder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's view fields and routes the three bottom-bar buttons to onViewClicked, which
 * switches on the view id.
 */
public class IntruderManagerActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public IntruderManagerActivity target;

    public View saveToGalleryView;

    public View deleteView;

    public View cancelView;

    public IntruderManagerActivity_ViewBinding(final IntruderManagerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.llBottomNavContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav_container, "field 'llBottomNavContainer'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlViewRoot = Utils.findRequiredViewAsType(source, R.id.rl_view_root, "field 'rlViewRoot'", RelativeLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);

        View view;
        // The button views are kept in fields so unbind can remove their listeners later.
        view = Utils.findRequiredView(source, R.id.tv_save_to_gallery, "method 'onViewClicked'");
        saveToGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onViewClicked(view1);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onViewClicked(view1);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onViewClicked(view1);
            }
        });
    }

    @Override
    public void unbind() {
        IntruderManagerActivity target = this.target;
        // Unbind is allowed only once. Nulling target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBottomNavContainer = null;
        target.recyclerView = null;
        target.rlViewRoot = null;
        target.toolBar = null;

        // Listeners are cleared before the views are dropped, so the buttons no longer reference
        // the activity.
        saveToGalleryView.setOnClickListener(null);
        saveToGalleryView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // The superclass releases its own bindings last, after this class's fields are cleared.
        super.unbind();
    }
}

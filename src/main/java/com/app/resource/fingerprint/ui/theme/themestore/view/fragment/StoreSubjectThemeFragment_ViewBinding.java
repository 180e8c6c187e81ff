/*
 * Binds StoreSubjectThemeFragment.mRecyclerView to recycler_view when constructed and nulls it in
 * unbind. After the first unbind the binding holds no target, so any further unbind throws instead
 * of acting again.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class StoreSubjectThemeFragment_ViewBinding implements Unbinder {
    public StoreSubjectThemeFragment target;

    public StoreSubjectThemeFragment_ViewBinding(StoreSubjectThemeFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks recycler_view or if that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreSubjectThemeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}

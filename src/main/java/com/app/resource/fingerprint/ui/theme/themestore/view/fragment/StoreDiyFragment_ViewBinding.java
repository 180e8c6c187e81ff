/*
 * Binds StoreDiyFragment.mRecyclerView to the recycler_view view in its constructor and nulls it
 * in unbind. Because target is cleared on the first unbind, a second unbind throws
 * IllegalStateException.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class StoreDiyFragment_ViewBinding implements Unbinder {
    public StoreDiyFragment target;

    public StoreDiyFragment_ViewBinding(StoreDiyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreDiyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

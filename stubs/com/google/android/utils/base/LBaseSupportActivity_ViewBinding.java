// Stand-in for the maker's library base activity binding: binds nothing of its own.
package com.google.android.utils.base;

import android.view.View;

import butterknife.Unbinder;

public class LBaseSupportActivity_ViewBinding implements Unbinder {
    private LBaseSupportActivity target;

    public LBaseSupportActivity_ViewBinding(LBaseSupportActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}

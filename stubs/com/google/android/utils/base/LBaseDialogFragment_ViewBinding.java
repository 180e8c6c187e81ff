// Stand-in for the maker's library base dialog fragment binding: binds nothing of its own.
package com.google.android.utils.base;

import android.view.View;

import butterknife.Unbinder;

public class LBaseDialogFragment_ViewBinding implements Unbinder {
    private LBaseDialogFragment target;

    public LBaseDialogFragment_ViewBinding(LBaseDialogFragment target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}

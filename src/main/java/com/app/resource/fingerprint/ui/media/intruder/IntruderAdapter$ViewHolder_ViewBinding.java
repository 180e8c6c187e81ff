package com.app.resource.fingerprint.ui.media.intruder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.utils.R;

import butterknife.internal.Utils;

/**
 * Fills the holder's view fields from its row layout. unbind clears them again and may run only
 * once.
 */
public class IntruderAdapter$ViewHolder_ViewBinding implements Unbinder {
    public IntruderAdapter.ViewHolder target;

    public IntruderAdapter$ViewHolder_ViewBinding(IntruderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.obama.applock.fingerprint.R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntruderAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox = null;
        target.imageView = null;
    }
}

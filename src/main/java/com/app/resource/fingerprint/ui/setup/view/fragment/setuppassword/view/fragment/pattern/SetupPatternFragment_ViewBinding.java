/*
 * Connects SetupPatternFragment's three view fields to views in the inflated layout, and
 * disconnects them again. The constructor looks up each id in source and checks its type; a
 * missing or wrong-typed view makes the lookup fail. unbind nulls the fields and the target, so
 * the fragment's own null checks on these fields see null afterwards.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.pattern;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.obama.applock.fingerprint.R;

public class SetupPatternFragment_ViewBinding implements Unbinder {
    public SetupPatternFragment target;

    public SetupPatternFragment_ViewBinding(SetupPatternFragment target, View source) {
        this.target = target;

        target.mImgDefaultIcon = Utils.findRequiredViewAsType(source, R.id.img_setup_pattern_default_icon, "field 'mImgDefaultIcon'", ScaledImageView.class);
        target.mPatternView = Utils.findRequiredViewAsType(source, R.id.pv_setup_pattern, "field 'mPatternView'", PatternView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state_setup_pattern, "field 'mTvState'", TextView.class);
    }

    @Override
    public void unbind() {
        SetupPatternFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call throws IllegalStateException instead of
        // nulling fields twice.
        this.target = null;

        target.mImgDefaultIcon = null;
        target.mPatternView = null;
        target.mTvState = null;
    }
}

/*
 * ButterKnife binding for PatternViewWithIndicator. The constructor fills four fields from the
 * source view, and each lookup throws if its id is missing or has the wrong type. unbind nulls
 * those fields and throws if it is called a second time.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class PatternViewWithIndicator_ViewBinding implements Unbinder {
    public PatternViewWithIndicator target;

    public PatternViewWithIndicator_ViewBinding(PatternViewWithIndicator target, View source) {
        this.target = target;

        // The layout's pattern view must be an instance of PatternView, or this cast check throws.
        target.mPatternView = Utils.findRequiredViewAsType(source, R.id.pv_pattern_view, "field 'mPatternView'", PatternView.class);
        target.btnForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgot_pass, "field 'btnForgotPass'", Button.class);
        target.mAppLocked = Utils.findRequiredViewAsType(source, R.id.imv_app_locked, "field 'mAppLocked'", ImageView.class);
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide_finger_print, "field 'tvGuide'", TextView.class);
    }

    @Override
    public void unbind() {
        PatternViewWithIndicator target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mPatternView = null;
        target.btnForgotPass = null;
        target.mAppLocked = null;
        target.tvGuide = null;
    }
}

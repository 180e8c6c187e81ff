/*
 * Binds the code field and the root view into ForgotPassActivity and nulls both on unbind. No
 * click listeners are set here. A second unbind throws because target is cleared on the first.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import android.view.View;
import android.widget.EditText;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class ForgotPassActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public ForgotPassActivity target;

    public ForgotPassActivity_ViewBinding(ForgotPassActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType looks up and type-checks the view in one step, and fails with the
        // quoted field name if the view is missing or is not an EditText.
        target.mEdtCodeToResetPass = Utils.findRequiredViewAsType(source, R.id.edt_code_to_reset_pass, "field 'mEdtCodeToResetPass'", EditText.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.activity_forgot_pass, "field 'viewRoot'");
    }

    @Override
    public void unbind() {
        ForgotPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtCodeToResetPass = null;
        target.viewRoot = null;

        super.unbind();
    }
}

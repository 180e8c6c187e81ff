/*
 * Asks for the secondary password and returns RESULT_OK to the caller when it is entered
 * correctly. The forgot-password route opens ForgotPassActivity with the secondary flag, and a
 * RESULT_OK from there counts as success too.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.content.Intent;
import android.view.View;

import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.obama.applock.fingerprint.R;

import unnamed.AnimationPresets;

public class Confirm2ndPassActivity extends UnlockAppOnResume2Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_2nd_pass;
    }

    @Override
    public UnlockAppView getUnlockAppView() {
        return findViewById(R.id.view_unlock_app);
    }

    @Override
    public void onPasswordSucceeded(String password) {
        // The result is set before super, which finishes the activity, so the caller receives
        // RESULT_OK.
        setResult(RESULT_OK);
        super.onPasswordSucceeded(password);
    }

    @Override
    public void onForgotPassword() {
        Intent intent = new Intent(this, ForgotPassActivity.class);
        intent.putExtra("EXTRA_FORGOT_SECONDARY_PASSWORD", true);
        // 14123 is the request code matched in onActivityResult.
        startActivityForResult(intent, 14123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14123 && resultCode == RESULT_OK) {
            // An empty password is passed because the recovery route supplies none.
            onPasswordSucceeded("");
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the base class's move-to-background, so back just closes this screen and no
        // RESULT_OK is set.
        finish();
    }

    public void onClickForgotPassword(View view) {
        view.startAnimation(AnimationPresets.clickAnimation);
        onForgotPassword();
    }
}

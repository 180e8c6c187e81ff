/*
 * Password-recovery screen: it hands the launch intent to a ForgotPassPresenter, which calls back
 * through the ForgotPassView methods to fill in a reset code, ask for a security email, open the
 * reset screen, send the user to DIY setup, or finish with RESULT_OK. The user submits the code
 * from a click handler or the keyboard's Done action, and an empty code is stopped with a toast
 * before the presenter sees it. When the intent carries EXTRA_OPEN_RESET_PASS_FROM_SERVICE, that
 * flag is passed on to the reset screen. Going back then broadcasts a request to show the lock
 * popup and moves the task to the background.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.DiySetupActivity;
import com.obama.applock.fingerprint.R;

import unnamed.DialogNavigator;
import unnamed.ForgotPassPresenter;
import unnamed.ForgotPassView;
import unnamed.InputMailDialog;
import unnamed.ToastUtils;

public class ForgotPassActivity extends BaseActivity implements TextView.OnEditorActionListener, ViewToolBar.ToolBarListener, ForgotPassView {
    /**
     * This is created in initViews from the bound viewRoot, so it is null until then.
     */
    public ViewToolBar toolbar;
    @BindView(R.id.edt_code_to_reset_pass)
    public EditText mEdtCodeToResetPass;
    @BindView(R.id.activity_forgot_pass)
    public View viewRoot;
    public ForgotPassPresenter resetPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pass;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        resetPresenter = new ForgotPassPresenter();
        resetPresenter.attachView(this);
        // attachView comes before handleIntent, so any view callback that handleIntent triggers
        // already has this activity to reach.
        resetPresenter.handleIntent(getIntent());

        toolbar = new ViewToolBar(this, viewRoot);
        toolbar.setListener(this);
        toolbar.setTitle(getString(R.string.forgot_password));
        toolbar.setRightVisibility(View.INVISIBLE);

        mEdtCodeToResetPass.setOnEditorActionListener(this);
    }

    @Override
    public void showResetCode(String code) {
        mEdtCodeToResetPass.setText(code);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both checks are needed because getExtras returns null when the intent has no extras.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false)) {
                sendBroadcast(new Intent("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP"));
                moveTaskToBack(true);
            }
        }
        // super.onBackPressed still runs after moveTaskToBack, so the activity finishes in that
        // case as well.
        super.onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * The View argument is never read, which lets onEditorAction pass null.
     */
    public void onClickResetPassword(View view) {
        String code = mEdtCodeToResetPass.getText().toString();
        // The text is not trimmed, so a code made only of spaces passes this check.
        if (code.isEmpty()) {
            ToastUtils.show(getString(R.string.enter_reset_code));
            return;
        }
        resetPresenter.resetPassword(code);
    }

    public void onClickSendVerifyCode(View view) {
        resetPresenter.sendVerifyCode();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                // Returning true consumes the Done action; any other action returns false and
                // keeps its default handling.
                onClickResetPassword(null);
                return true;
        }
        return false;
    }

    @Override
    public void goToDiySetup() {
        launchActivity(DiySetupActivity.class);
        finish();
    }

    @Override
    public void openResetPass() {
        Intent resetPassIntent = new Intent(ForgotPassActivity.this, ResetPassActivity.class);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false)) {
                resetPassIntent.putExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", true);
            }
        }
        startActivity(resetPassIntent);
    }

    @Override
    public void showMailDialog() {
        InputMailDialog inputMailDialog = InputMailDialog.newInstance();
        inputMailDialog.setListener(new InputMailDialog.OnMailEnteredListener() {
            @Override
            public void onMailEntered(String email) {
                getLockManager().saveSecurityEmail(getContext(), email);
                showToast(com.google.android.utils.R.string.abc_success);
            }
        });
        DialogNavigator.showDialog(this, inputMailDialog, "InputYouSecurityMailDialog");
    }

    @Override
    public void onResetDone() {
        setResult(RESULT_OK);
        finish();
    }
}

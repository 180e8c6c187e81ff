/*
 * Base for the lock input panels. The constructor inflates the subclass's layout into this view
 * and then looks up the locked-app icon, the forgot-password button and the optional fingerprint
 * guide by id. A click on the button goes through the overridable onForgotClicked to the listener
 * set with setOnPasswordCheckListener. updateForgotPassVisibility switches the button, and on
 * tablets the guide, unless alwaysHideIconAndBtnForgotPass was set, which takes priority.
 */
package com.app.resource.fingerprint.themes.custom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obama.applock.fingerprint.R;

import unnamed.AppIconHelper;
import unnamed.ForgotPasswordListener;

/**
 * The parts the passcode, DIY and fingerprint panels share with PatternViewWithIndicator: the
 * locked-app icon, the underlined forgot-password button and the fingerprint guide, with the same
 * visibility rules.
 */
public abstract class LockInputPanel extends RelativeLayout {
    public ImageView mAppLocked;
    public Button btnForgotPass;
    public TextView tvGuide;
    public ForgotPasswordListener forgotPasswordListener;
    /**
     * While true, updateForgotPassVisibility keeps the button invisible whatever shouldShow is.
     */
    public boolean alwaysHideIconAndBtnForgotPass;

    public LockInputPanel(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        // Passing true attaches the layout's views as children of this panel, so the lookups below
        // find them. The layout must contain btn_forgot_pass, because the button is used here
        // without a null check. The icon and the guide may be missing.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mAppLocked = (ImageView) findViewById(R.id.imv_app_locked);
        btnForgotPass = (Button) findViewById(R.id.btn_forgot_pass);
        tvGuide = (TextView) findViewById(R.id.tv_guide_finger_print);
        // On phones the guide is hidden from the start. On tablets it keeps the layout's
        // visibility until updateForgotPassVisibility runs.
        if (tvGuide != null && !AppIconHelper.isTablet(context)) {
            tvGuide.setVisibility(INVISIBLE);
        }
        // OR-ing in the underline flag keeps the button's other paint flags.
        btnForgotPass.setPaintFlags(btnForgotPass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnForgotPass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onForgotClicked();
            }
        });
    }

    /**
     * With no listener the click is ignored. FingerPrintViewWithIndicator overrides this to notify
     * its own listener as well.
     */
    public void onForgotClicked() {
        if (forgotPasswordListener != null) {
            forgotPasswordListener.onForgotPassword();
        }
    }

    public void setOnPasswordCheckListener(ForgotPasswordListener listener) {
        this.forgotPasswordListener = listener;
    }

    public void setIconAppLocked(Drawable icon) {
        if (mAppLocked != null) {
            mAppLocked.setImageDrawable(icon);
        }
    }

    public View getIconAppLocked() {
        return mAppLocked;
    }

    /** Hiding is one-way: false does not show the views again. */
    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHide) {
        // The flag is stored even when false, so a later updateForgotPassVisibility call can show
        // the button again.
        this.alwaysHideIconAndBtnForgotPass = alwaysHide;
        if (alwaysHide) {
            if (mAppLocked != null) {
                mAppLocked.setVisibility(INVISIBLE);
            }
            btnForgotPass.setVisibility(INVISIBLE);
        }
    }

    public void setFingerGuideVisible(boolean isVisible) {
        if (tvGuide != null) {
            tvGuide.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    public void setTextAndColorForBtnForgotPass(int color, String text) {
        btnForgotPass.setTextColor(color);
        btnForgotPass.setText(text);
    }

    public void setTextBtnForgotPass(String text) {
        btnForgotPass.setText(text);
    }

    /** On tablets the guide and the forgot-password button take turns. */
    public void updateForgotPassVisibility(boolean shouldShow) {
        // Checked first so the flag overrides shouldShow. The guide is left untouched in this
        // case.
        if (alwaysHideIconAndBtnForgotPass) {
            btnForgotPass.setVisibility(INVISIBLE);
            return;
        }
        btnForgotPass.setVisibility(shouldShow ? VISIBLE : INVISIBLE);
        // Example on a tablet: shouldShow false hides the button and shows the guide. On a phone
        // only the button changes.
        if (tvGuide != null && AppIconHelper.isTablet(getContext())) {
            tvGuide.setVisibility(shouldShow ? INVISIBLE : VISIBLE);
        }
    }
}

/*
 * A RelativeLayout that wraps a PatternView together with a forgot-password button, an app icon
 * and a guide text. The constructor inflates the layout through getContentView, which subclasses
 * can override, and then binds the four child views with ButterKnife. Theme and password-listener
 * calls go straight to the inner PatternView. The alwaysHideIconAndBtnForgotPass flag overrides
 * later visibility updates for the button.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obama.applock.fingerprint.R;

import unnamed.AppIconHelper;
import unnamed.ForgotPasswordListener;
import unnamed.PasswordListener;
import unnamed.PatternTheme;

public class PatternViewWithIndicator extends RelativeLayout {

    @BindView(R.id.pv_pattern_view)
    public PatternView mPatternView;

    @BindView(R.id.btn_forgot_pass)
    public Button btnForgotPass;

    @BindView(R.id.imv_app_locked)
    public ImageView mAppLocked;

    @BindView(R.id.tv_guide_finger_print)
    public TextView tvGuide;

    public ForgotPasswordListener forgotPasswordListener;

    public boolean alwaysHideIconAndBtnForgotPass = false;

    public final void initHooks(){
    }

    public PatternViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must finish before anything uses the bound fields, because they stay null until
        // ButterKnife.bind runs.
        initView();
        initHooks();
    }

    public final void initView() {
        getContentView();
        // Binding must come after inflation, because the binding's required lookups throw when a
        // view is missing.
        ButterKnife.bind(this);

        // On phones the guide text starts hidden; updateForgotPassVisibility can show it again
        // only on tablets.
        if(!AppIconHelper.isTablet(getContext())){
            tvGuide.setVisibility(INVISIBLE);
        }

        // OR-ing in the underline flag keeps whatever paint flags the button already has.
        btnForgotPass.setPaintFlags(btnForgotPass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnForgotPass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a listener is set does nothing.
                if (forgotPasswordListener != null) {
                    forgotPasswordListener.onForgotPassword();
                }
            }
        });
    }

    public void resetPattern() {
        mPatternView.reset();
    }

    public View getContentView() {
        // Because attachToRoot is true, the layout's views are added as children of this view and
        // the returned view is this view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_pattern_with_indicator, PatternViewWithIndicator.this, true);
    }

    public View getIconAppLocked() {
        return mAppLocked;
    }

    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHideIconAndBtnForgotPass) {
        this.alwaysHideIconAndBtnForgotPass = alwaysHideIconAndBtnForgotPass;

        // Passing false only stores the flag; views that were already hidden stay hidden.
        if(alwaysHideIconAndBtnForgotPass){
            // Null checks allow this to be called before the views are bound.
            if(mAppLocked != null){
                mAppLocked.setVisibility(INVISIBLE);
            }
            if(btnForgotPass != null){
                btnForgotPass.setVisibility(INVISIBLE);
            }
        }
    }

    public void setFingerGuideVisible(boolean isVisible){
        tvGuide.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setIconAppLocked(Drawable icon) {
        mAppLocked.setImageDrawable(icon);
    }

    /**
     * Despite its name, this stores the listener called by the forgot-password button.
     */
    public void setOnPasswordCheckListener(ForgotPasswordListener forgotPasswordListener) {
        this.forgotPasswordListener = forgotPasswordListener;
    }

    public void setOnPasswordListener(PasswordListener listener) {
        mPatternView.setOnPasswordListener(listener);
    }

    public void setTextAndColorForBtnForgotPass(int color, String text) {
        btnForgotPass.setTextColor(color);
        btnForgotPass.setText(text);
    }

    public void setTextBtnForgotPass(String text) {
        btnForgotPass.setText(text);
    }

    public void setTheme(PatternTheme theme) {
        mPatternView.setTheme(theme);
    }

    public void updateForgotPassVisibility(boolean shouldShow) {
        // The flag wins over shouldShow, so the button stays hidden whatever is passed.
        if(alwaysHideIconAndBtnForgotPass){
            btnForgotPass.setVisibility(INVISIBLE);
            return;
        }

        btnForgotPass.setVisibility(shouldShow ? VISIBLE : INVISIBLE);
        // On tablets the guide text and the button swap places: exactly one of them is visible.
        if(AppIconHelper.isTablet(getContext())){
            tvGuide.setVisibility(shouldShow ? INVISIBLE : VISIBLE);
        }
    }
}

/*
 * Runs the pattern-drawing step of password setup. It binds an icon, a pattern view and a status
 * text, then creates a presenter in initViews that drives the screen through the SetupPatternView
 * methods. Patterns drawn in the pattern view arrive in onPatternEntered and go to the listener
 * given to setCallback. Checking and resetting are handed to the presenter. Each status message
 * also wipes the drawn pattern so the user can draw again. presenter stays null until initViews
 * runs, so the methods that use it without a null check must not be called before that.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.pattern;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.obama.applock.fingerprint.R;

import unnamed.BaseFragment;
import unnamed.ForgotPasswordListener;
import unnamed.PasswordListener;
import unnamed.PatternTheme;
import unnamed.SetupPatternPresenter;
import unnamed.SetupPatternView;

public class SetupPatternFragment extends BaseFragment implements SetupPatternView, PasswordListener {

    @BindView(R.id.img_setup_pattern_default_icon)
    public ScaledImageView mImgDefaultIcon;
    @BindView(R.id.pv_setup_pattern)
    public PatternView mPatternView;
    @BindView(R.id.tv_state_setup_pattern)
    public TextView mTvState;

    public SetupPatternPresenter presenter;
    public ForgotPasswordListener callback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setup_pattern;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is attached and the pattern listener is set before start(), so any view
        // calls made during start reach this fragment and patterns drawn right away are not lost.
        presenter = new SetupPatternPresenter();
        presenter.attachView(this);
        mImgDefaultIcon.setVisibility(View.VISIBLE);
        setPatternListener();
        presenter.start();
    }

    public final void setPatternListener() {
        mPatternView.setOnPasswordListener(this);
    }

    @Override
    public void onPatternEntered(String password) {
        // If setCallback was never called, the entered pattern is dropped.
        if (callback != null) {
            callback.onPasswordEntered(password);
        }
    }

    @Override
    public void onProgressChanged(int progress) {

    }


    @Override
    public int getMinLength() {
        // Valid only after initViews has created the presenter.
        return presenter.getMinLength();
    }

    @Override
    public void setIconVisible(final boolean visible) {
        // Both the bound and unbound cases map true to VISIBLE and false to INVISIBLE, so a hidden
        // icon keeps its layout space.
        if (mImgDefaultIcon != null) {
            mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            // The view may not be bound yet; retry on the timer ticks
            new CountDownTimer(500, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mImgDefaultIcon != null) {
                        mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                        onFinish();
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    @Override
    public void clearState(int indexTime) {
        // indexTime is not used. The status text is simply emptied.
        mTvState.setText("");
    }

    @Override
    public void resetPattern() {
        presenter.resetPattern();
    }

    @Override
    public void showWarningNotAcceptable() {
        mTvState.setText(getString(R.string.warning_pattern_not_acceptable));
        mPatternView.clearPattern();
    }

    @Override
    public void validatePattern(String currentPassword) {
        presenter.checkPattern(currentPassword);
    }

    @Override
    public void showPatternNotMatched() {
        mTvState.setText(getString(R.string.pattern_not_matched));
        mPatternView.clearPattern();
    }

    @Override
    public void showDrawPattern() {
        mPatternView.clearPattern();
        mTvState.setText(getString(R.string.draw_locker_pattern));
    }

    @Override
    public void showDrawAgain() {
        mTvState.setText(getString(R.string.draw_pattern_again));
        mPatternView.clearPattern();
    }

    @Override
    public void applyTheme(PatternTheme patternTheme) {
        // A null theme is ignored completely. Each view is null-checked on its own, and the icon
        // goes through setIconVisible, which handles an unbound icon itself. Only getShowIcon() ==
        // 1 shows the icon; any other value, such as 0 or 2, hides it.
        if (patternTheme != null) {
            if (mPatternView != null) {
                mPatternView.setTheme(patternTheme);
            }
            if (mTvState != null) {
                mTvState.setTextColor(getResources().getColor(patternTheme.getTextColorRes()));
            }
            setIconVisible(patternTheme.getShowIcon() == 1);
        }
    }

    @Override
    public void detachPresenter() {
        // Does nothing if initViews never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setCallback(ForgotPasswordListener callback) {
        // Replaces any earlier listener. Passing null stops entered patterns from being forwarded.
        this.callback = callback;
    }
}

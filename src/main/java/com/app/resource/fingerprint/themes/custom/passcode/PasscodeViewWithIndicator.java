package com.app.resource.fingerprint.themes.custom.passcode;

import android.content.Context;
import android.util.AttributeSet;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.app.resource.fingerprint.themes.custom.LockInputPanel;
import com.obama.applock.fingerprint.R;

import unnamed.PasswordListener;
import unnamed.PatternItem;

/**
 * Passcode lock panel: the keypad with its dot indicator, the locked-app icon, the forgot-password
 * button and the fingerprint guide. The keypad's cancel key deletes, so the indicator shows only the
 * dots.
 */
public class PasscodeViewWithIndicator extends LockInputPanel {
    public PasscodeView passcodeView;
    public IndicatorView indicator;

    public PasscodeViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.layout_passcode_with_indicator);
        passcodeView = (PasscodeView) findViewById(R.id.passcode_view);
        indicator = (IndicatorView) findViewById(R.id.indicator_passcode);
        indicator.setupWithPasscodeView(passcodeView);
        indicator.setDeleteButtonVisible(false);
        indicator.setConfirmButtonVisible(false);
    }

    public void setOnPasswordListener(PasswordListener listener) {
        passcodeView.setPasswordListener(listener);
    }

    public void resetPasscode() {
        passcodeView.clearInput();
    }

    /** The saved passcode's length: the dots shown and the auto-submit length. */
    public void setPasswordLength(int length) {
        indicator.setLength(length);
        passcodeView.setMaxLength(length);
    }

    public void setTheme(PatternItem theme) {
        passcodeView.setTheme(theme);
        indicator.setTheme(theme);
    }
}

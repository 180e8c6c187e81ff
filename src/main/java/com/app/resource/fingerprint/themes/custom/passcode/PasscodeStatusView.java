/*
 * IndicatorView subclass that supplies its own layout through the inflateLayout override. It
 * exposes that layout's status text for setText and setTextColor.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.obama.applock.fingerprint.R;

/**
 * Setup prompt above the passcode dots. The dot buttons are hidden: the keypad deletes and confirms.
 */
public class PasscodeStatusView extends IndicatorView {

    public PasscodeStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden once at construction. Callers can show the buttons again through the same
        // setters.
        setDeleteButtonVisible(false);
        setConfirmButtonVisible(false);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_passcode_status, this);
    }

    public TextView getStatusText() {
        // Looked up on every call rather than cached. The layout must contain tv_passcode_status,
        // or the setters throw NullPointerException.
        return (TextView) findViewById(R.id.tv_passcode_status);
    }

    public void setText(CharSequence text) {
        getStatusText().setText(text);
    }

    public void setTextColor(int color) {
        getStatusText().setTextColor(color);
    }

    public void setupWithPassCodeView(PasscodeView passcodeView) {
        // Alias with different casing that forwards to the inherited setupWithPasscodeView.
        setupWithPasscodeView(passcodeView);
    }
}

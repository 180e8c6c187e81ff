/*
 * Fingerprint lock panel built on LockInputPanel, adding a status text and a back button.
 * startListening runs one FingerprintManagerCompat authentication at a time and keeps its
 * CancellationSignal as the marker of a running scan. The callbacks clear that marker through
 * endScan when the scan ends, and stopListening cancels the scan from outside. disableScan sets a
 * flag that startListening checks, so no later scan starts. Each scan outcome, plus the
 * forgot-password and back clicks, goes to the FingerPrintListener set with
 * setItfFingerPrintListener.
 */
package com.app.resource.fingerprint.themes.custom.fingerprint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.app.resource.fingerprint.themes.custom.LockInputPanel;
import com.obama.applock.fingerprint.R;

/**
 * Fingerprint panel: scans while listening and reports to its FingerPrintListener. A match is
 * reported as onFingerPrintSucceeded (the lock view's unlock path), a finger that does not match as
 * help code 456 and a sensor hint as help code 843. The back button returns to the password input.
 */
public class FingerPrintViewWithIndicator extends LockInputPanel {
    public static final int CODE_NOT_MATCH = 456;
    public static final int CODE_HELP = 843;

    /**
     * onFingerPrintChanged receives the platform error code when a scan ends with an error.
     * onFingerPrintHelp receives one of the two codes above together with a message.
     */
    public interface FingerPrintListener {
        void onFingerPrintChanged(int errorCode);

        void onForgotPasswordClicked();

        void onFingerPrintSucceeded();

        void onFingerPrintHelp(int errorCode, String errorMessage);

        void updateFingerPrintHint();
    }

    public TextView tvStatus;
    public Button btnBack;
    public FingerPrintListener fingerPrintListener;
    /**
     * Non-null while a scan started here has not ended. startListening uses it to avoid starting a
     * second scan.
     */
    public CancellationSignal cancellationSignal;
    /**
     * Never reset once set, so disableScan lasts for the life of this view instance.
     */
    public boolean scanDisabled;

    public FingerPrintViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.layout_finger_print_view);
        tvStatus = (TextView) findViewById(R.id.tv_status_authen);
        btnBack = (Button) findViewById(R.id.btn_back_finger_print);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only notifies the listener. Switching back to the password input
                // is left to the listener.
                if (fingerPrintListener != null) {
                    fingerPrintListener.updateFingerPrintHint();
                }
            }
        });
    }

    @Override
    public void onForgotClicked() {
        // Runs the inherited forgot-password listener first and then this panel's own listener, so
        // both hear of one click.
        super.onForgotClicked();
        if (fingerPrintListener != null) {
            fingerPrintListener.onForgotPasswordClicked();
        }
    }

    public void setItfFingerPrintListener(FingerPrintListener listener) {
        this.fingerPrintListener = listener;
    }

    public void setIconLocked(Drawable icon) {
        setIconAppLocked(icon);
    }

    public void setStatusAuthenText(String text) {
        tvStatus.setText(text);
    }

    public void setTextBtnBack(String text) {
        btnBack.setText(text);
    }

    /** Starts a scan unless one is running or scanning was disabled. */
    public void startListening() {
        if (scanDisabled || cancellationSignal != null) {
            return;
        }
        // The local copy lets each callback identify its own scan, so a late callback from a
        // cancelled scan cannot clear the marker of a newer one.
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        // No crypto object is passed, so the result only says whether an enrolled finger matched.
        FingerprintManagerCompat.from(getContext()).authenticate(null, 0, signal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        // The marker is cleared before notifying, so the listener may call
                        // startListening again straight away.
                        endScan(signal);
                        if (fingerPrintListener != null) {
                            fingerPrintListener.onFingerPrintSucceeded();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A failed match does not end the scan, so the marker stays set.
                        if (fingerPrintListener != null) {
                            fingerPrintListener.onFingerPrintHelp(CODE_NOT_MATCH, getContext().getString(R.string.finger_not_match));
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        if (fingerPrintListener != null) {
                            fingerPrintListener.onFingerPrintHelp(CODE_HELP, String.valueOf(helpString));
                        }
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // The scan has ended (cancelled, timed out or locked out).
                        endScan(signal);
                        if (fingerPrintListener != null) {
                            fingerPrintListener.onFingerPrintChanged(errorCode);
                        }
                    }
                }, null);
    }

    public final void endScan(CancellationSignal signal) {
        // Clears the marker only if it still belongs to the ending scan. If stopListening or a
        // newer startListening replaced it, nothing changes.
        if (cancellationSignal == signal) {
            cancellationSignal = null;
        }
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            // If the platform then reports the cancellation as an error, endScan sees that the
            // marker no longer matches and changes nothing. The listener still receives
            // onFingerPrintChanged in that case.
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /** Too many attempts: stops scanning for the life of this view. */
    public void disableScan() {
        // Stops first, so a scan already running ends too, not just future ones.
        stopListening();
        scanDisabled = true;
    }
}

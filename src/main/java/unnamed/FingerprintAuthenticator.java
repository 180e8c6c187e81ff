/*
 * Runs one fingerprint scan. start checks the sensor, the permission and the enrolled fingers,
 * then starts the platform scan and passes its results to the FingerprintCallback through the
 * inner listener. The cancellationSignal field also marks a running scan: stop and a success both
 * clear it, so an error that arrives afterwards is reported as a cancel.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.obama.applock.fingerprint.R;

/** One fingerprint scan over the platform FingerprintManager (Android 6+). */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticator {
    /** Codes the lock views read: a finger that does not match, and a sensor hint. */
    public static final int CODE_NOT_MATCH = 456;
    public static final int CODE_HELP = 843;

    private final Context context;
    private final FingerprintCallback callback;
    /**
     * Non-null only while a scan begun by start has been neither stopped nor succeeded.
     */
    private CancellationSignal cancellationSignal;

    private FingerprintAuthenticator(Context context, FingerprintCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static FingerprintAuthenticator create(Context context, FingerprintCallback callback) {
        return new FingerprintAuthenticator(context, callback);
    }

    public void start() {
        FingerprintManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
        // Any failed check reports onFailed and starts nothing, so stop then has no signal to
        // cancel.
        if (manager == null
                || context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED
                || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            callback.onFailed();
            return;
        }
        cancellationSignal = new CancellationSignal();
        // The scan runs with no crypto object and no flags. onStarted is called only after the
        // scan has been requested.
        manager.authenticate(null, cancellationSignal, 0, new Listener(), null);
        callback.onStarted();
    }

    /** Ends the scan; its cancel is then reported as onCancelled, not as an error. */
    public void stop() {
        if (cancellationSignal != null) {
            CancellationSignal signal = cancellationSignal;
            // Clearing the field before cancelling makes the error the platform sends for this
            // cancel read as onCancelled in the listener.
            cancellationSignal = null;
            signal.cancel();
        }
    }

    /** Built only on Android 6+, where the platform callback class exists. */
    private class Listener extends FingerprintManager.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            if (cancellationSignal == null || errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                callback.onCancelled();
            } else {
                callback.onError(errorCode, String.valueOf(errString));
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            callback.onError(CODE_HELP, String.valueOf(helpString));
        }

        @Override
        public void onAuthenticationFailed() {
            // A non-matching finger arrives as onError with CODE_NOT_MATCH and a localized
            // message, not through a separate callback.
            callback.onError(CODE_NOT_MATCH, context.getString(R.string.finger_not_match));
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            cancellationSignal = null;
            callback.onSuccess(result.getCryptoObject());
        }
    }
}

package unnamed;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Results of one FingerprintAuthenticator session. onError carries the sensor's error code, or
 * FingerprintAuthenticator.CODE_NOT_MATCH / CODE_HELP for a finger that does not match / a hint.
 */
public interface FingerprintCallback {
    void onStarted();

    void onCancelled();

    void onError(int errorCode, String errorMessage);

    void onSuccess(FingerprintManager.CryptoObject cryptoObject);

    /** The scan could not start (no sensor, no enrolled finger or no permission). */
    void onFailed();
}

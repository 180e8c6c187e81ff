package unnamed;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Fingerprint sensor state over FingerprintManagerCompat.
 */
public final class FingerprintManagerHelper {
    /** Failed or unclear scans allowed on the lock screen before scanning stops. */
    public static int maxFingerAttempts = 5;

    private FingerprintManagerHelper() {
    }

    public static FingerprintState getState(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        if (!manager.isHardwareDetected()) {
            return FingerprintState.NOT_SUPPORT;
        }
        return manager.hasEnrolledFingerprints() ? FingerprintState.READY_FOR_USE : FingerprintState.NOT_ENROLLED;
    }
}

package unnamed;

/**
 * Fingerprint sensor state: no usable sensor, or a sensor with at least one enrolled finger. A
 * sensor without enrolled fingers is neither.
 */
public enum FingerprintState {
    NOT_SUPPORT,
    NOT_ENROLLED,
    READY_FOR_USE
}

package unnamed;

/**
 * Host callbacks of the lock views and the setup pages. The views report under the first four
 * names; each forwards to the name the hosts implement, so a host overrides only its own set.
 */
public interface ForgotPasswordListener {

    // ---- reported by the lock views ----

    /** The entered password matched. */
    default void onPasswordVerified(String password) {
        onPasswordSucceeded(password);
    }

    /** A wrong entry; an empty message means the generic "try again" text. */
    default void showMessage(String message) {
        onPasswordFailed(message);
    }

    /** The fingerprint scan succeeded (the lock view then zeroes its counters). */
    default void onFingerPrintSucceeded() {
        onAppUnlocked();
    }

    default void onForgotPasswordClicked() {
        onForgotPassword();
    }

    // ---- implemented by the hosts ----

    default void onPasswordSucceeded(String password) {
    }

    default void onPasswordFailed(String message) {
    }

    default void onAppUnlocked() {
    }

    default void onForgotPassword() {
    }

    // ---- setup pages ----

    /** A confirmed new pattern (pattern page). */
    default void onPasswordSet(String password) {
        onPasswordEntered(password);
    }

    /** A confirmed new password. */
    default void onPasswordEntered(String password) {
    }

    default void onResetPassword() {
    }
}

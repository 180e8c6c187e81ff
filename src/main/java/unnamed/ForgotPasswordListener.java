package unnamed;

/**
 * Host callbacks of the lock views and the setup pages. A wrong entry is reported as showMessage,
 * which hands it to onPasswordFailed unless the host overrides it.
 */
public interface ForgotPasswordListener {

    /** A wrong entry; an empty message means the generic "try again" text. */
    default void showMessage(String message) {
        onPasswordFailed(message);
    }

    /** The entered password matched. */
    default void onPasswordSucceeded(String password) {
    }

    default void onPasswordFailed(String message) {
    }

    default void onAppUnlocked() {
    }

    default void onForgotPassword() {
    }

    // ---- setup pages ----

    /** A confirmed new password or pattern. */
    default void onPasswordEntered(String password) {
    }

    default void onResetPassword() {
    }
}

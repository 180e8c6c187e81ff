package unnamed;

/**
 * Input callbacks of the pattern, passcode and DIY views. Every method has a default, so a listener
 * implements only what it needs. A finished entry is always reported as onPasswordEntered; the setup
 * pages receive it as validatePattern.
 */
public interface PasswordListener {

    /** A full entry: pattern cells as JSON, or passcode/DIY keys joined by ",". */
    default void onPasswordEntered(String password) {
        validatePattern(password);
    }

    /** Setup pages check a finished entry here. */
    default void validatePattern(String password) {
    }

    /** The first touch or key of a new entry. */
    default void onInputStarted() {
    }

    /** The entry was cleared. */
    default void onPasswordReset() {
    }

    /** Number of keys entered so far. */
    default void onPasswordLengthChanged(int length) {
        onProgressChanged(length);
    }

    default void onProgressChanged(int progress) {
    }
}

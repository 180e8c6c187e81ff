package unnamed;

/** The password step of setup: a pattern page and a passcode page. */
public interface SetupPasswordView extends BaseView {
    /** Closes the host screen. */
    void finishHost();

    /** Locks the lock type: the switch between pattern and passcode is hidden. */
    void setPassTypeFixed(boolean fixed);

    /** Shows the passcode page. */
    void showPasscodeLayout();

    /** Shows the pattern page. */
    void showPatternLayout();

    /** The password is saved: the host moves on. */
    void onPasswordSaved();

    /** Type of the page shown: 0 pattern, 1 passcode. */
    int getPasswordType();
}

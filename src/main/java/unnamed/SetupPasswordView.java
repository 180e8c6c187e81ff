package unnamed;

/** The password step of setup: a pattern page and a passcode page. */
public interface SetupPasswordView extends BaseView {
    /** Closes the host screen. */
    void showMessage();

    /** Locks the lock type: the switch between pattern and passcode is hidden. */
    void setMuted(boolean muted);

    /** Shows the passcode page. */
    void refreshList();

    /** Shows the pattern page. */
    void showProgress();

    /** The password is saved: the host moves on. */
    void hideProgress();

    /** Type of the page shown: 0 pattern, 1 passcode. */
    int getItemCount();
}

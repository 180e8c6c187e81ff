package unnamed;

/** The forgot-password screen as ForgotPassPresenter drives it. */
public interface ForgotPassView extends BaseView {
    void showResetCode(String code);

    /** The lock is a DIY theme: set it up again. */
    void goToDiySetup();

    void openResetPass();

    /** No recovery contact is stored yet. */
    void showMailDialog();

    /** The secondary password was reset; the caller continues. */
    void onResetDone();
}

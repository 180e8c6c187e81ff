package unnamed;

/**
 * A page of the password step (pattern or passcode). The outer page gives it the callback that
 * receives the confirmed password.
 */
public abstract class BaseFragment extends AppBaseFragment {

    public abstract void setCallback(ForgotPasswordListener callback);

    /** Shows or hides the default icon above the input. */
    public abstract void setIconVisible(boolean visible);

    /** Fewest dots or digits a password of this page must have. */
    public abstract int getMinLength();

    /** Releases the presenter when the page's views go. */
    public void detachPresenter() {
    }

    @Override
    public void onDestroyView() {
        detachPresenter();
        super.onDestroyView();
    }
}

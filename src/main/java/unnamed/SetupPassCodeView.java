/*
 * Screen side of SetupPassCodePresenter: theme, first and repeat prompts, mismatch notice and the
 * accepted passcode.
 */
package unnamed;

public interface SetupPassCodeView extends BaseView {
    void applyTheme(PatternItem theme);

    void notifyPasscodeEntered(String passcode);

    void clearState(int state);

    void showNotMatch();

    void showEnterAgain(String passcode);

    void validatePattern(String passcode);

    void showDrawPattern();

    void resetPattern();
}

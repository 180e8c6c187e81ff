/*
 * Screen side of SetupPatternPresenter: theme, draw and redraw prompts, too-short warning,
 * mismatch notice, and the confirmed pattern string.
 */
package unnamed;

public interface SetupPatternView extends BaseView {
    void clearState(int indexTime);

    void resetPattern();

    void showWarningNotAcceptable();

    void validatePattern(String currentPassword);

    void showPatternNotMatched();

    void showDrawPattern();

    void showDrawAgain();

    void applyTheme(PatternTheme patternTheme);

    void onPatternEntered(String password);
}

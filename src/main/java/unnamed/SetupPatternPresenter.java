package unnamed;

import com.google.gson.Gson;

/**
 * Pattern setup: draw a pattern of at least MIN_LENGTH dots, then draw it again. A mismatch starts
 * over from the first drawing.
 */
public class SetupPatternPresenter extends BasePresenter<SetupPatternView> {
    public static final int MIN_LENGTH = 4;
    public String firstPattern;

    public void start() {
        view.applyTheme(getTheme());
        resetPattern();
    }

    /** The theme picked for this setup, else the saved pattern theme, else the first bundled one. */
    public final PatternTheme getTheme() {
        Theme theme = AppPrefs.getInstance().previewTheme;
        if (!(theme instanceof PatternTheme)) {
            Object current = ThemeRepository.getInstance(view.getContext()).loadCurrentTheme(view.getContext());
            theme = current instanceof PatternTheme ? (Theme) current : DefaultWallpaper.getInstance().getItem(0);
        }
        return (PatternTheme) theme;
    }

    public int getMinLength() {
        return MIN_LENGTH;
    }

    public void resetPattern() {
        firstPattern = null;
        if (view != null) {
            view.showDrawPattern();
        }
    }

    public void checkPattern(String pattern) {
        if (view == null) {
            return;
        }
        if (firstPattern == null) {
            Point2[] cells = new Gson().fromJson(pattern, Point2[].class);
            if (cells == null || cells.length < MIN_LENGTH) {
                view.showWarningNotAcceptable();
            } else {
                firstPattern = pattern;
                view.showDrawAgain();
            }
        } else if (firstPattern.equals(pattern)) {
            view.onPatternEntered(pattern);
        } else {
            firstPattern = null;
            view.showPatternNotMatched();
        }
    }
}

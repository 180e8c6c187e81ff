package unnamed;

/**
 * Passcode setup: enter 4 to 12 digits, then the same passcode again. A mismatch asks for the
 * confirmation again; the cancel key on an empty entry starts over.
 */
public class SetupPassCodePresenter<V extends SetupPassCodeView> extends BasePresenter<V> {
    public static final int MIN_LENGTH = 4;
    public String firstPasscode;

    public void start() {
        view.applyTheme(getTheme());
        reset();
    }

    /** The theme picked for this setup, else the saved passcode theme, else the first bundled one. */
    public final PatternItem getTheme() {
        Theme theme = AppPrefs.getInstance().previewTheme;
        if (!(theme instanceof PatternItem)) {
            Object current = ThemeRepository.getInstance(view.getContext()).loadCurrentTheme(view.getContext());
            theme = current instanceof PatternItem ? (Theme) current : DefaultBackground.getInstance().getItem(0);
        }
        return (PatternItem) theme;
    }

    /** The page is shown again: start from the first entry. */
    public void refresh() {
        reset();
    }

    public void reset() {
        firstPasscode = null;
        if (view != null) {
            view.showDrawPattern();
        }
    }

    public int getMinLength() {
        return MIN_LENGTH;
    }

    public void validatePasscode(String passcode) {
        if (view == null) {
            return;
        }
        if (firstPasscode == null) {
            firstPasscode = passcode;
            view.showEnterAgain(passcode);
        } else if (firstPasscode.equals(passcode)) {
            view.notifyPasscodeEntered(passcode);
        } else {
            view.showNotMatch();
        }
    }

    public void onCancelClicked() {
        if (firstPasscode != null) {
            reset();
        }
    }
}

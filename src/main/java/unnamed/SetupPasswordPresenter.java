package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Saves the confirmed password and its type (0 pattern, 1 passcode) as the unlock password, or as
 * the secondary password when the screen was opened for that.
 */
public class SetupPasswordPresenter<V extends SetupPasswordView> extends BasePresenter<V> {
    public boolean secondaryPassword;

    public void handleIntent(Intent intent) {
        secondaryPassword = intent != null && intent.hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD");
    }

    /** Opens on the page of the type the setup starts from (a reset starts from the saved one). */
    public void start() {
        if (ThemeRepository.getInstance(view.getContext()).getPasswordType() == 1) {
            view.showPasscodeLayout();
        } else {
            view.showPatternLayout();
        }
    }

    public void submitPassword(String password) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        AppPrefs prefs = AppPrefs.getInstance();
        int type = view.getPasswordType();
        if (secondaryPassword) {
            prefs.setPassword2nd(context, password);
            prefs.setCurrentThemeStyle2nd(context, type);
        } else {
            prefs.setUnlockPassword(context, password);
            prefs.setCurrentThemeStyle(context, type);
        }
        view.onPasswordSaved();
    }

    /**
     * True when the page keeps the back press. Nothing is saved before both entries match, so back
     * on this first step always leaves the screen.
     */
    public boolean onBackPressed(int minLength) {
        return false;
    }
}

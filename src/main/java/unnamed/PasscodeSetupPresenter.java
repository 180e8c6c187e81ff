/*
 * Confirms a DIY passcode by asking for it twice, then stores it with the chosen photos.
 * onPasscodeInput moves firstEntry and confirmed through three states, and saveDiyTheme writes
 * only once confirmed is set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * DIY passcode setup: the passcode is entered twice, then saveDiyTheme stores the photos, the
 * passcode, lock type 2 and the DIY theme index, for the secondary password when the intent asks
 * for it.
 */
public class PasscodeSetupPresenter {
    public PasscodeSetupView view;
    public boolean secondaryPassword;
    public String firstEntry;
    public String confirmed;

    public void attachView(PasscodeSetupView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void handleIntent(Intent intent) {
        // Only the extra's presence counts; its value is never read.
        secondaryPassword = intent.hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD");
    }

    public void onPasscodeInput(String passcode) {
        if (view == null) {
            return;
        }
        // Example: "1,2" then "1,2" confirms; "1,2" then "3,4" clears firstEntry, so the next
        // input starts over; any input after a confirmation also starts over.
        if (firstEntry == null || confirmed != null) {
            firstEntry = passcode;
            confirmed = null;
            view.onPasscodeRetry();
        } else if (firstEntry.equals(passcode)) {
            confirmed = passcode;
            view.onPasscodeSaved(passcode);
        } else {
            firstEntry = null;
            view.onPasscodeMismatch();
        }
    }

    /** Does nothing until the passcode has been confirmed. */
    public void saveDiyTheme(ArrayList<MediaItem> photos, int themeIndex) {
        if (view == null || confirmed == null) {
            return;
        }
        Context context = view.getContext();
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem photo : photos) {
            paths.add(photo.getPath());
        }
        // The photo paths become one JSON array of strings.
        String json = new Gson().toJson(paths);
        AppPrefs prefs = AppPrefs.getInstance();
        if (secondaryPassword) {
            prefs.setDiyPhotos2nd(context, json);
            prefs.setPassword2nd(context, confirmed);
            prefs.setCurrentThemeStyle2nd(context, 2);
        } else {
            prefs.setDiyPhotos(context, json);
            prefs.setUnlockPassword(context, confirmed);
            prefs.setCurrentThemeStyle(context, 2);
        }
        // Written for both primary and secondary setups.
        prefs.setThemeIndexDiySelected(context, themeIndex);
    }
}

package unnamed;

import android.content.Context;

/**
 * DIY setup screen that takes the passcode twice.
 */
public interface PasscodeSetupView {
    Context getContext();

    /** Both entries matched. */
    void onPasscodeSaved(String passcode);

    /** The second entry differed; entry starts over. */
    void onPasscodeMismatch();

    /** First entry taken; asks for it again. */
    void onPasscodeRetry();
}

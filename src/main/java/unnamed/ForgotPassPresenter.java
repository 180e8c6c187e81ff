/*
 * sendVerifyCode stores a fresh code and its creation time in a private preference file before
 * handing the code to ResetCodeDelivery. resetPassword checks the typed code against that file and
 * then routes to the next step. handleIntent has to run first, because it sets whether the
 * secondary password is being reset. A code passed in the intent is only shown, not checked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obama.applock.fingerprint.R;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Makes a one-time 6-digit reset code, hands it to the delivery for the stored recovery contact,
 * and checks the code the user types: it must match and be at most 30 minutes old, and works once.
 */
public class ForgotPassPresenter {
    public static final String EXTRA_RESET_CODE = "EXTRA_RESET_CODE";
    private static final long CODE_LIFETIME_MS = TimeUnit.MINUTES.toMillis(30);
    private static final String KEY_CODE = "KEY_RESET_CODE";
    private static final String KEY_CODE_TIME = "KEY_RESET_CODE_TIME";

    private final SecureRandom random = new SecureRandom();
    private ForgotPassView view;
    private boolean secondaryPassword;

    public void attachView(ForgotPassView view) {
        this.view = view;
    }

    public void handleIntent(Intent intent) {
        secondaryPassword = intent.getBooleanExtra("EXTRA_FORGOT_SECONDARY_PASSWORD", false);
        String code = intent.getStringExtra(EXTRA_RESET_CODE);
        if (!TextUtils.isEmpty(code)) {
            view.showResetCode(code);
        }
    }

    public void sendVerifyCode() {
        Context context = view.getContext();
        String contact = AppPrefs.getInstance().getSecurityEmail(context);
        if (TextUtils.isEmpty(contact)) {
            view.showMailDialog();
            return;
        }
        // nextInt(1000000) gives 0 to 999999, and %06d pads the result, so 4217 becomes "004217".
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        // The code is stored before sending, so a new request replaces any earlier code even when
        // the send fails.
        prefs(context).edit().putString(KEY_CODE, code).putLong(KEY_CODE_TIME, System.currentTimeMillis()).apply();
        if (ResetCodeDelivery.send(contact, code)) {
            ToastUtils.show(context.getString(R.string.msg_reset_code_sent, contact));
        } else {
            ToastUtils.show(R.string.msg_reset_code_not_sent);
        }
    }

    public void resetPassword(String code) {
        Context context = view.getContext();
        SharedPreferences prefs = prefs(context);
        String expected = prefs.getString(KEY_CODE, null);
        // A missing time reads as 0, which makes the age huge, so a code without a time is
        // rejected as expired.
        long age = System.currentTimeMillis() - prefs.getLong(KEY_CODE_TIME, 0);
        if (expected == null || age > CODE_LIFETIME_MS || !expected.equals(code.trim())) {
            ToastUtils.show(R.string.msg_reset_code_wrong);
            return;
        }
        // Removing both keys makes the code single-use: a second attempt with it finds no expected
        // code.
        prefs.edit().remove(KEY_CODE).remove(KEY_CODE_TIME).apply();
        if (secondaryPassword) {
            view.onResetDone();
        } else if (AppPrefs.getInstance().getCurrentThemeStyle(context) == 2) {
            view.goToDiySetup();
        } else {
            view.openResetPass();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("reset_code", Context.MODE_PRIVATE);
    }
}

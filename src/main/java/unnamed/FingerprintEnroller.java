package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system screen where the user registers a fingerprint. The caller rechecks the sensor
 * state when the user comes back (onResume).
 */
public final class FingerprintEnroller {

    private FingerprintEnroller() {
    }

    public static void openEnrollment(Context context) {
        enroll(context);
    }

    public static void startEnrollment(Context context) {
        enroll(context);
    }

    /**
     * Fingerprint enrollment on API 28+, else the security settings, which hold it on older
     * systems.
     */
    public static void enroll(Context context) {
        if (context == null) return;
        Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS)
                    .addFlags(intent.getFlags()));
        }
    }
}

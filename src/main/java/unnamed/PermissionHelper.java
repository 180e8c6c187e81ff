package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** The permission the lock overlay needs: drawing over other apps. */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1001;

    public final Activity activity;

    /** The second argument is the screen that asks; the app list reaches it through SetupPresenter. */
    public PermissionHelper(Activity activity, AppListCallback callback) {
        this.activity = activity;
    }

    /**
     * Asks at once for the runtime permissions not yet granted: the camera (intruder selfie), the
     * phone state (lock during calls) and, from Android 13, notifications (the lock service's).
     */
    public void checkPermissions() {
        List<String> missing = new ArrayList<>();
        List<String> wanted = new ArrayList<>();
        wanted.add(android.Manifest.permission.CAMERA);
        wanted.add(android.Manifest.permission.READ_PHONE_STATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wanted.add(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static boolean hasRequiredPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system screen that grants it, unless it is granted already. */
    public static void requestPermission(Activity activity) {
        if (!hasRequiredPermission(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}

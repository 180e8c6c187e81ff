package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** What the app may do right now: watch the foreground app, read the vault's storage. */
public class LockConfig {
    private static LockConfig instance;

    public static LockConfig getInstance() {
        if (instance == null) {
            instance = new LockConfig();
        }
        return instance;
    }

    /** Locking works once usage access is granted (the service must see the foreground app). */
    public boolean isLockActive(Context context) {
        return AppLockPrefs.hasUsageAccess();
    }

    /** The vault can be read once storage permission is granted. */
    public boolean hasStoragePermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

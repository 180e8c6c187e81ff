package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import com.obama.applock.fingerprint.BuildConfig;
import com.obama.applock.fingerprint.R;

/** Build and device switches, for the flavour the build was made for (BuildConfig.FLAVOR). */
public final class AppStatus {
    private static final boolean VAULT_ONLY = "vault".equals(BuildConfig.FLAVOR);
    /** The "app lock and vault" build, whose home screen is MainHomeActivity. */
    private static final boolean VAULT_FLAVOR = "applock_and_vault".equals(BuildConfig.FLAVOR);

    private AppStatus() {
    }

    /** The vault-only build shows just the vault on its main screen. */
    public static boolean isVaultOnly() {
        return VAULT_ONLY;
    }

    /** The vault-only build runs no lock service to restart or pause. */
    public static boolean shouldSkipServiceRestart() {
        return VAULT_ONLY;
    }

    public static boolean isLockPaused() {
        return VAULT_ONLY;
    }

    /** Prevent uninstall needs device admin, which some devices lack. */
    public static boolean isPreventUninstallAvailable() {
        return AppContext.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_DEVICE_ADMIN);
    }

    /** No app lock in this build: its lock service never starts. */
    public static boolean isLockUnavailable() {
        return VAULT_ONLY;
    }

    /** The vault-only build schedules no lock job and keeps its windows out of screenshots. */
    public static boolean isRestrictedBuild() {
        return VAULT_ONLY;
    }

    public static boolean isVaultFlavor() {
        return VAULT_FLAVOR;
    }

    /** The vault builds keep their windows out of screenshots and recents previews. */
    public static boolean isSecureScreenEnabled() {
        return VAULT_FLAVOR || VAULT_ONLY;
    }

    /** Android 8+ stops background services, so the lock service runs in the foreground. */
    public static boolean requiresForeground() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The picture behind the setup pages. */
    public static int getBackgroundResId() {
        return R.drawable.bg_image;
    }

    /** Fingerprint unlock is already on, so setup needs no fingerprint page. */
    public static boolean isFingerprintEnabled() {
        return AppPrefs.getInstance().isFingerprintEnabled(AppContext.get());
    }

    /** Usage access is already granted, so setup hides that step. */
    public static boolean hasUsageAccess() {
        return AppLockPrefs.hasUsageAccess();
    }
}

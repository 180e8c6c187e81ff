package unnamed;

import android.content.pm.PackageManager;

/** Build and device switches. This build is the app-lock one (not the vault-only one). */
public final class AppStatus {
    private static final boolean VAULT_ONLY = false;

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
}

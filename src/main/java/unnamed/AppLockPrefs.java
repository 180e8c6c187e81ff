package unnamed;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Process;

import com.app.resource.fingerprint.service.NewAppInstalledReceiver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide flags that are not lock-screen settings (prevent uninstall, Settings locked, rated,
 * theme unlocks), plus the app, store and language lookups the screens share.
 */
public final class AppLockPrefs {
    /** Package of the system Settings app, locked together with prevent-uninstall. */
    public static final String SETTINGS_PACKAGE = "com.android.settings";
    private static final String KEY_PREVENT_UNINSTALL = "KEY_PREVENT_UNINSTALL";
    private static final String KEY_SETTINGS_LOCKED = "KEY_SETTINGS_LOCKED";
    private static final String KEY_RATED = "KEY_RATED";
    private static final String KEY_UNLOCKED_THEMES = "KEY_UNLOCKED_THEMES";

    private static Context appContext;
    private static NewAppInstalledReceiver packageReceiver;

    private AppLockPrefs() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("app_lock_prefs", Context.MODE_PRIVATE);
    }

    public static boolean hasSelection(List<AppInfo> apps) {
        for (AppInfo app : apps) {
            if (app.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /** Usage access lets the lock service see which app is in front. */
    public static boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                appContext.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    // Prevent uninstall: one flag whatever the caller calls it.
    public static void setPreventUninstallEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PREVENT_UNINSTALL, enabled).apply();
    }

    public static void setPreventUninstall(boolean enabled) {
        setPreventUninstallEnabled(enabled);
    }

    public static void setDeviceAdminEnabled(boolean enabled) {
        setPreventUninstallEnabled(enabled);
    }

    /** Settings is locked too once the user agreed, so the admin cannot be switched off there. */
    public static boolean isSettingsLocked() {
        return prefs().getBoolean(KEY_SETTINGS_LOCKED, false);
    }

    public static boolean isLockSettingsConfirmed() {
        return isSettingsLocked();
    }

    public static void lockSettings() {
        AppSettings.getInstance(appContext).addLockedApp(SETTINGS_PACKAGE);
        prefs().edit().putBoolean(KEY_SETTINGS_LOCKED, true).apply();
    }

    public static void confirmLockSettings() {
        lockSettings();
    }

    /**
     * Newly installed apps are announced to a receiver registered at run time (manifest receivers
     * no longer get them from Android 8), while "ask to lock new apps" is on.
     */
    public static void syncSettings(Context context) {
        Context app = context.getApplicationContext();
        boolean ask = AppSettings.getInstance(app).isAskLockNewApp();
        if (ask && packageReceiver == null) {
            packageReceiver = new NewAppInstalledReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            app.registerReceiver(packageReceiver, filter);
        } else if (!ask && packageReceiver != null) {
            app.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    public static boolean isRated(Context context) {
        return prefs().getBoolean(KEY_RATED, false);
    }

    /** The finger guide shows while fingerprint unlock is on and usable. */
    public static boolean isFingerGuideEnabled(Context context) {
        return AppPrefs.getInstance().isFingerprintEnabled(context)
                && FingerprintManagerHelper.getState(context) == FingerprintState.READY_FOR_USE;
    }

    /** Opens the app, or its details screen when it has nothing to launch. */
    public static void handlePackageAction(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch);
        } else {
            DialogNavigator.openAppDetails(context, packageName);
        }
    }

    // Languages: the saved one is what LocaleManager stored; the system one ignores the app's.
    public static String getSavedLanguage(Context context) {
        return context.getSharedPreferences("locale_manager", Context.MODE_PRIVATE).getString("language", "");
    }

    public static String getSystemLanguage() {
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    public static String getDefaultLanguage() {
        return getSystemLanguage();
    }

    public static ObservableSource<String> getCurrentLocale(Context context) {
        return Observable.just(getSavedLanguage(context));
    }

    public static ObservableSource<String> getLocales() {
        return Observable.just(getSystemLanguage());
    }

    // Theme packs come from the store; a subject locked behind a reward stays locked.
    public static boolean isUnlocked(String unlockKey) {
        return prefs().getStringSet(KEY_UNLOCKED_THEMES, new java.util.HashSet<>()).contains(unlockKey);
    }

    public static boolean needsDownload(ArrayList<AppLockItem> themes) {
        return themes == null || themes.isEmpty();
    }

    public static void installTheme(Context context, LockRecord record, int index) {
        openStorePage(context, record.getPackageName());
    }

    /** Remembers the chosen theme, to apply once its pack is installed, and opens the store. */
    public static void showThemeDownload(Context context, LockRecord record, int index) {
        AppPrefs.getInstance().saveLockRecordInFuture(context, record, index);
        openStorePage(context, record.getPackageName());
    }

    private static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

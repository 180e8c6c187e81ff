package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App-lock settings and the locked-app list, in one preferences file that every instance and
 * the lock service share.
 */
public class AppSettings {
    public static final String KEY_APP_LOCK_ENABLED = "KEY_APP_LOCK_ENABLED";
    public static final String KEY_ASK_LOCK_NEW_APP = "KEY_ASK_LOCK_NEW_APP";
    public static final String KEY_LOCK_INCOMING_CALL = "KEY_LOCK_INCOMING_CALL";
    public static final String KEY_APP_ICON_IS_HIDED = "KEY_APP_ICON_IS_HIDED";
    public static final String KEY_BACKGROUND_SERVICE = "KEY_BACKGROUND_SERVICE";
    public static final String KEY_SHOW_COUNT = "KEY_SHOW_COUNT";
    public static final String KEY_LOCKED_PACKAGES = "KEY_LOCKED_PACKAGES";
    public static final String KEY_SETUP_COMPLETED = "KEY_SETUP_COMPLETED";

    private static AppSettings instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    // Hand-over state of the lock service and its overlays. It changes on every 200 ms check, so
    // it lives in memory (shared by all instances), not in the file.
    private static volatile String lockedPackage = "";
    private static volatile String lastLockedPackage = "";
    private static volatile boolean lockPending;
    private static volatile boolean settingsSkipped;
    private static volatile boolean guideShowing;
    private static volatile boolean hideAppDisabled;
    private static volatile boolean unlocked;

    public AppSettings(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** The instance built at start-up; getInstance returns it from then on (one store). */
    public AppSettings(Event event) {
        this(event.getContext());
        instance = this;
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // Master switch of app locking.
    public boolean isAppLockEnabled() {
        return getBoolean(KEY_APP_LOCK_ENABLED, true);
    }

    public void setAppLockEnabled(boolean enabled) {
        putBoolean(KEY_APP_LOCK_ENABLED, enabled);
    }

    // Ask to lock newly installed apps.
    public boolean isAskLockNewApp() {
        return getBoolean(KEY_ASK_LOCK_NEW_APP, true);
    }

    public void setAskLockNewApp(boolean ask) {
        putBoolean(KEY_ASK_LOCK_NEW_APP, ask);
    }

    // Lock the screen of incoming calls.
    public boolean isLockIncomingCall() {
        return getBoolean(KEY_LOCK_INCOMING_CALL, false);
    }

    public void setLockIncomingCall(boolean lock) {
        putBoolean(KEY_LOCK_INCOMING_CALL, lock);
    }

    /** The launcher icon is hidden (hide myself). */
    public boolean isIconHidden() {
        return getBoolean(KEY_APP_ICON_IS_HIDED, false);
    }

    // The user let the app run in the background (OEM autostart screen visited).
    public boolean isBackgroundServiceEnabled() {
        return getBoolean(KEY_BACKGROUND_SERVICE, false);
    }

    public void setBackgroundServiceEnabled(boolean enabled) {
        putBoolean(KEY_BACKGROUND_SERVICE, enabled);
    }

    /** The locked-apps tab shows how many apps are locked. */
    public boolean isShowCount() {
        return getBoolean(KEY_SHOW_COUNT, true);
    }

    public List<String> getLockedPackages() {
        return new ArrayList<>(preferences.getStringSet(KEY_LOCKED_PACKAGES, new HashSet<>()));
    }

    public void addLockedApp(String packageName) {
        Set<String> locked = new HashSet<>(preferences.getStringSet(KEY_LOCKED_PACKAGES, new HashSet<>()));
        locked.add(packageName);
        preferences.edit().putStringSet(KEY_LOCKED_PACKAGES, locked).apply();
    }

    public void removeLockedApp(String packageName) {
        Set<String> locked = new HashSet<>(preferences.getStringSet(KEY_LOCKED_PACKAGES, new HashSet<>()));
        locked.remove(packageName);
        preferences.edit().putStringSet(KEY_LOCKED_PACKAGES, locked).apply();
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    public boolean isSetupCompleted() {
        return getBoolean(KEY_SETUP_COMPLETED, false);
    }

    public void setSetupCompleted(boolean completed) {
        putBoolean(KEY_SETUP_COMPLETED, completed);
    }

    // Screens of the vault flavour that unlock on their own terms.
    public void setLockOnExit(boolean lock) {
        putBoolean("KEY_LOCK_ON_EXIT", lock);
    }

    public void setSkipUnlock(boolean skip) {
        putBoolean("KEY_SKIP_UNLOCK", skip);
    }

    public void setForegroundLock(boolean lock) {
        putBoolean("KEY_FOREGROUND_LOCK", lock);
    }

    /** Auto-lock timeout 0 ("immediately"): leaving an app revokes its unlock. */
    public boolean isRelockOnLeave() {
        return Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0) == 0;
    }

    /**
     * The package installer is in front, so a new app may be on its way: make sure the receiver
     * that offers to lock it is registered (manifest receivers miss it from Android 8).
     */
    public void onInstallerOpened() {
        AppLockPrefs.syncSettings(appContext);
    }

    /** The locked app the lock overlay is shown for ("" when none). */
    public String getLockedPackage() {
        return lockedPackage;
    }

    public void setLockedPackage(String packageName) {
        lockedPackage = packageName == null ? "" : packageName;
    }

    /** The package the service last showed the overlay for, so one app gets one overlay. */
    public String getLastLockedPackage() {
        return lastLockedPackage;
    }

    public void setLastLockedPackage(String packageName) {
        lastLockedPackage = packageName == null ? "" : packageName;
    }

    /** A locked app may come to the front: set between checks, cleared when the overlay shows. */
    public void setLockPending(boolean pending) {
        lockPending = pending;
    }

    /** The app itself opened the Settings screen (e.g. device admin): Settings is not locked then. */
    public boolean isSettingsSkipped() {
        return settingsSkipped;
    }

    public void setSettingsSkipped(boolean skipped) {
        settingsSkipped = skipped;
    }

    /** The hide-myself guide is over the lock overlay; the overlay's Back closes it first. */
    public boolean isGuideShowing() {
        return guideShowing;
    }

    public void setGuideShowing(boolean showing) {
        guideShowing = showing;
    }

    /** The launcher icon is hidden, so the overlay offers the guide to reach the app. */
    public boolean shouldShowHideGuide() {
        return isIconHidden();
    }

    /**
     * "Don't hide the app icon" ticked in the guide: the next unlock of the overlay shows the
     * icon again (a pending reset of hide myself).
     */
    public void setHideAppDisabled(boolean disabled) {
        hideAppDisabled = disabled;
    }

    public boolean isResetPending() {
        return hideAppDisabled;
    }

    /** A locked app was just unlocked in the overlay. */
    public void setUnlocked(boolean value) {
        unlocked = value;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App-lock settings and the locked-app list, in one preferences file that every instance and
 * the lock service share. Several screens name the same setting differently; each such name
 * reads and writes the one key of that setting.
 */
public class AppSettings {
    public static final String KEY_APP_LOCK_ENABLED = "KEY_APP_LOCK_ENABLED";
    public static final String KEY_ASK_LOCK_NEW_APP = "KEY_ASK_LOCK_NEW_APP";
    public static final String KEY_LOCK_INCOMING_CALL = "KEY_LOCK_INCOMING_CALL";
    public static final String KEY_APP_ICON_IS_HIDED = "KEY_APP_ICON_IS_HIDED";
    public static final String KEY_BACKGROUND_SERVICE = "KEY_BACKGROUND_SERVICE";
    public static final String KEY_SHOW_COUNT = "KEY_SHOW_COUNT";
    public static final String KEY_LOCKED_PACKAGES = "KEY_LOCKED_PACKAGES";

    private static AppSettings instance;
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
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

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    // Master switch of app locking.
    public boolean isAppLockEnabled() {
        return getBoolean(KEY_APP_LOCK_ENABLED, true);
    }

    public void setAppLockEnabled(boolean enabled) {
        putBoolean(KEY_APP_LOCK_ENABLED, enabled);
    }

    public boolean isLockEnabled() {
        return isAppLockEnabled();
    }

    // Ask to lock newly installed apps.
    public boolean isAskLockNewApp() {
        return getBoolean(KEY_ASK_LOCK_NEW_APP, true);
    }

    public void setAskLockNewApp(boolean ask) {
        putBoolean(KEY_ASK_LOCK_NEW_APP, ask);
    }

    public boolean isNewAppLockEnabled() {
        return isAskLockNewApp();
    }

    // Lock the screen of incoming calls.
    public boolean isLockIncomingCall() {
        return getBoolean(KEY_LOCK_INCOMING_CALL, false);
    }

    public void setLockIncomingCall(boolean lock) {
        putBoolean(KEY_LOCK_INCOMING_CALL, lock);
    }

    public boolean isCallLockEnabled() {
        return isLockIncomingCall();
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

    public boolean isServiceEnabled() {
        return isBackgroundServiceEnabled();
    }

    public void setServiceEnabled(boolean enabled) {
        setBackgroundServiceEnabled(enabled);
    }

    /** The locked-apps tab shows how many apps are locked. */
    public boolean isShowCount() {
        return getBoolean(KEY_SHOW_COUNT, true);
    }

    public List<String> getLockedPackages() {
        return new ArrayList<>(preferences.getStringSet(KEY_LOCKED_PACKAGES, new HashSet<>()));
    }

    public List<String> getLockedApps() {
        return getLockedPackages();
    }

    public void addLockedApp(String packageName) {
        Set<String> locked = new HashSet<>(preferences.getStringSet(KEY_LOCKED_PACKAGES, new HashSet<>()));
        locked.add(packageName);
        preferences.edit().putStringSet(KEY_LOCKED_PACKAGES, locked).apply();
    }

    public void lockApp(String packageName) {
        addLockedApp(packageName);
    }

    public void removeLockedApp(String packageName) {
        Set<String> locked = new HashSet<>(preferences.getStringSet(KEY_LOCKED_PACKAGES, new HashSet<>()));
        locked.remove(packageName);
        preferences.edit().putStringSet(KEY_LOCKED_PACKAGES, locked).apply();
    }
}

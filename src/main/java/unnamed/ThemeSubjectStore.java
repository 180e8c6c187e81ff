/*
 * Keeps lock-screen settings in one private SharedPreferences file behind a lazily created shared
 * instance: theme selections, DIY photo lists, the unlock and second passwords, a restore phone
 * number, and fingerprint and pattern flags. Each getter reads one fixed key and returns a default
 * when the key is absent, which is "" for strings, 0 for ints, and false or true for booleans
 * depending on the key. Each setter writes one key through a fresh editor with apply(). Many
 * settings exist as a pair: a base key and a matching _2ND key. The generic getBoolean, getInt,
 * setBoolean and setInt take any key the caller supplies.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeSubjectStore {
    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    public static ThemeSubjectStore instance;
    public SharedPreferences preferences;
    /**
     * Holds the editor used by the most recent write; each setter replaces it with a new one from
     * edit(), so no pending change carries over from one write to the next.
     */
    public SharedPreferences.Editor editor;

    public ThemeSubjectStore(Context appContext) {
        // Mode 0 is Context.MODE_PRIVATE; because the file name is fixed, every instance reads and
        // writes the same store.
        preferences = appContext.getSharedPreferences("TohLockThemeSubjects", 0);
    }

    public static ThemeSubjectStore getInstance(Context appContext) {
        if (instance == null) {
            // Uses the application context so the shared instance does not keep the caller's
            // Context alive; the argument is ignored once the instance exists.
            instance = new ThemeSubjectStore(appContext.getApplicationContext());
        }
        return instance;
    }

    public String getAllThemeSubjects() {
        // Returns "" when nothing has been stored, so a stored empty string cannot be told apart
        // from a missing one.
        return preferences.getString("ALL_THEME_SUBJECT", "");
    }
    public String getAppThemeIdMaybeSelectInFuture() {
        return preferences.getString("APP_THEME_ID_MAYBE_SELECT_IN_FUTURE", "");
    }
    public String getAppThemeIdSelected() {
        return preferences.getString("APP_THEME_ID_SELECTED", "");
    }
    public String getAppThemeIdSelected2nd() {
        return preferences.getString("APP_THEME_ID_SELECTED_2ND", "");
    }
    public int getCurrentThemeStyle() {
        // A missing int key reads as 0, here and in every other int getter, so an unset index and
        // index 0 look the same.
        return preferences.getInt("CURRENT_THEME_STYLE", 0);
    }
    public int getCurrentThemeStyle2nd() {
        return preferences.getInt("CURRENT_THEME_STYLE_2ND", 0);
    }
    public int getThemeIndexDiySelected() {
        return preferences.getInt("THEME_INDEX_DIY_SELECTED", 0);
    }
    public String getDiyPhotos() {
        return preferences.getString("DIY_PHOTOS", "");
    }
    public int getIndexThemeDefault() {
        return preferences.getInt("INDEX_THEME_DEFAULT", 0);
    }
    public int getIndexThemeDefault2nd() {
        return preferences.getInt("INDEX_THEME_DEFAULT_2ND", 0);
    }
    public String getUnlockPassword() {
        return preferences.getString("UNLOCK_PASSWORD", "");
    }
    public String getRestorePhone() {
        return preferences.getString("RESTORE_PHONE", "");
    }
    public int getThemeIndexMaybeSelectInFuture() {
        return preferences.getInt("THEME_INDEX_MAYBE_SELECT_IN_FUTURE", 0);
    }
    public int getThemeIndexSelected() {
        return preferences.getInt("THEME_INDEX_SELECTED", 0);
    }
    public int getThemeIndexSelected2nd() {
        return preferences.getInt("THEME_INDEX_SELECTED_2ND", 0);
    }
    public int getThemeStyleMaybeSelectInFuture() {
        return preferences.getInt("THEME_STYLE_MAYBE_SELECT_IN_FUTURE", 0);
    }
    public boolean isUseFingerPrint() {
        // Fingerprint use defaults to off, while the fingerprint view on the unlock screen
        // defaults to shown.
        return preferences.getBoolean("USE_FINGER_PRINT", false);
    }
    public boolean isPatternVisibleOnDrawing() {
        // Goes through the generic getBoolean with the same key that setPatternVisibleOnDrawing
        // writes, so the pattern stays visible until it is switched off.
        return getBoolean("IS_PATTERN_VISIBLE_ON_DRAWING", true);
    }
    public boolean isShowFingerPrintViewOnUnlockScreen() {
        return preferences.getBoolean("SHOW_FINGER_PRINT_VIEW_ON_UNLOCK_SCREEN", true);
    }
    public boolean isUseThemeSubjectDefault() {
        // Defaults to true, so the default theme subject is used until
        // setUseThemeSubjectDefault(false) is called.
        return preferences.getBoolean("IS_USE_THEME_SUBJECT_DEFAULT", true);
    }
    public boolean isUseThemeSubjectDefault2nd() {
        return preferences.getBoolean("IS_USE_THEME_SUBJECT_DEFAULT_2ND", true);
    }

    public void setAppThemeIdMaybeSelectInFuture(String appThemeId) {
        // apply() updates the in-memory map at once, so a getter called right afterwards sees the
        // new value; the disk write happens in the background and reports no failure, unlike
        // commit().
        editor = preferences.edit();
        editor.putString("APP_THEME_ID_MAYBE_SELECT_IN_FUTURE", appThemeId);
        editor.apply();
    }
    public void setAppThemeIdSelected(String appThemeId) {
        editor = preferences.edit();
        editor.putString("APP_THEME_ID_SELECTED", appThemeId);
        editor.apply();
    }

    public void setAppThemeIdSelected2nd(String appThemeId) {
        editor = preferences.edit();
        editor.putString("APP_THEME_ID_SELECTED_2ND", appThemeId);
        editor.apply();
    }

    public void setDiyPhotos(String diyPhoto) {
        editor = preferences.edit();
        editor.putString("DIY_PHOTOS", diyPhoto);
        editor.apply();
    }

    public void setDiyPhotos2nd(String diyPhoto2nd) {
        editor = preferences.edit();
        editor.putString("DIY_PHOTOS_2ND", diyPhoto2nd);
        editor.apply();
    }

    public void setUnlockPassword(String unlockPassword) {
        editor = preferences.edit();
        editor.putString("UNLOCK_PASSWORD", unlockPassword);
        editor.apply();
    }

    public void setRestorePhone(String phoneNumber) {
        editor = preferences.edit();
        editor.putString("RESTORE_PHONE", phoneNumber);
        editor.apply();
    }

    public void setCurrentThemeStyle2nd(int themeStyle2nd) {
        editor = preferences.edit();
        editor.putInt("CURRENT_THEME_STYLE_2ND", themeStyle2nd);
        editor.apply();
    }
    public String getPassword2nd() {
        // Stored under its own key, apart from UNLOCK_PASSWORD.
        return preferences.getString("PASSWORD_2ND", "");
    }
    /**
     * If the key was stored with a different type, SharedPreferences throws ClassCastException
     * instead of returning the default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
    public void setBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public void setIndexThemeDefault2nd(int indexThemeDefault2nd) {
        editor = preferences.edit();
        editor.putInt("INDEX_THEME_DEFAULT_2ND", indexThemeDefault2nd);
        editor.apply();
    }

    public void setThemeIndexMaybeSelectInFuture(int themeIndex) {
        editor = preferences.edit();
        editor.putInt("THEME_INDEX_MAYBE_SELECT_IN_FUTURE", themeIndex);
        editor.apply();
    }
    public void setThemeIndexSelected(int themeIndex) {
        editor = preferences.edit();
        editor.putInt("THEME_INDEX_SELECTED", themeIndex);
        editor.apply();
    }

    public void setThemeIndexSelected2nd(int themeIndex2nd) {
        editor = preferences.edit();
        editor.putInt("THEME_INDEX_SELECTED_2ND", themeIndex2nd);
        editor.apply();
    }

    public void setThemeStyleMaybeSelectInFuture(int themeStyle) {
        editor = preferences.edit();
        editor.putInt("THEME_STYLE_MAYBE_SELECT_IN_FUTURE", themeStyle);
        editor.apply();
    }

    public void setCurrentThemeStyle(int themeStyle) {
        editor = preferences.edit();
        editor.putInt("CURRENT_THEME_STYLE", themeStyle);
        editor.apply();
    }

    /**
     * Same lookup rule as getBoolean; a key holding a non-int value throws instead of falling back
     * to defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
    public void setPassword2nd(String password2nd) {
        String logMessage = "save2ndPassword: " + password2nd;
        editor = preferences.edit();
        editor.putString("PASSWORD_2ND", password2nd);
        editor.apply();
    }
    public void setIndexThemeDefault(int themeIndex) {
        editor = preferences.edit();
        editor.putInt("INDEX_THEME_DEFAULT", themeIndex);
        editor.apply();
    }
    public void setUseThemeSubjectDefault2nd(boolean useThemeSubjectDefault2nd) {
        editor = preferences.edit();
        editor.putBoolean("IS_USE_THEME_SUBJECT_DEFAULT_2ND", useThemeSubjectDefault2nd);
        editor.apply();
    }
    public void setPatternVisibleOnDrawing(boolean visible) {
        // Delegates to setBoolean, using the key that isPatternVisibleOnDrawing reads.
        setBoolean("IS_PATTERN_VISIBLE_ON_DRAWING", visible);
    }

    public void setInt(String key, int value) {
        // The counterpart of getInt for keys that have no dedicated setter.
        editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public void setThemeIndexDiySelected(int themeDIYIndex) {
        editor = preferences.edit();
        editor.putInt("THEME_INDEX_DIY_SELECTED", themeDIYIndex);
        editor.apply();
    }
    public void setUseThemeSubjectDefault(boolean useThemeSubjectDefault) {
        editor = preferences.edit();
        editor.putBoolean("IS_USE_THEME_SUBJECT_DEFAULT", useThemeSubjectDefault);
        editor.apply();
    }
    public void setUseFingerPrint(boolean isUseFingerPrint) {
        // Read back by isUseFingerPrint, which returns false until this has been called with true.
        editor = preferences.edit();
        editor.putBoolean("USE_FINGER_PRINT", isUseFingerPrint);
        editor.apply();
    }

}

package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every accessor here looks up the ThemeSubjectStore singleton again on each call, through
 * getPrefs. Getter and setter names do not match the store methods they use, so check the store
 * call, not this name, before changing one.
 */
public class AppPrefs {
    public static AppPrefs instance = null;

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public Gson gson = new Gson();


    public int getPasscodeLength(Context context) {
        return getPrefs(context).getThemeStyleMaybeSelectInFuture();
    }

    public boolean isLockEnabled(Context context) {
        return getPrefs(context).isUseFingerPrint();
    }

    public boolean isRandomEnabled(Context context) {
        return getPrefs(context).isPatternVisibleOnDrawing();
    }

    public boolean isVibrateEnabled(Context context) {
        return getPrefs(context).isUseThemeSubjectDefault();
    }

    public boolean isSoundEnabled(Context context) {
        return getPrefs(context).isUseThemeSubjectDefault2nd();
    }

    public String getPasscode(Context context) {
        return getPrefs(context).getPassword2nd();
    }

    /**
     * Builds one entry per theme or item of the record and marks the one matching the saved
     * selection. Types other than 0 and 1 give an empty list.
     */
    public ArrayList<AppLockItem> buildLockItems(Context context, LockRecord subject) {
        ArrayList<AppLockItem> mLockTypes = new ArrayList<>();
        AppLockItem appLockItem;
        if (subject.getType() == 0) {
            for (PatternTheme lockItem : getPatternThemes(context, subject)) {
                // indexOf returns the first equal element, so equal entries share one position.
                // The list is also fetched again on every pass.
                int position = getPatternThemes(context, subject).indexOf(lockItem);
                appLockItem = new AppLockItem();
                appLockItem.setPreview(lockItem.getPreview());
                appLockItem.setSelected(matchesLockItem(context, subject.getId(), position, 0));
                mLockTypes.add(appLockItem);
            }
        } else if (subject.getType() == 1) {
            for (PatternItem lockItem : getPatternItems(context, subject)) {
                int position = getPatternItems(context, subject).indexOf(lockItem);
                appLockItem = new AppLockItem();
                appLockItem.setPreview(lockItem.getPreview());
                appLockItem.setSelected(matchesLockItem(context, subject.getId(), position, 1));
                mLockTypes.add(appLockItem);
            }
        }
        return mLockTypes;
    }

    public String getPattern(Context context) {
        return getPrefs(context).getAppThemeIdSelected();
    }

    public String getBackgroundPath(Context context) {
        return getPrefs(context).getAppThemeIdSelected2nd();
    }

    /**
     * Null or empty JSON and any parse failure all yield an empty, mutable list, never null.
     */
    public final ArrayList<LockRecord> loadLockRecords(Context context) {
        try {
            String json = getPrefs(context).getAllThemeSubjects();
            if (!TextUtils.isEmpty(json)) {
                // Arrays.asList is fixed-size. Copying it into an ArrayList lets getAllLockRecords
                // insert the default records.
                return new ArrayList<>(Arrays.asList(gson.fromJson(json, LockRecord[].class)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    /**
     * When the default flag is set, the default-slot index is used, otherwise the selected index.
     * getBackgroundIndex mirrors this for the second slot.
     */
    public int getLockMode(Context context) {
        boolean type = isVibrateEnabled(context);
        return type ? getPatternIndex(context) : getPasscodeIndexRaw(context);
    }

    public int getBackgroundIndex(Context context) {
        boolean type = isSoundEnabled(context);
        return type ? getPasscodeIndex(context) : getPatternIndexRaw(context);
    }

    public int getErrorCount(Context context) {
        return getPrefs(context).getCurrentThemeStyle();
    }

    public int getTimeout(Context context) {
        return getPrefs(context).getCurrentThemeStyle2nd();
    }

    public String getQuestion(Context context) {
        return getPrefs(context).getDiyPhotos();
    }

    public Theme getLockTheme(Context context) {
        return getThemeRepository(context).getCurrentTheme(context);
    }

    public int getLaunchCount(Context context) {
        return ThemeSubjectStore.getInstance(context).getThemeIndexDiySelected();
    }

    public int getPatternIndex(Context context) {
        return getPrefs(context).getIndexThemeDefault();
    }

    public int getPasscodeIndex(Context context) {
        return getPrefs(context).getIndexThemeDefault2nd();
    }

    public String getAnswer(Context context) {
        return getPrefs(context).getUnlockPassword();
    }

    /**
     * Pairs the stored theme id with the first slot's selected index. getSecondPatternItem does
     * the same for the second slot.
     */
    public PatternItem getPatternItem(Context context) {
        return DataManager.getInstance().getPatternItem(context, getPattern(context), getPasscodeIndexRaw(context));
    }

    public PatternItem getSecondPatternItem(Context context) {
        return DataManager.getInstance().getPatternItem(context, getBackgroundPath(context), getPatternIndexRaw(context));
    }

    public PatternTheme getPasscodeItem(Context context) {
        return DataManager.getInstance().getPatternTheme(context, getPattern(context), getPasscodeIndexRaw(context));
    }

    public PatternTheme getSecondPasscodeItem(Context context) {
        return DataManager.getInstance().getPatternTheme(context, getBackgroundPath(context), getPatternIndexRaw(context));
    }


    public final ThemeSubjectStore getPrefs(Context context) {
        return ThemeSubjectStore.getInstance(context);
    }

    public String getLockLabel(Context context) {
        return getPrefs(context).getRestorePhone();
    }

    public ThemeRepository getThemeRepository(Context context) {
        return ThemeRepository.getInstance(context);
    }

    public int getFailCount(Context context) {
        return getPrefs(context).getThemeIndexMaybeSelectInFuture();
    }

    public int getPasscodeIndexRaw(Context context) {
        return getPrefs(context).getThemeIndexSelected();
    }

    public int getPatternIndexRaw(Context context) {
        return getPrefs(context).getThemeIndexSelected2nd();
    }

    public ArrayList<PatternTheme> getPatternThemes(Context context, LockRecord record) {
        return DataManager.getInstance().getPatternThemes(context, record.getId());
    }

    public void setAppThemeIdSelected2nd(Context context, String id) {
        getPrefs(context).setAppThemeIdSelected2nd(id);
    }

    /**
     * Writes the record type first, then either the default-slot index or the theme id with its
     * selected index. For default records the id is stored as "", and matchesLockItem later
     * compares against that.
     */
    public void saveLockRecord(Context context, LockRecord record, int changeMode) {
        setCurrentThemeStyle(context, record.getType());
        if (record.isDefault()) {
            setUseThemeSubjectDefault(context, true);
            setIndexThemeDefault(context, changeMode);
            setAppThemeIdSelected(context, "");
        } else {
            setUseThemeSubjectDefault(context, false);
            setAppThemeIdSelected(context, record.getId());
            setThemeIndexSelected(context, changeMode);
        }
    }

    public void saveLockRecord2nd(Context context, LockRecord record, int changeMode) {
        setCurrentThemeStyle2nd(context, record.getType());
        if (record.isDefault()) {
            setUseThemeSubjectDefault2nd(context, true);
            setIndexThemeDefault2nd(context, changeMode);
            setAppThemeIdSelected2nd(context, "");
        } else {
            setUseThemeSubjectDefault2nd(context, false);
            setAppThemeIdSelected2nd(context, record.getId());
            setThemeIndexSelected2nd(context, changeMode);
        }
    }

    public Drawable getRecordDrawable(Context context, LockRecord record, int position) {
        return DataManager.getInstance().loadDrawable(context, record.getId(), position, CompatUtils.getDrawable(context, R.drawable.ic_theme_loading));
    }

    /**
     * The selected index is always written. The default index is written only while
     * isSoundEnabled returns true.
     */
    public void saveThemeIndex2nd(Context context, int mode) {
        if (isSoundEnabled(context)) {
            setIndexThemeDefault2nd(context, mode);
        }
        setThemeIndexSelected2nd(context, mode);
    }

    public void setRestorePhone(Context context, String phone) {
        getPrefs(context).setRestorePhone(phone);
    }

    public void setCurrentThemeStyle(Context context, int f) {
        getPrefs(context).setCurrentThemeStyle(f);
    }

    public void setCurrentThemeStyle2nd(Context context, int f) {
        getPrefs(context).setCurrentThemeStyle2nd(f);
    }

    public void setIndexThemeDefault(Context context, int index) {
        getPrefs(context).setIndexThemeDefault(index);
    }

    public void setIndexThemeDefault2nd(Context context, int index) {
        getPrefs(context).setIndexThemeDefault2nd(index);
    }

    /**
     * True only when the stored type, the stored theme id and the mode index all match. getPattern
     * must not return null here, because equals is called on its result.
     */
    public final boolean matchesLockItem(Context context, String path, int position, int type) {
        return getErrorCount(context) == type
                && getPattern(context).equals(path)
                && getLockMode(context) == position;
    }

    public void setAppThemeIdMaybeSelectInFuture(Context context, String id) {
        getPrefs(context).setAppThemeIdMaybeSelectInFuture(id);
    }

    /**
     * Empty storage gives just the default records. Otherwise both defaults are prepended in
     * reverse order, so stored [A, B] becomes [D1, D2, A, B].
     */
    public ArrayList<LockRecord> getAllLockRecords(Context context) {
        ArrayList<LockRecord> lockRecords = loadLockRecords(context);
        if (lockRecords.isEmpty()) {
            lockRecords.addAll(ThemeManager.getInstance().getDefaultRecords(context));
        } else {
            lockRecords.add(0, ThemeManager.getInstance().getSecondDefaultRecord(context));
            lockRecords.add(0, ThemeManager.getInstance().getDefaultRecord(context));
        }
        return lockRecords;
    }

    public void setThemeIndexMaybeSelectInFuture(Context context, int index) {
        getPrefs(context).setThemeIndexMaybeSelectInFuture(index);
    }

    public void setPatternVisibleOnDrawing(Context context, boolean b) {
        getPrefs(context).setPatternVisibleOnDrawing(b);
    }

    public void setDiyPhotos2nd(Context context, String photos) {
        getPrefs(context).setDiyPhotos2nd(photos);
    }

    public void saveThemeIndex(Context context, int mode) {
        if (isVibrateEnabled(context)) {
            setIndexThemeDefault(context, mode);
        }
        setThemeIndexSelected(context, mode);
    }

    public ArrayList<PatternItem> getPatternItems(Context context, LockRecord record) {
        return DataManager.getInstance().getPatternItems(context, record.getId());
    }

    public void setDiyPhotos(Context context, String photos) {
        getPrefs(context).setDiyPhotos(photos);
    }


    /**
     * The default check comes first. Default records of type 0 and 1 read bundled drawables by
     * position, and other records are looked up by id. An unknown type, or a lookup that returns
     * null, falls back to passcode_pattern_default_bg.
     */
    public Drawable getLockDrawable(Context context, LockRecord record, int position) {
        if (record.isDefault() && record.getType() == 0) {
            PatternTheme item = DefaultWallpaper.getInstance().getItem(position);
            return CompatUtils.getDrawable(context, item.getImage());
        } else if (record.isDefault() && 1 == record.getType()) {
            PatternItem item = DefaultBackground.getInstance().getItem(position);
            return CompatUtils.getDrawable(context, item.getImage());
        } else if (record.getType() == 0) {
            PatternTheme item = DataManager.getInstance().getPatternTheme(context, record.getId(), position);
            if (item != null) {
                return getThemeDrawable(context, record.getId(), item.getImage());
            }
        } else if (record.getType() == 1) {
            PatternItem item = DataManager.getInstance().getPatternItem(context, record.getId(), position);
            if (item != null) {
                return getThemeDrawable(context, record.getId(), item.getImage());
            }
        }
        return CompatUtils.getDrawable(context, R.drawable.passcode_pattern_default_bg);
    }

    public void setThemeStyleMaybeSelectInFuture(Context context, int themeStyle) {
        getPrefs(context).setThemeStyleMaybeSelectInFuture(themeStyle);
    }

    public Drawable getThemeDrawable(Context context, String path, int position) {
        return DataManager.getInstance().getDrawable(context, path, position);
    }

    public int getRecordTheme(LockRecord lockRecord) {
        return ThemeManager.getInstance().indexOf(lockRecord);
    }

    public void setPassword2nd(Context context, String pass) {
        getPrefs(context).setPassword2nd(pass);
    }

    public void setAppThemeIdSelected(Context context, String id) {
        getPrefs(context).setAppThemeIdSelected(id);
    }

    public void setThemeIndexDiySelected(Context context, int index) {
        ThemeSubjectStore.getInstance(context).setThemeIndexDiySelected(index);
    }

    public void setThemeIndexSelected(Context context, int index) {
        getPrefs(context).setThemeIndexSelected(index);
    }

    public void setUseFingerPrint(Context context, boolean use) {
        getPrefs(context).setUseFingerPrint(use);
    }

    public void setUseThemeSubjectDefault(Context context, boolean use) {
        getPrefs(context).setUseThemeSubjectDefault(use);
    }

    public String getAppThemeIdMaybeSelectInFuture(Context context) {
        return getPrefs(context).getAppThemeIdMaybeSelectInFuture();
    }

    /**
     * Stores a pending choice under its own keys and leaves the active selection written by
     * saveLockRecord untouched.
     */
    public void saveLockRecordInFuture(Context context, LockRecord record, int prevPos) {
        setAppThemeIdMaybeSelectInFuture(context, record.getId());
        setThemeIndexMaybeSelectInFuture(context, prevPos);
        setThemeStyleMaybeSelectInFuture(context, record.getType());
    }

    public void setUnlockPassword(Context context, String pass) {
        getPrefs(context).setUnlockPassword(pass);
    }

    public void setThemeIndexSelected2nd(Context context, int index) {
        getPrefs(context).setThemeIndexSelected2nd(index);
    }

    public void setUseThemeSubjectDefault2nd(Context context, boolean def) {
        getPrefs(context).setUseThemeSubjectDefault2nd(def);
    }

    // ---- lock screen (UnlockAppView, UnlockAppView2ndPass, DiySetupActivity) ----

    /** The pending theme id (APP_THEME_ID_MAYBE_SELECT_IN_FUTURE). */
    public String getPendingThemePath(Context context) {
        return getAppThemeIdMaybeSelectInFuture(context);
    }

    /** Writes the pending theme id; "" clears it. */
    public void setPendingThemeKey(Context context, String id) {
        setAppThemeIdMaybeSelectInFuture(context, id);
    }

    /** Writes the active theme id (APP_THEME_ID_SELECTED). */
    public void setPendingThemePath(Context context, String id) {
        setAppThemeIdSelected(context, id);
    }

    /** Writes the default-subject flag (IS_USE_THEME_SUBJECT_DEFAULT). */
    public void setThemeMigrated(Context context, boolean useDefault) {
        setUseThemeSubjectDefault(context, useDefault);
    }

    /** Writes the active theme index (THEME_INDEX_SELECTED). */
    public void setFailCount(Context context, int index) {
        setThemeIndexSelected(context, index);
    }

    /** Writes the lock type (CURRENT_THEME_STYLE). */
    public void setThemeType(Context context, int type) {
        setCurrentThemeStyle(context, type);
    }

    /** Writes the default-subject index (INDEX_THEME_DEFAULT). */
    public void setThemeIndex(Context context, int index) {
        setIndexThemeDefault(context, index);
    }

    /** Lock type of the secondary password (CURRENT_THEME_STYLE_2ND). */
    public int getCurrentThemeType(Context context) {
        return getTimeout(context);
    }

    /** Secondary passcode theme from its theme package. */
    public LockItem getDownloadedTheme(Context context) {
        return getSecondPatternItem(context);
    }

    /** Secondary pattern theme from its theme package. */
    public LockItem getDefaultTheme(Context context) {
        return getSecondPasscodeItem(context);
    }

    /** Secondary slot uses the default subject (IS_USE_THEME_SUBJECT_DEFAULT_2ND). */
    public boolean isThemeApplied(Context context) {
        return isSoundEnabled(context);
    }

    public Drawable getBackgroundDrawable(Context context, String path, int image) {
        return getThemeDrawable(context, path, image);
    }

    public Drawable loadThemeBackground(Context context, String path, int image) {
        return getThemeDrawable(context, path, image);
    }

    /** The selected DIY theme index (THEME_INDEX_DIY_SELECTED). */
    public int getCurrentThemeIndex(Context context) {
        return getLaunchCount(context);
    }

    // Names the drawer and the settings screen use for the values above.
    public String getSecurityEmail(Context context) {
        return getLockLabel(context);
    }

    public void saveSecurityEmail(Context context, String email) {
        setRestorePhone(context, email);
    }

    public boolean isFingerprintEnabled(Context context) {
        return isLockEnabled(context);
    }

    public void setFingerprintEnabled(Context context, boolean enabled) {
        setUseFingerPrint(context, enabled);
    }

    public boolean isVisiblePatternEnabled(Context context) {
        return isRandomEnabled(context);
    }

    public void setVisiblePatternEnabled(Context context, boolean visible) {
        setPatternVisibleOnDrawing(context, visible);
    }

    /** 0 = pattern. */
    public int getLockType(Context context) {
        return getErrorCount(context);
    }

    // ---- theme store (ThemeStoreActivity, AllThemeInSubjectActivity, ChangePassThemeActivity, store adapters) ----

    /** Theme staged by previewTheme for the setup screens; the saved theme is not touched. */
    public Theme previewTheme;

    public ArrayList<LockRecord> getThemeSubjects(Context context) {
        return getAllLockRecords(context);
    }

    public ArrayList<AppLockItem> loadInstalledThemes(Context context, LockRecord subject) {
        return buildLockItems(context, subject);
    }

    /**
     * Stages theme index of the subject in memory for the setup screens. Nothing is saved: the
     * choice is written only by saveTheme once the password is confirmed.
     */
    public void previewTheme(Context context, LockRecord record, int index) {
        if (record.isDefault()) {
            previewTheme = ThemeRepository.getInstance(context).getTheme(record.getType(), index);
        } else if (record.getType() == 1) {
            previewTheme = DataManager.getInstance().getPatternItem(context, record.getId(), index);
        } else {
            previewTheme = DataManager.getInstance().getPatternTheme(context, record.getId(), index);
        }
    }

    public void applyInstalledTheme(Context context, LockRecord record, int index) {
        previewTheme(context, record, index);
    }

    public Drawable getThemeBackground(Context context, LockRecord record, int index) {
        return getLockDrawable(context, record, index);
    }

    public void saveTheme(Context context, LockRecord record, int index) {
        saveLockRecord(context, record, index);
    }

    public void saveSecondaryTheme(Context context, LockRecord record, int index) {
        saveLockRecord2nd(context, record, index);
    }

    /** The password being entered on the setup screens (held by ThemeRepository, not saved). */
    public void setPasscode(Context context, String passcode) {
        ThemeRepository.getInstance(context).setPassword(context, passcode);
    }

    public void selectDiyTheme(Context context, int index) {
        setThemeIndexDiySelected(context, index);
    }

    /** The selected DIY theme (THEME_INDEX_DIY_SELECTED). */
    public int getThemeId(Context context) {
        return getLaunchCount(context);
    }

    /** The lock type (CURRENT_THEME_STYLE). */
    public int getThemeType(Context context) {
        return getErrorCount(context);
    }

    public int getSelectedThemeCategory(Context context) {
        return getErrorCount(context);
    }

    public int getSelectedThemeIndex(Context context) {
        return getLockMode(context);
    }

    /** The default-subject flag (IS_USE_THEME_SUBJECT_DEFAULT). */
    public boolean isUseDefaultTheme(Context context) {
        return isVibrateEnabled(context);
    }

    public boolean isBuiltInThemeSelected(Context context) {
        return isVibrateEnabled(context);
    }

    /** The selected subject id (APP_THEME_ID_SELECTED). */
    public String getThemePackageName(Context context) {
        return getPattern(context);
    }

    public String getSelectedThemeSource(Context context) {
        return getPattern(context);
    }

    public void setUseDefaultTheme(Context context, boolean useDefault) {
        setUseThemeSubjectDefault(context, useDefault);
    }

    public void setThemePackageName(Context context, String id) {
        setAppThemeIdSelected(context, id);
    }

    public int getPlaceholderRes(LockRecord record) {
        return R.drawable.ic_theme_loading;
    }

    /** Drawable resId of the subject's theme app, or the loading placeholder. */
    public Drawable loadThemeDrawable(Context context, LockRecord record, int resId) {
        Drawable drawable = getThemeDrawable(context, record.getId(), resId);
        return drawable != null ? drawable : CompatUtils.getDrawable(context, getPlaceholderRes(record));
    }

    // ---- settings screens (setup, forgot password) ----

    /** Unlock by fingerprint (USE_FINGER_PRINT). */
    public void setLockEnabled(Context context, boolean enabled) {
        setUseFingerPrint(context, enabled);
    }

    /** The recovery address for a forgotten password (RESTORE_PHONE). */
    public void saveEmail(Context context, String email) {
        setRestorePhone(context, email);
    }

}

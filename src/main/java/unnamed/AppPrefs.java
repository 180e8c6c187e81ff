/*
 * Keeps lock-screen theme and security settings for a primary slot and a 2nd slot, plus passwords,
 * fingerprint, pattern visibility and DIY photo values. Each slot has a style, a theme id, a
 * use-default flag, a default index and a selected index. Most calls pass straight through
 * getPrefs to the store, and theme content comes from DataManager, ThemeRepository and
 * ThemeManager. Writers such as saveLockRecord set several slot fields in one pass, and
 * matchesLockItem and getSelectedThemeIndex read them back to mark the chosen item in
 * buildLockItems. Stored theme records are a JSON array parsed with Gson, while previewTheme holds
 * a choice in memory only.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every accessor here looks up the ThemeSubjectStore singleton again on each call, through
 * getPrefs.
 */
public class AppPrefs {
    /**
     * Created by getInstance on its first call and reused afterwards; nothing in the class clears
     * it.
     */
    public static AppPrefs instance = null;

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    /**
     * Used only by loadLockRecords.
     */
    public Gson gson = new Gson();


    public int getThemeStyleMaybeSelectInFuture(Context context) {
        return getPrefs(context).getThemeStyleMaybeSelectInFuture();
    }

    public boolean isFingerprintEnabled(Context context) {
        return getPrefs(context).isUseFingerPrint();
    }

    public boolean isVisiblePatternEnabled(Context context) {
        return getPrefs(context).isPatternVisibleOnDrawing();
    }

    public boolean isUseThemeSubjectDefault(Context context) {
        return getPrefs(context).isUseThemeSubjectDefault();
    }

    public boolean isUseThemeSubjectDefault2nd(Context context) {
        return getPrefs(context).isUseThemeSubjectDefault2nd();
    }

    public String getPassword2nd(Context context) {
        return getPrefs(context).getPassword2nd();
    }

    /**
     * Builds one AppLockItem per entry of the subject's list, carrying its preview and whether
     * matchesLockItem finds it selected. Type 0 reads pattern themes, type 1 reads pattern items,
     * and any other type gives an empty list. Each position comes from indexOf on a list fetched
     * again for every element, so it is the index of the first equal entry; for three entries with
     * no two equal, the positions are 0, 1 and 2.
     */
    public ArrayList<AppLockItem> buildLockItems(Context context, LockRecord subject) {
        ArrayList<AppLockItem> mLockTypes = new ArrayList<>();
        AppLockItem appLockItem;
        if (subject.getType() == 0) {
            for (PatternTheme lockItem : getPatternThemes(context, subject)) {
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

    public String getAppThemeIdSelected(Context context) {
        return getPrefs(context).getAppThemeIdSelected();
    }

    public String getAppThemeIdSelected2nd(Context context) {
        return getPrefs(context).getAppThemeIdSelected2nd();
    }

    /**
     * An empty or null JSON string, or any exception while reading or parsing, yields a new empty
     * list; the exception is only printed.
     */
    public final ArrayList<LockRecord> loadLockRecords(Context context) {
        try {
            String json = getPrefs(context).getAllThemeSubjects();
            if (!TextUtils.isEmpty(json)) {
                // Copying the fixed-size Arrays.asList view into a new ArrayList lets
                // getAllLockRecords insert into the result.
                return new ArrayList<>(Arrays.asList(gson.fromJson(json, LockRecord[].class)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    /**
     * When the default flag is set, the default-slot index is used, otherwise the selected index.
     * getSelectedThemeIndex2nd mirrors this for the second slot.
     */
    public int getSelectedThemeIndex(Context context) {
        boolean type = isUseThemeSubjectDefault(context);
        // Example: with the flag on, a default index of 4 and a selected index of 1, the result is
        // 4; with the flag off it is 1.
        return type ? getIndexThemeDefault(context) : getThemeIndexSelected(context);
    }

    public int getSelectedThemeIndex2nd(Context context) {
        boolean type = isUseThemeSubjectDefault2nd(context);
        return type ? getIndexThemeDefault2nd(context) : getThemeIndexSelected2nd(context);
    }

    public int getCurrentThemeStyle(Context context) {
        return getPrefs(context).getCurrentThemeStyle();
    }

    public int getCurrentThemeStyle2nd(Context context) {
        return getPrefs(context).getCurrentThemeStyle2nd();
    }

    public String getDiyPhotos(Context context) {
        return getPrefs(context).getDiyPhotos();
    }

    /**
     * Reads the current theme from ThemeRepository rather than combining the slot fields read
     * elsewhere in this class.
     */
    public Theme getLockTheme(Context context) {
        return getThemeRepository(context).getCurrentTheme(context);
    }

    /**
     * Goes to ThemeSubjectStore.getInstance directly, the same store getPrefs returns.
     */
    public int getThemeIndexDiySelected(Context context) {
        return ThemeSubjectStore.getInstance(context).getThemeIndexDiySelected();
    }

    public int getIndexThemeDefault(Context context) {
        return getPrefs(context).getIndexThemeDefault();
    }

    public int getIndexThemeDefault2nd(Context context) {
        return getPrefs(context).getIndexThemeDefault2nd();
    }

    public String getUnlockPassword(Context context) {
        return getPrefs(context).getUnlockPassword();
    }

    public PatternItem getPatternItem(Context context) {
        // Uses the selected index directly, not getSelectedThemeIndex, so the use-default flag is
        // not consulted here; the three lookups below do the same.
        return DataManager.getInstance().getPatternItem(context, getAppThemeIdSelected(context), getThemeIndexSelected(context));
    }

    public PatternItem getSecondPatternItem(Context context) {
        return DataManager.getInstance().getPatternItem(context, getAppThemeIdSelected2nd(context), getThemeIndexSelected2nd(context));
    }

    public PatternTheme getPatternTheme(Context context) {
        return DataManager.getInstance().getPatternTheme(context, getAppThemeIdSelected(context), getThemeIndexSelected(context));
    }

    public PatternTheme getSecondPatternTheme(Context context) {
        return DataManager.getInstance().getPatternTheme(context, getAppThemeIdSelected2nd(context), getThemeIndexSelected2nd(context));
    }


    public final ThemeSubjectStore getPrefs(Context context) {
        return ThemeSubjectStore.getInstance(context);
    }

    /**
     * Reads the store's restore-phone value, and saveSecurityEmail writes that same field, so the
     * pair round-trips.
     */
    public String getSecurityEmail(Context context) {
        return getPrefs(context).getRestorePhone();
    }

    public ThemeRepository getThemeRepository(Context context) {
        return ThemeRepository.getInstance(context);
    }

    public int getThemeIndexMaybeSelectInFuture(Context context) {
        return getPrefs(context).getThemeIndexMaybeSelectInFuture();
    }

    public int getThemeIndexSelected(Context context) {
        return getPrefs(context).getThemeIndexSelected();
    }

    public int getThemeIndexSelected2nd(Context context) {
        return getPrefs(context).getThemeIndexSelected2nd();
    }

    public ArrayList<PatternTheme> getPatternThemes(Context context, LockRecord record) {
        return DataManager.getInstance().getPatternThemes(context, record.getId());
    }

    public void setAppThemeIdSelected2nd(Context context, String id) {
        getPrefs(context).setAppThemeIdSelected2nd(id);
    }

    /**
     * The style is written first in both branches. A default record clears the theme id to an
     * empty string and stores changeMode as the default index, leaving the selected index as it
     * was. Any other record stores its id and stores changeMode as the selected index, leaving the
     * default index alone. Example: a default record of type 1 saved with changeMode 3 leaves
     * style 1, the flag true, default index 3 and an empty id.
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

    /**
     * Same steps as saveLockRecord, applied to the 2nd-slot fields only; the primary slot is not
     * touched.
     */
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

    /**
     * The loading drawable is fetched here and passed to DataManager together with the record id
     * and position.
     */
    public Drawable getRecordDrawable(Context context, LockRecord record, int position) {
        return DataManager.getInstance().loadDrawable(context, record.getId(), position, ContextCompat.getDrawable(context, R.drawable.ic_theme_loading));
    }

    /**
     * The selected index is always written. The default index is written only while
     * isUseThemeSubjectDefault2nd returns true.
     */
    public void saveThemeIndex2nd(Context context, int mode) {
        if (isUseThemeSubjectDefault2nd(context)) {
            setIndexThemeDefault2nd(context, mode);
        }
        setThemeIndexSelected2nd(context, mode);
    }

    public void saveSecurityEmail(Context context, String email) {
        getPrefs(context).setRestorePhone(email);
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
     * True only when the stored type, the stored theme id and the mode index all match.
     * getAppThemeIdSelected must not return null here, because equals is called on its result.
     */
    public final boolean matchesLockItem(Context context, String path, int position, int type) {
        // The index compared is getSelectedThemeIndex, so with the default flag on it is the
        // default index. Example: style 0, stored id X, flag off and selected index 2 match only
        // the arguments (X, 2, 0).
        return getCurrentThemeStyle(context) == type
                && getAppThemeIdSelected(context).equals(path)
                && getSelectedThemeIndex(context) == position;
    }

    public void setAppThemeIdMaybeSelectInFuture(Context context, String id) {
        getPrefs(context).setAppThemeIdMaybeSelectInFuture(id);
    }

    /**
     * Built-in records come before stored ones. An empty store yields whatever getDefaultRecords
     * returns. Otherwise the second default is inserted at 0 and then the default at 0, so stored
     * [A, B] becomes [default, second default, A, B].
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

    public void setVisiblePatternEnabled(Context context, boolean visible) {
        getPrefs(context).setPatternVisibleOnDrawing(visible);
    }

    public void setDiyPhotos2nd(Context context, String photos) {
        getPrefs(context).setDiyPhotos2nd(photos);
    }

    /**
     * Mirrors saveThemeIndex2nd for the primary slot.
     */
    public void saveThemeIndex(Context context, int mode) {
        if (isUseThemeSubjectDefault(context)) {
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


    public Drawable getLockDrawable(Context context, LockRecord record, int position) {
        // Default records are drawn from DefaultWallpaper for type 0 or DefaultBackground for type
        // 1, by position. Other records of type 0 or 1 are looked up through DataManager and drawn
        // with getThemeDrawable. A null item, or any other type, falls through to the
        // passcode_pattern_default_bg drawable.
        if (record.isDefault() && record.getType() == 0) {
            PatternTheme item = DefaultWallpaper.getInstance().getItem(position);
            return ContextCompat.getDrawable(context, item.getImage());
        } else if (record.isDefault() && 1 == record.getType()) {
            PatternItem item = DefaultBackground.getInstance().getItem(position);
            return ContextCompat.getDrawable(context, item.getImage());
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
        return ContextCompat.getDrawable(context, R.drawable.passcode_pattern_default_bg);
    }

    public void setThemeStyleMaybeSelectInFuture(Context context, int themeStyle) {
        getPrefs(context).setThemeStyleMaybeSelectInFuture(themeStyle);
    }

    /**
     * The third argument is passed through unchanged; getLockDrawable and loadThemeDrawable supply
     * image values here rather than list positions.
     */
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

    public void setFingerprintEnabled(Context context, boolean use) {
        getPrefs(context).setUseFingerPrint(use);
    }

    public void setUseThemeSubjectDefault(Context context, boolean use) {
        getPrefs(context).setUseThemeSubjectDefault(use);
    }

    public String getAppThemeIdMaybeSelectInFuture(Context context) {
        return getPrefs(context).getAppThemeIdMaybeSelectInFuture();
    }

    /**
     * Writes only the maybe-select-in-future id, index and style; the current selection fields
     * keep their values.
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

    /** Theme staged by previewTheme for the setup screens; the saved theme is not touched. */
    public Theme previewTheme;

    /**
     * Stages theme index of the subject in memory for the setup screens. Nothing is saved: the
     * choice is written only by saveLockRecord once the password is confirmed.
     */
    public void previewTheme(Context context, LockRecord record, int index) {
        // A default record is resolved through ThemeRepository by type and index. A non-default
        // record of type 1 becomes a PatternItem, and any other non-default type, including 0,
        // becomes a PatternTheme; both are assigned as a Theme.
        if (record.isDefault()) {
            previewTheme = ThemeRepository.getInstance(context).getTheme(record.getType(), index);
        } else if (record.getType() == 1) {
            previewTheme = DataManager.getInstance().getPatternItem(context, record.getId(), index);
        } else {
            previewTheme = DataManager.getInstance().getPatternTheme(context, record.getId(), index);
        }
    }

    /** The password being entered on the setup screens (held by ThemeRepository, not saved). */
    public void setPasscode(Context context, String passcode) {
        ThemeRepository.getInstance(context).setPassword(context, passcode);
    }

    /**
     * The record is not consulted, so every record gets the same loading drawable.
     */
    public int getPlaceholderRes(LockRecord record) {
        return R.drawable.ic_theme_loading;
    }

    /** Drawable resId of the subject's theme app, or the loading placeholder. */
    public Drawable loadThemeDrawable(Context context, LockRecord record, int resId) {
        // Falls back to the placeholder only when getThemeDrawable returns null.
        Drawable drawable = getThemeDrawable(context, record.getId(), resId);
        return drawable != null ? drawable : ContextCompat.getDrawable(context, getPlaceholderRes(record));
    }

}

/*
 * Builds the two bundled lock records: pattern (type 0) from DefaultWallpaper and passcode (type
 * 1) from DefaultBackground. Each record holds one item per bundled theme with that theme's
 * preview, and uses the first theme's preview as its own. Records are marked default and available
 * and carry this app's package name; names and indexes of default records come from their type.
 */
package unnamed;

import android.content.Context;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The two bundled theme subjects (pattern, passcode) and the names shown for subjects.
 */
public class ThemeManager {
    /**
     * Created lazily by getInstance; the manager keeps no other state.
     */
    public static ThemeManager instance;

    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /** The bundled pattern subject. */
    public LockRecord getDefaultRecord(Context context) {
        ArrayList<AppLockItem> themes = new ArrayList<>();
        for (PatternTheme theme : DefaultWallpaper.getInstance().getItems()) {
            themes.add(newItem(theme));
        }
        return newDefaultRecord(context, 0, DefaultWallpaper.getInstance().getItem(0).getPreview(), themes);
    }

    /** The bundled passcode subject. */
    public LockRecord getSecondDefaultRecord(Context context) {
        ArrayList<AppLockItem> themes = new ArrayList<>();
        for (PatternItem theme : DefaultBackground.getInstance().getItems()) {
            themes.add(newItem(theme));
        }
        return newDefaultRecord(context, 1, DefaultBackground.getInstance().getItem(0).getPreview(), themes);
    }

    public List<LockRecord> getDefaultRecords(Context context) {
        // Fresh records on each call, pattern first and then passcode, matching indexOf.
        return Arrays.asList(getDefaultRecord(context), getSecondDefaultRecord(context));
    }

    /** Position among the bundled subjects (0 pattern, 1 passcode), -1 for any other subject. */
    public int indexOf(LockRecord record) {
        // A default pattern record gives 0, a default passcode record 1, and a null or non-default
        // record -1.
        return record != null && record.isDefault() ? record.getType() : -1;
    }

    public CharSequence getSubjectName(Context context, LockRecord record) {
        // Default records get a localized name by type; other records use their stored name.
        if (record.isDefault()) {
            return context.getString(record.getType() == 1 ? R.string.default_passcode_subject : R.string.default_pattern_subject);
        }
        return record.getName();
    }

    public CharSequence getThemeName(Context context, LockRecord record) {
        return getSubjectName(context, record);
    }

    /**
     * Only the preview is copied into the item.
     */
    public final AppLockItem newItem(Theme theme) {
        AppLockItem item = new AppLockItem();
        item.setPreview(theme.getPreview());
        return item;
    }

    public final LockRecord newDefaultRecord(Context context, int type, int previewRes, ArrayList<AppLockItem> themes) {
        LockRecord record = new LockRecord();
        record.type = type;
        record.isDefault = true;
        record.available = true;
        record.previewRes = previewRes;
        record.packageName = context.getPackageName();
        record.themes = themes;
        return record;
    }
}

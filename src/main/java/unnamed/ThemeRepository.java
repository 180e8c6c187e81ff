package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Turns the stored theme keys of a password slot into the theme the lock screen draws, and holds the
 * bundled DIY themes and the DIY photo list. loadCurrentTheme is the primary slot, getCurrentTheme
 * the secondary one.
 */
public class ThemeRepository {
    public static ThemeRepository instance;
    public final ArrayList<Theme> diyThemes = new ArrayList<>(Arrays.asList(
            new Theme(0, 2, R.drawable.diy_bg_1, R.drawable.diy_bg_1, R.color.lock_text,
                    R.color.indicator_empty, R.color.indicator_filled),
            new Theme(1, 2, R.drawable.diy_bg_2, R.drawable.diy_bg_2, R.color.lock_text,
                    R.color.indicator_empty, R.color.indicator_filled)));
    /** Password and type the setup screens start from (see getStoredLock). */
    public String password;
    public int passwordType;

    public static ThemeRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeRepository();
        }
        return instance;
    }

    public LockItem loadCurrentTheme(Context context) {
        return resolve(context, false);
    }

    public Theme getCurrentTheme(Context context) {
        return resolve(context, true);
    }

    /**
     * Type from CURRENT_THEME_STYLE[_2ND]. Bundled themes come by index when the slot uses the
     * default subject, and DIY always; otherwise the theme is read from the selected theme package,
     * falling back to the first bundled theme of the type.
     */
    public final Theme resolve(Context context, boolean second) {
        AppPrefs prefs = AppPrefs.getInstance();
        int type = second ? prefs.getCurrentThemeStyle2nd(context) : prefs.getCurrentThemeStyle(context);
        if (type == 2) {
            return getTheme(2, prefs.getThemeIndexDiySelected(context));
        }
        boolean isDefault = second ? prefs.isUseThemeSubjectDefault2nd(context) : prefs.isUseThemeSubjectDefault(context);
        if (isDefault) {
            return getTheme(type, second ? prefs.getIndexThemeDefault2nd(context) : prefs.getIndexThemeDefault(context));
        }
        Theme theme;
        if (type == 1) {
            theme = second ? prefs.getSecondPatternItem(context) : prefs.getPatternItem(context);
        } else {
            theme = second ? prefs.getSecondPatternTheme(context) : prefs.getPatternTheme(context);
        }
        return theme != null ? theme : getTheme(type, 0);
    }

    /**
     * A bundled theme: 0 pattern, 1 passcode, 2 DIY. An index outside a list gives its first theme.
     */
    public Theme getTheme(int type, int index) {
        if (type == 2) {
            return diyThemes.get(index >= 0 && index < diyThemes.size() ? index : 0);
        }
        return type == 1 ? DefaultBackground.getInstance().getItem(index) : DefaultWallpaper.getInstance().getItem(index);
    }

    public ArrayList<Theme> getDiyThemes() {
        return diyThemes;
    }

    /** Paths of the 10 DIY key photos, in key order (pref DIY_PHOTOS, a JSON array). */
    public ArrayList<String> getListPhotos(Context context) {
        ArrayList<String> photos = new ArrayList<>();
        String json = AppPrefs.getInstance().getDiyPhotos(context);
        if (!TextUtils.isEmpty(json)) {
            photos.addAll(Arrays.asList(new Gson().fromJson(json, String[].class)));
        }
        return photos;
    }

    /** The primary lock as saved: its password and type. */
    public LockItem getStoredLock(Context context) {
        LockItem lock = new LockItem();
        lock.password = AppPrefs.getInstance().getUnlockPassword(context);
        lock.passwordType = AppPrefs.getInstance().getCurrentThemeStyle(context);
        return lock;
    }

    public void setPassword(Context context, String password) {
        this.password = password;
    }

    public void setPasswordType(Context context, int passwordType) {
        this.passwordType = passwordType;
    }

    public String getPassword() {
        return password;
    }

    public int getPasswordType() {
        return passwordType;
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Theme lists and drawables of a theme subject. The id "" (or this app's package) is the bundled
 * subject; any other id is the package of a separately installed theme app. Lists are cached per id,
 * so the same objects come back on every call.
 */
public class DataManager {
    public static DataManager instance;
    public final HashMap<String, ArrayList<PatternTheme>> patternThemes = new HashMap<>();
    public final HashMap<String, ArrayList<PatternItem>> patternItems = new HashMap<>();

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public final boolean isBundled(Context context, String id) {
        return TextUtils.isEmpty(id) || id.equals(context.getPackageName());
    }

    /**
     * A theme package that is not installed has no themes. An installed theme app has the bundled
     * list, whose ids getDrawable reads through that app's resources.
     */
    public ArrayList<PatternTheme> getPatternThemes(Context context, String id) {
        ArrayList<PatternTheme> list = patternThemes.get(id);
        if (list == null) {
            if (isBundled(context, id) || ViewUtils.isThemeAvailable(context, id)) {
                list = DefaultWallpaper.getInstance().getItems();
            } else {
                list = new ArrayList<>();
            }
            patternThemes.put(id, list);
        }
        return list;
    }

    public ArrayList<PatternItem> getPatternItems(Context context, String id) {
        ArrayList<PatternItem> list = patternItems.get(id);
        if (list == null) {
            if (isBundled(context, id) || ViewUtils.isThemeAvailable(context, id)) {
                list = DefaultBackground.getInstance().getItems();
            } else {
                list = new ArrayList<>();
            }
            patternItems.put(id, list);
        }
        return list;
    }

    /** Null when the index is outside the subject's list. */
    public PatternTheme getPatternTheme(Context context, String id, int index) {
        ArrayList<PatternTheme> list = getPatternThemes(context, id);
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public PatternItem getPatternItem(Context context, String id, int index) {
        ArrayList<PatternItem> list = getPatternItems(context, id);
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * The drawable resId of the subject's resources; null when the theme app is gone or lacks it.
     */
    public Drawable getDrawable(Context context, String id, int resId) {
        try {
            Resources res = isBundled(context, id) ? context.getResources()
                    : context.getPackageManager().getResourcesForApplication(id);
            return ResourcesCompat.getDrawable(res, resId, null);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    /** Preview of theme position of the subject, or the placeholder. */
    public Drawable loadDrawable(Context context, String id, int position, Drawable placeholder) {
        Theme theme = getPatternTheme(context, id, position);
        if (theme == null) {
            theme = getPatternItem(context, id, position);
        }
        Drawable drawable = theme == null ? null : getDrawable(context, id, theme.getPreview());
        return drawable != null ? drawable : placeholder;
    }
}

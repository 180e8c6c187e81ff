/*
 * Lazily built singleton with one bundled pattern theme, whose list getItems hands to
 * DataManager's cache as it is.
 */
package unnamed;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pattern themes bundled with the app (the default pattern subject).
 */
public class DefaultWallpaper {
    public static DefaultWallpaper instance;
    public final ArrayList<PatternTheme> items;

    public static DefaultWallpaper getInstance() {
        if (instance == null) {
            instance = new DefaultWallpaper();
        }
        return instance;
    }

    private DefaultWallpaper() {
        // Nine entries, one per pattern cell. Every cell gets the same normal image and the same
        // selected image.
        int[] normal = new int[9];
        int[] highlight = new int[9];
        Arrays.fill(normal, R.drawable.pattern_cell_normal);
        Arrays.fill(highlight, R.drawable.pattern_cell_selected);
        items = new ArrayList<>(Arrays.asList(
                new PatternTheme(0, R.drawable.bg_lock_default, R.drawable.bg_lock_default, R.color.lock_text,
                        R.color.lock_path, normal, highlight, 1)));
    }

    /** An index outside the list gives the first theme. */
    public PatternTheme getItem(int position) {
        // Out-of-range positions such as 3 or -1 fall back to the only theme, at index 0.
        return items.get(position >= 0 && position < items.size() ? position : 0);
    }

    public ArrayList<PatternTheme> getItems() {
        return items;
    }
}

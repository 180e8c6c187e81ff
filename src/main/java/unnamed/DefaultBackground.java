/*
 * Lazily built singleton with one bundled passcode theme. getItems returns this very list, which
 * DataManager then caches for the bundled subject and any installed theme app.
 */
package unnamed;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Passcode themes bundled with the app (the default passcode subject).
 */
public class DefaultBackground {
    public static DefaultBackground instance;
    public final ArrayList<PatternItem> items;

    public static DefaultBackground getInstance() {
        if (instance == null) {
            instance = new DefaultBackground();
        }
        return instance;
    }

    private DefaultBackground() {
        // Ten digit images, one per passcode key.
        int[] numbers = {R.drawable.passcode_num_0, R.drawable.passcode_num_1, R.drawable.passcode_num_2,
                R.drawable.passcode_num_3, R.drawable.passcode_num_4, R.drawable.passcode_num_5,
                R.drawable.passcode_num_6, R.drawable.passcode_num_7, R.drawable.passcode_num_8,
                R.drawable.passcode_num_9};
        // Copied into an ArrayList because Arrays.asList alone is fixed-size. Callers of getItems
        // share and can change this same list.
        items = new ArrayList<>(Arrays.asList(
                new PatternItem(0, R.drawable.bg_lock_default, R.drawable.bg_lock_default, R.color.lock_text,
                        R.color.indicator_empty, R.color.indicator_filled, numbers,
                        R.drawable.passcode_cancel, R.drawable.passcode_confirm, 1)));
    }

    /** An index outside the list gives the first theme. */
    public PatternItem getItem(int position) {
        // With one theme, any position such as 5 or -1 falls back to index 0.
        return items.get(position >= 0 && position < items.size() ? position : 0);
    }

    public ArrayList<PatternItem> getItems() {
        return items;
    }
}

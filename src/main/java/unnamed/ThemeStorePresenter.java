package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Loads the bundled themes of one type (0 pattern, 1 passcode, 2 DIY) for the store and routes a
 * chosen DIY position to its setup. Nothing is sent while no view is attached.
 */
public class ThemeStorePresenter {
    public ThemeStoreView view;

    public void attachView(ThemeStoreView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadItems(int type) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        ArrayList<LockItem> items = new ArrayList<>();
        if (type == 2) {
            items.addAll(ThemeRepository.getInstance(context).getDiyThemes());
        } else if (type == 1) {
            items.addAll(DefaultBackground.getInstance().getItems());
        } else {
            items.addAll(DefaultWallpaper.getInstance().getItems());
        }
        AppPrefs prefs = AppPrefs.getInstance();
        view.showItems(items, prefs.getThemeIndexDiySelected(context), prefs.getCurrentThemeStyle(context));
    }

    public void onItemSelected(int pos) {
        if (view != null) {
            view.openDiyTheme(pos);
        }
    }
}

package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * View side of ThemeStorePresenter: shows a theme list with the saved theme id and type, and opens
 * the DIY setup for a chosen position.
 */
public interface ThemeStoreView {
    Context getContext();

    void showItems(ArrayList<LockItem> items, int currentThemeId, int currentThemeType);

    void openDiyTheme(int pos);
}

package unnamed;

import androidx.fragment.app.FragmentManager;

import com.app.resource.fingerprint.ui.main.MainActivity;

/** Pages of the theme store with their tab titles: the home screen's tab adapter. */
public class ThemePagerAdapter extends MainActivity.TabPagerAdapter {

    public ThemePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}

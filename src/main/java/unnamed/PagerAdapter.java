/*
 * Adapts a list of fragments for a ViewPager: position n shows pages.get(n), and the page count is
 * the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a fixed list of fragments, in list order. */
public class PagerAdapter extends FragmentPagerAdapter {
    public final List<? extends AppBaseFragment> pages;

    public PagerAdapter(FragmentManager fm, List<? extends AppBaseFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the list's own instance rather than a new fragment.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}

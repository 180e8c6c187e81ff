package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/** The pattern and passcode pages of the password step. */
public class SetupPagerAdapter extends PagerAdapter {

    public SetupPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> pages) {
        super(fm, pages);
    }

    /** The page just shown resets its prompts. */
    public void refreshPage(int position) {
        pages.get(position).onRefresh();
    }
}

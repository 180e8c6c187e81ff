/*
 * Abstract grid fragment that binds a RecyclerView and meets ThemeStoreView with a showItems that
 * ignores the items it receives. Subclasses supply the layout and the other callbacks.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppBaseFragment;
import unnamed.LockItem;
import unnamed.ThemeStoreView;

public abstract class StorePatternCodeFragment extends AppBaseFragment implements ThemeStoreView {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @Override
    public void showItems(ArrayList<LockItem> items, int currentThemeId, int currentThemeType) {
    }
}

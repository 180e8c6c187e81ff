/*
 * Shows the DIY lock themes as a three-column grid and acts as the view for a ThemeStorePresenter.
 * initViews builds the adapter and layout, creates the presenter, attaches this fragment and asks
 * it for items with argument 2. The presenter answers through showItems, which puts the list into
 * the adapter. A tap goes from the adapter to onItemClick and then to presenter.onItemSelected,
 * and the presenter may call openDiyTheme, which passes the position to the hosting
 * ThemeStoreActivity.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.StoreDiyAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppBaseFragment;
import unnamed.LockItem;
import unnamed.ThemeStorePresenter;
import unnamed.ThemeStoreView;

public class StoreDiyFragment extends AppBaseFragment implements StoreDiyAdapter.OnItemClickListener, ThemeStoreView {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public StoreDiyAdapter adapter;
    public Context context;
    public ThemeStorePresenter presenter;

    /**
     * The context is kept in a field, not in the argument Bundle, which stays empty.
     */
    public static StoreDiyFragment newInstance(Context context) {
        StoreDiyFragment storeDiyFragment = new StoreDiyFragment();
        storeDiyFragment.setArguments(new Bundle());
        storeDiyFragment.setContext(context);
        return storeDiyFragment;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme_store;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRecyclerView.setNestedScrollingEnabled(true);
        adapter = new StoreDiyAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // Every cell spans 1 of the 3 columns, so items always flow three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter must exist before this call. The presenter is created after it, so showItems
        // already finds an adapter.
        setAdapterListener();
        presenter = new ThemeStorePresenter();
        presenter.attachView(this);
        presenter.loadItems(2);
    }

    public final void setAdapterListener() {
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(int pos) {
        presenter.onItemSelected(pos);
    }

    /**
     * Does nothing until initViews has created the presenter.
     */
    public void loadData() {
        if (presenter != null) {
            presenter.loadItems(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the cells so the check marks, which are read from AppPrefs, match the current
        // selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenter from calling back into a view that no longer exists.
        presenter.detachView();
    }

    @Override
    public void openDiyTheme(int pos) {
        ((ThemeStoreActivity) activityRef.get()).startDiySetup(pos);
    }

    @Override
    public void showItems(ArrayList<LockItem> items, int currentThemeId, int currentThemeType) {
        // Results that arrive while there is no adapter are dropped.
        if (adapter != null) {
            adapter.setItems(items, currentThemeId, currentThemeType);
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Declares the app-selection setup page. It supplies its layout id and gets its done button,
 * empty-result view, app list and root view from SelectAppToLockFragment_ViewBinding, which sends
 * done-button clicks to onClick. Both search callbacks throw UnsupportedOperationException, so a
 * search view wired to this fragment fails on its first query or clear.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.MySearchView;
import com.obama.applock.fingerprint.R;

import unnamed.AppBaseFragment;
import unnamed.ItemSelectListener;

public class SelectAppToLockFragment extends AppBaseFragment implements ItemSelectListener, MySearchView.SearchListener {
    @BindView(R.id.btn_done_button)
    public View btnDone;
    /**
     * Bound to the no-search-result text view.
     */
    @BindView(R.id.tv_no_result_search)
    public View emptyView;
    @BindView(R.id.rv_all_apps)
    public EmptyRecyclerView rvAllApps;
    @BindView(R.id.view_root)
    public View viewRoot;

    public SelectAppToLockFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_app_to_lock;
    }

    // This page keeps no app list, so search has nothing to filter.
    @Override
    public void onQueryChanged(String query) {
        throw new UnsupportedOperationException("no search on this page");
    }

    @Override
    public void onSearchCleared() {
        throw new UnsupportedOperationException("no search on this page");
    }

    @OnClick
    public void onClick(View v) {
        throw null;
    }
}

// Stand-in for the maker's library base dialog fragment (com.google.android.utils.base): inflates
// the layout hook, binds it with ButterKnife, then runs the content hook; over AndroidX
// DialogFragment.
package com.google.android.utils.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LBaseDialogFragment extends DialogFragment {

    public View rootView;
    private Unbinder unbinder;

    /** Layout hook. */
    public abstract int getLayoutId();

    /** Content hook: runs once the layout is inflated and bound. */
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}

// Stand-in for the maker's library base fragment (com.google.android.utils.base): inflates the
// layout hook, binds it with ButterKnife, then runs the content hook; over AndroidX Fragment.
package com.google.android.utils.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LBaseFragment extends Fragment {

    public WeakReference<Activity> activityRef;
    private Unbinder unbinder;

    /** Layout hook. */
    public abstract int getLayoutId();

    /** Content hook: runs once the layout is inflated and bound. */
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(savedInstanceState);
        return view;
    }

    /** Also keeps the host activity. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
    }

    /** Also clears the bindings. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

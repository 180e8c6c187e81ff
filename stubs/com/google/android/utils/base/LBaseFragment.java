// Stand-in for the maker's library base fragment (com.google.android.utils.base): inflates the
// layout hook, binds it with ButterKnife, then runs the content hook; over AndroidX Fragment.
// The one-letter members are the shrunk names the callers use for Fragment's own methods.
package com.google.android.utils.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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

    /** = onAttach; also keeps the host activity. */
    public void a(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
    }

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    /** = onResume. */
    public void B1() {
        super.onResume();
    }

    @Override
    public void onResume() {
        B1();
    }

    /** = onDestroyView; also clears the bindings. */
    public void w1() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroyView() {
        w1();
    }

    public FragmentActivity K() {
        return getActivity();
    }

    public FragmentManager E0() {
        return getChildFragmentManager();
    }

    public Resources S0() {
        return getResources();
    }

    public String k(int resId) {
        return getString(resId);
    }

    public String j(int resId) {
        return getString(resId);
    }

    public Bundle A0() {
        return getArguments();
    }

    public void m(Bundle args) {
        setArguments(args);
    }
}

// Stand-in for the maker's library base dialog fragment (com.google.android.utils.base): inflates
// the layout hook, binds it with ButterKnife, then runs the content hook; over AndroidX
// DialogFragment. The one-letter members are the shrunk names the callers use for its own methods.
package com.google.android.utils.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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

    /** = onCreate. */
    public void c(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    /** = onAttach. */
    public void a(Context context) {
        super.onAttach(context);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** = onDetach. */
    public void z1() {
        super.onDetach();
    }

    @Override
    public void onDetach() {
        z1();
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public FragmentActivity K() {
        return getActivity();
    }

    public Resources S0() {
        return getResources();
    }

    public Dialog W1() {
        return getDialog();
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

    /** = setStyle. */
    public void b(int style, int theme) {
        setStyle(style, theme);
    }

    /** = dismiss. */
    public void T1() {
        dismiss();
    }
}

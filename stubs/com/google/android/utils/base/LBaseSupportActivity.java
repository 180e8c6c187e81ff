// Stand-in for the maker's library base activity (com.google.android.utils.base): layout and
// ButterKnife hooks, a progress dialog, and the billing entry, over AndroidX AppCompatActivity.
package com.google.android.utils.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.utils.iap.PremiumManager;
import com.google.android.utils.language.LocaleManager;

import java.lang.ref.WeakReference;

import butterknife.ButterKnife;

public abstract class LBaseSupportActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /** The screen created or resumed last (permission requests are asked there). */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return current.get();
    }

    /** Layout hook: the content view of the screen. */
    public abstract int getLayoutId();

    /** Content hook: runs once the layout is set and its views are bound. */
    public void initViews(Bundle savedInstanceState) {
    }

    /** Pre-content hook: runs before the layout is set; false leaves the screen without content. */
    public boolean b(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
        if (b(savedInstanceState)) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            initViews(savedInstanceState);
        }
    }

    public Context getContext() {
        return this;
    }

    /** The billing helper (remove ads / upgrade); see PremiumManager. */
    public PremiumManager R0() {
        return new PremiumManager(this);
    }

    public PremiumManager getPurchaseManager() {
        return R0();
    }

    public PremiumManager getUpgradeManager() {
        return R0();
    }

    public PremiumManager getBillingHelper() {
        return R0();
    }

    public void showLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** The loading dialog with a text, e.g. "Please wait…". */
    public void showMessage(String message) {
        showLoading(message);
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Other names the callers use for the same dialog.
    public void showLoading() {
        showLoading(null);
    }

    public void showProgress() {
        showLoading(null);
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showAdLoadingDialog() {
        showLoading(null);
    }

    public void hideAdLoadingDialog() {
        hideLoading();
    }

    public void W0() {
        showLoading(null);
    }

    public void X0() {
        showLoading(null);
    }

    public void S0() {
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}

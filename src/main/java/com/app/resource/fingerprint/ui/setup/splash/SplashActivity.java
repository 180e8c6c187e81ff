/*
 * Shows the splash layout and hands timing to a SplashPresenter. When the presenter reports
 * onSplashComplete, it opens SetupActivity and finishes itself.
 */
package com.app.resource.fingerprint.ui.setup.splash;

import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.obama.applock.fingerprint.R;

import unnamed.SplashPresenter;
import unnamed.SplashView;

public class SplashActivity extends BaseActivity implements View.OnClickListener, SplashView {

    public SplashPresenter splashPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        splashPresenter = new SplashPresenter();
        splashPresenter.attachView(this);
        splashPresenter.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSplashComplete() {
        launchActivity(SetupActivity.class);
        finish();
        // Zero for both animations switches screens with no transition.
        overridePendingTransition(0, 0);
    }
}

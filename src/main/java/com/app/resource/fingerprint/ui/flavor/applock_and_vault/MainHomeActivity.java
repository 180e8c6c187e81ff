/*
 * Hub screen whose buttons open the app list, theme store, private photo and video vaults and
 * settings. The theme store is started for a result so that returning from it can restart the lock
 * service, unless locking is paused. A button asking for device-admin permission is shown on each
 * resume only while that permission is required and the background-service preference is still
 * off. Back presses use a two-second double-press window, with a full-screen ad shown before the
 * activity finishes.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.PrivatePhotoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.PrivateVideoActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.google.android.utils.MyUtils;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.obama.applock.fingerprint.R;

import unnamed.AppContext;
import unnamed.AppStatus;
import androidx.core.content.ContextCompat;
import unnamed.DeviceAdminHelper;
import unnamed.ToastUtils;

public class MainHomeActivity extends BaseActivity {

    /**
     * Starts at 0, so the first back press only shows the toast.
     */
    public long lastBackPressTime = 0;
    @BindView(R.id.btn_enable_backgroud_service)
    public ImageButton btnEnableBkgService;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This runs from initViews, so a launch intent whose "action" extra is
        // OPEN_NAVIGATION_SCREEN opens the settings screen on top of this one at once.
        openNavigationFromIntent();
    }

    @OnClick(R.id.btn_applications)
    public void allApps() {
        launchActivity(ApplockAndVaultActivity.class);

    }

    @OnClick(R.id.btn_themes)
    public void changeThemes() {
        Intent themeStore = new Intent(this, ThemeStoreActivity.class);
        // Request code 173 is the one onActivityResult matches to reset lock views and restart the
        // lock service.
        startActivityForResult(themeStore, 173);
    }

    @OnClick(R.id.btn_enable_backgroud_service)
    public void enableBackgroundService() {
        // The button is hidden and the preference recorded right after the request, whatever its
        // outcome. Because the preference stays true, onResume keeps the button hidden from then
        // on.
        DeviceAdminHelper.requestPermission(this);
        btnEnableBkgService.setVisibility(View.GONE);
        getPreferenceHelper().setBackgroundServiceEnabled(true);
    }

    @OnClick(R.id.btn_private_photo)
    public void privatePhoto() {
        launchActivity(PrivatePhotoActivity.class);
    }

    @OnClick(R.id.btn_private_video)
    public void privateVideo() {
        launchActivity(PrivateVideoActivity.class);
    }

    @OnClick(R.id.btn_settings)
    public void settings() {
        launchActivity(AppSettingsActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // returning from the theme store: restart the lock service so it picks up the new theme
            case 173:
                // While locking is paused, coming back from the theme store neither resets the
                // lock views nor starts the service.
                if ((!AppStatus.isLockPaused())) {
                    AppCheckServices.resetLockViews();
                    ContextCompat.startForegroundService(getContext(), new Intent(getContext(), AppCheckServices.class));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // MyUtils.handleBackPress gets the first chance; the exit logic below runs only when it
        // returns false.
        if (!MyUtils.handleBackPress(this, false)) {
            // Example: presses at 10000 ms and 11500 ms give 10000 + 2000 > 11500, so the second
            // press shows the ad. A press at 12500 ms would only show the toast again.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                AdsManager.showFullAd(AppContext.get(), 1, new FullAdListener() {
                    @Override
                    public void onAdClosed(int typeAds) {
                        // The activity finishes only once the ad reports it was closed.
                        finish();
                    }

                    @Override
                    public void onAdLoading() {
                        showAdLoadingDialog();
                    }

                    @Override
                    public void onAdLoaded() {
                        hideAdLoadingDialog();
                    }
                });

            } else {
                ToastUtils.show(R.string.abc_back_to_close_app);
            }

            // This is updated on every press that gets this far, including the one that shows the
            // ad.
            lastBackPressTime = System.currentTimeMillis();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean showBkgService = DeviceAdminHelper.isPermissionRequired() && !getPreferenceHelper().isBackgroundServiceEnabled();
        btnEnableBkgService.setVisibility(showBkgService ? View.VISIBLE : View.GONE);
    }

    public void openNavigationFromIntent() {
        String action = getIntent().getStringExtra("action");
        if ("OPEN_NAVIGATION_SCREEN".equals(action)) {
            launchActivity(AppSettingsActivity.class);
        }
    }
}

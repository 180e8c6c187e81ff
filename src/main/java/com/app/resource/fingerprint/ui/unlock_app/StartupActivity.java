/*
 * Launcher screen that routes by AppIconHelper flags: to the splash, to setup, or, once setup is
 * complete, to its own lock view. On a fresh launch a splash overlay covers the lock view for two
 * seconds. A correct password or an unlock event opens the main screen. Once the overlay
 * permission is held, it also schedules the lock job and app check, and retries from onResume
 * after the permission request. Fingerprint scanning starts in onResume and stops in onStop.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.app.resource.fingerprint.ui.setup.splash.SplashActivity;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.obama.applock.fingerprint.R;

import java.util.concurrent.TimeUnit;

import unnamed.AdListenerDefaults;
import unnamed.AnimationPresets;
import unnamed.AppIconHelper;
import unnamed.AppInitializer;
import unnamed.AppStatus;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DeviceAdminHelper;
import unnamed.DialogNavigator;
import unnamed.ForgotPasswordListener;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.SelfieCapture;
import unnamed.SplashGate;
import unnamed.ThemeSubjectStore;
import unnamed.ToastUtils;
import unnamed.VibrateUtils;

public class StartupActivity extends BaseActivity implements ForgotPasswordListener, UnlockAppView.GiftClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_startup;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Database creation runs first, and its failures are only logged, so startup continues
        // either way.
        initDatabase();
        // Records whether this is a recreated instance, so setupViews does not replay the splash
        // overlay.
        restoredFromState = savedInstanceState != null;
        AppInitializer.getInstance(this).init();
        routeFromLaunch();
    }

    /**
     * Only the setup-complete branch keeps this activity alive. The other two launch a screen with
     * no transition animation and then finish.
     */
    public void routeFromLaunch() {
        if (!AppIconHelper.isSplashDone()) {
            overridePendingTransition(0, 0);
            launchActivity(SplashActivity.class);
        } else if (AppIconHelper.isSetupComplete()) {
            setupViews();
            startLockServiceIfNeeded();
            return;
        } else {
            overridePendingTransition(0, 0);
            launchActivity(SetupActivity.class);
        }
        finish();
    }

    public void setupViews() {
        getPreferenceHelper().setLockedPackage("");
        resetBackgroundPrefs();
        unlockView = findViewById(R.id.view_unlock_app);
        splashView = findViewById(R.id.splash_view);
        // The splash overlay appears only on a fresh launch, not after recreation.
        if (!restoredFromState) {
            showSplashThenUnlock();
        }
        getApp().refreshApps();
        unlockView.setIconAppLocked(ContextCompat.getDrawable(this, R.drawable.app_icon));
        unlockView.setOnPasswordCheckListener(this);
        unlockView.setOnGiftClickListener(this);
        unlockView.setOnSelfieCaptureRequest(new SelfieCapture.RequestHandler(this));
        unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
        unlockView.getTextViewBelowGift().setVisibility(View.INVISIBLE);
        unlockView.getTextViewBelowGift().setText(R.string.action_remove_ads);
        DialogNavigator.applyFonts(new TextView[]{unlockView.getTextViewBelowGift()});
        unlockView.getTextViewBelowGift().setOnClickListener(view -> R0().a(false));

        // Cleared here because routeFromLaunch calls startLockServiceIfNeeded right after
        // setupViews, which sets it again if the permission is still missing.
        awaitingResult = false;

        enableServiceButton = findViewById(R.id.btn_enable_backgroud_service);
        // Starts hidden; onResume decides whether to show it.
        enableServiceButton.setVisibility(View.GONE);
        enableServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for device admin, hides the button and records background service as
                // enabled at once, without waiting for the admin result.
                DeviceAdminHelper.requestAdmin(StartupActivity.this);
                enableServiceButton.setVisibility(View.GONE);
                getPreferenceHelper().setBackgroundServiceEnabled(true);
            }
        });
    }

    /**
     * True while a permission request is outstanding; onResume then calls startLockServiceIfNeeded
     * again.
     */
    public boolean awaitingResult;
    public ImageButton enableServiceButton;
    public View splashView;

    public final void showSplashThenUnlock() {
        // An empty click listener makes the overlay clickable, so taps stop there instead of
        // reaching the lock view beneath.
        splashView.setOnClickListener(v -> {
        });
        splashView.setVisibility(View.VISIBLE);
        // After 2000 ms, either leaves for the main screen or hides the overlay to reveal the lock
        // view, depending on SplashGate.
        splashView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashGate.shouldShowSplash()) {
                    startActivityAndFinish(getMainActivityClass());
                } else {
                    splashView.setVisibility(View.GONE);
                }
            }
        }, TimeUnit.SECONDS.toMillis(2));
    }

    public UnlockAppView unlockView;

    @Override
    public void onPasswordFailed(String message) {
        // A null or empty message falls back to the generic retry text.
        ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.please_try_again) : message);
        VibrateUtils.vibrate(this, 100L);
        try {
            // Exceptions from the shake are printed and ignored, so the toast and vibration still
            // stand.
            unlockView.getIconAppLocked().startAnimation(getShakeAnimation());//shake icon applocked
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A wrong entry from the lock view; the base class's own showMessage is its loading dialog. */
    @Override
    public void showMessage(String message) {
        onPasswordFailed(message);
    }

    @Override
    public void onPasswordSucceeded(String password) {
        ThemeSubjectStore.getInstance(this).setBoolean("KEY_APP_IS_UNLOCKED", true);
        // With action OPEN_NAVIGATION_SCREEN, the main activity receives the same action extra and
        // this screen finishes. Otherwise the main screen opens through startActivityClearTop.
        String action = getIntent().getStringExtra("action");
        if ("OPEN_NAVIGATION_SCREEN".equals(action)) {
            Intent intent = new Intent(this, getMainActivityClass());
            intent.putExtra("action", action);
            startActivity(intent);
            finish();
            return;
        }
        startActivityClearTop(getMainActivityClass());
    }

    @Override
    public void onForgotPassword() {
        launchActivity(ForgotPassActivity.class);
    }

    public void onClickForgotPassword(View v) {
        v.startAnimation(AnimationPresets.clickAnimation);
        launchActivity(ForgotPassActivity.class);
    }

    /**
     * Treated exactly like an unlock event.
     */
    public void onModuleEvent() {
        onAppUnlocked();
    }

    /**
     * True between onResume and onStop. onAppUnlocked navigates only while it is true, so an
     * unlock received in the background only sets the stored flag.
     */
    public boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        // Retries starting the service after returning from the permission screen.
        if (awaitingResult) {
            startLockServiceIfNeeded();
        }
        resumed = true;
        if (isFingerprintAvailable()) {
            // The listener is set again on each resume before the scan starts.
            unlockView.setOnPasswordCheckListener(this);
            unlockView.startFingerPrintScan();
        }
        // The enable-service button can appear only when device admin is enabled and either the
        // app check is not running or background service is turned off.
        if (!DeviceAdminHelper.isAdminEnabled()) return;
        if (!AppCheckServices.isAppCheckRunning(this) || !getPreferenceHelper().isBackgroundServiceEnabled()) {
            enableServiceButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        if (isFingerprintAvailable()) {
            unlockView.stopFingerPrint();
        }
    }

    @Override
    public void onAppUnlocked() {
        ThemeSubjectStore.getInstance(this).setBoolean("KEY_APP_IS_UNLOCKED", true);
        if (resumed) {
            startActivityClearTop(getMainActivityClass());
        }
    }

    @Override
    public void onGiftClicked() {
        // Any non-zero error code shows a failure toast.
        AdsManager.a(this, 3, new FullAdListener() {
            @Override
            public void h(int error) {
                if (error != 0) {
                    ToastUtils.show(com.google.android.utils.R.string.abc_failed);
                }
            }

            @Override
            public void p() {
                S0();
            }

            @Override
            public void x0() {
                W0();
            }

            @Override
            public void s() {
                AdListenerDefaults.handleAdShown(this);
            }

            @Override
            public void x() {
                AdListenerDefaults.handleAdHidden(this);
            }
        });
    }

    public final void startLockServiceIfNeeded() {
        // The vault flavor never schedules the job or starts the app check.
        if (AppStatus.isVaultFlavor()) {
            return;
        }
        // The lock overlay needs the permission: while it is missing it is requested, and the job
        // and the app check start once it is granted (onResume retries).
        if (!PermissionHelper.hasRequiredPermission(this)) {
            awaitingResult = true;
            PermissionHelper.requestPermission(this);
        } else {
            scheduleJob();
            startAppCheck();
            awaitingResult = false;
        }
    }

    /**
     * Failures are logged and startup goes on.
     */
    public void initDatabase() {
        try {
            DatabaseHelper.getInstance(this).createIfNotExist();
        } catch (Exception e) {
            Logger.log("createDbIfNotExist ecetion");
        }
    }

    public Animation shakeAnimation;

    /**
     * Loaded on first failure and reused afterwards.
     */
    public Animation getShakeAnimation() {
        if (shakeAnimation == null) {
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        }
        return shakeAnimation;
    }

    /**
     * In the vault flavor, these three settings are switched off each time setupViews runs.
     */
    public final void resetBackgroundPrefs() {
        if (AppStatus.isVaultFlavor()) {
            getPreferenceHelper().setLockOnExit(false);
            getPreferenceHelper().setSkipUnlock(false);
            getPreferenceHelper().setForegroundLock(false);
        }
    }
}

/*
 * Shows the lock screen as a full-screen window overlay above a locked app and removes it when the
 * user authenticates or leaves. onCreate measures the orientation, gets the view from
 * AppCheckServices.getLockView, adds it, and posts setupViews to wire the buttons and the
 * UnlockAppView. Each start command schedules a check 200 ms later. That check either launches
 * AuthFingerPrintActivity and listens on a local broadcast for its result, or broadcasts
 * "finish_now". A correct password or a success result marks the package unlocked, adds it to
 * UnlockedApps and stops the service. onDestroy broadcasts "finish_now", cancels pending checks
 * and removes the window. A change between portrait and landscape rebuilds the view.
 */
package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.custom.BackButtonRelativeLayout;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.unlock_app.AuthFingerPrintActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.google.android.utils.base.LBaseSupportActivity;
import com.google.android.utils.language.LBaseService;
import com.obama.applock.fingerprint.R;

import unnamed.AppIconHelper;
import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.DeviceAdminHelper;
import unnamed.DialogNavigator;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;
import unnamed.ForgotPasswordListener;
import unnamed.Logger;
import unnamed.PhoneApp;
import unnamed.SelfieCapture;
import unnamed.ToastUtils;
import unnamed.UnlockedApps;
import unnamed.VibrateUtils;

public class LockViewService extends LBaseService implements View.OnClickListener, ForgotPasswordListener, UnlockAppView.GiftClickListener {

    public Context appContext;
    public WindowManager windowManager;
    /**
     * lockView comes from createLockView and is replaced on rotation; the button fields are filled
     * by setupViews and stay null until it runs.
     */
    public View lockView, openAppLockButton, enableServiceButton, guideHideButton;
    public UnlockAppView unlockAppView;
    public RelativeLayout adsContainer;
    public BackButtonRelativeLayout backButtonLayout;
    /**
     * True when the display width was less than its height at creation or at the last rotation.
     */
    public boolean portrait;
    /**
     * Holds the delayed authentication check so onDestroy can cancel it; the other delays use
     * separate Handlers.
     */
    public final Handler authHandler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Measured before the view is created because createLockView picks the layout by
        // orientation.
        portrait = isPortrait();
        setupLockView();
    }

    @Override
    public void onDestroy() {
        Logger.log("LockViewService - onDestroy");
        // Clears any choice the hide-app guide stored once the lock screen closes.
        getPrefs().setHideAppDisabled(false);
        sendBroadcastMessage("finish_now");
        // LocalBroadcastManager ignores a receiver that was never registered, so this is safe when
        // no check ran.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        // A check still pending from a start command would register the receiver after this.
        authHandler.removeCallbacksAndMessages(null);
        if (unlockAppView != null) {
            // Clears the icon and unlock state on the view before its window is removed.
            unlockAppView.setIconAppLocked(null);
            unlockAppView.resetUnlockState();
            adsContainer.setVisibility(View.GONE);
        }
        removeLockView();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        scheduleAuthentication(portrait);
        // The 250 ms delay lets this normally run after the posted setupViews, which sets the
        // finger guide from isAuthRequired and would otherwise override the hide.
        if (intent.hasExtra("EXTRA_MUST_HIDE_FINGERPRINT") &&
                intent.getBooleanExtra("EXTRA_MUST_HIDE_FINGERPRINT", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (unlockAppView != null)
                        unlockAppView.setFingerGuideVisible(false);
                }
            }, 250);
        }
        return START_NOT_STICKY;
    }

    /**
     * Registered for "com.fingerlock.result.authen" by scheduleAuthentication.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int errorCode = intent.getIntExtra("errorCode", 0);
                String errorMsg = intent.getStringExtra("errorMessage");
                // Code 133 stops the service without unlocking, and 442 with message "success"
                // unlocks. Any other result, for example 442 with a different message, shakes the
                // icon and passes the code and message to the view's help display.
                if (errorCode == 133) {
                    finishService();
                } else if (442 == errorCode && "success".equals(errorMsg)) {
                    // Unlocks only once setupViews has assigned guideHideButton, which onAppUnlocked
                    // uses.
                    if (guideHideButton != null)
                        onAppUnlocked();
                } else if (unlockAppView != null) {
                    unlockAppView.shakeIcon();
                    unlockAppView.onFingerPrintHelp(errorCode, errorMsg);
                }
            }
        }

    };

    public void setupViews() {
        // Null when the view could not be created.
        if (lockView == null) {
            stopSelf();
            return;
        }
        unlockAppView = lockView.findViewById(R.id.uv_popup_unlock_app);
        // Layout is to handle the request back press.
        backButtonLayout = lockView.findViewById(R.id.view_root);
        backButtonLayout.setBackButtonListener(new BackButtonRelativeLayout.BackButtonListener() {
            @Override
            public void onBack() {
                // While the guide is showing, Back only clears the guide flag; otherwise goHome
                // runs, which first closes an open ads panel.
                if (AppSettings.getInstance(appContext).isGuideShowing())
                    getPrefs().setGuideShowing(false);
                else
                    goHome();
            }
        });
        adsContainer = lockView.findViewById(R.id.layout_ads_container_popup_unlock);
        adsContainer.setOnClickListener(this);
        adsContainer.setVisibility(View.GONE);
        openAppLockButton = lockView.findViewById(R.id.btn_open_my_app_lock);
        enableServiceButton = lockView.findViewById(R.id.btn_enable_backgroud_service);
        // The background-service button appears only when device admin is supported and the
        // setting is not yet enabled.
        if (DeviceAdminHelper.isSupported() && !getPrefs().isBackgroundServiceEnabled()) {
            enableServiceButton.setVisibility(View.VISIBLE);
            enableServiceButton.setOnClickListener(this);
        } else {
            DialogNavigator.setVisibility(
                    View.GONE,
                    enableServiceButton
            );
        }
        guideHideButton = lockView.findViewById(R.id.btn_guide_hide_app);
        guideHideButton.setVisibility(getPrefs().shouldShowHideGuide() ? View.VISIBLE : View.GONE);
        guideHideButton.setOnClickListener(this);
        // Appends a question mark to the localized "forgot password" text.
        unlockAppView.setTextBtnForgotPass(String.format("%s?", getString(R.string.forgot_password)));
        unlockAppView.setOnPasswordCheckListener(this);
        unlockAppView.setOnGiftClickListener(this);
        unlockAppView.setOnSelfieCaptureRequest(new SelfieCapture.RequestHandler(this));
        unlockAppView.getTextViewBelowGift().setText(R.string.action_remove_ads);
        DialogNavigator.underline(
                unlockAppView.getTextViewBelowGift()
        );
        unlockAppView.getTextViewBelowGift().setOnClickListener(view -> {
            if (appContext instanceof LBaseSupportActivity) {
                ((LBaseSupportActivity) appContext).getBillingHelper()
                        .startPurchase(false);
            }
        });
        // The finger guide is visible exactly when fingerprint authentication is required.
        setFingerprintGuide(isAuthRequired());
        openAppLockButton.setOnClickListener(this);
        updateAppIcon();
    }

    public void updateAppIcon() {
        if (unlockAppView != null) {
            // Posted to the view's queue, with the icon looked up for the package currently stored
            // as locked.
            unlockAppView.post(() ->
                    unlockAppView.setIconAppLocked(getAppIcon(getPrefs().getLockedPackage())));
        }
    }

    public final boolean isPortrait() {
        return getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    public AppSettings getPrefs() {
        return AppSettings.getInstance(getApplicationContext());
    }

    @Override
    public void onPasswordSucceeded(String answer) {
        String currentAnswer = AppPrefs.getInstance().getUnlockPassword(appContext);
        // TextUtils.equals compares without throwing when either value is null.
        if (TextUtils.equals(answer, currentAnswer)) {
            onAppUnlocked();
        } else {
            ToastUtils.show(R.string.please_try_again);
        }
    }

    @Override
    public void onForgotPassword() {
        openForgotPassword();
    }

    /**
     * onAppUnlocked needs guideHideButton set, which is why the result receiver checks it first;
     * the service stops last.
     */
    public void onAppUnlocked() {
        getPrefs().setUnlocked(true);
        UnlockedApps.add(getPrefs().getLockedPackage());
        resetPendingLock();
        guideHideButton.setVisibility(View.GONE);
        finishService();
    }

    public final void setFingerprintGuide(boolean authenRequired) {
        if (unlockAppView != null)
            unlockAppView.setFingerGuideVisible(authenRequired);
    }

    /**
     * The pending reset is handled only once: the flag is cleared, then AppIconHelper.setAppIconVisible runs.
     */
    public final void resetPendingLock() {
        // Runs only while a reset is pending: it lifts hide-app-disabled, shows the launcher icon
        // again and records the icon as not hidden.
        if (getPrefs().isResetPending()) {
            getPrefs().setHideAppDisabled(false);
            AppIconHelper.setAppIconVisible(this, true);
            getPrefs().putBoolean(AppSettings.KEY_APP_ICON_IS_HIDED, false);
        }
    }

    public void finishService() {
        // The single stop path used by unlock and by result code 133.
        stopSelf();
    }

    public final boolean isAuthRequired() {
        boolean authenRequired = false;
        // Settings is exempt when it is the locked package and the skip setting is on. Otherwise
        // fingerprint is required only when the hardware state is READY_FOR_USE and the user has
        // enabled fingerprint, so Settings with skip on gives false regardless of hardware.
        if (!(getPrefs().getLockedPackage().equals("com.android.settings") && getPrefs().isSettingsSkipped())) {
            authenRequired = FingerprintManagerHelper.getState(appContext) == FingerprintState.READY_FOR_USE &&
                    AppPrefs.getInstance().isFingerprintEnabled(this);
        }

        return authenRequired;
    }

    public Drawable getAppIcon(String pkgApp) {
        try {
            // Any lookup failure, including an unknown package, returns null, so the view shows no
            // icon.
            return PhoneApp.matches(pkgApp) ? PhoneApp.from(getPackageManager()).getIcon() : getPackageManager().getApplicationIcon(pkgApp);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The base window uses TYPE_PHONE before 8.0 and sets no orientation; the phone-call subclass
     * overrides both.
     */
    public void addLockView() {
        if (lockView == null) {
            stopSelf();
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                        WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(lockView, params);
    }

    public final void removeLockView() {
        // Exceptions are swallowed, for example when the view was never added or was already
        // removed.
        try {
            if (lockView != null && windowManager != null)
                windowManager.removeView(lockView);
        } catch (Exception ignore) {
        }
    }

    public final void setupLockView() {
        // create active view
        lockView = createLockView();
        try {
            // If createLockView returned null, addLockView requests stopSelf, and hideSystemUi
            // then throws into the catch below.
            addLockView();
            hideSystemUi(lockView);
            lockView.post(() -> {
                try {
                    setupViews();
                } catch (Exception e) {
                    Logger.log(e);
                    stopSelfSafely();
                }
            });
        } catch (Exception ignore) {
            stopSelfSafely();
        }
    }

    public final View createLockView() {
        // AppCheckServices supplies the view for the current orientation.
        return AppCheckServices.getLockView(this, portrait);
    }

    @Override
    public void onGiftClicked() {
        // A tap on the ads container, or Back through goHome, hides it again.
        adsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGiftClosed() {
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped.
        if (DialogNavigator.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.layout_ads_container_popup_unlock:
                hideAdsContainer();
                break;

            case R.id.btn_enable_backgroud_service:
                // The button is hidden whatever the result; only a successful activation saves the
                // setting and closes the lock 500 ms later.
                boolean activeDeviceAdmin = DeviceAdminHelper.activate(this);
                enableServiceButton.setVisibility(View.GONE);
                if (activeDeviceAdmin) {
                    getPrefs().setBackgroundServiceEnabled(true);
                    resetAfterDelay();
                }
                break;

            case R.id.btn_open_my_app_lock:
                openMyAppLock();
                break;

            case R.id.btn_guide_hide_app:
                openGuideHideApp();
                break;
        }
    }

    public final void openGuideHideApp() {
        Intent intent = new Intent(this, GuideHideMySelfService.class);
        // The guide runs as its own overlay service while this overlay stays up.
        startService(intent);
    }

    public final void openForgotPassword() {
        Intent intent = new Intent(this, ForgotPassActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", true);
        startActivity(intent);
        // The lock closes 500 ms after the reset screen is launched.
        resetAfterDelay();
    }

    public final void scheduleAuthentication(boolean portrait) {
        // Unregistering before registering keeps repeated start commands from adding duplicate
        // registrations, which would deliver each result more than once.
        authHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAuthRequired()) {
                    AuthFingerPrintActivity.start(BaseApplication.getInstance());
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(resultReceiver);
                    LocalBroadcastManager.getInstance(appContext).registerReceiver(
                            resultReceiver,
                            new IntentFilter("com.fingerlock.result.authen"));

                } else
                    sendBroadcastMessage("finish_now");
            }
        }, 200);
    }

    public final void openMyAppLock() {
        try {
            Intent intent = new Intent(this, StartupActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK is required to start an activity from a service, and CLEAR_TASK replaces
            // any existing task of StartupActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            appContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.please_try_again));
        }
        resetAfterDelay();
    }

    public final void resetAfterDelay() {
        // After 500 ms the service stops and the stored locked package is cleared.
        new Handler().postDelayed(() -> {
            stopSelfSafely();
            getPrefs().setLockedPackage("");
        }, 500);
    }

    public final void goHome() {
        // With the ads panel open, the first press only hides it; the next one goes home.
        if (!hideAdsContainer()) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    public final boolean hideAdsContainer() {
        boolean consumed = false;
        if (adsContainer != null && adsContainer.getVisibility() == View.VISIBLE) {
            adsContainer.setVisibility(View.INVISIBLE);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public void onPasswordFailed(String msg) {
        ToastUtils.show(TextUtils.isEmpty(msg) ? getString(R.string.please_try_again) : msg);
        // Vibrates for 100 ms on each failed attempt.
        VibrateUtils.vibrate(appContext, 100);
        unlockAppView.shakeIcon();
    }

    public final void hideSystemUi(View v) {
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public void sendBroadcastMessage(String msg) {
        Intent broadcastIntent = new Intent("com.obama.applock.fingerprint.action");
        // The message travels in the "errorMessage" extra, the same key the result receiver reads.
        broadcastIntent.putExtra("errorMessage", msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean rotation = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        // Rebuilt only on a real flip, for example portrait to landscape; the posted setupViews
        // then reassigns the view fields.
        if (rotation != portrait) {
            portrait = rotation;
            // remove current view
            removeLockView();
            // setup add new lock view
            setupLockView();
        }
    }

    public final int getScreenOrientation() {
        try {
            Display disp = windowManager.getDefaultDisplay();
            Point size = new Point();
            disp.getSize(size);
            // A 1080 x 1920 display gives portrait and 1920 x 1080 gives landscape; a square
            // display counts as landscape, and a failure defaults to portrait.
            if (size.x < size.y) {
                // Choose portrait orientation
                return Configuration.ORIENTATION_PORTRAIT;
            }
            return Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception ex) {
            ex.printStackTrace();
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    public final void stopSelfSafely() {
        stopSelf();
    }

}

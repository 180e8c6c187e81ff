/*
 * Shared unlock screen. initViews makes this activity the lock view's password, gift and selfie
 * handler and requests the needed permission. Each resume stops LockViewService, starts a
 * fingerprint scan when available, and may show a button to enable the background service. Each
 * pause stops the scan. The window is marked secure before base setup in the vault flavor or when
 * secure screen is on. Back sends the task to the background instead of closing.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.service.LockViewService;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.base.LBaseSupportActivity;
import com.obama.applock.fingerprint.R;

import unnamed.AdListenerDefaults;
import unnamed.AnimationPresets;
import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.AppStatus;
import androidx.core.content.ContextCompat;
import unnamed.DeviceAdminHelper;
import unnamed.DialogNavigator;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;
import unnamed.ForgotPasswordListener;
import unnamed.PermissionHelper;
import unnamed.SelfieCapture;
import unnamed.ServiceUtils;
import unnamed.ThemeSubjectStore;
import unnamed.ToastUtils;
import unnamed.VibrateUtils;

/**
 * Unlock screen shown on return to the app. Subclasses change the layout through getLayoutId and the view
 * through getUnlockAppView, and what a correct password does by overriding onPasswordSucceeded.
 */
public class UnlockAppOnResume2Activity extends LBaseSupportActivity implements ForgotPasswordListener, UnlockAppView.GiftClickListener {

    public UnlockAppView unlockView;

    public AppSettings preferences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_app_on_resume2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Subclasses use this, for example to clear the foreground-lock setting.
        preferences = AppState.getInstance().getSettings();
        // Goes through the overridable getUnlockAppView. The lines below dereference the result,
        // so it must not be null.
        unlockView = getUnlockAppView();
        unlockView.setIconAppLocked(ContextCompat.getDrawable(this, R.drawable.app_icon));
        unlockView.setOnPasswordCheckListener(this);
        unlockView.setOnGiftClickListener(this);
        unlockView.setOnSelfieCaptureRequest(new SelfieCapture.RequestHandler(this));
        unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
        unlockView.getTextViewBelowGift().setVisibility(View.INVISIBLE);
        unlockView.getTextViewBelowGift().setText(R.string.action_remove_ads);
        DialogNavigator.applyFonts(new TextView[]{unlockView.getTextViewBelowGift()});
        unlockView.getTextViewBelowGift().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                R0().a(false);
            }
        });
        // The permission is requested on every creation, with no prior check.
        PermissionHelper.requestPermission(this);
        enableServiceButton = findViewById(R.id.btn_enable_backgroud_service);
        enableServiceButton.setVisibility(View.GONE);
        enableServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceAdminHelper.requestAdmin(UnlockAppOnResume2Activity.this);
                enableServiceButton.setVisibility(View.GONE);
                getPreferenceHelper().setBackgroundServiceEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity stays unfinished, so pressing back does not pass the lock. Subclasses that
        // should just close override this.
        moveTaskToBack(true);
    }

    /**
     * Any layout returned by getLayoutId needs a view with id view_unlock_app, or the subclass must
     * override this method.
     */
    public UnlockAppView getUnlockAppView() {
        return findViewById(R.id.view_unlock_app);
    }

    public AppSettings getPreferenceHelper() {
        return AppSettings.getInstance(getApplicationContext());
    }

    @Override
    public void onPasswordFailed(String message) {
        ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.please_try_again) : message);
        VibrateUtils.vibrate(this, 100L);
        try {
            unlockView.getIconAppLocked().startAnimation(getShakeAnimation());//shake icon applocked
        } catch (Exception e) {
        }
        // Runs after the toast, vibration and shake, even when the animation throws.
        unlockView.onFinishUnlock();
    }

    /** A wrong entry from the lock view; the base class's own showMessage is its loading dialog. */
    @Override
    public void showMessage(String message) {
        onPasswordFailed(message);
    }

    @Override
    public void onPasswordSucceeded(String password) {
        // Records the unlock, then finishes to reveal whatever was underneath.
        ThemeSubjectStore.getInstance(this).setBoolean("KEY_APP_IS_UNLOCKED", true);
        finish();
    }

    @Override
    public void onForgotPassword() {
        startActivityOf(ForgotPassActivity.class);
    }

    public void onClickForgotPassword(View v) {
        v.startAnimation(AnimationPresets.clickAnimation);
        startActivityOf(ForgotPassActivity.class);
    }

    public CountDownTimer countDownTimer;

    /**
     * True between onResume and onPause; onAppUnlocked opens the main screen only while it is set.
     */
    public boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the overlay service is stopped whenever this screen comes to
        // the front.
        stopLockService();
        resumed = true;
        if (isFingerprintAvailable()) {
            unlockView.startFingerPrintScan();
        }
        if (!DeviceAdminHelper.isAdminEnabled()) return;
        if (!AppCheckServices.isAppCheckRunning(this) || !getPreferenceHelper().isBackgroundServiceEnabled()) {
            enableServiceButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (unlockView != null) {
            // Stops on every pause, whether or not a scan was started.
            unlockView.stopFingerPrint();
        }
    }

    public final boolean isFingerprintAvailable() {
        return FingerprintManagerHelper.getState(this) == FingerprintState.READY_FOR_USE
                && AppPrefs.getInstance().isFingerprintEnabled(this);
    }

    @Override
    public boolean b(Bundle savedInstanceState) {
        // FLAG_SECURE is applied before super.b runs. It blocks screenshots and blanks the window
        // in the recent-apps view.
        if (shouldSetSecureFlag()) {
            applySecureFlag();
        }
        return super.b(savedInstanceState);
    }

    public final boolean shouldSetSecureFlag() {
        // The vault flavor is always secure; otherwise the secure-screen setting decides.
        return AppStatus.isVaultFlavor() || AppStatus.isSecureScreenEnabled();
    }

    public final void applySecureFlag() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels and clears the timer only if one was assigned.
        cancelCountDown();
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    public final void stopLockService() {
        if (ServiceUtils.isServiceRunning(LockViewService.class)) {
            stopService(new Intent(this, LockViewService.class));
        }
    }

    public final void openMainScreen() {
        startActivityClearTop(getMainActivityClass());
    }

    public Class<? extends Activity> getMainActivityClass() {
        return AppStatus.isVaultFlavor() ? MainHomeActivity.class : MainActivity.class;
    }

    public void startActivityClearTop(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        // NEW_TASK with CLEAR_TASK removes the existing task, so the target becomes its root and
        // back cannot return to this lock screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startActivityOf(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    @Override
    public void onAppUnlocked() {
        // Navigation happens only while resumed, but the unlocked flag is always stored.
        if (resumed) {
            openMainScreen();
        }
        ThemeSubjectStore.getInstance(this).setBoolean("KEY_APP_IS_UNLOCKED", true);
    }

    //region Animations

    public Animation shakeAnimation;

    /**
     * Loaded once and reused for every failed attempt.
     */
    public Animation getShakeAnimation() {
        if (shakeAnimation == null) {
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        }
        return shakeAnimation;
    }
    //endregion


    public ImageButton enableServiceButton;

    @Override
    public void onGiftClicked() {
        AdsManager.a(this, 3, new FullAdListener() {
            @Override
            public void h(int error) {
                // Any non-zero error code shows a failure toast.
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
}

/*
 * Shows an app-lock unlock screen and checks what the user enters against the stored unlock
 * password. The screen uses a pattern, passcode or DIY input view, chosen from the stored theme
 * style (0, 1 or 2), with an optional fingerprint view. Each constructor runs initViews. It
 * inflates the layout, binds the views, settles and loads the theme, wires callbacks and decides
 * whether fingerprint shows. Input views report entries through onPasswordEntered, and fingerprint
 * results arrive through the FingerPrintListener callbacks. Both paths share themeType,
 * currentTheme and two attempt counters, which decide when a selfie capture is requested from the
 * registered listener.
 */
package com.app.resource.fingerprint.themes.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.diy.DiyViewWithIndicator;
import com.app.resource.fingerprint.themes.custom.fingerprint.FingerPrintViewWithIndicator;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeViewWithIndicator;
import com.app.resource.fingerprint.themes.custom.pattern.PatternViewWithIndicator;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.FingerprintState;
import unnamed.FingerprintManagerHelper;
import unnamed.DataManager;
import unnamed.ViewUtils;
import unnamed.AppPrefs;
import unnamed.ForgotPasswordListener;
import unnamed.PasswordListener;
import unnamed.AppLockPrefs;
import unnamed.LockItem;
import unnamed.Theme;
import unnamed.PatternItem;
import unnamed.CompatUtils;
import unnamed.PatternTheme;
import unnamed.ToastUtils;
import unnamed.ThemeSubjectStore;
import unnamed.ThemeRepository;
import unnamed.DialogNavigator;

/**
 * T is the theme item type loaded for the current style. The show methods cast it to PatternTheme,
 * PatternItem or Theme, so T must match the stored style.
 */
public class UnlockAppView<T extends LockItem> extends RelativeLayout implements PasswordListener, FingerPrintViewWithIndicator.FingerPrintListener {

    public interface SelfieCaptureListener {
        void onSelfieCaptureRequested(Camera camera, SurfaceView surfaceView);
    }

    public interface GiftClickListener {
        void onGiftClicked();

        default void onGiftClosed() {
        }
    }

    /**
     * Holds the inflated layout. bindViews and the show methods look up child views and stubs in
     * it.
     */
    public View                        rootView;
    public View                        backgroundView;
    public PatternViewWithIndicator    patternView;
    public PasscodeViewWithIndicator   passcodeView;
    public DiyViewWithIndicator        diyView;
    public FingerPrintViewWithIndicator fingerPrintView = null;
    public ImageView                   giftImage;
    public TextView                    textViewBelowGift;
    /**
     * Set by initTheme from the stored style. Most branches treat 2 as DIY and 1 as passcode, and
     * send any other value to the pattern view.
     */
    public int                         themeType;
    public T                           currentTheme;

    /**
     * When true, setLockViewVisible ignores calls that ask to show the locked state.
     */
    public boolean  animationDisabled;
    public Animation animShake;
    public ForgotPasswordListener  passwordCheckListener;
    public GiftClickListener       giftClickListener;
    public SelfieCaptureListener   selfieCaptureListener;
    /**
     * Passed as is to the selfie listener and released when the view is detached.
     */
    public Camera        camera;
    public SurfaceView   surfaceView;
    /**
     * Counts fingerprint help events. Success, stopFingerPrint and resetUnlockState set it back to
     * 0.
     */
    public int fingerAttempts  = 0;
    /**
     * Counts failed entries for the selfie threshold. Wrong passwords and some fingerprint
     * failures raise it; success and resetUnlockState clear it.
     */
    public int passwordAttempts = 0;

    /**
     * initViews runs inside the constructor. A subclass's inflateContentView override therefore
     * runs before that subclass's own fields are initialized.
     */
    public UnlockAppView(final Context context) {
        super(context);
        initViews();
    }

    public UnlockAppView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public void onPasswordEntered(final String password) {
        verifyPassword(password);
    }

    /**
     * Gives the listener to the fingerprint view and to one input view only. That is the DIY view
     * for type 2 or the passcode view for type 1, when inflated, and otherwise the pattern view.
     */
    public void setOnPasswordCheckListener(final ForgotPasswordListener listener) {
        passwordCheckListener = listener;
        if (fingerPrintView != null) {
            fingerPrintView.setOnPasswordCheckListener(listener);
        }
        if (diyView != null && themeType == 2) {
            diyView.setOnPasswordCheckListener(passwordCheckListener);
        } else if (passcodeView != null && themeType == 1) {
            passcodeView.setOnPasswordCheckListener(passwordCheckListener);
        } else {
            patternView.setOnPasswordCheckListener(passwordCheckListener);
        }
    }

    public void setOnSelfieCaptureRequest(final SelfieCaptureListener listener) {
        selfieCaptureListener = listener;
    }

    public void setOnGiftClickListener(final GiftClickListener listener) {
        giftClickListener = listener;
    }

    public void setVisibilityPromotionAdsBtn(final int visibility) {
        if (giftImage != null) {
            giftImage.setVisibility(visibility);
        }
    }

    public void setIconAppLocked(final Drawable drawable) {
        if (patternView != null) {
            patternView.setIconAppLocked(drawable);
        }
        if (passcodeView != null) {
            passcodeView.setIconAppLocked(drawable);
        }
        if (diyView != null) {
            diyView.setIconAppLocked(drawable);
        }
        if (fingerPrintView != null) {
            fingerPrintView.setIconLocked(drawable);
        }
    }

    /**
     * Types 1 and 2 update only their own view. Any other type updates every input view that has
     * been inflated.
     */
    public void setTextBtnForgotPass(final String newText) {
        if (themeType == 2) {
            diyView.setTextBtnForgotPass(newText);
        } else if (themeType == 1) {
            passcodeView.setTextBtnForgotPass(newText);
        } else {
            if (patternView != null) {
                patternView.setTextBtnForgotPass(newText);
            }
            if (passcodeView != null) {
                passcodeView.setTextBtnForgotPass(newText);
            }
            if (diyView != null) {
                diyView.setTextBtnForgotPass(newText);
            }
        }
    }

    public void setAlwaysHideIconAndBtnForgotPass(final boolean isForfeit) {
        if (patternView != null) {
            patternView.setAlwaysHideIconAndBtnForgotPass(isForfeit);
        }
        if (passcodeView != null) {
            passcodeView.setAlwaysHideIconAndBtnForgotPass(isForfeit);
        }
        if (diyView != null) {
            diyView.setAlwaysHideIconAndBtnForgotPass(isForfeit);
        }
        if (fingerPrintView != null) {
            fingerPrintView.setAlwaysHideIconAndBtnForgotPass(isForfeit);
        }
    }

    /**
     * Reads the color from currentTheme, so loadTheme must have set it. The label is the
     * forgot_password string with "?" appended.
     */
    public void setTextAndColorForBtnForgotPass() {
        int textColor = ContextCompat.getColor(getContext(), currentTheme.getColorKey());
        String idQuestion = String.format("%s?", getResources().getString(R.string.forgot_password));
        if (themeType == 2) {
            diyView.setTextAndColorForBtnForgotPass(textColor, idQuestion);
        } else if (themeType == 1) {
            passcodeView.setTextAndColorForBtnForgotPass(textColor, idQuestion);
        } else {
            if (patternView != null) {
                patternView.setTextAndColorForBtnForgotPass(textColor, idQuestion);
            }
            if (passcodeView != null) {
                passcodeView.setTextAndColorForBtnForgotPass(textColor, idQuestion);
            }
            if (diyView != null) {
                diyView.setTextAndColorForBtnForgotPass(textColor, idQuestion);
            }
        }
    }

    /**
     * The show call brings up the view for the current type. A true argument then runs
     * updateFingerPrintVisibility, which can switch the screen to the fingerprint view; false
     * leaves fingerprint state unchanged.
     */
    public void setFingerGuideVisible(final boolean isVisible) {
        if (themeType == 0) {
            showPatternView();
            patternView.setFingerGuideVisible(isVisible);
        } else if (themeType == 1) {
            showPasscodeView();
            passcodeView.setFingerGuideVisible(isVisible);
        } else {
            showDiyView();
            diyView.setFingerGuideVisible(isVisible);
        }
        if (isVisible) {
            updateFingerPrintVisibility();
        }
    }

    /**
     * Input views absent from the layout stay null here; the show methods later inflate them from
     * their stubs. The fingerprint view is only bound while fingerprint is enabled, and an
     * existing binding is kept.
     */
    public final void bindViews(final View rootView) {
        backgroundView = rootView.findViewById(R.id.img_background);
        patternView = (PatternViewWithIndicator) rootView.findViewById(R.id.pv_pattern_view_full);
        passcodeView = (PasscodeViewWithIndicator) this.rootView.findViewById(R.id.pv_passcode_view);
        diyView = (DiyViewWithIndicator) this.rootView.findViewById(R.id.pv_diy_view);
        if (isFingerPrintEnabled() && fingerPrintView == null) {
            this.fingerPrintView = (FingerPrintViewWithIndicator) rootView.findViewById(R.id.finger_print_view);
        }
        giftImage = (ImageView) rootView.findViewById(R.id.img_gift_unlock_app_view);
        textViewBelowGift = (TextView) rootView.findViewById(R.id.tv_below_gift);
    }

    /**
     * The order matters. bindViews needs rootView, initTheme needs backgroundView bound, and
     * setupListeners needs the gift image. Fingerprint visibility is settled last so it can
     * override the input view that loadTheme shows.
     */
    public final void initViews() {
        rootView = inflateContentView();
        bindViews(rootView);
        initTheme();
        setupListeners();
        updateFingerPrintVisibility();
    }

    public View inflateContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_view_unlock_app_2_old, this, true);
    }

    /**
     * Both conditions must hold: the device's fingerprint state is READY_FOR_USE and the user
     * setting is on.
     */
    public boolean isFingerPrintEnabled() {
        return FingerprintManagerHelper.getState(getContext())
                == FingerprintState.READY_FOR_USE && AppPrefs.getInstance().isFingerprintEnabled(getContext());
    }

    /**
     * For types 0 and 1, an unavailable pattern theme resets the settings to defaults, unless
     * isUseThemeSubjectDefault is true. If loading throws, the settings are reset and loading is
     * retried once. A second failure propagates to the caller.
     */
    public void initTheme() {
        // The pending theme is migrated first, so a theme it promotes is the one checked for
        // availability below.
        migrateThemeSettings();
        themeType = getCurrentTypeTheme();
        if (themeType == 0 || themeType == 1) {
            if (!isUseThemeSubjectDefault() && !ViewUtils.isThemeAvailable(getContext(), getThemeModules().getAppThemeIdSelected(getContext()))) {
                resetThemeSettings();
            }
        }
        try {
            // resetThemeSettings changes only the subject and selection, not the style. The retry
            // therefore loads the default subject for the same themeType.
            loadTheme();
        } catch (Exception e) {
            resetThemeSettings();
            loadTheme();
        }
    }

    /**
     * A non-empty pending theme id is handled once and then cleared on every path. It is applied
     * only when its stored style equals the current style, and for types 0 and 1 only when the
     * theme is available. For example, pending style 1 with current style 0 just clears the
     * pending id. A matching DIY pending theme is also only cleared.
     */
    public void migrateThemeSettings() {
        themeType = getCurrentTypeTheme();
        String oldPendingTheme = getThemeModules().getAppThemeIdMaybeSelectInFuture(getContext());
        if (!oldPendingTheme.isEmpty()) {
            int pendingIndex = getThemeModules().getThemeIndexMaybeSelectInFuture(getContext());
            int oldType = getThemeModules().getThemeStyleMaybeSelectInFuture(getContext());
            if (oldType != themeType) {
                getThemeModules().setAppThemeIdMaybeSelectInFuture(getContext(), "");
                return;
            }
            if (oldType == 0 || oldType == 1) {
                if (ViewUtils.isThemeAvailable(getContext(), oldPendingTheme)) {
                    getThemeModules().setUseThemeSubjectDefault(getContext(), false);
                    getThemeModules().setAppThemeIdSelected(getContext(), oldPendingTheme);
                    getThemeModules().setThemeIndexSelected(getContext(), pendingIndex);
                    getThemeModules().setCurrentThemeStyle(getContext(), oldType);
                }
            }
            getThemeModules().setAppThemeIdMaybeSelectInFuture(getContext(), "");
        }
    }

    /**
     * Falls back to the default subject at index 0 with no selected theme id.
     */
    public final void resetThemeSettings() {
        getThemeModules().setUseThemeSubjectDefault(getContext(), true);
        getThemeModules().setIndexThemeDefault(getContext(), 0);
        getThemeModules().setAppThemeIdSelected(getContext(), "");
    }

    public boolean isUseThemeSubjectDefault() {
        return getThemeModules().isUseThemeSubjectDefault(getContext());
    }

    public int getCurrentTypeTheme() {
        return getThemeModules().getCurrentThemeStyle(getContext());
    }

    /**
     * Only views inflated at this point get this as their password listener. Later fingerprint
     * bindings get the listener in startFingerPrintScan.
     */
    public final void setupListeners() {
        if (patternView != null) {
            patternView.setOnPasswordListener(this);
        }
        if (passcodeView != null) {
            passcodeView.setOnPasswordListener(this);
        }
        if (diyView != null) {
            diyView.setOnPasswordListener(this);
        }
        if (fingerPrintView != null) {
            fingerPrintView.setItfFingerPrintListener(this);
        }
        giftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the shared click animation before notifying, and the click still animates
                // when no gift listener is set.
                v.startAnimation(ViewUtils.clickAnim);
                if (giftClickListener != null) {
                    giftClickListener.onGiftClicked();
                }
            }
        });
    }

    /**
     * The input must exactly equal the stored password, and a null input would throw on equals. On
     * success the caller is notified, the forgot-password state is hidden and the input is cleared
     * for the next entry.
     */
    public void verifyPassword(final String inputPassword) {
        if (inputPassword.equals(getSavedPassword())) {
            submitPassword(inputPassword);
            setLockViewVisible(false);
            restoreActiveView();
        } else {
            onPasswordMismatch();
        }
    }

    /**
     * Both counters are cleared, so the selfie threshold starts over after a successful unlock.
     */
    public void submitPassword(String savedPassword) {
        if (passwordCheckListener != null) {
            passwordCheckListener.onPasswordSucceeded(savedPassword);
        }
        fingerAttempts = 0;
        passwordAttempts = 0;
    }

    /**
     * Sends an empty message, shows the forgot-password state unless animationDisabled is set,
     * clears the input and counts the failure.
     */
    public void onPasswordMismatch() {
        if (passwordCheckListener != null) {
            passwordCheckListener.showMessage("");
        }
        setLockViewVisible(true);
        restoreActiveView();
        maybeCaptureSelfie();
    }

    /**
     * The counter is incremented before the check, so the call that reaches the threshold already
     * triggers. With capture on and the default threshold of 3, the third failure requests a
     * selfie. Every later failure also requests one, until the counters are reset.
     */
    public void maybeCaptureSelfie() {
        passwordAttempts++;
        if (shouldCaptureSelfie(getContext(), passwordAttempts)) {
            if (selfieCaptureListener != null) {
                // The preview surface is inflated lazily on the first capture.
                if (surfaceView == null) {
                    ViewStub viewStubSurface = (ViewStub) findViewById(R.id.view_stub_surface);
                    surfaceView = (SurfaceView) viewStubSurface.inflate();
                }
                selfieCaptureListener.onSelfieCaptureRequested(camera, surfaceView);
            }
        }
    }

    /**
     * Camera release errors are only logged, so detaching still completes.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the entry on the current type's input view. That view must already be inflated.
     */
    public final void restoreActiveView() {
        if (themeType == 0) {
            patternView.resetPattern();
        } else if (themeType == 1) {
            passcodeView.resetPasscode();
        } else {
            diyView.resetDiyInput();
        }
    }

    public void stopFingerPrint() {
        if (fingerPrintView != null) {
            fingerPrintView.stopListening();
        }
        fingerAttempts = 0;
    }

    /**
     * Both keys are read from ThemeSubjectStore. Capture is off by default, and the threshold
     * defaults to 3.
     */
    public boolean shouldCaptureSelfie(Context context, int failedAttempts) {
        if (ThemeSubjectStore.getInstance(context).getBoolean("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false)
                && failedAttempts >= ThemeSubjectStore.getInstance(context).getInt("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 3)) {
            return true;
        }
        return false;
    }

    /**
     * The fingerprint view shows only when the store allows it and fingerprint is enabled.
     * Otherwise a bound fingerprint view is hidden and stops listening, so no scan keeps running
     * behind the input view.
     */
    public final void updateFingerPrintVisibility() {
        if (ThemeSubjectStore.getInstance(getContext()).isShowFingerPrintViewOnUnlockScreen() && isFingerPrintEnabled()) {
            showFingerPrintView();
            return;
        }
        if (fingerPrintView != null) {
            fingerPrintView.setVisibility(View.GONE);
            fingerPrintView.stopListening();
        }
    }

    /**
     * No-op here; subclasses can override it.
     */
    public void onFinishUnlock() {
    }

    @Override
    public void onFingerPrintChanged(int errorCode) {
    }

    @Override
    public void onForgotPasswordClicked() {
    }

    /**
     * Only fingerAttempts is cleared, so earlier password failures still count toward a selfie.
     */
    @Override
    public void onFingerPrintSucceeded() {
        if (passwordCheckListener != null) {
            passwordCheckListener.onAppUnlocked();
        }
        fingerAttempts = 0;
    }

    /**
     * With a limit of N, the first N events increment the counter. Each later event disables
     * scanning and shows a toast. While the fingerprint view is hidden, any code shakes the icon,
     * and codes 456 or 843 also count toward a selfie. While it is visible, 456 shows the no-match
     * message and 843 the try-again message, and both count toward a selfie. Other codes are only
     * counted.
     */
    @Override
    public void onFingerPrintHelp(int errorCode, String errorMessage) {
        if (fingerPrintView != null) {
            if (fingerAttempts >= FingerprintManagerHelper.maxFingerAttempts) {
                fingerPrintView.disableScan();
                ToastUtils.show(R.string.exccess_tim_try_finger);
            } else {
                fingerAttempts++;
                if (fingerPrintView.getVisibility() != View.VISIBLE) {
                    if (errorCode == 456 || errorCode == 843) {
                        maybeCaptureSelfie();
                    }
                    shakeIcon();
                } else if (errorCode == 456) {
                    if (passwordCheckListener != null) {
                        passwordCheckListener.showMessage(getContext().getString(R.string.finger_not_match));
                    }
                    maybeCaptureSelfie();
                } else if (errorCode == 843) {
                    if (passwordCheckListener != null) {
                        passwordCheckListener.showMessage(getContext().getString(R.string.please_try_again));
                    }
                    maybeCaptureSelfie();
                }
            }
        }
    }

    @Override
    public void updateFingerPrintHint() {
        // Re-applying the style shows the current input view again before the hint text is set for
        // its type.
        applyThemeStyle();
        if (fingerPrintView == null) {
            return;
        }
        if (themeType == 2) {
            fingerPrintView.setStatusAuthenText(getContext().getString(R.string.please_use_diy_to_unlock));
        } else if (themeType == 1) {
            fingerPrintView.setStatusAuthenText(getContext().getString(R.string.please_use_passcode_to_unlock));
        } else {
            fingerPrintView.setStatusAuthenText(getContext().getString(R.string.please_use_pattern_to_unlock));
        }
    }

    /**
     * Type 1 (passcode) reads the background keys from the PatternItem. Every other type reads
     * them from the PatternTheme.
     */
    public Drawable getBkgApkThemeApplied() {
        if (themeType == 1) {
            LockItem passcodeTheme = getThemeModules().getPatternItem(getContext());
            return getThemeModules().getThemeDrawable(getContext(), passcodeTheme.getThemeKey(), passcodeTheme.getBackgroundKey());
        }
        // Types 0 and 2 both take this path.
        LockItem patternTheme = getThemeModules().getPatternTheme(getContext());
        return getThemeModules().getThemeDrawable(getContext(), patternTheme.getThemeKey(), patternTheme.getBackgroundKey());
    }

    /**
     * The view is inflated from its stub the first time it is shown. The length is the number of
     * comma-separated parts in the saved answer, so "1,2,3,4" gives 4 and "" gives 1. currentTheme
     * must be a PatternItem or the cast throws.
     */
    public void showPasscodeView() {
        if (passcodeView == null) {
            passcodeView = (PasscodeViewWithIndicator) ((ViewStub) rootView.findViewById(R.id.view_stub_passcode)).inflate();
        } else {
            passcodeView.setVisibility(View.VISIBLE);
        }
        // Sets the digit count before the theme so the indicator matches the stored answer.
        passcodeView.setPasswordLength(getSavedPassword().split(",").length);
        passcodeView.setTheme((PatternItem) currentTheme);
        // Asks DialogNavigator to mark the other three views GONE, since only one unlock method is
        // shown at a time.
        DialogNavigator.setVisibility(View.GONE, patternView, diyView, fingerPrintView);
    }

    public void showPatternView() {
        if (patternView == null) {
            // A ViewStub can only be inflated once. Later calls reuse the stored view and just
            // make it visible.
            patternView = (PatternViewWithIndicator) ((ViewStub) rootView.findViewById(R.id.view_stub_pattern)).inflate();
        } else {
            patternView.setVisibility(View.VISIBLE);
        }
        // currentTheme must be a PatternTheme or this cast throws.
        patternView.setTheme((PatternTheme) currentTheme);
        DialogNavigator.setVisibility(View.GONE, passcodeView, diyView, fingerPrintView);
    }

    /**
     * The view is looked up lazily because bindViews skips it while fingerprint is disabled.
     * Scanning is started only if the view exists, and the input views are hidden either way.
     */
    public final void showFingerPrintView() {
        if (fingerPrintView == null) {
            fingerPrintView = (FingerPrintViewWithIndicator) rootView.findViewById(R.id.finger_print_view);
        }
        if (fingerPrintView != null) {
            fingerPrintView.setVisibility(VISIBLE);
        }
        startFingerPrintScan();
        DialogNavigator.setVisibility(View.GONE, passcodeView, patternView, diyView);
    }

    public void startFingerPrintScan() {
        if (fingerPrintView != null) {
            // The listener is set again on each start, so a view bound after setupListeners still
            // reports to this class.
            fingerPrintView.setItfFingerPrintListener(this);
            fingerPrintView.startListening();
        }
    }

    /**
     * The try covers only the lookup and the post. The icon is looked up again inside run, so the
     * visible view at that moment is animated, and a failure inside run is not caught here.
     */
    public void shakeIcon() {
        try {
            getIconAppLocked().post(new Runnable() {
                @Override
                public void run() {
                    getIconAppLocked().startAnimation(getAnimShake());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextBtnBackFingerPrintIfExist(String content) {
        if (fingerPrintView != null) {
            fingerPrintView.setTextBtnBack(content);
        }
    }

    /**
     * Returns the screen to its idle state and clears both attempt counters.
     */
    public void resetUnlockState() {
        setLockViewVisible(false);
        updateFingerPrintVisibility();
        restoreActiveView();
        fingerAttempts = 0;
        passwordAttempts = 0;
    }

    /**
     * currentTheme must be set first, because applyThemeStyle casts it and the button styling
     * reads its color key.
     */
    public final void loadTheme() {
        currentTheme = getCurrentTheme();
        applyThemeStyle();
        setTextAndColorForBtnForgotPass();
    }

    /**
     * When several views are visible, the first in the order pattern, passcode, fingerprint, DIY
     * wins. When none is visible it falls back to the pattern view.
     */
    public View getIconAppLocked() {
        if (patternView != null && patternView.getVisibility() == VISIBLE) {
            return patternView.getIconAppLocked();
        }
        if (passcodeView != null && passcodeView.getVisibility() == VISIBLE) {
            return passcodeView.getIconAppLocked();
        }
        if (fingerPrintView != null && fingerPrintView.getVisibility() == VISIBLE) {
            return fingerPrintView.getIconAppLocked();
        }
        if (diyView != null && diyView.getVisibility() == VISIBLE) {
            return diyView.getIconAppLocked();
        }
        return patternView.getIconAppLocked();
    }

    public void setAnimationDisabled(boolean animationDisabled) {
        this.animationDisabled = animationDisabled;
    }

    /**
     * Loaded on first use and reused for every later shake.
     */
    public Animation getAnimShake() {
        if (animShake == null) {
            animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        }
        return animShake;
    }

    /**
     * The DIY type always takes its background from the theme. Types 0 and 1 take it from the
     * theme only when isUseThemeSubjectDefault is true, and otherwise from the stored item's
     * background.
     */
    public final void applyThemeStyle() {
        String message = "showUnLockViewMatchStyleTheme themstyle: " + themeType;
        if (themeType == 2) {
            showDiyView();
            // The DIY background always comes from the theme item's own key.
            ViewUtils.setBackground(backgroundView, CompatUtils.getThemeDrawable(getContext(), currentTheme.getBackgroundKey()));
            setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.action_back_use_diy));
        } else if (themeType == 1) {
            showPasscodeView();
            setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.action_back_use_passcode));
        } else {
            showPatternView();
            setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.action_back_use_pattern));
        }
        // For types 0 and 1, the default subject uses the item's background key; otherwise the
        // background comes from the selected theme package.
        if (themeType == 0 || themeType == 1) {
            if (isUseThemeSubjectDefault()) {
                ViewUtils.setBackground(backgroundView, CompatUtils.getThemeDrawable(getContext(), currentTheme.getBackgroundKey()));
            } else {
                ViewUtils.setBackground(backgroundView, getBkgApkThemeApplied());
            }
        }
    }

    public ArrayList<String> getListPhotosDiy() {
        return ThemeRepository.getInstance(getContext()).getListPhotos(getContext());
    }

    /**
     * This only turns the finger guide on when the preference is set; it never turns it off.
     * currentTheme must be a Theme or the cast throws. The photo list is reloaded on every show.
     */
    public final void showDiyView() {
        if (diyView == null) {
            diyView = (DiyViewWithIndicator) ((ViewStub) rootView.findViewById(R.id.view_stub_diy)).inflate();
        } else {
            diyView.setVisibility(View.VISIBLE);
        }
        diyView.setTheme((Theme) currentTheme);
        if (AppLockPrefs.isFingerGuideEnabled(getContext())) {
            diyView.setFingerGuideVisible(true);
        }
        diyView.setListPhotos(getListPhotosDiy());
        DialogNavigator.setVisibility(View.GONE, passcodeView, patternView, fingerPrintView);
    }

    public T getCurrentTheme() {
        // This cast does not check the concrete type. A mismatch only shows up at the casts in the
        // show methods.
        return (T) ThemeRepository.getInstance(getContext()).loadCurrentTheme(getContext());
    }

    public TextView getTextViewBelowGift() {
        return textViewBelowGift;
    }

    /**
     * The passcode view splits this value on commas to get the passcode length.
     */
    public String getSavedPassword() {
        return AppPrefs.getInstance().getUnlockPassword(getContext());
    }

    public ImageView getImgGift() {
        return giftImage;
    }

    private DataManager getResourceThemeHelper() {
        return DataManager.getInstance();
    }

    /**
     * Calls with false always go through. Calls with true go through only when animationDisabled
     * is false. For example, a wrong password with animation disabled leaves the forgot-password
     * state unchanged.
     */
    public void setLockViewVisible(final boolean isLocked) {
        if (!isLocked || !animationDisabled) {
            if (themeType == 2) {
                diyView.updateForgotPassVisibility(isLocked);
            } else if (themeType == 1) {
                passcodeView.updateForgotPassVisibility(isLocked);
            } else {
                patternView.updateForgotPassVisibility(isLocked);
            }
        }
    }

    /**
     * All theme and password settings here are read and written through the AppPrefs singleton.
     */
    public AppPrefs getThemeModules() {
        return AppPrefs.getInstance();
    }
}

/*
 * Variant of the lock overlay used for the phone app. It adds its window with flags that let it
 * appear over the keyguard, and it pins the window to the orientation measured in the base
 * onCreate. After the base setup it hides the open-app and promotion buttons and the remove-ads
 * text, and turns off the unlock view's animation. onDestroy undoes those changes before the base
 * teardown. The icon is the phone app's icon unless fetching it throws, in which case the base
 * lookup is used.
 */
package com.app.resource.fingerprint.service;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import unnamed.PhoneApp;

public class LockViewPhoneCallService extends LockViewService {

    @Override
    public void addLockView() {
        // Before 8.0 this uses TYPE_SYSTEM_ERROR instead of the base class's TYPE_PHONE; from 8.0
        // on, TYPE_APPLICATION_OVERLAY is the only overlay type apps may use.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                        WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 4718880,
                // FLAG_DISMISS_KEYGUARD | FLAG_SHOW_WHEN_LOCKED | FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_TOUCH_MODAL
                PixelFormat.TRANSLUCENT);
        // portrait comes from the display size; the base onConfigurationChanged re-adds the window
        // when the orientation flips.
        params.screenOrientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = android.R.style.Animation_Translucent;
        windowManager.addView(lockView, params);
    }

    @Override
    public void onDestroy() {
        // Null when setupViews never ran, in which case there is nothing to restore.
        if (unlockAppView != null) {
            unlockAppView.setAnimationDisabled(false);
            unlockAppView.getTextViewBelowGift().setVisibility(View.VISIBLE);
            unlockAppView.setVisibilityPromotionAdsBtn(View.VISIBLE);
            openAppLockButton.setVisibility(View.VISIBLE);
        }
        super.onDestroy();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // An exception here is only printed, so the base setup stays in place.
        try {
            openAppLockButton.setVisibility(View.INVISIBLE);
            unlockAppView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
            unlockAppView.setAnimationDisabled(true);
            unlockAppView.getTextViewBelowGift().setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Drawable getAppIcon(String packageName) {
        try {
            // packageName is not used on this path; only the fallback passes it on.
            return PhoneApp.from(getPackageManager()).getIcon();
        } catch (Exception ex) {
            return super.getAppIcon(packageName);
        }
    }
}

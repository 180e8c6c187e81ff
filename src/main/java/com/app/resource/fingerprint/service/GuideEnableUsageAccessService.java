/*
 * Shows a full-screen, portrait, translucent overlay with the usage-access guide layout on top of
 * other apps. The service stops itself when the root view is tapped or after timeoutSeconds,
 * whichever comes first, and onDestroy removes the overlay. Any failure while inflating, adding or
 * wiring the view also stops the service. START_NOT_STICKY keeps it from being recreated after it
 * is killed.
 */
package com.app.resource.fingerprint.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.google.android.utils.language.LBaseService;
import com.obama.applock.fingerprint.R;

import unnamed.DateFormatter;

public class GuideEnableUsageAccessService extends LBaseService {
    public WindowManager windowManager;
    public View overlayView;

    /**
     * The auto-dismiss delay in seconds, passed through DateFormatter.secondsToMillis to
     * postDelayed.
     */
    public int timeoutSeconds = 5;
    public Context appContext;

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate() {
        super.onCreate();
        appContext = this;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        try {
            overlayView = LayoutInflater.from(appContext).inflate(R.layout.guide_enable_usage_access, null);

            addOverlay();

            overlayView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            // The listeners are bound in a posted runnable, so they run after the view has been
            // added to the window; an exception there stops the service.
            overlayView.post(() -> {
                try {
                    bindDismissListeners();
                } catch (Exception ignore) {
                    stopSelf();
                }
            });
        } catch (Exception ignore) {
            stopSelf();
        }
    }

    public void addOverlay() {
        if (overlayView == null) {
            stopSelf();
            return;
        }

        // TYPE_APPLICATION_OVERLAY is required from Android 8 and TYPE_PHONE is used earlier.
        // Either type needs the overlay permission, and addView throws without it; onCreate
        // catches that and stops the service.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);

        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        params.gravity = Gravity.CENTER;
        params.windowAnimations = android.R.style.Animation_Translucent;

        windowManager.addView(overlayView, params);
    }

    public final void bindDismissListeners() {
        if (overlayView != null) {
            // A tap and the timeout both end in stopSelf; whichever comes first stops the service,
            // which removes the view.
            overlayView.findViewById(R.id.view_root).setOnClickListener(v -> stopSelf());

            overlayView.postDelayed(() -> stopSelf(), DateFormatter.secondsToMillis(timeoutSeconds));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped in try because removeView throws when the view was never attached, for
            // example when addView failed.
            if (overlayView != null && windowManager != null) {
                windowManager.removeView(overlayView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

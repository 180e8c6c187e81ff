/*
 * Runs a fingerprint scan and reports the outcome over a local broadcast with action
 * "com.fingerlock.result.authen", carrying errorCode and errorMessage. Success sends code 442 with
 * "success" and closes the screen. Errors forward the authenticator's code and message and leave
 * it open. While scanning, the activity listens on a second local action and closes when the
 * message is "finish_now". A tap on the root view closes it. So does a resume when app lock is off
 * or fingerprint is unavailable.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.BaseApplication;
import com.obama.applock.fingerprint.R;

import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.FingerprintAuthenticator;
import unnamed.FingerprintCallback;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;
import unnamed.ToastUtils;

public class AuthFingerPrintActivity extends Activity implements FingerprintCallback {

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context rather
     * than an activity.
     */
    public static void start(BaseApplication application) {
        application.startActivity(new Intent(application, AuthFingerPrintActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Registered only while a scan is running, from startAuthentication until stopAuthentication.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            if (data != null && "finish_now".equals(data.getStringExtra("errorMessage"))) {
                stopAuthentication();
                finish();
            }
        }
    };

    public FingerprintAuthenticator authenticator;

    public void sendResult(int errorCode, String errorMessage) {
        Intent intent = new Intent("com.fingerlock.result.authen");
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorMessage", errorMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Needs both the device state READY_FOR_USE and the user's in-app fingerprint setting.
     */
    public final boolean isFingerprintAvailable() {
        return FingerprintManagerHelper.getState(this) == FingerprintState.READY_FOR_USE
                && AppPrefs.getInstance().isFingerprintEnabled(this);
    }

    /**
     * When fingerprint is unavailable, nothing is registered and authenticator stays null, so the
     * screen shows but no scan runs.
     */
    public void startAuthentication() {
        if (isFingerprintAvailable()) {
            LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("com.obama.applock.fingerprint.action"));
            authenticator = FingerprintAuthenticator.create(this, this);
            authenticator.start();
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        sendResult(errorCode, errorMessage);
    }

    @Override
    public void onSuccess(FingerprintManager.CryptoObject cryptoObject) {
        sendResult(442, "success");
        finish();
    }

    @Override
    public void onFailed() {

    }

    public void stopAuthentication() {
        // The null check turns later calls into no-ops. For example, the receiver's stop followed
        // by onDestroy unregisters the receiver only once.
        if (authenticator != null) {
            authenticator.stop();
            authenticator = null;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_finger_print);
        findViewById(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A failure to start the scan becomes a toast, and the activity stays open.
        try {
            startAuthentication();
        } catch (Exception e) {
            ToastUtils.show(R.string.start_auth_finger_error);
        }
    }

    @Override
    public void onDestroy() {
        stopAuthentication();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so switching app lock or fingerprint off while away closes this
        // screen on return.
        if (!AppState.getInstance().getSettings().isAppLockEnabled() || !isFingerprintAvailable()) {
            finish();
        }
    }
}

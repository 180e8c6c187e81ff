/*
 * Covers the screen during incoming calls. Two static flags record whether an incoming call is
 * active and whether the call lock is suppressed because the screen is off. An incoming call
 * starts LockViewPhoneCallService after a 500 ms delay, once LockViewService has been stopped.
 * Ended and missed incoming calls stop it again. AppCheckServices' screen receiver writes
 * suppressCallLock and calls lockOnScreenOn, so the lock can appear when the screen comes on
 * mid-call.
 */
package com.app.resource.fingerprint.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.util.Date;

import unnamed.AppSettings;
import unnamed.Logger;
import unnamed.ServiceUtils;

public class CallReceiver extends PhoneCallReceiver {

    /**
     * Only an incoming call start sets this to true; every other call event sets it to false.
     */
    public static boolean callActive;

    /**
     * True between screen off and the next screen on or user present.
     */
    public static boolean suppressCallLock;

    @Override
    public void onIncomingCallStarted(Context context, String number, Date start) {
        callActive = true;

        lockIfScreenOn(context);
    }

    @Override
    public void onOutgoingCallStarted(final Context context, String number, Date start) {
        callActive = false;

    }

    @Override
    public void onIncomingCallEnded(Context context, String number, Date start, Date end) {
        callActive = false;
        stopPhoneLockService(context);
    }

    @Override
    public void onOutgoingCallEnded(Context context, String number, Date start, Date end) {
        callActive = false;

    }

    @Override
    public void onMissedCall(Context context, String number, Date start) {
        callActive = false;
        stopPhoneLockService(context);
    }

    public final void lockIfScreenOn(Context context) {
        if (!suppressCallLock) {
            lockOnScreenOn(context);
        }
    }

    public static boolean isLockEnabled(Context context) {
        return AppSettings.getInstance(context).isLockIncomingCall();
    }

    /**
     * The call lock is stopped and nothing is shown unless an incoming call is active, the
     * incoming-call lock setting is on, and the screen has not turned off.
     */
    public static void lockOnScreenOn(final Context context) {
        if (!callActive || !isLockEnabled(context) || suppressCallLock) {
            stopPhoneLockService(context);
            return;
        }

        // If the call lock is already running nothing is done, so repeated screen-on events do not
        // restart it.
        if (!ServiceUtils.isServiceRunning(LockViewPhoneCallService.class)) {
            if (ServiceUtils.isServiceRunning(LockViewService.class)) {
                Intent serviceIntent = new Intent(context, LockViewService.class);
                context.stopService(serviceIntent);
            }
            // Handler() binds to the calling thread's looper, here the main thread that delivers
            // broadcasts. The 500 ms delay lets the app-lock view stop before the call lock
            // starts.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Stops any call lock that started in the meantime, so at most one instance is
                    // running.
                    stopCallLock(context);
                    // A call that ended (or was missed) during the delay gets no lock.
                    if (!callActive) return;

                    Intent intent = new Intent(context, LockViewPhoneCallService.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The extra is added only on Android 8 and later.
                        intent.putExtra("EXTRA_MUST_HIDE_FINGERPRINT", true);
                    }
                    // The call lock does not go to the foreground: it is started while the lock
                    // service runs in the foreground, and not at all from the background.
                    try {
                        context.startService(intent);
                    } catch (IllegalStateException e) {
                        Logger.log(e);
                    }
                }
            }, 500);
        }
    }

    public static void stopCallLock(Context c) {
        stopPhoneLockService(c);
    }

    public static void stopPhoneLockService(Context c) {
        if (ServiceUtils.isServiceRunning(LockViewPhoneCallService.class)) {
            Intent intent = new Intent(c, LockViewPhoneCallService.class);
            c.stopService(intent);
        }
    }
}

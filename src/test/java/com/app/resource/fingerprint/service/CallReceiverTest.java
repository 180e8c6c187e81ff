/*
 * Tests the call lock. Each phone-state broadcast is delivered, the main looper runs for 600 ms,
 * and then the next started service is read. Ringing starts the call overlay only when the setting
 * is on, and a ring that turns idle after 200 ms starts none.
 */
package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

/** "Lock incoming calls": the system's call-state broadcasts raise the call lock overlay. */
@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The receivers keep call state in statics that outlive a test, so each test starts from
        // an idle, inactive and unsuppressed call.
        PhoneCallReceiver.lastState = TelephonyManager.CALL_STATE_IDLE;
        CallReceiver.callActive = false;
        CallReceiver.suppressCallLock = false;
        AppCheckServices.resetLockViews();
    }

    private Intent callState(String state) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        app.sendBroadcast(intent);
        // 600 ms of looper time lets a delayed lock start run before the service queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void incomingCallIsLockedOnlyWithTheSettingOn() {
        AppSettings.getInstance(app).setLockIncomingCall(false);
        // With the setting off, ringing starts no service; the idle state that follows returns the
        // tracked call to idle before the setting is turned on.
        assertNull(callState(TelephonyManager.EXTRA_STATE_RINGING));
        callState(TelephonyManager.EXTRA_STATE_IDLE);

        AppSettings.getInstance(app).setLockIncomingCall(true);
        Intent lock = callState(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(LockViewPhoneCallService.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra("EXTRA_MUST_HIDE_FINGERPRINT", false));

        // The call lock overlay has no way into the app itself.
        LockViewPhoneCallService overlay = Robolectric.buildService(LockViewPhoneCallService.class, lock)
                .create().startCommand(0, 1).get();
        // Runs posted work for 300 ms before the button's visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.INVISIBLE, overlay.openAppLockButton.getVisibility());
    }

    @Test
    public void callMissedWithinHalfASecondIsNotLocked() {
        AppSettings.getInstance(app).setLockIncomingCall(true);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        // Only 200 ms pass before the call goes idle, and callState then finds no started service,
        // so the pending lock never started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(callState(TelephonyManager.EXTRA_STATE_IDLE));
    }
}

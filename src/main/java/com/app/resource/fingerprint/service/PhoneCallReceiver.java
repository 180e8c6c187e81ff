/*
 * Turns phone-state broadcasts into call-start, call-end and missed-call callbacks that subclasses
 * override. The outgoing-call broadcast only records the dialled number. Other broadcasts map the
 * state string to a TelephonyManager constant and pass it to onCallStateChanged. That method
 * compares the new state with the previous one, held in static fields so it outlives each receiver
 * instance.
 */
package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.util.Date;

public abstract class PhoneCallReceiver extends BroadcastReceiver {

    /**
     * Set true on ringing and false on an offhook that was not preceded by ringing; at idle it
     * tells incoming calls from outgoing ones.
     */
    public static boolean inCall = false;
    /**
     * Starts idle; a broadcast repeating this state is ignored.
     */
    public static int lastState = TelephonyManager.CALL_STATE_IDLE;
    public static Date callStartDate;
    public static String phoneNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Broadcasts without extras carry no state or number and are dropped.
        if (extras == null) return;

        // Only the number is stored; the offhook state that follows reports it through
        // onOutgoingCallStarted.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            phoneNumber = extras.getString("android.intent.extra.PHONE_NUMBER");
        } else {
            String state = extras.getString(TelephonyManager.EXTRA_STATE);
            // This local shadows the static field; it reaches the static only on a ringing
            // transition.
            String phoneNumber = extras.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // A state string matching none of the three stays idle.
            int callState = TelephonyManager.CALL_STATE_IDLE;

            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                callState = TelephonyManager.CALL_STATE_IDLE;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                callState = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                callState = TelephonyManager.CALL_STATE_RINGING;
            }

            onCallStateChanged(context, callState, phoneNumber);
        }
    }

    //Derived classes should override these to respond to specific events of interest

    public void onIncomingCallStarted(Context ctx, String number, Date start) {}

    public void onOutgoingCallStarted(Context ctx, String number, Date start) {}

    public void onIncomingCallEnded(Context ctx, String number, Date start, Date
            end) {}

    public void onOutgoingCallEnded(Context ctx, String number, Date start, Date
            end) {}

    public void onMissedCall(Context ctx, String number, Date start) {}

    public void onCallStateChanged(Context context, int state, String number) {
        if (lastState == state) return;

        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                inCall = true;
                callStartDate = new Date();
                phoneNumber = number;
                onIncomingCallStarted(context, number, callStartDate);
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:

                // Transition of ringing->offhook are pickups of incoming calls.
                // Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    inCall = false;
                    callStartDate = new Date();
                    // Uses the static number captured from the outgoing-call broadcast, not the
                    // number passed in.
                    onOutgoingCallStarted(context, phoneNumber, callStartDate);
                }

                break;

            case TelephonyManager.CALL_STATE_IDLE:

                // Went to idle-   this is the end of a call.  What type depends on previous
                // state(s)
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // Ring but no pickup-  a miss
                    onMissedCall(context, phoneNumber, callStartDate);
                } else if (!inCall) {
                    // Trace: idle to offhook sets inCall false, then offhook to idle lands here.
                    // Ringing to offhook to idle keeps inCall true and goes to
                    // onIncomingCallEnded; ringing straight to idle is a missed call.
                    onOutgoingCallEnded(context, phoneNumber, callStartDate, new Date());
                }
                else {
                    onIncomingCallEnded(context, phoneNumber, callStartDate, new Date());
                }

                break;
        }

        // Updated only after the switch, so each case compares against the previous state.
        lastState = state;
    }
}

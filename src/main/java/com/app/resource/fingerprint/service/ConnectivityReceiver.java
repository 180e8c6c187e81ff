/*
 * On any broadcast it receives, starts AppCheckServices through startForegroundService unless
 * AppStatus reports the lock unavailable; the intent itself is not inspected.
 */
package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppStatus;
import androidx.core.content.ContextCompat;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppStatus.isLockUnavailable()) {
            Intent i = new Intent(context, AppCheckServices.class);
            ContextCompat.startForegroundService(context, i);
        }

    }

}

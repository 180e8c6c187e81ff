/*
 * On any broadcast it receives, calls AppCheckServices.startService, which does nothing when
 * AppStatus reports the lock unavailable.
 */
package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootComplete extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        AppCheckServices.startService(context);
    }

}

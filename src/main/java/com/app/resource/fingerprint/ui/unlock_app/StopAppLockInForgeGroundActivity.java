/*
 * On a correct password, turns off the foreground-lock setting and finishes every activity in this
 * task's affinity. Except in the vault flavor, it then starts AppCheckServices again.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.content.Intent;

import com.app.resource.fingerprint.service.AppCheckServices;

import unnamed.AppStatus;
import unnamed.CompatUtils;

public class StopAppLockInForgeGroundActivity extends UnlockAppOnResume2Activity {

    @Override
    public void onPasswordSucceeded(String password) {
        preferences.setForegroundLock(false);
        finishAffinity();
        if (!AppStatus.isVaultFlavor()) {
            CompatUtils.startServiceCompat(getApplicationContext(), new Intent(getApplicationContext(), AppCheckServices.class));
        }
    }
}

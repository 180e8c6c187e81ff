/*
 * Reuses the setup flow with its language button hidden. initHooks copies the stored lock's
 * password and password type into the ThemeRepository. When setup completes, a reset opened from
 * the service broadcasts success and finishes every activity in the task affinity. Otherwise the
 * main activity class is started with clear-top.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.app.resource.fingerprint.ui.setup.SetupActivity;

import unnamed.LockItem;
import unnamed.ThemeRepository;

public class ResetPassActivity extends SetupActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnLanguage.setVisibility(View.GONE);
    }

    @Override
    public void initHooks() {
        LockItem lock = ThemeRepository.getInstance(this).getStoredLock(this);
        ThemeRepository.getInstance(this).setPassword(this, lock.getPassword());
        ThemeRepository.getInstance(this).setPasswordType(this, lock.getPasswordType());
    }

    @Override
    public void goToNextPage() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false)) {
                sendBroadcast(new Intent("INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS"));
                ActivityCompat.finishAffinity(this);
                return;
            }
        }
        startActivityClearTop(getMainActivityClass());
    }

}

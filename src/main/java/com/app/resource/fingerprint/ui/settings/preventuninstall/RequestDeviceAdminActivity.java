/*
 * Turns device-admin status on or off from a transparent screen. onCreate asks DeviceAdminManager
 * whether admin is active. If it is, the activity removes admin, stores false in AppLockPrefs and
 * finishes. If not, it asks for activation, and the answer comes back through onActivityResult,
 * which stores true only for request code 100 with RESULT_OK.
 */
package com.app.resource.fingerprint.ui.settings.preventuninstall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obama.applock.fingerprint.R;

import unnamed.AppLockPrefs;
import unnamed.DeviceAdminManager;
import unnamed.Logger;

public class RequestDeviceAdminActivity extends Activity {
    public DeviceAdminManager deviceAdminManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_full_transparent);
        deviceAdminManager = DeviceAdminManager.getInstance();

        Logger.log("RequestDeviceAdminActivity onCreate");

        if (deviceAdminManager.isAdminActive(this)) {
            removeDeviceAdmin();
        } else {
            DeviceAdminManager.getInstance().requestAdminActivation(this);
        }
    }

    public final void removeDeviceAdmin() {
        deviceAdminManager.removeAdmin(this);
        AppLockPrefs.setDeviceAdminEnabled(false);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.log("RequestDeviceAdminActivity onActivityResult", requestCode, resultCode);

        // Any other request code or result, such as a cancel, leaves the stored flag as it was.
        // Either way the activity then finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            AppLockPrefs.setDeviceAdminEnabled(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }
}

package com.app.resource.fingerprint.ui.settings.preventuninstall;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.obama.applock.fingerprint.R;

/**
 * The device-admin component that keeps the app from being uninstalled while it is active
 * (policies in xml/device_admin). The system asks for confirmation before it is turned off.
 */
public class SampleDeviceAdminReceiver extends DeviceAdminReceiver {
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return context.getString(R.string.device_admin_disable_warning);
    }
}

package com.app.resource.fingerprint.ui.settings.preventuninstall;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.obama.applock.fingerprint.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppLockPrefs;
import unnamed.SettingsChangedEvent;

/**
 * Device admin of the app: while active, the app cannot be uninstalled (prevent uninstall).
 * Turning it off in the system settings clears the setting and tells open screens.
 */
public class SampleDeviceAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        AppLockPrefs.setPreventUninstallEnabled(true);
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return context.getString(R.string.msg_disable_device_admin_warning);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        AppLockPrefs.setPreventUninstallEnabled(false);
        EventBus.getDefault().post(new SettingsChangedEvent());
    }
}

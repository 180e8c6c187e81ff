/*
 * Holds one shared instance that caches a device-policy service handle and the admin receiver's
 * component, and uses them to check, request or remove device-admin rights for the app. Each
 * getter builds its value on the first call from the context passed then, and returns the cached
 * value on later calls. A request does nothing when the context is null or the admin is already
 * active; otherwise it opens the system add-admin screen with an explanation text.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.settings.preventuninstall.SampleDeviceAdminReceiver;
import com.obama.applock.fingerprint.R;

public class DeviceAdminManager {
    @SuppressLint("StaticFieldLeak")
    public static DeviceAdminManager instance;
    public DevicePolicyManager policyManager;
    public ComponentName adminComponent;

    public static DeviceAdminManager getInstance() {
        if (instance == null)
            instance = new DeviceAdminManager();
        return instance;
    }

    public final ComponentName getAdminComponent(Context context) {
        if (adminComponent == null) {
            adminComponent = new ComponentName(context, SampleDeviceAdminReceiver.class);
        }
        return adminComponent;
    }

    public final DevicePolicyManager getPolicyManager(Context context) {
        if (policyManager == null)
            policyManager = (DevicePolicyManager) context.getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        return policyManager;
    }

    public boolean isAdminActive(Context context) {
        return getPolicyManager(context).isAdminActive(getAdminComponent(context));
    }

    public void requestAdminActivation(Context context) {
        // An early return here also leaves the settings-skip flag unchanged, so the flag is only
        // set when the prompt is actually shown.
        if (context == null || isAdminActive(context))
            return;
        // Settings is left unlocked for the system prompt, whatever the user answers.
        AppCheckServices.setSettingsSkipped(context, true);
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getAdminComponent(context));
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, context.getString(R.string.active_device_admin_explanation));
        // An activity gets the answer in its result callback under request code 100; any other
        // context has no task to start in, so it needs the new-task flag.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 100);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    public void removeAdmin(Context context) {
        // Any exception from removing the admin is logged and swallowed, so callers never see a
        // failure.
        try {
            getPolicyManager(context).removeActiveAdmin(getAdminComponent(context));
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}

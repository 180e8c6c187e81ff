/*
 * Handles package broadcasts. Unless locking is unavailable, it first starts AppCheckServices as a
 * foreground service, then continues only if locking is active. For a newly installed package,
 * when asking about new apps, app lock and a non-blank password are all set, it starts
 * NewAppInstalledService with the app's label and package name, falling back to an overlay dialog
 * if starting fails. A removed package is dropped from the locked list.
 */
package com.app.resource.fingerprint.service;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.obama.applock.fingerprint.R;

import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.AppStatus;
import unnamed.StringUtils;

public class NewAppInstalledReceiver extends BroadcastReceiver {

    /**
     * Set on each broadcast; canDrawOverlay reads it, so it returns false until onReceive has run.
     */
    public Context appContext;

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        try {
            // A null intent or an empty action is ignored.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
            appContext = ctx;
            if (!AppStatus.isLockUnavailable()) {
                Intent backgroundService = new Intent(ctx, AppCheckServices.class);
                // Started even when locking is inactive; the check follows.
                ContextCompat.startForegroundService(ctx, backgroundService);
                if (!AppState.getInstance().getLockConfig().isLockActive(ctx))
                    return;
                // Ignore add/remove broadcasts that belong to a package replace
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED) ||
                        !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                        // A data string such as "package:com.example" yields the part after the
                        // last colon.
                        String[] strings = intent.getDataString().split(":");
                        String packageName = strings[strings.length - 1];
                        if (getPrefs(ctx).isAskLockNewApp() && getPrefs(ctx).isAppLockEnabled() && !StringUtils.isBlank(AppPrefs.getInstance().getUnlockPassword(ctx))) {
                            try {
                                startNewAppService(ctx, getAppLabel(ctx, packageName), packageName);
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }

                    if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                        String[] strings = intent.getDataString().split(":");
                        String packageName = strings[strings.length - 1];
                        //delete app from LockApps
                        getPrefs(ctx).removeLockedApp(packageName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final AppSettings getPrefs(Context context) {
        return AppSettings.getInstance(context);
    }

    public void startNewAppService(Context context, String appName, String packageName) {
        if (canDrawOverlay()) {
            try {
                Intent dialogIntent = new Intent(context, NewAppInstalledService.class);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.putExtra("APP_NAME", appName);
                // NewAppInstalledService must read the same extra keys, spelled exactly as here.
                dialogIntent.putExtra("PACKGE_NAME", packageName);
                context.startService(dialogIntent);
            } catch (Exception e) {
                // If the service cannot start, the same question is asked in an overlay dialog.
                showLockDialog(context, appName, packageName);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final boolean canDrawOverlay() {
        if (appContext == null) {
            return false;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                Settings.canDrawOverlays(appContext) : true;
    }

    public String getAppLabel(Context context, String pkgApp) {
        // Stays empty when the package is not found.
        String appLabel = "";
        try {
            final PackageManager manager = context.getPackageManager();
            ApplicationInfo app = manager.getApplicationInfo(pkgApp, 0);
            appLabel = manager.getApplicationLabel(app).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appLabel;
    }


    // Need Overlay permission on 6.0 runtime
    public void showLockDialog(Context context, String appName, final String packageName) {
        // Checked again because the dialog uses an overlay window type.
        if (canDrawOverlay()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.app_name))
                    .setIcon(ContextCompat.getDrawable(context, R.drawable.app_icon))
                    .setMessage(StringUtils.joinWithSpaces(context.getString(R.string.msg_do_you_wan_to_lock), appName, "?"))
                    .setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK adds the package to the locked apps; Cancel does nothing.
                            getPrefs(context).addLockedApp(packageName);
                        }
                    });

            builder.setNegativeButton(context.getString(android.R.string.cancel), null);
            AlertDialog dialog = builder.create();
            // Window features must be requested before the dialog is shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The receiver's context is not an activity, so the dialog needs an overlay window;
            // from Android 8.0 that must be TYPE_APPLICATION_OVERLAY.
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                    WindowManager.LayoutParams.TYPE_PHONE);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        dialog.cancel();
                    }
                    // Every key is consumed, so only the release of Back has an effect, which is
                    // to cancel the dialog.
                    return true;
                }
            });
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            dialog.show();
        }
    }
}

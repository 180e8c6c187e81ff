/*
 * Shows a system overlay dialog that asks whether to lock a newly installed app. onCreate inflates
 * the dialog. It then calls checkOverlayPermission, which also adds a zero-size touch blocker and
 * the dialog as overlay windows. If that call returns true, onCreate posts bindDialogViews to fill
 * in the question and wire the buttons. onStartCommand stores the app name and package from each
 * start intent and rebinds if the dialog is already on screen. Every button ends with stopSelf,
 * and onDestroy removes the overlay windows.
 */
package com.app.resource.fingerprint.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.google.android.utils.language.LBaseService;
import com.obama.applock.fingerprint.R;

import unnamed.AppState;
import unnamed.Logger;
import unnamed.AppSettings;
import unnamed.DialogNavigator;
import unnamed.ToastUtils;
import unnamed.LockConfig;

public class NewAppInstalledService extends LBaseService {

    /**
     * A bare View added as a zero-size overlay window beside the dialog; onDestroy removes it only
     * if it actually got attached.
     */
    public View touchBlocker;
    public View dialogView;
    public WindowManager windowManager;
    public Context appContext;

    /**
     * Filled from each start intent and read by the dialog text and button handlers; the empty
     * strings hold until the first intent arrives.
     */
    public String appName = "";
    public String packageName = "";

    //--------------------------------------------------------------------------
    //  Service Life Cycle Methods
    //--------------------------------------------------------------------------
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint({"InlinedApi", "InflateParams"})
    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself serves as the context for inflation, the permission check, string
        // lookup and starting activities.
        this.appContext = this;
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        this.touchBlocker = new View(this);

        try {
            this.dialogView = LayoutInflater.from(appContext).inflate(R.layout
                    .new_app_installed_dialog, null);

            // Besides checking, this call adds the overlay windows; when it returns false the
            // service has already asked to stop and no binding is scheduled.
            if (checkOverlayPermission()) {

                // Set the fullscreen flags
                this.dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                        .SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                // Binding is posted rather than run inline. If it runs before onStartCommand, the
                // rebind there refreshes the text; if it runs after, it reads the latest fields.
                // Either way the current app is shown.
                this.dialogView.post(new Runnable() {
                    public void run() {
                        try {
                            bindDialogViews();
                        } catch (Exception e) {
                            Logger.log(new Object[]{e});
                            stopSelf();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A failure while inflating or adding overlays ends the service instead of leaving it
            // running with no dialog.
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The blocker is checked for attachment, but the dialog is removed whenever it exists;
            // removing a view that was never added throws, and the empty catch absorbs that so
            // super.onDestroy still runs.
            if (this.touchBlocker != null && this.touchBlocker.isAttachedToWindow())
                this.windowManager.removeView(this.touchBlocker);
            if (this.dialogView != null && this.windowManager != null)
                this.windowManager.removeView(this.dialogView);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            appName = intent.getStringExtra("APP_NAME");
            // The extra keys are read exactly as written; a missing extra sets the field to null.
            packageName = intent.getStringExtra("PACKGE_NAME");
            // A new app while the dialog is up: the dialog asks about the new one.
            if (dialogView != null && dialogView.isAttachedToWindow()) bindDialogViews();
        }

        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed unless start intents are pending, so the dialog never returns without fresh data.
        return START_NOT_STICKY;
    }

    //--------------------------------------------------------------------------
    //  Managers
    //--------------------------------------------------------------------------
    public final void launchStartupWithAction(String action) {
        // Close other Lock Activities
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.obama.applock.fingerprint.KILL_ALL_ACTIVITY"));
        // The local broadcast goes out before the start so that other lock screens listening for
        // it close first.
        try {
            Intent settingsIntent = new Intent(this, StartupActivity.class);
            // NEW_TASK is required to start an activity from a service context; CLEAR_TASK makes
            // StartupActivity the root of a fresh task.
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            settingsIntent.putExtra("action", action);
            appContext.startActivity(settingsIntent);
        } catch (Exception ex) {
            // Any failure to start the activity becomes a retry toast rather than a crash.
            ToastUtils.show(getString(R.string.please_try_again));
        }
    }

    //--------------------------------------------------------------------------
    //  Overlay Methods
    //--------------------------------------------------------------------------

    /**
     * Method to check if overlay permissions are granted or not.
     */
    public boolean checkOverlayPermission() {
        try { // For android version below 23 you don't need to worry about overlay permission.
            // So add views if version is below 23
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                addOverlayViews();
                return true;
            }

            // check if overlay permission is granted or not
            if (!Settings.canDrawOverlays(appContext)) {
                // On API 23+ without overlay permission, adding a window would fail, so the
                // service stops and reports false.
                stopSelf();
                return false;
            }
            addOverlayViews();

        } catch (Exception ex) {
        }
        // True is also returned after a swallowed exception, so onCreate still schedules binding.
        return true;
    }

    public void addOverlayViews() {
        // When the lock is not active no windows are added, yet checkOverlayPermission still
        // reports true.
        if (!LockConfig.getInstance().isLockActive(this)) return;

        Logger.log(new Object[]{""});

        try {

            // Get the window manager and layout measurements
            WindowManager wm = (WindowManager) (getSystemService(Context.WINDOW_SERVICE));

            // Create params for the touch blocker
            // Add touchBlocker to window manager
            final WindowManager.LayoutParams touchBlockerParams = new WindowManager.LayoutParams(
                    0, 0, Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams
                    .TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // The blocker's params give it zero size with NOT_TOUCH_MODAL and NOT_FOCUSABLE, so it
            // takes no input and touches reach windows behind it. The window type is TYPE_PHONE
            // before API 26 and TYPE_APPLICATION_OVERLAY from 26, where apps may use only that
            // overlay type.
            if (touchBlocker != null)
                wm.addView(touchBlocker, touchBlockerParams);

            // Create params for the dialog view
            // Add the dialog view to window manager
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams
                            .TYPE_APPLICATION_OVERLAY,
                    0,
                    PixelFormat.TRANSLUCENT);
            // With flags 0 the dialog window takes focus, and lacking NOT_TOUCH_MODAL it also
            // consumes touches outside its full-width, content-height bounds.
            wm.addView(dialogView, params);

        } catch (Exception e) {
            // Errors here are only printed; the service keeps running.
            e.printStackTrace();
        }

    }

    public final String getResourceText(int textID) {
        return appContext.getString(textID);
    }

    /**
     * Each call installs fresh listeners. The handlers read appName and packageName at click time,
     * so a repeated call mainly refreshes the question text, which embeds appName inside the HTML.
     */
    public final void bindDialogViews() {
        // Bind the lock app view
        ((TextView) dialogView.findViewById(R.id.tv_lock_app)).setText(Html.fromHtml(getResourceText(R.string.msg_do_you_wan_to_lock_2) +
                " '<font color='#457ecb'>" + appName +
                "'</font> ?"));

        // Dismiss without locking
        dialogView.findViewById(R.id.btn_no).setOnClickListener(v -> stopSelf());

        // Add handler to the lock app ok button
        dialogView.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // The package is saved as locked before stopping; stopSelf leads to onDestroy removing
            // the overlay.
            getSettings().addLockedApp(packageName);
            stopSelf();
        });

        // Add handler to the go to settings button
        TextView goToSettingsButton = (TextView) dialogView.findViewById(R.id.btn_open_settings);
        // Joins two strings, the second underlined in the link color, so the button reads as a
        // link.
        goToSettingsButton.setText(Html.fromHtml(getResourceText(R.string.action_never_ask_this) + "  <font color='#457ecb'><u>" +
                getResourceText(R.string.action_go_to_settings) +
                "</u></font>"));

        goToSettingsButton.setOnClickListener(v -> {
            launchStartupWithAction("OPEN_NAVIGATION_SCREEN");
            stopSelf();
        });

        dialogView.findViewById(R.id.btn_open_it).setOnClickListener(v -> {

            // Passes the current package to DialogNavigator.openAppDetails, then closes the
            // dialog.
            DialogNavigator.openAppDetails(appContext, packageName);
            stopSelf();
        });
    }

    public final AppSettings getSettings() {
        // Fetched from the AppState singleton on each call rather than cached.
        return AppState.getInstance().getSettings();
    }
}

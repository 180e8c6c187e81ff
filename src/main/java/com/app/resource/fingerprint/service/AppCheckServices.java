/*
 * Runs the app-lock check as a foreground service. A Timer task fires every 200 ms, finds the
 * package in front from usage events of the last 10 s (running tasks before Lollipop), and
 * compares it with the locked-package list from AppSettings. It then starts LockViewService to
 * show the lock overlay, or stops it. The timer thread and the receivers share lastPackage,
 * matchedPackage and lockedPackages. onCreate starts the timer, registers the reset, screen, time
 * and package receivers, and posts the notification, and onDestroy undoes these. Clock changes and
 * task removal set a one-shot AlarmManager start for the service.
 */
package com.app.resource.fingerprint.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.app.resource.fingerprint.ui.unlock_app.AuthFingerPrintActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.google.android.utils.language.LBaseService;
import com.obama.applock.fingerprint.R;

import io.paperdb.Paper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppSettings;
import unnamed.AppStatus;
import unnamed.BitmapUtils;
import androidx.core.content.ContextCompat;
import unnamed.PermissionRequest;
import unnamed.ServiceUtils;
import unnamed.ThemeSubjectStore;
import unnamed.Logger;
import unnamed.UnlockTracker;

public class AppCheckServices extends LBaseService {

    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";

    /**
     * Static so one inflated view is shared across service instances. It is inflated with the
     * application context and cleared by resetLockViews in onDestroy.
     */
    @SuppressLint("StaticFieldLeak")
    public static View lockView;
    @SuppressLint("StaticFieldLeak")
    public static View lockViewLandscape;

    public ActivityManager activityManager;
    /**
     * Reloaded from settings on every timer tick before the foreground check; null is treated as
     * an empty list.
     */
    public List<String> lockedPackages;
    public Timer checkTimer;

    /**
     * The foreground package from the previous check, used to tell when the user switched apps.
     */
    public String lastPackage;
    public ScreenStateReceiver screenStateReceiver;
    /**
     * Returns the cached view for the requested orientation, inflating popup_unlock or
     * popup_unlock_lanscape with the application context on first use.
     */
    public static View getLockView(Context context, boolean portrait) {
        View view;
        if (portrait) {
            if (lockView == null) {
                lockView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.popup_unlock, null, false);
            }
            view = lockView;
        } else {
            if (lockViewLandscape == null) {
                lockViewLandscape = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.popup_unlock_lanscape, null, false);
            }
            view = lockViewLandscape;
        }
        return view;
    }
    /**
     * On Android 8+ the action is always set. Below that it is set only when AppStatus requires
     * the foreground, so other starts reach onStartCommand's null-action branch.
     */
    public static void startService(Context context) {
        if (!AppStatus.isLockUnavailable()) {
            Intent i = new Intent(context, AppCheckServices.class);
            if (AppStatus.requiresForeground() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                i.setAction(ACTION_START_FOREGROUND_SERVICE);
            }
            ContextCompat.startForegroundService(context, i);
        }
    }

    public static void start(Context context) {
        startService(context);
    }

    /**
     * Compares class names against every service ActivityManager reports as running.
     */
    public static boolean isAppCheckRunning(Context context) {
        return isServiceRunning(context, AppCheckServices.class);
    }

    /**
     * A clock or timezone change sets the restart alarm and then stops this instance, so onDestroy
     * tears down the timer and receivers before the alarm's start creates a new instance.
     */
    public BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) || Intent.ACTION_TIMEZONE_CHANGED
                    .equals(intent.getAction())) {
                scheduleRestart();
                stopSelf();
            }
        }
    };

    public Context appContext = null;

    /**
     * Empty until the first match; checkTask compares it with the last locked package stored in
     * settings.
     */
    public String matchedPackage = "";

    public static void resetLockViews() {
        lockView = null;
        lockViewLandscape = null;
    }

    /**
     * True only when the package is not marked unlocked and appears in lockedPackages, and the hit
     * is kept in matchedPackage. A null list counts as nothing locked. Any false result marks a
     * lock as pending; a package that is not locked at all also loses its unlock mark.
     */
    public final boolean checkPackageLocked(String packageName) {
        boolean isLocked = false;
        // A package marked unlocked never counts as locked, even if it is listed. For example,
        // with "a" listed and marked unlocked, the result is false and a lock is marked pending,
        // but the unlock mark stays because "a" is in the list.
        if (!UnlockTracker.isUnlocked(packageName)) {
            for (int i = 0; lockedPackages != null && i < lockedPackages.size(); i++) {
                if (packageName.equals(lockedPackages.get(i))) {
                    isLocked = true;
                    matchedPackage = lockedPackages.get(i);
                    break;
                }
            }
        }
        if (!isLocked) {
            getSettings().setLockPending(true);
            if (lockedPackages == null || !lockedPackages.contains(packageName)) UnlockTracker.clear(packageName);
        }
        return isLocked;
    }

    public AppSettings getSettings() {
        return AppSettings.getInstance(getApplicationContext());
    }

    public void stopLockView() {
        if (ServiceUtils.isServiceRunning(LockViewService.class)) {
            Intent intent = new Intent(appContext, LockViewService.class);
            stopService(intent);
        }
    }

    // 90: nothing to do, 91: a locked app is in front, 92: no lock is needed
    public final int getForegroundPackageStatus() {
        // Empty means no usable foreground event in the last 10 s: the previous package is still in
        // front, so its unlock is kept (and renewed).
        String topPackage = getTopPackage(this, activityManager);
        if (topPackage.isEmpty()) {
            UnlockTracker.isUnlocked(lastPackage);
            return 90;
        }
        if (handleForegroundPackage(topPackage))
            return 90;
        // Returns before lastPackage is updated, so moving between a locked app and this app's own
        // screens does not count as leaving the locked app.
        if ("com.obama.applock.fingerprint".equals(topPackage))
            return 92;
        if ("com.google.android.packageinstaller".equals(topPackage)) {
            getSettings().onInstallerOpened();
        }
        // With lastPackage "a", top package "b" and relock-on-leave enabled, "a" loses its unlock
        // mark and will lock again when reopened.
        if (!topPackage.equals(lastPackage)) {
            if (getSettings().isRelockOnLeave()) UnlockTracker.clear(lastPackage);
        }
        this.lastPackage = topPackage;
        boolean locked = checkPackageLocked(topPackage);
        return locked ? 91 : 92;
    }

    /**
     * A TimerTask that throws ends its Timer thread, so any exception here is turned into 90
     * (nothing to do) to keep the 200 ms checks running.
     */
    public int getForegroundStatusSafe() {
        try {
            return getForegroundPackageStatus();
        } catch (Exception e) {
            return 90;
        }
    }

    /**
     * Runs on the Timer thread, not the main thread, every 200 ms from onCreate until onDestroy
     * cancels the timer.
     */
    public TimerTask checkTask = new TimerTask() {
        @Override
        public void run() {
            if (getSettings() == null) {
                return;
            }
            if (!getSettings().isAppLockEnabled()) {
                return;
            }
            lockedPackages = getSettings().getLockedPackages();
            int foregroundStatus = getForegroundStatusSafe();
            switch (foregroundStatus) {
                case 91:
                    // The popup is started once per locked package. While the same package stays
                    // in front it matches lastLockedPackage and nothing more is started. Status 92
                    // clears the stored name, so reopening the app shows the popup again, and
                    // status 90 changes nothing.
                    if (!matchedPackage.equals(getSettings().getLastLockedPackage())) {
                        showLockPopup();
                        getSettings().setLastLockedPackage(matchedPackage);
                    }
                    break;
                case 92:
                    stopLockView();
                    getSettings().setLastLockedPackage("");
                    break;
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.M)
    public final boolean hasOverlayPermission() {
        // Before Android 6 the overlay permission is granted at install, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(appContext);
        }
    }

    public final void registerTimeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeChangeReceiver, filter);
    }

    /**
     * Handles two in-app actions: after a successful password reset it removes the lock view, and
     * on request it shows the lock popup for the current matchedPackage.
     */
    public BroadcastReceiver resetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS")) {
                stopLockView();
            } else if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP")) {
                showLockPopup();
            }
        }
    };

    public final void registerResetReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS");
        filter.addAction("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP");
        // From Android 13 a runtime receiver must state whether it is exported; not exported means
        // broadcasts from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(resetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(resetReceiver, filter);
        }
    }

    /**
     * From Android 8 manifest receivers no longer get PACKAGE_ADDED, so the running service
     * listens for installs and removals itself.
     */
    public NewAppInstalledReceiver packageReceiver;

    /**
     * The "package" data scheme is needed because install and removal broadcasts carry a package:
     * URI, which a filter without a scheme does not match.
     */
    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        packageReceiver = new NewAppInstalledReceiver();
        registerReceiver(packageReceiver, filter);
    }

    public final void registerScreenReceiver() {
        final IntentFilter screenIntentFilter = new IntentFilter();
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenStateReceiver = new ScreenStateReceiver();
        registerReceiver(screenStateReceiver, screenIntentFilter);
    }

    /**
     * inCall and isRinging are volatile and refreshed from TelephonyManager on each broadcast, but
     * only while READ_PHONE_STATE is granted. Without it they keep their last values, false at
     * start.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {

        public volatile boolean inCall = false;
        public volatile boolean isRinging = false;

        public final void resetLockState() {
            // Reads the stored timeout with 0 as the default when the key is absent. The key
            // string is used exactly as written, trailing space included.
            int timeoutPeriod = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);

            // A timeout of -1 relocks everything on screen on by clearing the unlocked flag and
            // every unlock mark. Other values only reset lastLockedPackage, so the popup can show
            // again for the package in front.
            if (timeoutPeriod == -1) {
                ThemeSubjectStore prefs = ThemeSubjectStore.getInstance(getApplicationContext());
                prefs.setBoolean("KEY_APP_IS_UNLOCKED", false);

                UnlockTracker.clearAll();
                UnlockTracker.setUnlocked(false);
            }
            getSettings().setLastLockedPackage("");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)
                return;

            String action = intent.getAction();

            Logger.debug(new Object[]{action});
            if (TextUtils.isEmpty(action))
                return;

            if (PermissionRequest.hasPermissions(new String[]{Manifest.permission.READ_PHONE_STATE})) {
                final TelephonyManager telephony = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephony != null) {
                    switch (telephony.getCallState()) {
                        case TelephonyManager.CALL_STATE_RINGING:
                            isRinging = true;
                            break;
                        case TelephonyManager.CALL_STATE_IDLE:
                            isRinging = false;
                            inCall = false;
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            inCall = true;
                            isRinging = false;
                            break;
                        default:
                            break;
                    }
                }
            }

            // The screen-on reset is skipped while a call is ringing or active, so turning on the
            // screen during a call keeps current unlocks.
            if ((action.equals(Intent.ACTION_SCREEN_ON) || action.equals(Intent.ACTION_BOOT_COMPLETED))
                    && !inCall && !isRinging) {
                resetLockState();
            }

            // Clears the call-lock suppression and lets CallReceiver decide whether an active
            // incoming call should be covered now that the screen is on.
            if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                CallReceiver.suppressCallLock = false;

                CallReceiver.lockOnScreenOn(context);
            }
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {

                // While the screen is off, incoming calls do not start the call lock.
                CallReceiver.suppressCallLock = true;
            }
        }

    }

    /**
     * Uses a one-shot PendingIntent with request code 1001. From Android 8 it is a
     * foreground-service PendingIntent, because a plain start from the background is not allowed
     * there. The alarm uses the elapsed-realtime wakeup clock with a trigger value of 1000 ms.
     */
    public void scheduleRestart() {
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), AppCheckServices.class);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(getApplicationContext(), 1001, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getService(getApplicationContext(), 1001, intent, PendingIntent.FLAG_ONE_SHOT);
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);
    }

    /**
     * Clears the pending flag and stores matchedPackage in settings before starting
     * LockViewService. Any running lock view is stopped first, so the new start begins fresh.
     * Without overlay permission nothing is shown, but checkTask still records the package, so the
     * popup is not tried again until the package changes.
     */
    public void showLockPopup() {
        getSettings().setLockPending(false);
        AppSettings.getInstance(appContext).setLockedPackage(matchedPackage);
        stopLockView();
        if (hasOverlayPermission()) {
            Intent intent = new Intent(appContext, LockViewService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the timer is scheduled, because checkTask reaches showLockPopup and
        // stopLockView, which build intents from appContext.
        appContext = this.getApplicationContext();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Cleared so a locked app already in front when the service starts gets its popup on the
        // first tick.
        getSettings().setLastLockedPackage("");
        checkTimer = new Timer(AppCheckServices.class.getSimpleName());
        checkTimer.schedule(checkTask, 200, 200);
        registerResetReceiver();
        registerScreenReceiver();
        registerTimeReceiver();
        registerPackageReceiver();
        // Posting the notification from onCreate calls startForeground right after
        // startForegroundService, as Android 8+ requires.
        showForegroundNotification();
    }

    public final void showForegroundNotification() {
        // The custom view shows a tinted icon scaled by 1.5 that opens StartupActivity; the
        // notification's own content intent wraps an empty Intent.
        RemoteViews foregroundNotificationView = new RemoteViews(getPackageName(), R.layout.item_notification_foreground);
        Bitmap openAppIcon = BitmapUtils.getTintedBitmap(this.appContext, R.drawable.ic_open_my_app,ContextCompat.getColor(this.appContext, R.color.blue_dark));
        openAppIcon = BitmapUtils.scale(openAppIcon, 1.5F);
        foregroundNotificationView.setImageViewBitmap(R.id.open_app, openAppIcon);
        Intent openAppIntent = new Intent(this, StartupActivity.class);
        PendingIntent pending = PendingIntent.getActivity(this, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE);
        foregroundNotificationView.setOnClickPendingIntent(R.id.open_app, pending);

        Notification.Builder foregroundNotification = new Notification.Builder(this)
                .setSound(null)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))
                .setContent(foregroundNotificationView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence title = "AppLock Checking Service";
            String NOTIFICATION_CHANNEL_ID = "app_lock_checking";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            foregroundNotification.setChannelId(NOTIFICATION_CHANNEL_ID);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The fixed id 142 means each call replaces the same notification instead of adding
        // another.
        startForeground(142, foregroundNotification.build());
    }

    /**
     * Removes the notification and leaves the foreground before stopping, so the service does not
     * end while still in the foreground state.
     */
    public final void stopForegroundNotification() {
        stopForeground(true);
        stopSelf();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no tick runs against receivers and views that are being
        // released.
        checkTimer.cancel();
        checkTimer = null;
        unregisterReceiver(resetReceiver);
        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
        }
        unregisterReceiver(timeChangeReceiver);
        unregisterReceiver(packageReceiver);
        stopLockView();
        // Dropping the static views makes the next instance inflate new ones with current
        // resources.
        resetLockViews();
    }

    public static void inflateLockViews(Context context) {
        if (lockView == null) {
            lockView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.popup_unlock, null, false);
        }
        if (lockViewLandscape == null) {
            lockViewLandscape = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.popup_unlock_lanscape, null, false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 8 the notification is posted at the start of every command, so every start
        // through startForegroundService calls startForeground even when a branch below stops the
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showForegroundNotification();
        }
        // A null intent comes from a sticky restart after the process was killed; a missing action
        // comes from starts that set none.
        if (intent == null || intent.getAction() == null) {
            if (getSettings().isAppLockEnabled()) {
                if (AppStatus.requiresForeground()) {
                    showForegroundNotification();
                    inflateLockViews(this);
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        inflateLockViews(this);
                    } else {
                        showForegroundNotification();
                        inflateLockViews(this);
                    }
                }
            } else {
                // With app lock disabled the service stops itself, but the lock views are still
                // inflated.
                stopForegroundNotification();
                inflateLockViews(this);
            }
        } else {
            String action = intent.getAction();
            switch (action) {
                case ACTION_START_FOREGROUND_SERVICE:
                    if (getSettings().isAppLockEnabled()) {
                        showForegroundNotification();
                        inflateLockViews(this);
                    } else {
                        stopForegroundNotification();
                        inflateLockViews(this);
                    }
                    break;
                case ACTION_STOP_FOREGROUND_SERVICE:
                    stopForegroundNotification();
                    inflateLockViews(this);
                    break;
                default:
                    inflateLockViews(this);
                    break;
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which takes the branch above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task from recents sets the restart alarm before the default handling
        // runs.
        scheduleRestart();
        super.onTaskRemoved(rootIntent);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    public static void setSettingsSkipped(Context c, boolean skipped) {
        AppSettings.getInstance(c).setSettingsSkipped(skipped);
    }

    /**
     * Returns true only for the Settings package while the skip flag is set. Any other package
     * clears the flag, so leaving Settings once ends the skipping.
     */
    public final boolean handleForegroundPackage(String packageName) {
        boolean shouldSkip = false;
        if ("com.android.settings".equals(packageName) && getSettings().isSettingsSkipped()) {
            shouldSkip = true;
        } else {
            setSettingsSkipped(appContext, false);
        }
        return shouldSkip;
    }

    /**
     * Before Lollipop it reads the top running task. From Lollipop on it takes the last
     * MOVE_TO_FOREGROUND event in the past 10 s whose class does not end with
     * AuthFingerPrintActivity's simple name, so the app's fingerprint screen never counts as the
     * app in front. It returns an empty string when nothing qualifies, which happens whenever
     * usage access is not granted.
     */
    public String getTopPackage(Context context, ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
            if (null != runningTaskInfo && !runningTaskInfo.isEmpty()) {
                return runningTaskInfo.get(0).topActivity.getPackageName();
            }
        } else {
            UsageStatsManager usage = (UsageStatsManager) context.getSystemService("usagestats");
            long now = System.currentTimeMillis();
            UsageEvents.Event event = new UsageEvents.Event();
            UsageEvents usageEvents = usage.queryEvents(now - 10 * 1000, now);
            String topActivity = "";
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    String className = event.getClassName();
                    // Later events overwrite earlier ones, so events "a" then
                    // AuthFingerPrintActivity yield "a".
                    if (!className.endsWith(AuthFingerPrintActivity.class.getSimpleName()))
                        topActivity = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(topActivity)) {
                return topActivity;
            }
        }

        return "";
    }
}

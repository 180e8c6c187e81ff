/*
 * Base for the app's screens. It applies the secure-window flag, listens for command broadcasts
 * and a local kill-all broadcast, and decides when returning to the app needs an unlock screen.
 * Launching one of the app's own screens or calling finish sets expectingReturn. If onStop runs
 * while expectingReturn is false, it sets pendingLock. The next onResume then opens the unlock
 * screen and clears the flag; otherwise onResume resets expectingReturn. The receivers are
 * registered in onCreate and removed in onDestroy. The class also holds helpers for toasts,
 * dialogs, restarting the app and scheduling periodic background checks.
 */
package com.app.resource.fingerprint.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.service.AlarmReceiver;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.service.MyJobService;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.utils.base.LBaseSupportActivity;
import com.obama.applock.fingerprint.R;

import io.paperdb.Paper;

import java.util.concurrent.TimeUnit;

import unnamed.ActionDialog;
import unnamed.AppIconHelper;
import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.AppStatus;
import unnamed.BaseView;
import unnamed.DeviceAdminManager;
import unnamed.DialogButton;
import unnamed.DialogNavigator;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;
import unnamed.LockGuard;

public abstract class BaseActivity extends LBaseSupportActivity implements BaseView {
	/**
	 * Set to true when this screen hands off to another of the app's own screens or finishes, so
	 * that the following onStop does not demand an unlock.
	 */
	public boolean expectingReturn;
	/**
	 * Set by onStop when the user left the app; onResume reads and clears it.
	 */
	public boolean pendingLock = false;
	public boolean restoredFromState;
	/**
	 * Only one toast is kept, and it is cancelled before a new one is shown.
	 */
	public Toast toast;
	public AlertDialog restartDialog;
	public ActionDialog adminDialog;

	public final void cancelToast() {
		if (this.toast != null) {
			this.toast.cancel();
			this.toast = null;
		}
	}

	/**
	 * The dialog cannot be cancelled, so pressing OK, which restarts the app, is the only way to
	 * close it.
	 */
	public void showRestartDialog() {
		dismissRestartDialog();
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
		confirmDialog.setTitle(R.string.title_notice);
		confirmDialog.setMessage(getString(R.string.please_restart_app_die_by_cleand_app));
		confirmDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				BaseActivity.this.restartApp();
			}
		});
		confirmDialog.setCancelable(false);
		this.restartDialog = confirmDialog.show();
	}

	public void setBackgroundCompat(View view, Drawable drawable) {
		if (view != null) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackgroundDrawable(drawable);
			} else {
				view.setBackground(drawable);
			}
		}
	}

	/**
	 * The reference is cleared only when the dialog was showing; otherwise it is kept.
	 */
	public void dismissRestartDialog() {
		if (this.restartDialog != null && this.restartDialog.isShowing()) {
			this.restartDialog.dismiss();
			this.restartDialog = null;
		}

	}

	/**
	 * NEW_TASK together with CLEAR_TASK removes the existing back stack, so the started screen
	 * becomes the new root.
	 */
	public void startActivityClearTop(Class<? extends Activity> activity) {
		Intent intent = new Intent(this, activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	public AppSettings getPreferenceHelper() {
		return AppSettings.getInstance(getApplicationContext());
	}

	public void launchActivity(Class<? extends Activity> activity) {
		startActivity(new Intent(this, activity));
	}

	/**
	 * Passes the command actions registered in onCreate to handleCommandIntent.
	 */
	public BroadcastReceiver commandReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			BaseActivity.this.handleCommandIntent(intent);
		}
	};

	public AppPrefs getLockManager() {
		return AppPrefs.getInstance();
	}

	/**
	 * Swallows the exception thrown when the receiver was never registered, for example when
	 * onDestroy runs after onCreate failed early.
	 */
	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		try {
			super.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startActivityAndFinish(Class<? extends Activity> activity) {
		startActivity(new Intent(this, activity));
		finish();
	}

	public final void scheduleAlarm() {
		try {
			AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// The fixed request code 999 gives the same PendingIntent on every call, so cancelling
			// first removes any earlier repeating alarm.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 999
					, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
			long check_time = DialogNavigator.getCheckInterval();
			if (manager != null) {
				manager.cancel(pendingIntent);
			}
			// The first trigger is immediate, and later triggers repeat at the interval from
			// DialogNavigator.getCheckInterval().
			manager.setRepeating(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis(), check_time, pendingIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The action is checked only when the intent has no extras. When extras are present, only the
	 * EXTRA_KEY_FINISH_ACTIVITY key is checked and the action is ignored.
	 */
	public void handleCommandIntent(Intent intent) {
		if (intent.getExtras() == null) {
			if ("INTENT_ACTION_CLEAR_APPLOCK_DATA".equals(intent.getAction())) {
				handleClearData();
			} else if ("INTENT_ACTION_REQUEST_FINISH_APP".equals(intent.getAction())) {
				finish();
			}
		} else if (intent.getExtras().containsKey("EXTRA_KEY_FINISH_ACTIVITY")) {
			finish();
		}
	}

	public void setExpectingReturn(boolean expecting) {
		this.expectingReturn = expecting;
	}

	/**
	 * Returns true only when a lock was marked and LockGuard reports that locking is not
	 * suspended.
	 */
	public boolean shouldLock() {
		return this.pendingLock && !LockGuard.isSuspended();
	}

	/**
	 * Setting expectingReturn keeps the stop that follows a finish from marking a lock.
	 */
	@Override
	public void finish() {
		super.finish();
		setExpectingReturn(true);
	}

	public final void setOpeningAds(boolean ads) {
		AppState.getInstance().getSettings().putBoolean("IS_OPENING_ADS", ads);
	}

	public boolean isFingerprintAvailable() {
		FingerprintState result = FingerprintManagerHelper.getState(this);
		return result == FingerprintState.READY_FOR_USE && AppPrefs.getInstance().isFingerprintEnabled(this);
	}

	public final boolean shouldSecureWindow() {
		return AppStatus.isRestrictedBuild() || AppStatus.isSecureScreenEnabled();
	}

	/**
	 * The startup and forgot-password screens never open the unlock screen and never record a
	 * last-used time.
	 */
	public final boolean isExemptActivity() {
		return this instanceof StartupActivity || this instanceof ForgotPassActivity;
	}

	/**
	 * From Jelly Bean onward this finishes every activity in the task; on older versions it kills
	 * the process. Any failure is ignored.
	 */
	@SuppressLint("ObsoleteSdkInt")
	public void exitApp() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				finishAffinity();
			} else {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sets an alarm that starts StartupActivity 100 ms later with the restart extra, then exits.
	 * The random request code, below 100000, together with FLAG_CANCEL_CURRENT, replaces any
	 * matching pending intent.
	 */
	public void restartApp() {
		Intent i = new Intent(this, StartupActivity.class);
		i.putExtra("RESTART_APP_BY_CHANGE_LANGUAGE", true);

		AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100L,
				PendingIntent.getActivity(this, (int) (Math.random() * 100000), i,
						PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		exitApp();
	}

	public void showToast(int message) {
		cancelToast();
		this.toast = Toast.makeText(getApplicationContext(), getString(message), Toast.LENGTH_SHORT);
		this.toast.show();
	}

	public void clearPendingLock() {
		this.pendingLock = false;
	}

	public final void markLockPending() {
		this.pendingLock = true;
	}

	public final String className = this.getClass().getSimpleName();

	public Class<? extends Activity> getMainActivityClass() {
		return AppStatus.isVaultFlavor() ? MainHomeActivity.class : MainActivity.class;
	}

	public BaseApplication getApp() {
		return BaseApplication.getInstance();
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * On Tiramisu and later, registration must state whether the receiver is exported;
	 * RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. The kill-all receiver listens
	 * only to local broadcasts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (shouldSecureWindow()) {
			applySecureFlag();
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("INTENT_ACTION_CLEAR_APPLOCK_DATA");
		filter.addAction("INTENT_ACTION_REQUEST_FINISH_APP");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(this.commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(this.commandReceiver, filter);
		}
		IntentFilter intentFilter = new IntentFilter(
				"com.obama.applock.fingerprint.KILL_ALL_ACTIVITY");
		LocalBroadcastManager.getInstance(this).registerReceiver(killAllReceiver, intentFilter);
	}

	/**
	 * When the recreate extra is true, this screen is rebuilt in place; otherwise the whole app
	 * exits.
	 */
	public BroadcastReceiver killAllReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getBooleanExtra("com.example.applock.fingerprint.RE_CREATE_ACTIVITY", false)) {
				recreate();
			} else {
				exitApp();
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adminDialog != null && adminDialog.isShowing()) {
			adminDialog.dismiss();
		}
		unregisterReceiver(this.commandReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(killAllReceiver);
	}

	/**
	 * Example: the user presses Home, so onStop runs with expectingReturn false and sets
	 * pendingLock. On return, this opens the unlock screen. The flag is cleared even on exempt
	 * screens, which open nothing. The else branch resets expectingReturn so that the next stop is
	 * judged again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (shouldLock() && AppIconHelper.isSetupComplete()) {
			if (!isExemptActivity()) {
				Intent i = new Intent(this, UnlockAppOnResume2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			}
			clearPendingLock();
		} else {
			setExpectingReturn(false);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (!isExemptActivity()) {
			// Stores the time the app was last used, in milliseconds, through Paper, except on
			// exempt screens.
			Paper.book().write("KEY_LAST_TIME_USED_APP", System.currentTimeMillis());
		}

		// Leaving the app without starting one of its own screens requires unlocking on return
		if (!this.expectingReturn && AppIconHelper.isSetupComplete() && !isExemptActivity()) {
			markLockPending();
		}

		// The ads-opening flag is cleared on every stop.
		setOpeningAds(false);
	}

	public void handleClearData() {
		finish();
	}

	/**
	 * Schedules a recurring job every 25 to 30 seconds. It replaces any job with the same tag, and
	 * only runs when the build is not restricted. If scheduling throws, it falls back to the
	 * repeating alarm.
	 */
	public void scheduleJob() {
		try {
			if (!AppStatus.isRestrictedBuild()) {
				FirebaseJobDispatcher jobManager = new FirebaseJobDispatcher(new GooglePlayDriver(this));
				Job.Builder builder = jobManager.newJobBuilder();
				builder.setService(MyJobService.class);
				builder.setTag("MyJobService");
				builder.setRecurring(true);
				builder.setReplaceCurrent(true);
				builder.setLifetime(Lifetime.FOREVER);
				builder.setTrigger(Trigger.executionWindow((int) TimeUnit.SECONDS.toSeconds(25),
						(int) TimeUnit.SECONDS.toSeconds(30)));
				builder.setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL);
				jobManager.mustSchedule(builder.build());
			}
		} catch (Exception e) {
			scheduleAlarm();
		}
	}

	public final void applySecureFlag() {
		// FLAG_SECURE: blocks screenshots and recent-apps previews
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
	}

	/**
	 * A new dialog is built only when none is currently showing. Choosing the positive button sets
	 * expectingReturn, so leaving for the settings screen does not trigger a lock. Failures when
	 * showing the dialog are ignored.
	 */
	public void showDeviceAdminDialog() {
		if (adminDialog == null || !adminDialog.isShowing()) {
			ActionDialog.Builder builder = new ActionDialog.Builder(this);
			builder.title(R.string.lbl_enable_device_admin_title);
			builder.content(R.string.lbl_description_bind_device_admin_permission);
			builder.negativeText(android.R.string.cancel);
			builder.positiveText(R.string.action_go_settings);
			builder.onPositive(new ActionDialog.ButtonCallback() {
				@Override
				public void onClick(ActionDialog dialog, DialogButton which) {
					DeviceAdminManager.getInstance().requestAdminActivation(BaseActivity.this);
					BaseActivity.this.setExpectingReturn(true);
				}
			});
			adminDialog = builder.build();
			try {
				adminDialog.show();
			} catch (Exception e2) {
			}
		}
	}

	public void startAppCheck() {
		AppCheckServices.start(this);
	}

	/**
	 * Every started screen is kept out of the recents list. Only explicit intents whose class name
	 * contains the app's package prefix set expectingReturn. Implicit intents, which have a null
	 * component, and other apps leave it unchanged, so leaving the app through them leads to a
	 * lock.
	 */
	@Override
	public void startActivity(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		super.startActivity(intent);
		if (intent.getComponent() == null) {
		} else if (intent.getComponent().getClassName().contains("com.app.resource.fingerprint")) {
			setExpectingReturn(true);
		}

	}

	/**
	 * Applies the same expectingReturn rule as startActivity, but does not add the
	 * exclude-from-recents flag.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if (intent.getComponent() == null) {
		} else if (intent.getComponent().getClassName().contains("com.app.resource.fingerprint")) {
			setExpectingReturn(true);
		}

	}
}

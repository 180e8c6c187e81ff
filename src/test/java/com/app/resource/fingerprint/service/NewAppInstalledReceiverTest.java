/*
 * Follows an install and an uninstall through the lock service's package receiver. An added
 * package starts NewAppInstalledService, whose dialog names the new app and adds it to the locked
 * list on yes. A removed package drops it from that list. packageBroadcast sends the system
 * broadcast, runs the main looper and picks the dialog service's intent out of the started
 * services. The lock service is created before the broadcasts, since it is the one listening.
 */
package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPrefs;
import unnamed.AppSettings;

/** A newly installed app: the user is asked to lock it; an uninstalled one leaves the lock list. */
@RunWith(RobolectricTestRunner.class)
public class NewAppInstalledReceiverTest {
    /**
     * Package the test installs, asks about and removes.
     */
    private static final String PKG = "org.example.bank";
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent packageBroadcast(String action) {
        // Package broadcasts carry the package name as a package: URI, here
        // package:org.example.bank.
        Intent intent = new Intent(action, Uri.parse("package:" + PKG));
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Walks the started-service queue past other services and returns the first start of
        // NewAppInstalledService, or null when there is none.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (NewAppInstalledService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void newInstallAsksToLockYesLocksItAndRemovalDropsIt() {
        // Set up: usage access, a password, overlays allowed.
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AppPrefs.getInstance().setUnlockPassword(app, "1,2,3,4");
        ShadowSettings.setCanDrawOverlays(true);
        AppSettings settings = AppSettings.getInstance(app);
        // Starts from an unlocked package so that the yes click is what adds it.
        settings.removeLockedApp(PKG);
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        // The label the dialog's question is expected to contain.
        info.applicationInfo.nonLocalizedLabel = "My Bank";
        shadowOf(app.getPackageManager()).installPackage(info);

        // The lock service listens for installs (manifest receivers miss them from Android 8).
        ServiceController<AppCheckServices> lockService = Robolectric.buildService(AppCheckServices.class).create();
        // Cancels the service's periodic timer; only its package receiver is used here.
        lockService.get().checkTimer.cancel();

        Intent ask = packageBroadcast(Intent.ACTION_PACKAGE_ADDED);
        NewAppInstalledService dialog = Robolectric.buildService(NewAppInstalledService.class, ask)
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        String question = ((TextView) dialog.dialogView.findViewById(R.id.tv_lock_app)).getText().toString();
        assertTrue(question, question.contains("My Bank"));
        // Answering yes must add the package to the locked list and close the dialog service.
        dialog.dialogView.findViewById(R.id.btn_yes).performClick();
        assertTrue(settings.getLockedPackages().contains(PKG));
        assertTrue(shadowOf(dialog).isStoppedBySelf());

        // Removal starts no dialog, so the returned intent is ignored.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED);
        assertFalse(settings.getLockedPackages().contains(PKG));
        lockService.destroy();
    }
}

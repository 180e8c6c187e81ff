/*
 * Test helpers for the app-lock screens: they register launcher apps with the shadow
 * PackageManager, set usage access and lock state, and read or tap rows of an app-list
 * RecyclerView. The list is measured and laid out each time rows are read so that its rows are
 * bound without a real window. Clicks and waits idle the main looper so posted work runs before
 * the caller's next check.
 */
package com.app.resource.fingerprint.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

/** Installs launcher apps, grants usage access, and reads or taps the shown app-list rows. */
public final class TestApps {
    private TestApps() {
    }

    /** Sensitive WhatsApp; third-party "Café Maps" and Notes; system Clock; usage access given. */
    public static void installSample() {
        // Leaves four launcher apps installed, usage access allowed, app lock on and no app
        // locked.
        Application app = RuntimeEnvironment.getApplication();
        install("com.whatsapp", "WhatsApp", false);
        install("org.example.cafe", "Café Maps", false);
        install("org.example.notes", "Notes", false);
        install("org.example.clock", "Clock", true);
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AppSettings settings = AppSettings.getInstance(app);
        // App lock is turned on, so a lock tap acts at once unless a test turns it off first.
        settings.setAppLockEnabled(true);
        // Removes any locked packages left in the store so every test starts with nothing locked.
        for (String pkg : settings.getLockedPackages()) {
            settings.removeLockedApp(pkg);
        }
    }

    private static void install(String pkg, String label, boolean system) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.nonLocalizedLabel = label;
        // FLAG_SYSTEM is what puts Clock in the system group; the others get no flags.
        info.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        // Each app also resolves for the MAIN/LAUNCHER intent, which is how it shows up in a query
        // for launchable apps.
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.name = pkg + ".Main";
        resolve.activityInfo.applicationInfo = info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }

    /** Runs the main looper until done holds (work finishes on background threads). */
    public static void await(BooleanSupplier done) {
        // Polls up to 500 times with a 10 ms sleep, about five seconds, idling the main looper
        // each time so posted results land. A supplier that is already true returns after one
        // final idle.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle and check after the loop, so a condition met on the final round still passes
        // and one never met fails.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** The rows the list shows, as their name texts, e.g. "Sensitive apps (1)", "WhatsApp". */
    public static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            // Rows set to any other visibility are left out of the list.
            if (row.getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }

    /** Taps the view with this id in the row named name, then lets the click settle. */
    public static void tap(RecyclerView list, String name, int id) {
        // Matches on the exact name text and taps in the first matching row, hidden or not, so a
        // header such as "Third-party apps (2)" needs its count in the name.
        for (View row : rows(list)) {
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                click(row.findViewById(id));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A click, then an idle main looper (ButterKnife's click debounce re-arms there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> rows(RecyclerView list) {
        // A fixed 480 x 8000 px exact measure and layout makes the RecyclerView bind its rows;
        // only rows that fit within that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}

/*
 * Lists the apps a user can launch, plus the system Settings package, on a new background thread,
 * then delivers the list on the main thread to the listener with moreToCome false. Entries are
 * keyed by package so each app appears once, and the list is sorted by label ignoring case. Each
 * entry carries a type marking system apps and a priority taken from its place in SENSITIVE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the apps a user can open (launcher entries, plus system Settings) off the main thread and
 * hands them back on it, sorted by label. Apps where private data lives (messages, mail, photos,
 * contacts, calls, store, settings) get a priority and are offered first as sensitive apps.
 */
public class AppListLoader {
    /**
     * Order matters, because an app's priority is its index here plus one.
     */
    private static final List<String> SENSITIVE = Arrays.asList(
            AppLockPrefs.SETTINGS_PACKAGE, "com.android.vending", "com.google.android.gm",
            "com.android.contacts", "com.google.android.contacts", "com.android.mms",
            "com.google.android.apps.messaging", "com.android.dialer", "com.google.android.dialer",
            "com.google.android.apps.photos", "com.android.gallery3d", "com.whatsapp",
            "com.facebook.orca", "com.facebook.katana", "com.instagram.android", "org.telegram.messenger");

    private final Context context;
    private final AppListListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppListLoader(Context context, AppListListener listener) {
        // Uses the application context so the background thread holds no screen.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void load() {
        // Each call starts its own thread and delivers its own result.
        new Thread(() -> {
            List<AppInfo> apps = loadApps();
            mainHandler.post(() -> listener.onAppsLoaded(apps, false));
        }).start();
    }

    private List<AppInfo> loadApps() {
        PackageManager pm = context.getPackageManager();
        Map<String, AppInfo> apps = new LinkedHashMap<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An app with several launcher activities resolves more than once, and add keeps only the
        // first.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            add(pm, apps, info.activityInfo.applicationInfo);
        }
        try {
            // Settings may have no launcher entry, so it is looked up directly; add skips it if it
            // is already listed.
            add(pm, apps, pm.getApplicationInfo(AppLockPrefs.SETTINGS_PACKAGE, 0));
        } catch (PackageManager.NameNotFoundException ignored) {
            // no system Settings app on this device
        }
        List<AppInfo> list = new ArrayList<>(apps.values());
        // Sorting happens after collection because the LinkedHashMap keeps query order.
        Collections.sort(list, (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
        return list;
    }

    private static void add(PackageManager pm, Map<String, AppInfo> apps, ApplicationInfo info) {
        if (apps.containsKey(info.packageName)) {
            return;
        }
        // Updated system apps also count as system.
        boolean system = (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        // indexOf gives -1 for an unlisted package, so its priority is 0; Settings at index 0 gets
        // 1 and the store at index 1 gets 2.
        int priority = SENSITIVE.indexOf(info.packageName) + 1;
        apps.put(info.packageName, new AppInfo(info.packageName, String.valueOf(info.loadLabel(pm)),
                system ? AppInfo.TYPE_SYSTEM : 0, priority));
    }
}

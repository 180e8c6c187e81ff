/*
 * Keeps app-wide setup and the installed-app lists in one place. In onCreate it hands a decrypted
 * key to UtilLib, wires a new Event, AppSettings and LockConfig into the AppState singleton,
 * publishes the static instance, and prepares Paper storage and AppLockPrefs. refreshApps runs an
 * AppListLoader whose callback passes the loaded apps to classifyApps. classifyApps splits them
 * into three lists, timedApps, otherApps and systemApps. The selection, emptiness and search-reset
 * helpers all walk those same three lists, so any caller sees the result of the latest non-null
 * load.
 */
package com.app.resource.fingerprint;

import android.content.Context;

import com.google.android.utils.UtilLib;
import com.google.android.utils.language.LBaseApplication;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppListListener;
import unnamed.AppListLoader;
import unnamed.AppLockPrefs;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.Decryptor;
import unnamed.Event;
import unnamed.LockConfig;

public class BaseApplication extends LBaseApplication {
    /**
     * Decrypted once, when the class is initialized, with a Decryptor built from a fixed spec and
     * passphrase; onCreate hands the result to UtilLib.
     */
    public static final String encryptedKey = new Decryptor(Decryptor.defaultSpec(), "hkdfhiolsidoaidd").decrypt("MCd/LHTpeLQVpuet5zYGvDc71Icyl5S1qORvZNr/dlKZQz/crUZFVnO27hX/OcmuLisxxpEGLkQiMXZeih/UpADYtOglSitpYflTbWvAZ6SORc1xbBm2aRg4s1DfsEKF");
    /**
     * Assigned only in onCreate, after initSdks has run, so getInstance returns null until then.
     */
    public static BaseApplication instance;

    public AppListLoader updater;

    public List<AppInfo> timedApps = new ArrayList<>();
    public List<AppInfo> systemApps = new ArrayList<>();
    public List<AppInfo> otherApps = new ArrayList<>();
    public static BaseApplication getInstance() {
        return instance;
    }

    public final Event createEvent(Context appContext) {
        return new Event(appContext);
    }

    public final AppSettings createSettings(Event event) {
        return new AppSettings(event);
    }

    /**
     * The loader is created on the first call and reused after that. Each call starts a new load,
     * and the callback replaces all three lists through classifyApps. The hasLockOptions flag from
     * the callback is ignored.
     */
    public void refreshApps() {
        if (updater == null) {
            updater = new AppListLoader(this, new AppListListener() {
                @Override
                public void onAppsLoaded(List<AppInfo> apps, boolean hasLockOptions) {
                    classifyApps(apps);
                }
            });
        }
        updater.load();
    }

    public final void initSdks() {
        Event event = createEvent(this);
        AppState.getInstance().setSettings(createSettings(event));
        AppState.getInstance().handleEvent(event);
        AppState.getInstance().setLockConfig(LockConfig.getInstance());
    }

    public boolean hasPendingApps() {
        return AppLockPrefs.hasSelection(this.timedApps)
                || AppLockPrefs.hasSelection(this.otherApps)
                || AppLockPrefs.hasSelection(this.systemApps);
    }

    public void disableAllApps() {
        for (AppInfo info : timedApps) {
            info.setSelected(false);
        }
        for (AppInfo info : otherApps) {
            info.setSelected(false);
        }
        for (AppInfo info : systemApps) {
            info.setSelected(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UtilLib.a(this,encryptedKey);
        initSdks();
        // Set after initSdks, so anything called from initSdks that asks getInstance on first
        // start gets null.
        instance = this;

        Paper.init(this);
        AppLockPrefs.init(this);
    }

    /**
     * A priority above 0 puts an app in timedApps whatever its type. Otherwise a type other than 2
     * goes to otherApps, and type 2 goes to systemApps only when its package name does not start
     * with "com.". For example, priority 0, type 2 and "com.x" lands in no list, while priority 1,
     * type 2 and "com.x" lands in timedApps.
     */
    public void classifyApps(List<AppInfo> apps) {
        if (apps != null) {
            // The lists are cleared only for non-null input, so a null result keeps the previous
            // classification rather than emptying it.
            timedApps.clear();
            otherApps.clear();
            systemApps.clear();
            for (AppInfo app : apps) {
                if (app.getPriority() > 0) {
                    timedApps.add(app);
                } else {
                    if (app.getType() != 2) {
                        otherApps.add(app);
                    } else {
                        if (!app.getPackageName().startsWith("com.")) {
                            systemApps.add(app);
                        }
                    }
                }
            }
        }
    }

    public boolean hasApps() {
        return !timedApps.isEmpty() || !otherApps.isEmpty() || !systemApps.isEmpty();
    }

    public void setApps(List<AppInfo> apps) {
        classifyApps(apps);
    }

    /** Shows every app again after a search. */
    public void resetSearch() {
        // Only the filteredOut flag is reset; each app's selection state is left as it was.
        for (List<AppInfo> list : java.util.Arrays.asList(timedApps, otherApps, systemApps)) {
            for (AppInfo app : list) {
                app.setFilteredOut(false);
            }
        }
    }
}

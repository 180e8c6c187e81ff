/*
 * Keeps the main screen's app list in step with the locked-package set in AppSettings. initialize
 * must run before loadApps, which does nothing without a loader. Each loaded list is re-flagged
 * from the store before the view sees it. A click changes the store and the AppInfo together, and
 * a lock made without usage access is remembered so it can be kept or undone after the access
 * prompt.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the installed apps for the main screen and locks or unlocks them. The locked packages
 * live in AppSettings, the store the lock service reads.
 */
public class MainPresenter {
    private final Context context;
    private MainView view;
    private AppListLoader loader;
    /**
     * The last list from the loader; while it is null, refreshCounts and syncLockFlags do nothing.
     */
    private List<AppInfo> apps;
    /** Locked while usage access was missing; undone if the user declines to grant it. */
    private AppInfo pendingApp;

    public MainPresenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void attachView(MainView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void initialize() {
        loader = new AppListLoader(context, new AppListListener() {
            @Override
            public void onAppsLoaded(List<AppInfo> loaded, boolean moreToCome) {
                apps = loaded;
                syncLockFlags();
                if (view != null) {
                    view.onAppsLoaded(loaded, moreToCome);
                }
            }
        });
    }

    public void loadApps() {
        if (loader != null) {
            loader.load();
        }
    }

    /** Re-reads the lock flags from the store and redraws the lists. */
    public void refreshCounts() {
        if (apps != null && view != null) {
            syncLockFlags();
            view.onAppsLoaded(apps, false);
        }
    }

    /** Usage access is now granted: the pending lock stays. */
    public void refreshLockState() {
        pendingApp = null;
        syncLockFlags();
    }

    public void revertLockState() {
        if (pendingApp != null) {
            // Flips the pending app back, which takes it out of the store again if it is still
            // locked.
            setLocked(pendingApp, !pendingApp.isLocked());
            pendingApp = null;
        }
    }

    public void handleAppClick(AppInfo app) {
        AppSettings settings = AppSettings.getInstance(context);
        // The view is asked to confirm, instead of a toggle, only when this app is locked, the
        // icon is hidden and at most one package is locked.
        if (app.isLocked() && settings.isIconHidden() && settings.getLockedPackages().size() <= 1) {
            if (view != null) {
                view.confirmUnhideApp(app);
            }
            return;
        }
        toggleAppLock(app);
        // Checked after the toggle, so only a fresh lock, not an unlock, waits on the access
        // dialog.
        if (app.isLocked() && !AppLockPrefs.hasUsageAccess()) {
            pendingApp = app;
            if (view != null) {
                view.showAllowAccessDialog();
            }
        }
    }

    public void toggleAppLock(AppInfo app) {
        setLocked(app, !app.isLocked());
        if (view != null) {
            view.onAppLockToggled(app);
        }
    }

    public void releaseResources() {
        loader = null;
        pendingApp = null;
    }

    private void setLocked(AppInfo app, boolean locked) {
        AppSettings settings = AppSettings.getInstance(context);
        // The store is written before the flag, so the in-memory list matches what the lock
        // service reads.
        if (locked) {
            settings.addLockedApp(app.getPackageName());
        } else {
            settings.removeLockedApp(app.getPackageName());
        }
        app.setLocked(locked);
    }

    private void syncLockFlags() {
        if (apps == null) {
            return;
        }
        List<String> locked = new ArrayList<>(AppSettings.getInstance(context).getLockedPackages());
        for (AppInfo app : apps) {
            app.setLocked(locked.contains(app.getPackageName()));
        }
    }
}

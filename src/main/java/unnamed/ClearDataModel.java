/*
 * Measures and wipes the app's private storage. Cache size adds up the internal, code and external
 * cache folders. Data size is the data folder minus the two internal caches, kept at zero or
 * above. clearData tears down the lock state first and then empties storage, ending with a
 * broadcast. Every folder walk is recursive and treats a missing folder as empty.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.app.resource.fingerprint.service.AppCheckServices;

import io.paperdb.Paper;

import java.io.File;

/** Sizes and wiping of the app's own storage: data (everything else) and cache. */
public class ClearDataModel {
    private final Context context;

    public ClearDataModel(Context context) {
        this.context = context.getApplicationContext();
    }

    private File[] cacheDirs() {
        // getExternalCacheDir can be null when shared storage is unavailable; sizeOf and
        // deleteContents count or skip a null folder as empty.
        return new File[]{context.getCacheDir(), context.getCodeCacheDir(), context.getExternalCacheDir()};
    }

    public long getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return size;
    }

    /** Everything in the app's data folder except the cache folders. */
    public long getDataSize() {
        // Only the internal caches are subtracted because the external cache lies outside dataDir.
        // Math.max stops a negative result: a 5000-byte data walk with caches later measured at
        // 3000 and 2500 gives 0, not -500.
        return Math.max(0, sizeOf(new File(context.getApplicationInfo().dataDir))
                - sizeOf(context.getCacheDir()) - sizeOf(context.getCodeCacheDir()));
    }

    public void clearCache() {
        for (File dir : cacheDirs()) {
            deleteContents(dir);
        }
    }

    /**
     * Stops the lock, gives up device admin and wipes settings, lock data, vault index and
     * databases; open screens are told to close.
     */
    public void clearData() {
        // The lock service is stopped before the settings it reads are wiped below.
        context.stopService(new Intent(context, AppCheckServices.class));
        // Admin is removed only when it is active.
        if (DeviceAdminManager.getInstance().isAdminActive(context)) {
            DeviceAdminManager.getInstance().removeAdmin(context);
        }
        // Destroys the default Paper book, which holds the lock data and the vault index.
        Paper.book().destroy();
        File dataDir = new File(context.getApplicationInfo().dataDir);
        File[] prefs = new File(dataDir, "shared_prefs").listFiles();
        if (prefs != null) {
            for (File file : prefs) {
                // The file name without ".xml" is the name getSharedPreferences takes, e.g.
                // "app_settings.xml" gives "app_settings". Clearing through the editor also
                // empties any live in-memory copy of that preferences file, and commit writes
                // synchronously before the next step.
                String name = file.getName().replace(".xml", "");
                context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
            }
        }
        for (String db : context.databaseList()) {
            context.deleteDatabase(db);
        }
        deleteContents(context.getFilesDir());
        deleteContents(context.getExternalFilesDir(null));
        clearCache();
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(new Intent("INTENT_ACTION_CLEAR_APPLOCK_DATA").setPackage(context.getPackageName()));
    }

    /**
     * Size in bytes, summed recursively. A null or missing file counts as 0, and so does a folder
     * that cannot be listed.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Depth-first, so each child folder is already empty when it is deleted. The folder passed in
     * stays. A null or unlistable folder does nothing, and a failed delete is not reported.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}

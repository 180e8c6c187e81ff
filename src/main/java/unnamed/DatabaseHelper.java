/*
 * Lazily created singleton. createIfNotExist calls the PhotoVaultHelper folder getters so both
 * vault folders exist, and ignores whatever they return.
 */
package unnamed;

import android.content.Context;

/** The vault's storage: its photo/video and intruder folders, created on first launch. */
public class DatabaseHelper {
    private static DatabaseHelper instance;
    private final Context context;

    private DatabaseHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    public void createIfNotExist() {
        PhotoVaultHelper.getVaultDir(context);
        PhotoVaultHelper.getIntruderDir(context);
    }
}

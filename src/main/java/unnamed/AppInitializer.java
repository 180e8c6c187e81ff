package unnamed;

import android.content.Context;

import io.paperdb.Paper;

/**
 * One-shot start-up of the app's local stores, for screens that can be reached before the
 * application has finished its own set-up. Repeated calls do nothing.
 */
public final class AppInitializer {
    private static AppInitializer instance;
    private static boolean done;
    private final Context context;

    private AppInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new AppInitializer(context);
        }
        return instance;
    }

    public static void init() {
        if (done) {
            return;
        }
        Context context = instance != null ? instance.context : AppContext.get();
        Paper.init(context);
        done = true;
    }
}

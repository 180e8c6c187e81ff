package unnamed;

import android.content.Context;

import com.app.resource.fingerprint.BaseApplication;

/** The application context, for calls that must not hold a screen. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return BaseApplication.getInstance().getApplicationContext();
    }
}

package unnamed;

import com.app.resource.fingerprint.BaseApplication;

/** Lock-on-return is held off while the skip-unlock setting is on. */
public class LockGuard {

    public static boolean isSuspended() {
        return AppSettings.getInstance(BaseApplication.getInstance()).getBoolean("KEY_SKIP_UNLOCK", false);
    }
}

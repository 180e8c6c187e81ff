package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows the splash for a moment, then records it as seen (so later launches skip it) and lets the
 * screen move on.
 */
public class SplashPresenter extends BasePresenter<SplashView> {
    public static final long SPLASH_TIME_MS = 1500;

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A splash left with Back before the delay moves nowhere.
            if (view != null && !((Activity) view.getContext()).isFinishing()) {
                ThemeSubjectStore.getInstance(view.getContext()).setBoolean("KEY_SPLASH_DONE", true);
                view.onSplashComplete();
            }
        }, SPLASH_TIME_MS);
    }
}

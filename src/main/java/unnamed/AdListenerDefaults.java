package unnamed;

import com.google.android.utils.ads.FullAdListener;

/**
 * The default bodies of FullAdListener's shown/hidden callbacks, for overrides that call them:
 * nothing is to be done when an ad is shown or hidden.
 */
public final class AdListenerDefaults {
    private AdListenerDefaults() {
    }

    public static void handleAdShown(FullAdListener listener) {
    }

    public static void handleAdHidden(FullAdListener listener) {
    }
}

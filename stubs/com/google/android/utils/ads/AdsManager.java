// Stand-in for the maker's library ad manager: shows no ad and hands control back at once
// through the listener's closed callback.
package com.google.android.utils.ads;

import android.content.Context;

public final class AdsManager {
    private AdsManager() {
    }

    public static void showFullAd(Context context, int placement, FullAdListener listener) {
        listener.onAdClosed(0);
    }

    public static void a(Context context, int placement, FullAdListener listener) {
        showFullAd(context, placement, listener);
    }
}

// Stand-in for the maker's library billing: no store is reachable, so the app is never paid
// unless a test sets it; a purchase request only says that purchases are unavailable.
package com.google.android.utils.iap;

import android.content.Context;
import android.widget.Toast;

import com.google.android.utils.R;

public class PremiumManager {
    private static boolean premium;
    private final Context context;

    public PremiumManager(Context context) {
        this.context = context;
    }

    public static boolean isPremium() {
        return premium;
    }

    /** For tests only. */
    public static void setPremium(boolean paid) {
        premium = paid;
    }

    /** Starts a purchase (remove ads / upgrade); the flag is the caller's and unused here. */
    public void startPurchase(boolean flag) {
        Toast.makeText(context, R.string.abc_purchase_unavailable, Toast.LENGTH_SHORT).show();
    }

    public void a(boolean flag) {
        startPurchase(flag);
    }

    public void showUpgrade(boolean flag) {
        startPurchase(flag);
    }
}

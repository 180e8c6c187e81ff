// Stand-in for the maker's library entry point: keeps the application context for the other
// stand-ins. The key argument is not used; nothing is sent anywhere.
package com.google.android.utils;

import android.content.Context;

public final class UtilLib {
    private static Context context;

    private UtilLib() {
    }

    public static void a(Context ctx, String key) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

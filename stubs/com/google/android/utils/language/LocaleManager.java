// Stand-in for the maker's library language helper: saves the chosen language and applies it to
// the app's resources and to every context made afterwards.
package com.google.android.utils.language;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleManager {
    private static final String PREFS = "locale_manager";
    private static final String KEY_LANGUAGE = "language";

    private LocaleManager() {
    }

    /** Saves the language (a language or country code such as "vi" or "US") and recreates the screen. */
    public static void setLanguage(Activity activity, String code) {
        String old = prefs(activity).getString(KEY_LANGUAGE, null);
        prefs(activity).edit().putString(KEY_LANGUAGE, code).apply();
        wrap(activity.getApplicationContext());
        if (!code.equals(old)) {
            activity.recreate();
        }
    }

    public static void setLocale(Activity activity, String code) {
        setLanguage(activity, code);
    }

    /** The context with the saved language applied (unchanged when none is saved). */
    public static Context wrap(Context base) {
        String code = prefs(base).getString(KEY_LANGUAGE, null);
        if (code == null) {
            return base;
        }
        Locale locale = toLocale(code);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    static Locale toLocale(String code) {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().equalsIgnoreCase(code) || locale.getLanguage().equalsIgnoreCase(code)) {
                return locale;
            }
        }
        return new Locale(code);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

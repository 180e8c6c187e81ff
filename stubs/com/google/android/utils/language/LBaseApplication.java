// Stand-in for the maker's library base Application: applies the saved language.
package com.google.android.utils.language;

import android.app.Application;
import android.content.Context;

public abstract class LBaseApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.wrap(base));
    }
}

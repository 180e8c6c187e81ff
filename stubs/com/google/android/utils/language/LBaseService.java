// Stand-in for the maker's library base Service: applies the saved language.
package com.google.android.utils.language;

import android.app.Service;
import android.content.Context;

public abstract class LBaseService extends Service {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.wrap(base));
    }
}

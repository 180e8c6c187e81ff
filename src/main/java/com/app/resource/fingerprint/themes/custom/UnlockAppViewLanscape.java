/*
 * Gives the unlock screen a landscape layout while keeping all its behavior; the superclass
 * constructor inflates that layout through this inflateContentView override during initViews.
 */
package com.app.resource.fingerprint.themes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.obama.applock.fingerprint.R;

public class UnlockAppViewLanscape extends UnlockAppView {
    public UnlockAppViewLanscape(final Context context) {
        super(context);
    }

    public UnlockAppViewLanscape(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateContentView() {
        return LayoutInflater.from(this.getContext())
                .inflate(R.layout.layout_view_unlock_app_lanscape_old, this, true);
    }
}

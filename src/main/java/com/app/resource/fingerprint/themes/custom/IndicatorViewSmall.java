/*
 * Same indicator view with a smaller layout swapped in.
 */
package com.app.resource.fingerprint.themes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.obama.applock.fingerprint.R;

public class IndicatorViewSmall extends IndicatorView {

    public IndicatorViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs inside the superclass constructor, so findViews then looks up the indicator IDs in this
     * smaller layout.
     */
    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_password_indicator_small, this);
    }
}

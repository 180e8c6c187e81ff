/*
 * Works like PatternViewWithIndicator but inflates the landscape layout; the base constructor
 * calls getContentView, so this override already applies during construction.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.obama.applock.fingerprint.R;

public class PatternViewWithIndicatorLanscape extends PatternViewWithIndicator {
    public PatternViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_pattern_with_indicator_lanscape, PatternViewWithIndicatorLanscape.this, true);
    }
}

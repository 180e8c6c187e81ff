/*
 * Button built from a layout. It reads an optional background resource and text from XML
 * attributes, inflates its own layout, and drops to 30% alpha when disabled.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obama.applock.fingerprint.R;

public class CustomButton extends RelativeLayout {

    public int backgroundRes;
    public View containerView;
    public TextView contentView;

    public String contentText;

    /**
     * The only constructor takes attributes, so the button is meant to be created from XML.
     * Inflation happens inside readAttributes, through initLayout.
     */
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public final void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_button, this);
        contentView = findViewById(R.id.tv_custom_button_content);
        containerView = findViewById(R.id.layout_custom_button_container);
        // -1 is the default passed to getResourceId, so it means the attribute was not set and the
        // layout's own background stays.
        if (backgroundRes != -1) {
            containerView.setBackgroundResource(backgroundRes);
        }

        // getString gives null when the attribute is absent, leaving the layout's default text.
        if (contentText != null) {
            contentView.setText(contentText);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Example: enabled gives alpha 1, and disabled gives 0.3.
        float alpha = enabled ? 1f : 0.3f;

        setAlpha(alpha);
    }

    public void setText(String text) {
        // contentView exists only after initLayout, which the constructor always runs.
        contentView.setText(text);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomButton, 0, 0);

        try {
            backgroundRes = a.getResourceId(R.styleable.CustomButton_cb_background, -1);

            contentText = a.getString(R.styleable.CustomButton_cb_text);

        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }

        // Runs after the attributes are read, because initLayout applies backgroundRes and
        // contentText.
        initLayout();

    }
}

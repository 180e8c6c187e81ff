/*
 * A drawer row view built from item_navigation. It reads an icon, a tint, two lines of text and a
 * switch flag from its XML attributes into fields, and initViews then applies those fields to four
 * child views bound by id. initViews reads only those fields, so onParseAttributes must run before
 * it or the defaults below apply. The switch's checked state and listener pass straight through to
 * navSwitch.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.custom.BaseCustomView;
import com.obama.applock.fingerprint.R;

public class NavigationItem extends BaseCustomView {
    @BindView(R.id.nav_icon)
    public ImageView navIcon;
    @BindView(R.id.nav_switch)
    public SwitchCompat navSwitch;
    @BindView(R.id.nav_text1)
    public TextView navText1;
    @BindView(R.id.nav_text2)
    public TextView navText2;

    public boolean switchVisible = false;
    public String primaryText = "";
    public String secondaryText;

    /**
     * -1 is also the value getResourceId returns here when the attribute is missing, and initViews
     * treats it as meaning none.
     */
    public int iconTint = -1;
    public int iconResource = -1;

    public NavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_navigation;
    }

    @Override
    public void onParseAttributes(AttributeSet attrs) {
        // Both default-style arguments are 0, so values come only from the XML attributes and the
        // theme.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationItem, 0, 0);
        try {
            // Indices within the NavigationItem styleable
            iconResource = a.getResourceId(R.styleable.NavigationItem_navIcon, -1);
            // getString returns null for a missing attribute, replacing the empty-string default;
            // setText then shows no text.
            primaryText = a.getString(R.styleable.NavigationItem_navText1);
            iconTint = a.getResourceId(R.styleable.NavigationItem_navTint, -1);
            switchVisible = a.getBoolean(R.styleable.NavigationItem_navShowSwitch, false);
            secondaryText = a.getString(R.styleable.NavigationItem_navText2);
        } finally {
            // recycle sits in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
    }

    @Override
    public void initViews() {
        // Without an icon id the icon view is removed from the layout rather than left blank; the
        // tint id is resolved to a color only when it is present.
        if (iconResource != -1) {
            navIcon.setImageDrawable(getResources().getDrawable(iconResource));
        } else {
            navIcon.setVisibility(GONE);
        }
        if (iconTint != -1) {
            navIcon.setColorFilter(getResources().getColor(iconTint));
        }

        // There is no else branch, so when the flag is false the switch keeps whatever visibility
        // the layout gave it.
        if (switchVisible) {
            navSwitch.setVisibility(VISIBLE);
        }

        navText1.setText(primaryText);
        // The second line is hidden for both null and empty text, so a row with no navText2
        // attribute shows only one line.
        navText2.setVisibility(!TextUtils.isEmpty(secondaryText) ? VISIBLE : GONE);
        navText2.setText(secondaryText);
    }

    public boolean isChecked() {
        return navSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        navSwitch.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        navSwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    /**
     * Applies the same hide-when-empty rule as initViews, so the second line can be shown or
     * hidden again after setup.
     */
    public void setText2(String secondaryText) {
        navText2.setVisibility(TextUtils.isEmpty(secondaryText) ? GONE : VISIBLE);
        navText2.setText(secondaryText);
    }
}

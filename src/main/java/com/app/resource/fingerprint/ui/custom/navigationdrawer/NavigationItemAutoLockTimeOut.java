/*
 * A NavigationItem subtype whose initViews override only calls the parent, so it sets up its views
 * exactly like NavigationItem.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationItemAutoLockTimeOut extends NavigationItem {

    public NavigationItemAutoLockTimeOut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
    }
}

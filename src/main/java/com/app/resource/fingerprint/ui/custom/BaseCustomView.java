/*
 * Base for custom views backed by a layout. The attribute constructor inflates the subclass layout
 * into itself, binds annotated fields, then calls onParseAttributes, initViews and onPostInit in
 * that order.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends RelativeLayout {

    /**
     * Does none of the inflation or binding, so a subclass built with this constructor has no
     * layout content.
     */
    public BaseCustomView(Context context) {
        super(context);
    }

    public BaseCustomView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutResource runs inside the super constructor, before subclass field initializers,
        // so it must not depend on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        ButterKnife.bind(this);
        onParseAttributes(attrs);
        initViews();
        onPostInit();
    }

    /**
     * Default does nothing. The attributes arrive after binding, so an override can apply them to
     * bound views.
     */
    public void onParseAttributes(AttributeSet attributeSet) {
    }

    /**
     * Layout resource of the view
     */
    public abstract int getLayoutResource();

    /**
     * Setup the view
     */
    public abstract void initViews();

    /**
     * post init method, called after initViews(). subclass can override this
     */
    public void onPostInit() {
    }
}

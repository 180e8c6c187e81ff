/*
 * Builds an empty-state panel from the empty_view layout. The constructor reads text and
 * visibility attributes into fields, then readAttributes calls inflateAndBind, which inflates the
 * layout into this view, binds the four child views and applies the stored values. The setters
 * below change the bound text views directly, so they rely on that inflation having run, which the
 * constructor ensures. setEnabled dims the whole panel instead of only toggling clickability.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.R;

public class EmptyView extends RelativeLayout {

    // Các value được viết ra từ file attr để lưu lại
    public String textTop;
    public String textBottom;
    public String textNoResult;
    public boolean topVisible;
    public boolean bottomVisible;
    public boolean noResultVisible;

    @BindView(R.id.madView) public ViewGroup viewCenterAd;
    @BindView(R.id.tv_top) public TextView tvTop;
    @BindView(R.id.tv_bottom) public TextView tvBottom;
    @BindView(R.id.tv_no_result_search) public TextView tvNoResult;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    /**
     * Must run after the attributes are read, since it copies them onto the views; a null text
     * means the attribute was unset, so the layout's own text is kept.
     */
    public final void inflateAndBind() {
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this);
        ButterKnife.bind(this);

        if (textTop != null) {
            tvTop.setText(textTop);
        }

        if (textBottom != null) {
            tvBottom.setText(textBottom);
        }

        if (textNoResult != null) {
            tvNoResult.setText(textNoResult);
        }

        // Visibility is applied every time, using the defaults from readAttributes when an
        // attribute is absent.
        tvTop.setVisibility(topVisible ? View.VISIBLE: View.GONE);
        tvBottom.setVisibility(bottomVisible ? View.VISIBLE: View.GONE);
        tvNoResult.setVisibility(noResultVisible ? View.VISIBLE: View.GONE);
    }

    /*=============================================
                   get/set
     ============================================*/
    public ViewGroup getViewCenterAd() {
        return viewCenterAd;
    }

    public void setTextTop(String text) {
        tvTop.setText(text);
    }

    public void setTextTopVisible(int visible) {
        tvTop.setVisibility(visible);
    }

    public void setTextBottom(String text) {
        tvBottom.setText(text);
    }

    public void setTextBottomVisible(int visible) {
        tvBottom.setVisibility(visible);
    }

    public void setAlreadyLoadAd(boolean alreadyLoadAd) {
    }

    public void setTextNoResult(String text) {
        tvNoResult.setText(text);
    }

    public void setTextNoResultVisible(int visible) {
        tvNoResult.setVisibility(visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Disabled renders at 30% opacity; enabling restores full opacity.
        setAlpha(enabled ? 1f : 0.3f);
    }

    /*=============================================
                   Method
     ============================================*/
    public final void readAttributes(AttributeSet attrs) {
        // Default style attribute and resource are both 0, so values come only from the XML
        // attributes and the theme.
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.EmptyView, 0, 0);

        try {
            textTop = typedArray.getString(R.styleable.EmptyView_textTop);
            textBottom = typedArray.getString(R.styleable.EmptyView_textBottom);
            textNoResult = typedArray.getString(R.styleable.EmptyView_textNoResult);
            // Top and bottom texts default to visible, the no-result text to hidden.
            topVisible = typedArray.getBoolean(R.styleable.EmptyView_visibleTop, true);
            bottomVisible = typedArray.getBoolean(R.styleable.EmptyView_visibleBottom, true);
            noResultVisible = typedArray.getBoolean(R.styleable.EmptyView_visibleNoResult, false);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            typedArray.recycle();
        }

        inflateAndBind();
    }


}

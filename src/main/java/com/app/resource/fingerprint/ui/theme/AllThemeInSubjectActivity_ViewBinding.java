/*
 * Connects AllThemeInSubjectActivity's three view fields and its back button to the inflated
 * layout. The base binding runs first, then each view is found by id with a required type check.
 * The back view is wired to onClickBack through a debouncing listener. unbind undoes all of this
 * in reverse and then lets the base class clear its own bindings.
 */
package com.app.resource.fingerprint.ui.theme;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

public class AllThemeInSubjectActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public AllThemeInSubjectActivity target;

    public View viewBack;

    public AllThemeInSubjectActivity_ViewBinding(final AllThemeInSubjectActivity target, View source) {
        // The base-class bindings are set up before this class's fields.
        super(target, source);

        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.rvThemes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rvThemes'", RecyclerView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        // Only the view is stored, not an activity field, so unbind has to clear its listener
        // separately.
        viewBack = Utils.findRequiredView(source, R.id.imv_back, "method 'onClickBack'");
        // The debouncing listener ignores quick repeat taps, so a double tap calls onClickBack
        // only once.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        AllThemeInSubjectActivity target = this.target;
        // A second unbind throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.rvThemes = null;
        target.tvSubject = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;

        super.unbind();
    }
}

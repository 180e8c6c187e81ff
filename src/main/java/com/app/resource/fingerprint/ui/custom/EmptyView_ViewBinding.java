/*
 * Binds EmptyView's four view fields by id when created, and unbind clears them again.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class EmptyView_ViewBinding implements Unbinder {
	public EmptyView target;

	public EmptyView_ViewBinding(EmptyView target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, so a layout
		// lacking one of these views fails at bind time.
		target.viewCenterAd = Utils.findRequiredViewAsType(source, R.id.madView, "field 'viewCenterAd'", ViewGroup.class);
		target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
		target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
		target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result_search, "field 'tvNoResult'", TextView.class);
	}

	@Override
	public void unbind() {
		EmptyView target = this.target;
		// A second unbind throws, since target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewCenterAd = null;
		target.tvTop = null;
		target.tvBottom = null;
		target.tvNoResult = null;
	}
}

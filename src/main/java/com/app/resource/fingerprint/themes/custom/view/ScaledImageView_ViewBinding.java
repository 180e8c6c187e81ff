/*
 * Binding helper that looks up the inner ImageView by id and stores it in the target's field.
 * unbind clears that field, and a second call to unbind throws.
 */
package com.app.resource.fingerprint.themes.custom.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class ScaledImageView_ViewBinding implements Unbinder {
	public ScaledImageView target;

	public ScaledImageView_ViewBinding(ScaledImageView target, View source) {
		this.target = target;

		// This is an optional lookup, so the field is left null if the layout has no view with
		// this id.
		target.mScaledImv = Utils.findOptionalViewAsType(source, R.id.img_scaled_image_view, "field 'mScaledImv'", ImageView.class);
	}

	@Override
	public void unbind() {
		ScaledImageView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the target makes any later unbind call fail fast.
		this.target = null;

		target.mScaledImv = null;
	}
}

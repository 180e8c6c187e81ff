/*
 * Binds MySearchView's four view fields by id and routes clicks on the clear icon to
 * target.onClick; unbind clears the fields and that listener.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySearchView_ViewBinding implements Unbinder {
	public MySearchView target;

	/**
	 * Saved only so unbind can remove the click listener from the clear icon.
	 */
	public View clearView;

	public MySearchView_ViewBinding(final MySearchView target, View source) {
		this.target = target;

		View view;
		target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
		// The clear icon is the only view here given a click handler, so MySearchView.onClick
		// never needs to check the view id.
		view = Utils.findRequiredView(source, R.id.img_dimmis, "field 'imvDelStrSearch' and method 'onClick'");
		target.imvDelStrSearch = Utils.castView(view, R.id.img_dimmis, "field 'imvDelStrSearch'", ImageView.class);
		clearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
			}
		});
		target.mainSearchView = Utils.findRequiredView(source, R.id.main_search_view, "field 'mainSearchView'");
		target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
	}

	@Override
	public void unbind() {
		MySearchView target = this.target;
		// A second unbind throws, because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.edtSearch = null;
		target.imvDelStrSearch = null;
		target.mainSearchView = null;
		target.searchView = null;

		// Detaches the listener so the view no longer holds target through the anonymous
		// DebouncingOnClickListener.
		clearView.setOnClickListener(null);
		// Clearing the reference lets the binding itself release the view.
		clearView = null;
	}
}

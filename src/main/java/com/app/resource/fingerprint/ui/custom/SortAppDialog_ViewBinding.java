/*
 * Extends the base dialog binding to bind SortAppDialog's six views: each is found by id, cast,
 * stored in its target field and given a debounced click listener forwarding to target.onClick.
 * The views are also kept here so unbind can detach the listeners, after which the base class
 * unbinds its own part.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.google.android.utils.base.LBaseDialogFragment_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SortAppDialog_ViewBinding extends LBaseDialogFragment_ViewBinding {
	/**
	 * Kept separately from any target the base binding holds, so this class can detect its own
	 * second unbind.
	 */
	public SortAppDialog target;

	/**
	 * Saved only for unbind, which removes each listener before dropping the reference.
	 */
	public View okView;
	public View ascendingView;
	public View dateView;
	public View descendingView;
	public View nameView;
	public View sizeView;

	public SortAppDialog_ViewBinding(final SortAppDialog target, View source) {
		// The base binding runs first so its views are bound before this subclass adds its own.
		super(target, source);
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
		// The button and checked text views are cast to their exact types; a layout view of
		// another type fails here with an exception.
		target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
		okView = view;
		// Each listener captures the final target parameter rather than reading this.target.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
				throw null;
			}
		});
		view = Utils.findRequiredView(source, R.id.ck_tv_acs, "field 'ckTVAscending' and method 'onClick'");
		target.ckTVAscending = Utils.castView(view, R.id.ck_tv_acs, "field 'ckTVAscending'", AppCompatCheckedTextView.class);
		ascendingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
				throw null;
			}
		});
		view = Utils.findRequiredView(source, R.id.ck_tv_by_date, "field 'ckTVDate' and method 'onClick'");
		target.ckTVDate = Utils.castView(view, R.id.ck_tv_by_date, "field 'ckTVDate'", AppCompatCheckedTextView.class);
		dateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
				throw null;
			}
		});
		view = Utils.findRequiredView(source, R.id.ck_tv_des, "field 'ckTVDescending' and method 'onClick'");
		target.ckTVDescending = Utils.castView(view, R.id.ck_tv_des, "field 'ckTVDescending'", AppCompatCheckedTextView.class);
		descendingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
				throw null;
			}
		});
		view = Utils.findRequiredView(source, R.id.ck_tv_by_name, "field 'ckTVName' and method 'onClick'");
		target.ckTVName = Utils.castView(view, R.id.ck_tv_by_name, "field 'ckTVName'", AppCompatCheckedTextView.class);
		nameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
				throw null;
			}
		});
		view = Utils.findRequiredView(source, R.id.ck_tv_by_size, "field 'ckTVSize' and method 'onClick'");
		target.ckTVSize = Utils.castView(view, R.id.ck_tv_by_size, "field 'ckTVSize'", AppCompatCheckedTextView.class);
		sizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
				throw null;
			}
		});
	}

	@Override
	public void unbind() {
		SortAppDialog target = this.target;
		// Throws on a second call, before anything is cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnOk = null;
		target.ckTVAscending = null;
		target.ckTVDate = null;
		target.ckTVDescending = null;
		target.ckTVName = null;
		target.ckTVSize = null;

		// Listeners are detached so the views stop referencing the dialog through the anonymous
		// listeners.
		okView.setOnClickListener(null);
		okView = null;
		ascendingView.setOnClickListener(null);
		ascendingView = null;
		dateView.setOnClickListener(null);
		dateView = null;
		descendingView.setOnClickListener(null);
		descendingView = null;
		nameView.setOnClickListener(null);
		nameView = null;
		sizeView.setOnClickListener(null);
		sizeView = null;

		// Called last so the base class clears its bindings after this subclass's fields and
		// listeners.
		super.unbind();
	}
}

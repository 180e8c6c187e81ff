/*
 * Wires MyMediaControllerView to its layout: each of the five buttons is looked up, cast to
 * ImageView, stored in the target and given a click listener forwarding to target.onClick, while
 * the seek bar is bound as a field only. The media_controller container gets the same click
 * routing without a field. Each clickable view is also kept here so unbind can detach its
 * listener.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyMediaControllerView_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which also marks the binding as spent.
	 */
	public MyMediaControllerView target;

	/**
	 * Raw views saved only to remove their click listeners in unbind.
	 */
	public View ffwdView;
	public View nextView;
	public View pauseView;
	public View prevView;
	public View rewView;
	public View mediaControllerView;

	public MyMediaControllerView_ViewBinding(final MyMediaControllerView target, View source) {
		this.target = target;

		View view;
		// The lookup message names both the field and the method, so a missing view reports what
		// needed it.
		view = Utils.findRequiredView(source, R.id.btn_ffwd, "field 'btnFfwd' and method 'onClick'");
		target.btnFfwd = Utils.castView(view, R.id.btn_ffwd, "field 'btnFfwd'", ImageView.class);
		ffwdView = view;
		// DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
		// hands the clicked view to the shared onClick that switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_next_video, "field 'btnNext' and method 'onClick'");
		target.btnNext = Utils.castView(view, R.id.btn_next_video, "field 'btnNext'", ImageView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'onClick'");
		target.btnPause = Utils.castView(view, R.id.btn_pause, "field 'btnPause'", ImageView.class);
		pauseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_prev_video, "field 'btnPrev' and method 'onClick'");
		target.btnPrev = Utils.castView(view, R.id.btn_prev_video, "field 'btnPrev'", ImageView.class);
		prevView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_rew, "field 'btnRew' and method 'onClick'");
		target.btnRew = Utils.castView(view, R.id.btn_rew, "field 'btnRew'", ImageView.class);
		rewView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
			}
		});
		target.mProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'mProgress'", SeekBar.class);
		// Bound for its click only, so unbind has no target field to clear for it.
		view = Utils.findRequiredView(source, R.id.media_controller, "method 'onClick'");
		mediaControllerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View ignored) {
				target.onClick(ignored);
			}
		});
	}

	@Override
	public void unbind() {
		MyMediaControllerView target = this.target;
		// Guards a second unbind; the local copy lets the fields be cleared after this.target is
		// nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnFfwd = null;
		target.btnNext = null;
		target.btnPause = null;
		target.btnPrev = null;
		target.btnRew = null;
		target.mProgress = null;

		// Removing each listener drops the anonymous listener's hold on target; the saved
		// references are then cleared.
		ffwdView.setOnClickListener(null);
		ffwdView = null;
		nextView.setOnClickListener(null);
		nextView = null;
		pauseView.setOnClickListener(null);
		pauseView = null;
		prevView.setOnClickListener(null);
		prevView = null;
		rewView.setOnClickListener(null);
		rewView = null;
		mediaControllerView.setOnClickListener(null);
		mediaControllerView = null;
	}
}

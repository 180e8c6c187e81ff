/*
 * Shows a separate empty-state view in place of the list whenever the attached adapter has no
 * items. An observer registered on the current adapter calls updateEmptyState after each of its
 * change notifications, and setAdapter, swapAdapter and setEmptyView call it too, so the two views
 * flip together. Each adapter swap moves the observer from the old adapter to the new one.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

	/**
	 * Covers the full-refresh, insert and remove notifications, the ones that can change
	 * getItemCount; range-changed and moved notifications keep the count the same.
	 */
	public final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			updateEmptyState();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			updateEmptyState();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			updateEmptyState();
		}
	};
	public View emptyView;


	/*=============================================
				Init/Init override
	 ============================================*/
	public EmptyRecyclerView(Context context) {
		super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	/*=============================================
					Method
	==============================================*/

	public void updateEmptyState() {
		// Does nothing until both an empty view and an adapter are set. With 0 items the empty
		// view becomes VISIBLE and the list GONE; with 3 items it is the reverse.
		if (emptyView != null && this.getAdapter() != null) {
			emptyView.setVisibility(this.getAdapter().getItemCount() > 0 ? GONE : VISIBLE);
			this.setVisibility(this.getAdapter()
					.getItemCount() > 0 ? VISIBLE : GONE);
		}
	}

	/*=============================================
					Override method
	 ============================================ */
	@Override
	public void setAdapter(Adapter adapter) {
		// Unregistering from the old adapter first keeps it from driving this view's empty state
		// after it is replaced.
		final Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(adapterObserver);
		}
		if (adapter != null) {
			adapter.registerAdapterDataObserver(adapterObserver);
		}
		super.setAdapter(adapter);
		// Runs after super.setAdapter so getAdapter already returns the new adapter when the count
		// is read.
		updateEmptyState();
	}

	@Override
	public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
		final Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(adapterObserver);
		}
		if (adapter != null) {
			adapter.registerAdapterDataObserver(adapterObserver);
		}
		super.swapAdapter(adapter, removeAndRecycleExistingViews);
		updateEmptyState();
	}

	/*=============================================
					get/set
	==============================================*/
	public void setEmptyView(View view) {
		// Hides the previous empty view so it cannot stay on screen once replaced; passing null
		// leaves the list's visibility as it was.
		if (emptyView != null) {
			emptyView.setVisibility(GONE);
		}
		this.emptyView = view;
		updateEmptyState();
	}

}

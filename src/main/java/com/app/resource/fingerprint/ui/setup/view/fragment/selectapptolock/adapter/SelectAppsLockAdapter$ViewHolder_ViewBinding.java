/*
 * Fills the five view fields of a SelectAppsLockAdapter$ViewHolder from a row layout and hooks
 * both the card and the check box to the holder's onClick through debouncing listeners. unbind
 * runs at most once per binding: it removes the two listeners, then nulls the holder's fields and
 * the saved views. A repeat call throws IllegalStateException.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAppsLockAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectAppsLockAdapter$ViewHolder target;

  /**
   * The card and check box are held here as plain View references, so their listeners can be
   * detached even after the holder's typed fields are cleared.
   */
  public View cvContainerView;

  public View switchLockView;

  public SelectAppsLockAdapter$ViewHolder_ViewBinding(final SelectAppsLockAdapter$ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cvContainer' and method 'onClick'");
    // castView checks that the found view is a CardView and throws, naming the field, if it is
    // not. A layout that changes this view's type therefore fails at bind time.
    target.cvContainer = Utils.castView(view, R.id.cv_container, "field 'cvContainer'", CardView.class);
    cvContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    // view is reused for the second clickable view; its earlier value is already saved in
    // cvContainerView.
    view = Utils.findRequiredView(source, R.id.switch_lock, "field 'switchLock' and method 'onClick'");
    target.switchLock = Utils.castView(view, R.id.switch_lock, "field 'switchLock'", AppCompatCheckBox.class);
    switchLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAppsLockAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.imvThumbnail = null;
    target.switchLock = null;
    target.tvName = null;
    target.tvNote = null;

    cvContainerView.setOnClickListener(null);
    cvContainerView = null;
    switchLockView.setOnClickListener(null);
    switchLockView = null;
  }
}

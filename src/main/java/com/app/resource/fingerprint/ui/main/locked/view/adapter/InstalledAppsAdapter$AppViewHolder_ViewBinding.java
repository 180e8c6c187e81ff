/*
 * ButterKnife binding for an app row holder. It fills six view fields of
 * InstalledAppsAdapter.AppViewHolder and routes clicks on the card, the lock icon and the ad
 * container to the holder's single onClick(View). The clicked views are also kept here, so unbind
 * can remove their listeners after nulling the holder's fields.
 */
package com.app.resource.fingerprint.ui.main.locked.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstalledAppsAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public InstalledAppsAdapter.AppViewHolder target;

  /**
   * These three fields keep the views that received click listeners; because the holder's own
   * fields are nulled on unbind, these are the only handles left for detaching the listeners.
   */
  public View cvContainerView;

  public View imvLockView;

  public View viewContainerAdsView;

  public InstalledAppsAdapter$AppViewHolder_ViewBinding(
      final InstalledAppsAdapter.AppViewHolder target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast to CardView for the field; the same instance gets
    // the click listener, so onClick sees the cv_container id.
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cvContainer' and method 'onClick'");
    target.cvContainer = Utils.castView(view, R.id.cv_container, "field 'cvContainer'", CardView.class);
    cvContainerView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been posted through, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lock, "field 'imvLock' and method 'onClick'");
    target.imvLock = Utils.castView(view, R.id.img_lock, "field 'imvLock'", ImageView.class);
    imvLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // container_ads is bound as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.container_ads, "field 'viewContainerAds' and method 'onClick'");
    target.viewContainerAds = view;
    viewContainerAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstalledAppsAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.imvLock = null;
    target.imvThumbnail = null;
    target.tvName = null;
    target.tvNote = null;
    target.viewContainerAds = null;

    // Listeners are removed before the references are dropped, so the detached views stop calling
    // into the released holder.
    cvContainerView.setOnClickListener(null);
    cvContainerView = null;
    imvLockView.setOnClickListener(null);
    imvLockView = null;
    viewContainerAdsView.setOnClickListener(null);
    viewContainerAdsView = null;
  }
}

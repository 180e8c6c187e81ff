/*
 * Connects ThemeStoreActivity's root view, tab layout and view pager to the inflated layout, and
 * clears them on unbind. Each lookup is required, so a missing or wrong-typed view makes binding
 * fail. The fields are cleared and the target nulled before the base binding is released.
 */
package com.app.resource.fingerprint.ui.theme.themestore;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

public class ThemeStoreActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public ThemeStoreActivity target;

  public ThemeStoreActivity_ViewBinding(ThemeStoreActivity target, View source) {
    // The base class binds its own views before this class's three fields.
    super(target, source);

    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.activity_theme_store, "field 'viewRoot'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ThemeStoreActivity target = this.target;
    // Because target is nulled right away, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}

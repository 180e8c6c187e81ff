/*
 * Binds MainActivity's view fields to the views in the inflated layout by id and sends clicks on
 * the add button to addToVault. unbind reverses this by clearing every field and removing the
 * click listener, and it may run only once.
 */
package com.app.resource.fingerprint.ui.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.resource.fingerprint.ui.custom.navigationdrawer.MyNavigationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public MainActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's btnAdd field has been
   * cleared.
   */
  public View addButton;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);
    this.target = target;
    // Each required lookup throws when the id is missing or the view has the wrong type, with the
    // quoted text naming the field in the message.
    target.appBarSlidingTab = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarSlidingTab'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'addToVault'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    addButton = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
    // which stops quick repeat taps from starting the media add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addToVault();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMyNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mMyNavigationView'", MyNavigationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.main_container, "field 'viewRoot'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarSlidingTab = null;
    target.btnAdd = null;
    target.mDrawerLayout = null;
    target.mMyNavigationView = null;
    target.mToolbar = null;
    target.slidingTabs = null;
    target.tvLoading = null;
    target.viewRoot = null;
    target.mViewPager = null;

    addButton.setOnClickListener(null);
    addButton = null;

    super.unbind();
  }
}

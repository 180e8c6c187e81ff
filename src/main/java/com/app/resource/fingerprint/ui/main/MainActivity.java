/*
 * Runs the main screen of an app locker: a drawer, a toolbar search bar and a tabbed ViewPager
 * holding an all-apps list, a locked-apps list and a photo and video vault, or only the vault when
 * AppStatus.isVaultOnly() is true. A MainPresenter is created in initViews, loads apps and lock
 * counts, and answers through MainView callbacks such as onAppsLoaded and onAppLockToggled, which
 * refresh both app tabs and the locked-tab title. Search text from MySearchView goes to
 * onQueryChanged, which filters whichever app tab is selected. Page changes reset the search and
 * decide whether the search menu and the add button show. The presenter must exist before
 * setupViewPager runs, because the app fragments receive it as their lock listener.
 */
package com.app.resource.fingerprint.ui.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.MySearchView;
import com.app.resource.fingerprint.ui.custom.navigationdrawer.MyNavigationView;
import com.app.resource.fingerprint.ui.main.locked.PrivateVaultFragment;
import com.app.resource.fingerprint.ui.main.locked.view.fragment.InstalledAppsFragment;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.DetailAlbumMediaInVaultActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.utils.MyUtils;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdListenerDefaults;
import unnamed.AnimationPresets;
import unnamed.AppContext;
import unnamed.AppFlags;
import unnamed.AppIconHelper;
import unnamed.AppInfo;
import unnamed.AppInitializer;
import unnamed.AppLockPrefs;
import unnamed.AppState;
import unnamed.AppStatus;
import unnamed.ContentUtils;
import unnamed.DeviceAdminHelper;
import unnamed.DialogBuilder;
import unnamed.DialogNavigator;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.SettingsChangedEvent;
import unnamed.ToastUtils;
import unnamed.VideoAlbum;

/**
 * Supports onBackPressed function to notice to press twice before end
 */

public class MainActivity extends BaseActivity implements ContentUtils.SearchListener,
                                                          MySearchView.SearchListener,
                                                          PrivateVaultFragment.VaultCallback,
                                                          MainView,
                                                          InstalledAppsFragment.PageListener {

  @BindView(R.id.app_bar)
  public AppBarLayout appBarSlidingTab;

  @BindView(R.id.btn_add)
  public ImageButton btnAdd;

  @BindView(R.id.drawer_layout)
  public DrawerLayout mDrawerLayout;

  @BindView(R.id.nav_view)
  public MyNavigationView mMyNavigationView;

  @BindView(R.id.tool_bar)
  public Toolbar mToolbar;

  @BindView(R.id.viewpager)
  public ViewPager mViewPager;

  @BindView(R.id.sliding_tabs)
  public TabLayout slidingTabs;

  @BindView(R.id.tv_loading)
  public TextView tvLoading;

  @BindView(R.id.main_container)
  public View viewRoot;

  /**
   * Holds the tabs in the order they are added: all apps, locked apps, vault, or the vault alone
   * in vault-only mode.
   */
  public TabPagerAdapter pagerAdapter;
  /**
   * These three fragment fields are reused after recreation through restoreFragmentReferences, or
   * created fresh in setupViewPager when that finds none.
   */
  public PrivateVaultFragment vaultFragment;
  public InstalledAppsFragment lockedAppsFragment;
  public InstalledAppsFragment allAppsFragment;
  public ActionBarDrawerToggle drawerToggle;

  public MenuItem searchItem;
  public MenuItem enableDeviceItem;
  public MySearchView searchView;
  public MainPresenter presenter;
  /**
   * Saved under "menu_search" and read back in onRestoreInstanceState, then applied to the search
   * item when the menu is created.
   */
  public boolean menuSearchVisible = true;
  /**
   * Set when the user leaves for usage access settings from the allow dialog, and consumed once by
   * onResume.
   */
  public boolean usageAccessRequested = false;
  /**
   * Wall-clock milliseconds of the previous back press, compared in onBackPressed.
   */
  public long lastBackPressTime = 0;
  public AlertDialog confirmDialog;
  /**
   * True when initViews received a saved bundle, which tells restoreFragmentReferences that the
   * FragmentManager may already hold the pager's fragments.
   */
  public boolean hasSavedState;

  /**
   * In vault-only mode the adapter holds one page at position 0, so the indexes 1 and 2 returned
   * here for the app tabs can never match the pager's current item.
   */
  public final int getAllAppsTabIndex() {
    return AppStatus.isVaultOnly() ? 1 : 0;
  }

  public int getVaultTabIndex() {
    return AppStatus.isVaultOnly() ? 0 : 2;
  }

  public final int getLockedAppsTabIndex() {
    return AppStatus.isVaultOnly() ? 2 : 1;
  }

  /**
   * Finds fragments that the FragmentManager recreated so they are reused instead of built anew,
   * because FragmentPagerAdapter calls getItem only when no fragment with the position tag exists
   * yet.
   */
  public final void restoreFragmentReferences() {
    if (hasSavedState) {
      // The pager adapter tags its fragments as "android:switcher:<pager id>:<position>"
      Fragment allTab = getSupportFragmentManager().findFragmentByTag("android:switcher:" +
                                               R.id.viewpager +
                                               ":" +
                                               getAllAppsTabIndex());
      // instanceof is false for null as well, so a missing tag leaves the field null and
      // setupViewPager creates a new instance.
      if (allTab instanceof InstalledAppsFragment) {
        allAppsFragment = (InstalledAppsFragment) allTab;
      }
      Fragment lockedTab = getSupportFragmentManager().findFragmentByTag("android:switcher:" +
                                                  R.id.viewpager +
                                                  ":" +
                                                  getLockedAppsTabIndex());
      if (lockedTab instanceof InstalledAppsFragment) {
        lockedAppsFragment = (InstalledAppsFragment) lockedTab;
      }
      Fragment vaultTab = getSupportFragmentManager().findFragmentByTag("android:switcher:" +
                                                 R.id.viewpager +
                                                 ":" +
                                                 getVaultTabIndex());
      if (vaultTab instanceof PrivateVaultFragment) {
        vaultFragment = (PrivateVaultFragment) vaultTab;
      }
    }
  }

  public void setupViews() {
    if (getWindow() != null) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    // Vault-only mode hides both the loading text and the app bar with the tabs.
    if (AppStatus.isVaultOnly()) {
      DialogNavigator.setVisibility(View.GONE, tvLoading, appBarSlidingTab);
    }
    else {
      // The loading text stays visible until the application object holds a loaded app list;
      // onAppsLoaded hides it later.
      tvLoading.setVisibility(getApp().hasApps() ? View.GONE : View.VISIBLE);
    }
    searchView = new MySearchView(this, viewRoot);
    searchView.setListener(this);
    searchView.setSearchBackground(R.drawable.nav_bg);
    mViewPager = findViewById(R.id.viewpager);
    // Must run before setupWithViewPager below, since the TabLayout reads its tab titles from the
    // adapter it finds on the pager.
    setupViewPager();
    btnAdd.setVisibility(isVaultTabSelected() ? View.VISIBLE : View.GONE);
    slidingTabs.setTabGravity(TabLayout.GRAVITY_FILL);
    slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    slidingTabs.setupWithViewPager(mViewPager);
    // Couples the drawer to the toolbar's navigation button and refreshes the permission state in
    // the drawer each time it opens.
    drawerToggle = new ActionBarDrawerToggle(
        this, mDrawerLayout, mToolbar, R.string.open_drawer, R.string.close_drawer) {
      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        mMyNavigationView.refreshAccessPermission();
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
      }
    };
    mDrawerLayout.addDrawerListener(drawerToggle);
    // Matches the toolbar indicator to the drawer's current open or closed state.
    drawerToggle.syncState();
  }

  @Override
  public void showAllowAccessDialog() {
    // Shows at most one dialog at a time; a new one is built only when none exists or the last one
    // was dismissed.
    if (confirmDialog == null ||
        !confirmDialog.isShowing()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getString(R.string.msg_confirm_enable_use_access_data));
      builder.setPositiveButton(
          getString(R.string.action_allow),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.cancel();
              // Lets onResume apply the admin settings once the user returns from the system
              // screen.
              usageAccessRequested = true;
              DialogNavigator.openUsageAccessSettings(MainActivity.this);
            }
          });
      builder.setNegativeButton(
          getString(android.R.string.cancel),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.cancel();
              // Declining rolls back the lock change the presenter had started and recounts so the
              // UI matches it again.
              presenter.revertLockState();
              presenter.refreshCounts();
            }
          });
      // Not cancelable, so the user has to pick one of the two buttons and one of the two paths
      // runs.
      builder.setCancelable(false);
      confirmDialog = builder.show();
    }
  }

  public boolean isLockedAppsTabSelected() {
    return mViewPager.getCurrentItem() == getLockedAppsTabIndex();
  }

  public boolean isVaultTabSelected() {
    return mViewPager.getCurrentItem() == getVaultTabIndex();
  }

  public void refreshNavigationView() {
    if (mMyNavigationView != null) {
      mMyNavigationView.setAppLockEnabled(true);
    }
  }

  /**
   * Same refresh as onResume: the lock state is refreshed only while the lock is active, then apps
   * and counts reload.
   */
  public void refreshData() {
    if (AppState.getInstance().getLockConfig().isLockActive(this)) {
      presenter.refreshLockState();
    }
    presenter.loadApps();
    presenter.refreshCounts();
  }

  public void refreshFragments() {
    // Any exception, including one from a fragment field that is still null, is printed and the
    // remaining reload is skipped.
    try {
      allAppsFragment.reloadIfReady();
      lockedAppsFragment.reloadIfReady();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void updateTabTitle() {
    // Example: with 3 locked apps and show-count on, the locked tab reads the title_locked_apps
    // string followed by " (3)"; with 0 or show-count off, it shows the bare string.
    int total = allAppsFragment.countLockedApps();
    if (total != 0 && getPreferenceHelper().isShowCount()) {
      pagerAdapter.setPageTitle(getLockedAppsTabIndex(),
                                getString(R.string.title_locked_apps) + " (" + total + ")");
    }
    else {
      pagerAdapter.setPageTitle(getLockedAppsTabIndex(),
                                getString(R.string.title_locked_apps));
    }
    // Makes the TabLayout re-read the page titles. In vault-only mode the locked index is 1 and
    // the adapter has one title, so setPageTitle leaves it unchanged.
    pagerAdapter.notifyDataSetChanged();
  }

  public final void setupViewPager() {
    // Order matters: existing fragments are looked up first, only missing ones are created, and
    // then the presenter is attached to each app fragment as its lock listener.
    restoreFragmentReferences();
    if (allAppsFragment == null) {
      allAppsFragment = InstalledAppsFragment.newInstance("INSTALLED_APPS_TAB");
    }
    allAppsFragment.setLockListener(presenter);
    if (lockedAppsFragment == null) {
      lockedAppsFragment = InstalledAppsFragment.newInstance("LOCKED_APPS_TAB");
    }
    lockedAppsFragment.setLockListener(presenter);
    lockedAppsFragment.setPageListener(this);
    if (vaultFragment == null) {
      vaultFragment = PrivateVaultFragment.newInstance("GET_PRIVATE_VIDEO_AND_PHOTO");
    }
    // Fragments are added in tab order, so their positions match the index helpers: 0, 1 and 2
    // normally, or the vault alone at 0.
    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    if (!AppStatus.isVaultOnly()) {
      pagerAdapter.addFragment(
          allAppsFragment, getString(R.string.title_all_apps).toUpperCase());
      pagerAdapter.addFragment(
          lockedAppsFragment, getString(R.string.title_locked_apps).toUpperCase());
    }
    pagerAdapter.addFragment(
        vaultFragment, getString(R.string.tab_vault).toUpperCase());
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        try {
          btnAdd.setVisibility(position == getVaultTabIndex() ? View.VISIBLE : View.GONE);
          // Clears the search text and filters the newly selected tab with what is left, so a
          // query typed on one tab is not left applied to another.
          searchView.clearText();
          onQueryChanged(searchView.getSearchText());
          // An open search bar is closed and the app search state reset, and the locked title is
          // rebuilt because it may have been changed during the search.
          if (searchView.isSearchVisible()) {
            setSearchMode(false);
            getApp().resetSearch();
            updateTabTitle();
          }
          // Search is hidden on the vault and on an empty locked list; the all-apps tab shows it;
          // a non-empty locked list shows it and reloads.
          if (isVaultTabSelected()) {
            setSearchMenuVisible(false);
            vaultFragment.checkEmptyState();
          }
          else if (!isLockedAppsTabSelected()) {
            setSearchMenuVisible(true);
          }
          else if (lockedAppsFragment.isListEmpty()) {
            setSearchMenuVisible(false);
            lockedAppsFragment.updateEmptyAd();
          }
          else {
            setSearchMenuVisible(true);
            lockedAppsFragment.reloadIfReady();
          }
        }
        catch (Exception ignored) {
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public void showPromotion() {
    // For builds where AppFlags.proVersion is false, this hides the ad item in the drawer.
    if (!AppFlags.proVersion) {
      setAdVisibility(false);
    }
  }

  public void openThemeStore() {
    // Opens the theme store after 200 ms with request code 173; onActivityResult handles that code
    // by resetting lock views and restarting the app check.
    new Handler().postDelayed(
        () -> startActivityForResult(new Intent(MainActivity.this,
                                                ThemeStoreActivity.class),
                                     173), 200);
  }

  @OnClick(R.id.btn_add)
  public void addToVault() {
    btnAdd.startAnimation(AnimationPresets.bounceAnimation);
    // The click only adds media on the vault tab; on any other tab it hides the button instead.
    if (isVaultTabSelected()) {
      vaultFragment.requestAddMedia();
    }
    else {
      btnAdd.setVisibility(View.GONE);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Must be set before setupViews, whose setupViewPager reads it through
    // restoreFragmentReferences.
    hasSavedState = savedInstanceState != null;

    // The presenter is created and initialized before setupViews, because setupViewPager passes it
    // to the app fragments.
    presenter = new MainPresenter(this);
    presenter.attachView(this);
    presenter.initialize();

    AppInitializer.init();

    setSupportActionBar(mToolbar);
    setupViews();
    scheduleAd();
    // Registered last and unregistered in onDestroy; events arrive in onMessageEvent.
    EventBus.getDefault().register(this);
  }

  public void launchActivityDelayed(Class<? extends Activity> clazz) {
    new Handler().postDelayed(() -> launchActivity(clazz), 200);
  }

  /**
   * When disabled, the drawer is locked closed so it cannot be swiped open, and the toolbar
   * indicator is hidden; drawerToggle is set in setupViews.
   */
  public void setDrawerEnabled(boolean enabled) {
    if (mDrawerLayout != null) {
      mDrawerLayout.setDrawerLockMode(
          enabled ? DrawerLayout.LOCK_MODE_UNLOCKED
                  : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      drawerToggle.setDrawerIndicatorEnabled(enabled);
    }
  }

  /**
   * The toolbar goes INVISIBLE rather than GONE, so it keeps its space while the search bar is
   * animated over it. Any exception is printed and leaves the later steps undone.
   */
  public void setSearchMode(boolean active) {
    try {
      DialogNavigator.animateSearchBar(this, searchView.getEditText(), active);
      mToolbar.setVisibility(active ? View.INVISIBLE : View.VISIBLE);
      searchItem.setEnabled(!active);
      searchView.setSearchVisibility(active ? View.VISIBLE : View.GONE);
      DialogNavigator.setVisibility(active ? View.GONE : View.VISIBLE, slidingTabs);
      lockedAppsFragment.setNoResultVisible(active);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setNavigationTitle(String email) {
    this.mMyNavigationView.onEmailChanged(email);
  }

  public void setSearchMenuVisible(boolean visible) {
    // searchItem stays null until onCreateOptionsMenu runs.
    if (searchItem != null) {
      searchItem.setVisible(visible);
    }
  }

  @Override
  public void onQueryChanged(String key) {
    // The locked-apps list is filtered when its tab is selected; in every other case, including
    // the vault tab, the all-apps list is filtered.
    try {
      (isLockedAppsTabSelected() ? lockedAppsFragment :
       allAppsFragment).filterApps(key);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 3456 comes from onMediaPicked. Either of the two result codes checked marks the vault
    // as needing to reload its images.
    if (requestCode == 3456) {
      if (resultCode == 2322 ||
          resultCode == 2323) {
        vaultFragment.setImageLoadPending(true);
      }
    }
    else if (requestCode == 173) {
      if (!AppStatus.isVaultOnly()) {
        AppCheckServices.resetLockViews();
      }
      startAppCheck();
    }
    else if (resultCode == RESULT_OK &&
             requestCode == 100) {
      AppLockPrefs.setPreventUninstallEnabled(true);
      mMyNavigationView.setPreventUninstallChecked(true);
    }
    else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // The back key first closes an open search, then lets MyUtils.handleBackPress consume it, and
    // only after that counts toward exiting.
    if (searchView.isSearchVisible()) {
      searchView.clearText();
      onSearchCleared();
      return;
    }
    if (MyUtils.handleBackPress(this, false)) {
      return;
    }
    // Two presses within 2000 ms exit. For example, a press at 10,000 ms followed by one at 11,500
    // ms passes 12,000 > 11,500. The field starts at 0, so the first press only shows the toast.
    if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
      AdsManager.showFullAd(AppContext.get(), 1, new FullAdListener() {
        @Override
        public void onAdLoading() {
          showLoading();
        }

        @Override
        public void onAdLoaded() {
          hideLoading();
        }

        @Override
        public void onAdFinished(final int errorCode) {
          // The activity finishes once the ad finishes, whatever errorCode is passed.
          finish();
        }

        @Override
        public void onAdShown() {
          AdListenerDefaults.handleAdShown(this);
        }

        @Override
        public void onAdHidden() {
          AdListenerDefaults.handleAdHidden(this);
        }
      });
    }
    else {
      ToastUtils.show(R.string.abc_back_to_close_app);
    }
    // Updated on both paths, so the press that starts the exit also resets the window.
    lastBackPressTime = System.currentTimeMillis();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    // Items are taken by position, 0 and 2 in menu_main, so reordering that menu changes which
    // items these fields point to.
    enableDeviceItem = menu.getItem(0);
    // Offered only while device admin is active and the background service preference is still
    // off.
    enableDeviceItem.setVisible(
        DeviceAdminHelper.isActive() &&
        !getPreferenceHelper().isBackgroundServiceEnabled());
    searchItem = menu.getItem(2);
    setSearchMenuVisible(menuSearchVisible);
    // Vault-only mode hides search whatever the saved flag was.
    if (AppStatus.isVaultOnly()) {
      searchItem.setVisible(false);
    }
    return true;
  }

  @Override
  public void onDestroy() {
    // Teardown reverses initViews: the bus is unregistered, then the presenter is detached and
    // released, and the search listener cleared.
    EventBus.getDefault().unregister(this);
    presenter.detachView();
    presenter.releaseResources();
    searchView.setListener(null);
    hideLoading();
    super.onDestroy();
  }

  /**
   * Delivered on the main thread, so the drawer can be changed directly here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(SettingsChangedEvent event) {
    if (mMyNavigationView != null) {
      mMyNavigationView.disableAppLockProtection();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_search:
        // Search is ignored while the loading text is showing, before any app list is available.
        if (tvLoading.getVisibility() == View.VISIBLE) {
          return true;
        }
        setSearchMode(true);
        return true;
      case R.id.action_enable_device:
        DeviceAdminHelper.requestAdmin(this);
        enableDeviceItem.setVisible(false);
        // Saving the preference keeps the item hidden in later onResume and onCreateOptionsMenu
        // checks.
        getPreferenceHelper().setBackgroundServiceEnabled(true);
        return true;
      case R.id.abc_promotion_ads:
        showPromotion();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // getBoolean returns false when the key is absent.
    menuSearchVisible = savedInstanceState.getBoolean("menu_search");
  }

  @Override
  public void onResume() {
    super.onResume();
    // The usage-access flag is consumed only while the lock is active; otherwise it stays set for
    // a later resume.
    if (AppState.getInstance().getLockConfig().isLockActive(this)) {
      presenter.refreshLockState();
      if (usageAccessRequested) {
        DeviceAdminHelper.applyAdminSettings(this);
        usageAccessRequested = false;
      }
    }
    presenter.loadApps();
    presenter.refreshCounts();
    mMyNavigationView.reload();
    if (enableDeviceItem != null) {
      enableDeviceItem.setVisible(DeviceAdminHelper.isActive() &&
                                  !getPreferenceHelper().isBackgroundServiceEnabled());
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (outState != null) {
      // Stores false when the menu has not been created yet.
      outState.putBoolean("menu_search",
                          searchItem != null &&
                          searchItem.isVisible());
    }
  }

  @Override
  public void onSearchCleared() {
    // Besides leaving search mode, this reloads the locked list when its tab is showing and
    // rebuilds the title count that a search may have changed.
    setSearchMode(false);
    getApp().resetSearch();
    if (isLockedAppsTabSelected()) {
      lockedAppsFragment.reloadIfReady();
    }
    updateTabTitle();
  }

  @Override
  public void onAddMediaRequested() {
    Intent intent = new Intent(this, GalleryMediaActivity.class);
    intent.putExtra("TYPE", "GET_GALLERY_PHOTO_AND_VIDEO");
    startActivity(intent);
  }

  public void showInterstitialAd() {
    // Runs 100 ms after initViews through scheduleAd; the drawer check and the app prompt happen
    // only after the ad finishes.
    AdsManager.showFullAd(this, 0, new FullAdListener() {
      @Override
      public void onAdLoading() {
        showLoading();
      }

      @Override
      public void onAdLoaded() {
        hideLoading();
      }

      @Override
      public void onAdFinished(final int errorCode) {
        openNavigationScreenIfRequested();
      }

      @Override
      public void onAdShown() {
        AdListenerDefaults.handleAdShown(this);
      }

      @Override
      public void onAdHidden() {
        AdListenerDefaults.handleAdHidden(this);
      }
    });
  }

  public void expandAppBar() {
    // Expands the app bar without animation.
    appBarSlidingTab.setExpanded(true, false);
  }

  public void scheduleAd() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        showInterstitialAd();
      }
    }, 100);
  }

  public void openNavigationScreenIfRequested() {
    // The drawer opens only when the launching intent's "action" extra equals this value; the app
    // prompt is shown either way.
    if ("OPEN_NAVIGATION_SCREEN".equals(getIntent().getStringExtra("action"))) {
      if (mDrawerLayout != null) {
        mDrawerLayout.openDrawer(GravityCompat.START, true);
      }
    }
    MyUtils.showAppPrompt(this, R.drawable.app_icon, null);
  }

  /**
   * Works only once the locked fragment's list view is ready. Any exception on the way shows the
   * restart dialog rather than printing.
   */
  public void refreshLockedAppsUI() {
    tvLoading.setVisibility(View.GONE);
    try {
      if (lockedAppsFragment != null &&
          lockedAppsFragment.isRecyclerReady()) {
        lockedAppsFragment.refreshList();
        updateTabTitle();
        if (isLockedAppsTabSelected() && searchView.isSearchVisible()) {
          lockedAppsFragment.clearSearch();
          lockedAppsFragment.filterApps(searchView.getSearchText());
        }
      }
    }
    catch (Exception e) {
      showRestartDialog();
    }
  }

  /**
   * Can arrive more than once; moreToCome means a later call will follow with a more complete
   * list.
   */
  @Override
  public void onAppsLoaded(List<AppInfo> apps, boolean moreToCome) {
    tvLoading.setVisibility(View.GONE);
    getApp().setApps(apps);
    if (moreToCome) {
      try {
        // While more is coming, a wait message shows if some apps are already stored; with none,
        // the loading indicator is hidden.
        if (getApp().hasApps()) {
          showMessage(getString(R.string.status_please_waiting));
        }
        else {
          hideLoading();
        }
      }
      catch (Exception e) {
        showRestartDialog();
        return;
      }
    }
    else {
      hideLoading();
    }
    if (allAppsFragment != null &&
        allAppsFragment.isRecyclerReady()) {
      allAppsFragment.refreshList();
      // When the locked tab is showing, only the locked tab is updated and re-filtered; the
      // all-apps search is re-applied only when that tab could be visible.
      if (isLockedAppsTabSelected()) {
        refreshLockedAppsUI();
        return;
      }
      if (searchView.isSearchVisible()) {
        allAppsFragment.clearSearch();
        allAppsFragment.filterApps(searchView.getSearchText());
      }
    }
    // The locked tab is refreshed on this path too, even when the all-apps list is not ready yet.
    refreshLockedAppsUI();
  }

  @Override
  public void onAppLockToggled(AppInfo app) {
    String msg;
    msg = app.isLocked() ? getString(R.string.msg_lock_this_app)
                         : getString(R.string.msg_unlock_this_app);
    if (allAppsFragment != null) {
      allAppsFragment.onAppChanged(app);
      if (lockedAppsFragment != null) {
        lockedAppsFragment.reloadIfReady();
        updateTabTitle();
        lockedAppsFragment.updateEmptyAd();
      }
    }
    ToastUtils.show(msg + " " + app.getLabel());
  }

  public void setAdVisibility(boolean show) {
    if (mMyNavigationView != null) {
      mMyNavigationView.setVisiblityItemAd(show ? View.VISIBLE :
                                           View.GONE);
    }
  }

  @Override
  public void onPageEmpty(String type) {
    // Reacts only to the locked-apps page while it is the selected tab: an open search is closed
    // and the search menu is hidden.
    if ("LOCKED_APPS_TAB".equals(type)) {
      if (isLockedAppsTabSelected()) {
        if (searchView.isSearchVisible()) {
          onSearchCleared();
        }
        setSearchMenuVisible(false);
      }
    }
  }

  @Override
  public void onMediaPicked(VideoAlbum videoAlbum) {
    Intent intent = new Intent(this,
                               DetailAlbumMediaInVaultActivity.class);
    intent.putExtra("photo_album", videoAlbum);
    // The result comes back to onActivityResult under code 3456.
    startActivityForResult(intent, 3456);
  }

  @Override
  public void confirmUnhideApp(final AppInfo app) {
    // On confirm, the app's lock is toggled, the hidden-icon preference cleared and the launcher
    // icon shown again; on cancel, only the counts are refreshed so the list returns to its prior
    // state.
    DialogBuilder.showDialog(this,
                             R.string.warning_unlock_app_hide_my_self,
                             new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog, int which) {
                                 presenter.toggleAppLock(app);
                                 getPreferenceHelper().putBoolean("KEY_APP_ICON_IS_HIDED", false);
                                 AppIconHelper.setAppIconVisible(MainActivity.this, true);
                                 ToastUtils.show(R.string.app_icon_will_be_shown);
                               }
                             },
                             (dialog, which) -> presenter.refreshCounts());
  }

  /**
   * Keeps fragments and titles in two parallel lists with matching positions, filled by
   * addFragment in tab order.
   */
  public static class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the held instance; FragmentPagerAdapter calls this only for positions that have no
      // tagged fragment in the manager yet.
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    public void setPageTitle(int position, String title) {
      // Positions at or beyond the title count are ignored, so setting a title for a missing tab
      // does nothing.
      if (position < titles.size()) {
        titles.set(position, title);
      }
    }
  }
}

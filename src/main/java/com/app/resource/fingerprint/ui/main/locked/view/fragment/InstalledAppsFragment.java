/*
 * Shows one tab of the app list, either every installed app or only locked ones, split into
 * sensitive, third-party and system groups. The apps come from three collections on the
 * application instance. rebuildList walks them in a fixed order and writes a header row plus the
 * matching apps into displayList, which backs the adapter, while itemList keeps the same apps
 * without headers for keyword filtering. Header taps flip a group's collapsed state and rebuild
 * the rows. App taps go to the presenter set by setLockListener, after app lock is turned on
 * through a dialog if it is off.
 */
package com.app.resource.fingerprint.ui.main.locked.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.locked.view.adapter.InstalledAppsAdapter;
import com.google.android.utils.R;

import java.util.ArrayList;

import unnamed.AppBaseFragment;
import unnamed.AppGroup;
import unnamed.AppInfo;
import unnamed.AppLockPrefs;
import unnamed.MainPresenter;
import unnamed.StringUtils;

public class InstalledAppsFragment extends AppBaseFragment implements InstalledAppsAdapter.OnAppActionListener {

    @BindView(com.obama.applock.fingerprint.R.id.empty_view)
    public EmptyView emptyView;
    @BindView(com.obama.applock.fingerprint.R.id.rv_all_apps)
    public EmptyRecyclerView rvAllApps;

    /**
     * Rows handed to the adapter: each group's header entry followed by that group's apps.
     */
    public ArrayList<AppInfo> displayList = new ArrayList<>();
    /**
     * The same apps without header rows; only rebuildList(true) fills it, and applyFilter scans
     * it.
     */
    public ArrayList<AppInfo> itemList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public InstalledAppsAdapter adapter;
    /**
     * Group headers, created in initViews; their collapsed state survives rebuilds and decides
     * whether each app in the group is flagged as shown.
     */
    public AppGroup systemHeader, sensitiveHeader, thirdPartyHeader;
    public MainPresenter lockListener;
    /**
     * Last keyword applied by filterApps, stored after accent removal; an equal keyword makes the
     * next filterApps call return early.
     */
    public String searchQuery;

    /**
     * Read from the fragment arguments and compared against INSTALLED_APPS_TAB and
     * LOCKED_APPS_TAB; stays null when no arguments were set, so neither tab check passes.
     */
    public String pageType;
    public PageListener pageListener;

    /**
     * Stores the page type under TYPE_PAGE_APPS so onCreate can read it back, including when the
     * framework recreates the fragment from its arguments.
     */
    public static InstalledAppsFragment newInstance(String pageType) {

        Bundle args = new Bundle();
        args.putString("TYPE_PAGE_APPS", pageType);

        InstalledAppsFragment fragment = new InstalledAppsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.obama.applock.fingerprint.R.layout.fragment_installed_apps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            pageType = getArguments().getString("TYPE_PAGE_APPS");
    }

    /**
     * Excluded apps never show. On the installed tab every other app shows, and on any other page
     * type only locked apps do; for example, an unlocked, non-excluded app passes on
     * INSTALLED_APPS_TAB but not on LOCKED_APPS_TAB.
     */
    public final boolean shouldDisplay(AppInfo app) {
        if (app.isExcluded())
            return false;

        return "INSTALLED_APPS_TAB".equals(pageType) || app.isLocked();
    }

    public boolean isListEmpty() {
        return displayList == null || displayList.isEmpty();
    }

    public boolean isRecyclerReady() {
        return rvAllApps != null;
    }

    public final boolean isInstalledTab() {
        return "INSTALLED_APPS_TAB".equals(pageType);
    }

    public final boolean isLockedTab() {
        return "LOCKED_APPS_TAB".equals(pageType);
    }

    /**
     * Hides the empty view's centre ad when there are rows or the locked tab is not selected;
     * otherwise it expands the activity's app bar. Any exception, such as a failed cast when the
     * host is not MainActivity, is only printed.
     */
    public void updateEmptyAd() {
        try {
            if (!displayList.isEmpty() || !((MainActivity) getActivity()).isLockedAppsTabSelected()) {
                emptyView.getViewCenterAd().setVisibility(View.GONE);
            } else ((MainActivity) getActivity()).expandAppBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final MainActivity getMainActivity() {
        return ((MainActivity) getActivity());
    }

    public final BaseApplication getApp() {
        return BaseApplication.getInstance();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Headers start with count 0; each group method sets the real count when its group has
        // apps.
        sensitiveHeader = new AppGroup(getString(com.obama.applock.fingerprint.R.string.titile_sensitive_app), 0);
        thirdPartyHeader = new AppGroup(getString(com.obama.applock.fingerprint.R.string.third_party_app), 0);
        systemHeader = new AppGroup(getString(com.obama.applock.fingerprint.R.string.system_app), 0);

        // The adapter is built on this list; later methods only clear and refill it and call
        // notifyDataSetChanged, never reassign it.
        displayList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);

        adapter = new InstalledAppsAdapter(context, displayList, isLockedTab());
        adapter.setListener(this);
        rvAllApps.setLayoutManager(layoutManager);
        rvAllApps.setAdapter(adapter);
        rvAllApps.setEmptyView(emptyView);
        // The no-result text is shown on the installed tab only.
        emptyView.setTextNoResultVisible(isInstalledTab() ? View.VISIBLE : View.GONE);

        refreshList();

        // Only the locked tab asks the activity to update its tab title, and only after the list
        // has been built.
        if (isLockedTab()) {
            getMainActivity().updateTabTitle();
        }
    }

    public interface PageListener {
        void onPageEmpty(String pageType);
    }


    public void setLockListener(MainPresenter lockListener) {
        this.lockListener = lockListener;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void clearSearch() {
        searchQuery = "";
    }

    public void setNoResultVisible(boolean visible) {
        if (emptyView != null)
            emptyView.setTextNoResultVisible(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Skips the reload until initViews has created the adapter, since refreshList calls
     * notifyDataSetChanged on it.
     */
    public void reloadIfReady() {
        if (adapter != null) {
            refreshList();
        }
    }

    /**
     * Full reload from the application-wide app lists. An empty result tells pageListener of this
     * page and updates the empty-state ad on a later turn of the message loop.
     */
    public void refreshList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.clear();

        rebuildList(true);
        // pageListener is null after onDestroyView, so no empty report goes out once the view is
        // gone.
        if (displayList.isEmpty() && pageListener != null) {
            pageListener.onPageEmpty(pageType);
        }

        if (displayList.isEmpty()) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateEmptyAd();
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns early when the keyword equals the last applied one or a list is missing; otherwise
     * it strips accents, marks each app's filtered-out flag and rebuilds the rows.
     */
    public void filterApps(String keyword) {
        if (StringUtils.areEqual(keyword, searchQuery)) return;
        if (itemList == null || displayList == null) return;

        String normalizedKeyword = StringUtils.removeAccents(keyword);
        applyFilter(normalizedKeyword);
        adapter.notifyDataSetChanged();

        searchQuery = normalizedKeyword;
    }

    public void onAppChanged(AppInfo change) {
        if (displayList != null && adapter != null) {
            // indexOf gives -1 when the app is absent. Row 0 is always a group header when the
            // list is non-empty, so only a found app triggers a refresh, and only on the installed
            // tab.
            int index = displayList.indexOf(change);

            if (index > 0 && isInstalledTab())
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each name is lowercased, trimmed and accent-stripped before the contains check; for example,
     * keyword "cam" against " Camera " becomes "camera", which matches, so filteredOut is false.
     * Apps with a null name are skipped and keep their old flag, and the rows are then rebuilt
     * without touching itemList.
     */
    public void applyFilter(String keyword) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getName() == null) continue;
            String name = StringUtils.removeAccents(itemList.get(i).getName().toLowerCase().trim());

            if (name.contains(keyword)) {
                itemList.get(i).setFilteredOut(false);
            } else {
                itemList.get(i).setFilteredOut(true);
            }
        }
        rebuildList(false);
    }

    /**
     * Counts rows in displayList whose isLocked is true; returns 0 when the list is null.
     */
    public int countLockedApps() {
        int i = 0;
        if (displayList != null) {
            for (AppInfo app : displayList) {
                if (app.isLocked()) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Clears the rows and refills them group by group in the order sensitive, third-party, system.
     * With addToItems false, itemList keeps its contents, which filtering and group toggling rely
     * on.
     */
    public final void rebuildList(boolean addToItems) {
        displayList.clear();
        if (addToItems) itemList.clear();

        addSensitiveGroup(addToItems);
        addThirdPartyGroup(addToItems);
        addSystemGroup(addToItems);
    }

    /**
     * Collects displayable apps from the application's timedApps and sets each one's shown flag
     * for the current tab from whether the header is collapsed. An empty group adds no header;
     * three matching apps add a header with count 3 followed by those three rows.
     */
    public final void addSensitiveGroup(boolean addToItems) {
        ArrayList<AppInfo> sensitiveApps = new ArrayList<>();
        for (AppInfo app : getApp().timedApps) {
            if (shouldDisplay(app)) {
                if (isLockedTab()) {
                    app.setShownInLockedTab(!sensitiveHeader.isCollapsed());
                } else {
                    app.setShownInInstalledTab(!sensitiveHeader.isCollapsed());
                }
                sensitiveApps.add(app);
            }
        }
        if (sensitiveApps.size() > 0) {
            sensitiveHeader.setCount(sensitiveApps.size());

            // header row of the group, followed by its apps
            AppInfo headerItem = new AppInfo();
            headerItem.setGroup(sensitiveHeader);
            displayList.add(headerItem);
            displayList.addAll(sensitiveApps);
            if (addToItems)
                itemList.addAll(sensitiveApps);
        }
    }

    /**
     * Same steps as addSensitiveGroup, using otherApps and the third-party header.
     */
    public final void addThirdPartyGroup(boolean addToItems) {
        ArrayList<AppInfo> thirdPartyApps = new ArrayList<>();
        for (AppInfo app : getApp().otherApps) {
            if (shouldDisplay(app)) {
                if (isLockedTab()) {
                    app.setShownInLockedTab(!thirdPartyHeader.isCollapsed());
                } else {
                    app.setShownInInstalledTab(!thirdPartyHeader.isCollapsed());
                }
                thirdPartyApps.add(app);
            }
        }
        if (thirdPartyApps.size() > 0) {
            thirdPartyHeader.setCount(thirdPartyApps.size());
            AppInfo headerItem = new AppInfo();
            headerItem.setGroup(thirdPartyHeader);
            displayList.add(headerItem);
            displayList.addAll(thirdPartyApps);
            if (addToItems)
                itemList.addAll(thirdPartyApps);
        }
    }

    /**
     * Same steps as addSensitiveGroup, using systemApps and the system header, which always comes
     * last.
     */
    public final void addSystemGroup(boolean addToItems) {
        ArrayList<AppInfo> systemApps = new ArrayList<>();
        for (AppInfo app : getApp().systemApps) {
            if (shouldDisplay(app)) {
                if (isLockedTab()) {
                    app.setShownInLockedTab(!systemHeader.isCollapsed());
                } else {
                    app.setShownInInstalledTab(!systemHeader.isCollapsed());
                }
                systemApps.add(app);
            }
        }
        if (systemApps.size() > 0) {
            systemHeader.setCount(systemApps.size());
            AppInfo headerItem = new AppInfo();
            headerItem.setGroup(systemHeader);
            displayList.add(headerItem);
            displayList.addAll(systemApps);
            if (addToItems)
                itemList.addAll(systemApps);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so refreshList cannot report an empty page to a listener after the view is
        // destroyed.
        pageListener = null;
    }

    @Override
    public void onGroupSelected(AppGroup item) {
        // Toggles the group and rebuilds the rows from the app lists; itemList is left as it is.
        item.setCollapsed(!item.isCollapsed());
        rebuildList(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAppSelected(final AppInfo appInfo) {
        // With app lock off, asks first. The positive button turns it on, forwards the tap and
        // refreshes the navigation view; the negative button only closes, and the dialog cannot be
        // dismissed any other way.
        if (!getAppSettings().isAppLockEnabled()) {
            new AlertDialog.Builder(context).setTitle(getString(com.obama.applock.fingerprint.R.string.title_notice))
                    .setMessage(getString(com.obama.applock.fingerprint.R.string.msg_enable_app_lock_for_use))
                    .setPositiveButton(R.string.abc_enable, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            getAppSettings().setAppLockEnabled(true);
                            if (lockListener != null)
                                lockListener.handleAppClick(appInfo);
                            // A host other than MainActivity, or a detached fragment, ends here
                            // with the exception printed.
                            try {
                                ((MainActivity) getActivity()).refreshNavigationView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton(android.R.string.no, null).setCancelable(false).show();
        } else if (lockListener != null) {
            lockListener.handleAppClick(appInfo);
        }
    }

    @Override
    public void onPackageAction(String pkg) {
        // Hands the package action to AppLockPrefs with this fragment's context.
        AppLockPrefs.handlePackageAction(context, pkg);
    }
}

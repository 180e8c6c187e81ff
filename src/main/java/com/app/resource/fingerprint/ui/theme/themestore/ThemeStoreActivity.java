/*
 * Shows the theme store as three tabs in a ViewPager: pattern subjects, passcode subjects and DIY
 * themes. loadThemes reads every lock record and sorts it by type into an installed list and a
 * store list, which the tab fragments can read through the getters. Subjects and DIY setup are
 * opened for result. The request code and result then decide whether to refresh the DIY tab,
 * finish with RESULT_OK, or restart app checking. Pressing back goes through a full-screen ad
 * callback before the activity finishes.
 */
package com.app.resource.fingerprint.ui.theme.themestore;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.DiySetupActivity;
import com.app.resource.fingerprint.ui.theme.AllThemeInSubjectActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.StoreDiyFragment;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.StoreSubjectThemeFragment;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.utils.MyUtils;
import com.google.android.utils.ads.FullAdListener;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppLockPrefs;
import unnamed.AppStatus;
import unnamed.LockRecord;
import unnamed.ThemePagerAdapter;

public class ThemeStoreActivity extends BaseActivity implements ViewToolBar.ToolBarListener {

    @BindView(R.id.activity_theme_store)
    public View viewRoot;
    @BindView(R.id.sliding_tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;


    public ViewToolBar toolBar;
    public ThemePagerAdapter pagerAdapter;
    public StoreSubjectThemeFragment passcodeFragment;
    public StoreSubjectThemeFragment patternFragment;
    public StoreDiyFragment diyFragment;
    /**
     * Both lists are cleared and refilled by loadThemes. The getters return these same list
     * objects, so any reference to them sees each refill.
     */
    public ArrayList<LockRecord> installedThemes = new ArrayList<>();
    public ArrayList<LockRecord> storeThemes = new ArrayList<>();
    public CountDownTimer timer;

    public ArrayList<LockRecord> getInstalledThemes() {
        return installedThemes;
    }

    public ArrayList<LockRecord> getStoreThemes() {
        return storeThemes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_store;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Records whether the activity is being rebuilt from saved state.
        restoredFromState = savedInstanceState != null;
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        toolBar.setTitle(getString(R.string.title_theme_store));
        toolBar.setRightVisibility(View.INVISIBLE);
        setupViewPager();
        loadThemes();
    }

    public final void setupViewPager() {
        // Only missing fragments are created; onAttachFragment may already have filled some from
        // restored state.
        createFragments();
        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        // Keep the order pattern, passcode, DIY. onAttachFragment recognises the pattern fragment
        // by a ":0" suffix, which is position zero.
        pagerAdapter.addFragment(patternFragment, getString(R.string.pattern));
        pagerAdapter.addFragment(passcodeFragment, getString(R.string.passcode));
        pagerAdapter.addFragment(diyFragment, getString(R.string.diy));
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public final void createFragments() {
        if (patternFragment == null) {
            // The arguments 0 and 1 match each fragment's tab position.
            patternFragment = StoreSubjectThemeFragment.newInstance(0);
        }

        if (passcodeFragment == null) {
            passcodeFragment = StoreSubjectThemeFragment.newInstance(1);
        }

        if (diyFragment == null) {
            diyFragment = StoreDiyFragment.newInstance(this);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof StoreSubjectThemeFragment) {
            // A StoreSubjectThemeFragment whose tag ends in ":0" fills the pattern slot if it is
            // empty. Any other one, including a ":0" fragment arriving when the pattern slot is
            // already filled, goes into the passcode slot only if that slot is empty. Otherwise it
            // is not kept.
            if (fragment.getTag().endsWith(":0") && patternFragment == null) {
                patternFragment = (StoreSubjectThemeFragment) fragment;
            } else if (passcodeFragment == null) {
                passcodeFragment = (StoreSubjectThemeFragment) fragment;
            }
        } else if (fragment instanceof StoreDiyFragment && diyFragment == null) {
            diyFragment = (StoreDiyFragment) fragment;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9323 and 9324 are the codes openSubject uses. The refresh does not happen while the
        // secondary-password extra is present.
        if ((requestCode == 9323 ||
                requestCode == 9324)
                && resultCode == RESULT_OK && !getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            onThemeApplied();
            refreshDiyFragment();
        }
        // 14121 is used only by startDiySetup during secondary-password setup. Success there ends
        // the store with RESULT_OK.
        if (requestCode == 14121
                && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        if (requestCode == 9023 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        // Runs after every result, whatever its code or outcome, unless the lock is reported
        // unavailable.
        if (!AppStatus.isLockUnavailable()) {
            AppCheckServices.resetLockViews();
            startAppCheck();
        }
    }

    public void refreshDiyFragment() {
        if (diyFragment != null) {
            diyFragment.loadData();
        }
    }

    @Override
    public void onBackPressed() {
        showAdThenExit();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    public void onThemeApplied() {
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the activity is torn down, so no tick can run against a
        // destroyed activity.
        cancelTimer();
        super.onDestroy();
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void showAdThenExit() {
        // Only h finishes the activity. Before finishing, it opens the unlock screen and clears
        // the pending lock when shouldLock() is true.
        MyUtils.a(this, new FullAdListener() {
            @Override
            public void p() {
                S0();
            }

            @Override
            public void x0() {
                W0();
            }

            @Override
            public void h(int reason) {
                if (shouldLock()) {
                    launchActivity(UnlockAppOnResume2Activity.class);
                    clearPendingLock();
                }
                finish();
            }
        });
    }

    public void loadThemes() {
        ArrayList<LockRecord> themeSubjects = getLockManager().getAllLockRecords(this);
        installedThemes.clear();
        storeThemes.clear();
        // Type 1 goes to the installed list and type 0 to the store list. Records of any other
        // type appear in neither.
        for (LockRecord record : themeSubjects) {
            if (record.getType() == 1) {
                installedThemes.add(record);
            } else if (record.getType() == 0) {
                storeThemes.add(record);
            }
        }

    }

    public void openSubject(LockRecord subject, boolean themeInstalled) {
        Intent intent = new Intent(this, AllThemeInSubjectActivity.class);
        intent.putExtra("THEME_SUBJECT", subject);
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        // Installed subjects open with code 9323 and the flag set to true. Uninstalled subjects
        // that need no download open with code 9324 and the flag set to false. Otherwise only the
        // download dialog is shown, starting at theme 0, and no activity is started.
        if (themeInstalled) {
            intent.putExtra("IS_APP_THEM_INSTALLED", true);
            startActivityForResult(intent, 9323);
        } else {

            if (!AppLockPrefs.needsDownload(subject.getThemes())) {
                intent.putExtra("IS_APP_THEM_INSTALLED", false);
                startActivityForResult(intent, 9324);

            } else {
                AppLockPrefs.showThemeDownload(getContext(), subject, 0);
            }
        }
    }


    public void startDiySetup(int indexOfDIYTheme) {
        // The chosen DIY index is saved before launching, and also sent as INDEX_THEME.
        getLockManager().setThemeIndexDiySelected(this, indexOfDIYTheme);
        Intent intent = new Intent(this, DiySetupActivity.class);
        intent.putExtra("INDEX_THEME", indexOfDIYTheme);
        // Code 0 is used outside secondary-password setup. onActivityResult only matches 14121, so
        // a result with code 0 reaches only the final app-check branch.
        int requestCode = 0;
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
            requestCode = 14121;
        }
        startActivityForResult(intent, requestCode);
    }
}

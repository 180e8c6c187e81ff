/*
 * Runs first-run setup as a pager of pages: a password page and an access page, plus a fingerprint
 * page when fingerprint unlock is not ready and not already enabled. initViews attaches the
 * presenter and records fingerprint readiness in needsFingerPrintSetup. It then posts initPages,
 * which builds the fragments list and the adapter; goToNextPage relies on that list being built
 * first. Selecting a page updates the step icon, the language button and the background-service
 * button. Advancing past the last page calls finishSetup, which turns on fingerprint unlock if
 * ready, marks setup completed and opens the main screen. Fragments the system restores are
 * captured in onAttachFragment so that initPages reuses them rather than adding duplicates.
 */
package com.app.resource.fingerprint.ui.setup;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import com.app.resource.fingerprint.ui.setup.view.fragment.fingerprint.FingerPrintFragment;
import com.app.resource.fingerprint.ui.setup.view.fragment.grandaccess.GrandAccessFragment;
import com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.SetupPasswordFragment;
import com.google.android.utils.language.LocaleManager;
import com.obama.applock.fingerprint.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBaseFragment;
import unnamed.AppInfo;
import unnamed.AppInfoManager;
import unnamed.AppListCallback;
import unnamed.AppLockPrefs;
import unnamed.AppState;
import unnamed.AppStatus;
import androidx.core.content.ContextCompat;
import unnamed.DeviceAdminHelper;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;
import unnamed.Logger;
import unnamed.PagerAdapter;
import unnamed.PermissionHelper;
import unnamed.SetupPresenter;
import unnamed.SetupView;
import unnamed.UsageAccessHelper;

/**
 * Acts as the view for SetupPresenter, the click listener for the language button, and the
 * receiver of loaded app lists.
 */
public class SetupActivity extends BaseActivity implements View.OnClickListener, AppListCallback, SetupView {

    @BindView(R.id.btn_enable_backgroud_service)
    public ImageButton btnEnableBackgroundService;

    @BindView(R.id.img_setup_bg)
    public ImageView mImgBackground;

    @BindView(R.id.img_setup_step_viewer)
    public ImageView mImgSetupStep;

    @BindView(R.id.vp_setup)
    public LockedSwipeViewpager mViewPager;

    @BindView(R.id.btn_language)
    public Button btnLanguage;

    /**
     * Filled either by onAttachFragment with restored instances or by initPages with new ones;
     * initPages only creates a page whose field is still null.
     */
    public SetupPasswordFragment setupPasswordFragment;
    public FingerPrintFragment fingerPrintFragment;
    public GrandAccessFragment grandAccessFragment;
    /**
     * Null until the posted initPages runs. Its order is the pager order, and positions 0 to 2
     * also index stepIcons.
     */
    public ArrayList<AppBaseFragment> fragments;
    public PagerAdapter pagerAdapter;
    /**
     * True when fingerprint state is anything but READY_FOR_USE. It is set in initViews before the
     * posted runnable in initPages reads it.
     */
    public boolean needsFingerPrintSetup = false;
    public SetupPresenter setupPresenter;
    /**
     * Indexed by pager position, so it has one entry per possible page (three).
     */
    public int[] stepIcons = {R.drawable.check1, R.drawable.check2, R.drawable.check3};
    public PermissionHelper permissionHelper;

    /**
     * Null-checked because the binding's unbind sets this field to null.
     */
    public void hideBackgroundServiceButton() {
        if (btnEnableBackgroundService != null) {
            btnEnableBackgroundService.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps only the first instance of each page type. Restored fragments attach before the
        // posted initPages runs, so they become the pager pages.
        if (fragment instanceof SetupPasswordFragment) {
            if (setupPasswordFragment == null) {
                setupPasswordFragment = (SetupPasswordFragment) fragment;
            }
        } else if (fragment instanceof FingerPrintFragment) {
            if (fingerPrintFragment == null) {
                fingerPrintFragment = (FingerPrintFragment) fragment;
            }
        } else if (fragment instanceof GrandAccessFragment) {
            if (grandAccessFragment == null) {
                grandAccessFragment = (GrandAccessFragment) fragment;
            }
        }
    }
    @Override
    public void setBackgroundImage(@DrawableRes int imgResId) {
        mImgBackground.setImageDrawable(ContextCompat.getDrawable(this, imgResId));
    }

    /**
     * Bound to the background-service button by the binding class. It enables device admin, hides
     * the button and saves the enabled flag in preferences.
     */
    @OnClick
    public  void enableBackgroundService() {
        DeviceAdminHelper.enable(this);
        btnEnableBackgroundService.setVisibility(View.GONE);
        getPreferenceHelper().setBackgroundServiceEnabled(true);
    }

    @Override
    public void hideStepIcon() {
        mImgSetupStep.setVisibility(View.GONE);
    }

    /**
     * Fingerprint unlock is switched on only when a fingerprint is ready. The completed flag is set
     * before the main screen starts.
     */
    public void finishSetup() {
        // Job scheduling runs before the fingerprint and app-check steps and before the completed
        // flag is saved.
        scheduleJob();
        if (FingerprintManagerHelper.getState(this) == FingerprintState.READY_FOR_USE) {
            getLockManager().setFingerprintEnabled(getContext(), true);
        }
        startAppCheck();
        AppState.getInstance().getSettings().setSetupCompleted(true);
        startActivityClearTop(getMainActivityClass());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    public void initHooks() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        btnLanguage.setOnClickListener(this);
        // True when the activity is being recreated from saved state rather than started fresh.
        restoredFromState = savedInstanceState != null;
        setupPresenter = new SetupPresenter();
        setupPresenter.attachView(this);
        permissionHelper = new PermissionHelper(this, this);
        initHooks();
        // Must be computed before initPages, whose posted runnable uses it to choose whether to
        // add the fingerprint page and passes it to GrandAccessFragment.
        needsFingerPrintSetup = FingerprintManagerHelper.getState(this) != FingerprintState.READY_FOR_USE;
        setBackgroundImage(AppStatus.getBackgroundResId());
        initPages();
        initPageListener();
        setupPresenter.start();
        // Permission checks run after the page build has been posted; requestPermission then
        // handles usage access on its own.
        permissionHelper.checkPermissions();
        requestPermission();
    }

    public final void initPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any exception is printed and the page change still completes, so a bad index
                // into fragments or stepIcons does not crash the pager.
                try {
                    // The language button shows only on the first page.
                    btnLanguage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    // Each time a page is selected it is told to refresh its state.
                    fragments.get(position).onRefresh();
                    mImgSetupStep.setImageDrawable(ContextCompat.getDrawable(getContext(), stepIcons[position]));
                    // On page 1 the button shows only when DeviceAdminHelper.isActive() returns
                    // true; every other page hides it.
                    if (position == 1) {
                        btnEnableBackgroundService.setVisibility(DeviceAdminHelper.isActive() ? View.VISIBLE : View.GONE);
                    } else {
                        btnEnableBackgroundService.setVisibility(View.GONE);
                    }

                    mImgSetupStep.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initPages() {
        // Posted, so it runs after initViews returns and after restored fragments have
        // attached. Until then fragments is null.
        new Handler().post(() -> {
            try {
                fragments = new ArrayList<>();
                // Reuses an instance restored by onAttachFragment, otherwise creates one.
                if (setupPasswordFragment == null) {
                    setupPasswordFragment = SetupPasswordFragment.newInstance();
                }
                fragments.add(setupPasswordFragment);
                if (grandAccessFragment == null) {
                    grandAccessFragment = GrandAccessFragment.newInstance(needsFingerPrintSetup);
                }
                fragments.add(grandAccessFragment);
                // With fingerprint unlock already enabled, the fingerprint page is never added and
                // the setting follows fingerprint readiness. Otherwise the page list holds 2 or 3
                // entries.
                if (AppStatus.isFingerprintEnabled()) {
                    getLockManager().setFingerprintEnabled(this, FingerprintManagerHelper.getState(this) == FingerprintState.READY_FOR_USE);
                } else if (needsFingerPrintSetup) {
                    if (fingerPrintFragment == null) {
                        fingerPrintFragment = FingerPrintFragment.newInstance();
                    }
                    fragments.add(fingerPrintFragment);
                }
                // The adapter takes the list as it stands, so pages added after this point would
                // not appear.
                pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
                mViewPager.setAdapter(pagerAdapter);
                // A limit of size minus one keeps every page alive. With 3 pages the limit is 2,
                // so from page 0 the fingerprint page is not destroyed.
                mViewPager.setOffscreenPageLimit(fragments.size() - 1);
            } catch (Exception exception) {
                Logger.log(exception);
            }

        });
    }

    /**
     * Moves one page forward, or finishes setup on the last page. With 2 pages at position 1, 1 <
     * 1 is false, so finishSetup runs. With 3 pages at position 1, the pager moves to 2. fragments
     * must already be built by initPages.
     */
    public void goToNextPage() {
        int current = mViewPager.getCurrentItem();
        if (current < fragments.size() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        } else {
            finishSetup();
        }
    }

    @Override
    public void onBackPressed() {
        // Off the first page, back moves to the previous page and never leaves the activity.
        if (mViewPager != null && fragments != null && !fragments.isEmpty() && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        }else {
            // On the first page, or before the pages exist, the system back runs unless page 0's
            // allowsBackPress returns true; in that case the press is consumed here and nothing
            // happens.
            if (fragments == null || fragments.isEmpty() || !fragments.get(0).allowsBackPress()) {
                super.onBackPressed();
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Emits "US" first, then the current locale and the stored locales with empty strings
        // dropped. Each value is applied with setLocale on the main thread, so the last non-empty
        // value wins. Any error applies "US". The sources are read on the io scheduler.
        Observable.concat(AppLockPrefs.getCurrentLocale(getContext()), AppLockPrefs.getLocales())
                .filter((String s) -> !TextUtils.isEmpty(s))
                .startWith("US")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> LocaleManager.setLocale(this, s), e -> LocaleManager.setLocale(this, "US"));
    }

    public final void requestPermission() {
        // Runs only when usage access is missing. It shows progress for 500 ms, then hides it and
        // opens the access request.
        if (!UsageAccessHelper.isGranted(this)) {
            showProgress();
            new Handler().postDelayed(() -> {
                hideProgress();
                UsageAccessHelper.requestAccess(this);
            }, 500);
        }
    }

    @Override
    public void onAppsLoaded(List<AppInfo> appList, boolean moreToCome) {
        // Replaces the shared app list. moreToCome is not read here.
        AppInfoManager.getInstance(this).setAppList(appList);
    }
}

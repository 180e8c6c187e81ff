/*
 * Shows a full-screen, two-page guide as a window overlay above other apps. It is started from the
 * lock screen's guide button. onCreate inflates the layout and adds it through the window manager,
 * which on Android 6.0+ happens only when overlay permission is granted, then hides the system
 * bars. A task posted on the view wires the pager and buttons. The settings' guide-showing flag is
 * set on start and during setup and cleared on destroy and by the back icon, so the lock overlay's
 * Back handler can tell a guide is up. On the second page, OK saves the checkbox as the
 * hide-app-disabled setting and stops the service; a failure during setup also stops it.
 */
package com.app.resource.fingerprint.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.resource.fingerprint.ui.custom.BackButtonRelativeLayout;
import com.google.android.utils.language.LBaseService;
import com.obama.applock.fingerprint.R;

import unnamed.AppSettings;
import unnamed.AppState;

public class GuideHideMySelfService extends LBaseService implements View.OnClickListener, BackButtonRelativeLayout.BackButtonListener {

    /**
     * Inflated overlay root; addRootView adds it to windowManager and onDestroy removes it.
     */
    public View rootView;
    public WindowManager windowManager;
    public Context hostContext;

    public ViewPager viewPager;
    public TextView okView, disableHideView;
    /**
     * Mirrors the checkbox, whose state is also kept as tag 0 or 1 on disableHideView; it is read
     * only when OK finishes the guide.
     */
    public boolean disableHideChecked;

    @Override
    public IBinder onBind(Intent intent) {
        // Started, never bound, so binding gets no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        hostContext = this;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        try {
            // Inflated with no parent because it becomes the root of its own window.
            rootView = LayoutInflater.from(hostContext).inflate(R.layout.guide_hide_my_self_service, null);
            // Without overlay permission startOverlay only requests stopSelf, and the view is
            // never added to a window.
            startOverlay();
            // Immersive sticky hides the navigation bar but lets an edge swipe reveal it briefly;
            // the layout flags draw content under the bars.
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Setup runs later from the view's message queue instead of inside onCreate, and any
            // exception there stops the service instead of crashing it.
            rootView.post(() -> {
                try {
                    setupViews();
                } catch (Exception ignore) {
                    stopSelf();
                }
            });
        } catch (Exception e) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // However the guide closes, the lock overlay's Back works normally again.
        getPrefs().setGuideShowing(false);
        try {
            // removeView throws if the view was never added, for example when permission was
            // missing; that exception is caught and printed.
            if (rootView != null && windowManager != null)
                windowManager.removeView(rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        getPrefs().setGuideShowing(true);
        // The system does not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    public void startOverlay() {
        try {
            // canDrawOverlays exists only from API 23, so earlier versions skip the check and add
            // the view directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(hostContext))
                stopSelf();
            else
                addRootView();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    public void addRootView() {
        if (rootView == null) {
            stopSelf();
            return;
        }
        // Translucent window that fills the screen; TYPE_APPLICATION_OVERLAY is required from
        // Android 8.0, where apps can no longer use TYPE_PHONE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                        WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(rootView, params);
    }


    public final AppSettings getPrefs() {
        return AppState.getInstance().getSettings();
    }

    public final void setupViews() {
        if (rootView != null) {
            // Sets the flag again once the views exist, in addition to the set in onStartCommand.
            getPrefs().setGuideShowing(true);
            setupPager();
            ((BackButtonRelativeLayout) rootView.findViewById(R.id.view_root))
                    .setBackButtonListener(this);
            rootView.findViewById(R.id.ic_back).setOnClickListener(this);
            disableHideView = rootView.findViewById(R.id.tv_disable_hide);
            // The checkbox starts hidden and unticked (tag 0); only page 1 shows it, through
            // onPageSelected.
            disableHideView.setVisibility(View.INVISIBLE);
            disableHideView.setOnClickListener(this);
            disableHideView.setTag(0);
            okView = rootView.findViewById(R.id.tv_ok);
            okView.setText(com.google.android.utils.R.string.abc_next);
            okView.setOnClickListener(this);
        }
    }

    public final void setupPager() {
        viewPager = rootView.findViewById(R.id.view_pager);
        // Only getPageTitle reads these; the page count comes from layouts, which has 2 entries.
        String[] titles = {
                "guile1",
                "guile2"
        };
        final int[] layouts = {
                R.layout.guide_hide_app_pager_1,
                R.layout.guide_hide_app_pager_2
        };
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return layouts.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                try {
                    // Inflated with attachToRoot false and added by hand, so the returned page
                    // object is the view itself, which isViewFromObject compares by identity.
                    ViewGroup printLayout = (ViewGroup) LayoutInflater.from(hostContext).inflate(layouts[position], container, false);
                    container.addView(printLayout);
                    return printLayout;
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                    return container;
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                try {
                    container.removeView((View) object);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 shows "next" with the checkbox hidden; swiping to page 1 switches to "got
                // it" and shows the checkbox.
                okView.setText(position == 0 ? com.google.android.utils.R.string.abc_next
                        : com.google.android.utils.R.string.abc_got_it);
                disableHideView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Clears the flag at once, before onBack stops the service.
                getPrefs().setGuideShowing(false);
                onBack();
                break;
            case R.id.tv_disable_hide:
                // The tag toggles between 0 and 1. A first tap on tag 0 ticks the box, sets the
                // field true and stores tag 1; the next tap reverts all three.
                if ((int) disableHideView.getTag() == 0) {
                    disableHideChecked = true;
                    disableHideView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_ticked, 0, 0, 0);
                    disableHideView.setTag(1);
                } else {
                    disableHideView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_untick, 0, 0, 0);
                    disableHideView.setTag(0);
                    disableHideChecked = false;
                }
                break;
            case R.id.tv_ok:
                // On page 0, OK animates to page 1; on page 1 it commits the choice and closes.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1, true);
                } else {
                    // The only place this setting is written from the checkbox;
                    // LockViewService.onDestroy resets it to false.
                    getPrefs().setHideAppDisabled(disableHideChecked);
                    stopSelf();

                }
                break;
        }
    }

    @Override
    public void onBack() {
        // Hardware Back, routed through BackButtonRelativeLayout, closes the guide; onDestroy then
        // clears the guide flag.
        stopSelf();
    }
}

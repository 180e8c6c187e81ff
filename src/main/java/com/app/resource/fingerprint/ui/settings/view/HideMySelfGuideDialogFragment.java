/*
 * Two-page guide dialog shown in a ViewPager with a dimmed background. The OK label reads "next"
 * on the first page and the hide-now text on the others. Pressing OK on page 0 scrolls to page 1.
 * Pressing it on any later page calls closeListener, if one is set, and then dismisses. Cancel
 * only dismisses. The binding class routes both buttons to onClick.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import unnamed.DialogNavigator;
import unnamed.HideGuideCallback;

public class HideMySelfGuideDialogFragment extends HideGuideCallback {

    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 1.0 fully darkens what lies behind the dialog. It only takes effect
        // together with FLAG_DIM_BEHIND.
        windowParams.dimAmount = 1.0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guide_hide_myself;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the starting label to match page 0, because onPageSelected only runs on later page
        // changes.
        tvOk.setText(com.google.android.utils.R.string.abc_next);
        setupPager();
    }

    public final void setupPager() {
        final String titles[] = {
                "guile1",
                "guile2",
        };
        // getCount uses this array's length while getPageTitle indexes titles, so the two arrays
        // must stay the same length.
        final int[] pagerLayout = {
                R.layout.guide_hide_app_pager_1,
                R.layout.guide_hide_app_pager_2,
        };

        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return pagerLayout.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the inflated view itself as the page key, so a page
                // matches only by identity.
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand, so the container holds
                // the page exactly once.
                ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext())
                        .inflate(pagerLayout[position], container, false);
                container.addView(layout);
                return layout;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvOk.setText((position == 0) ? com.google.android.utils.R.string.abc_next : R.string.ok_hide_now);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick
    public void onClick(View v) {
        // Returns without acting while DialogNavigator reports that clicks are blocked.
        if (DialogNavigator.isClickBlocked()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_ok:
                // Any page other than 0 is treated as the last page, which matches the two layouts
                // in setupPager.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1, true);
                } else {
                    if (closeListener != null) {
                        closeListener.onClose();
                    }
                    dismissDialog();
                }
                break;
        }
    }

}

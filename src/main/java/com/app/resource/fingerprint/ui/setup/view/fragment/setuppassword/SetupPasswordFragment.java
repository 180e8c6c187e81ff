/*
 * Hosts the password setup step: a swipe-locked pager holds a pattern page at index 0 and a
 * passcode page at index 1, and a tap on the switch layout flips between them. Each page reports
 * entered passwords back here through the ForgotPasswordListener callback, and onPasswordEntered
 * passes them on to SetupPasswordPresenter. The presenter drives the view through
 * SetupPasswordView methods such as showPasscodeLayout and onPasswordSaved. Once a password is
 * saved, control goes to whichever host activity type is attached. initViews fixes the required
 * order: create and attach the presenter, build the pages and adapter, wire the listeners, then
 * let the presenter read the intent and start.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.change_theme.ChangePassThemeActivity;
import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.passcode.SetupPassCodeFragment;
import com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.pattern.SetupPatternFragment;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AnimationPresets;
import unnamed.SetupPasswordPresenter;
import unnamed.AppBaseFragment;
import unnamed.SetupPagerAdapter;
import unnamed.BaseFragment;
import unnamed.ForgotPasswordListener;
import androidx.core.content.ContextCompat;
import unnamed.SetupPasswordView;

public class SetupPasswordFragment extends AppBaseFragment implements View.OnClickListener,
		SetupPasswordView, ForgotPasswordListener {
	public SetupPasswordPresenter presenter;

	@BindView(R.id.img_change_pass_type)
	public ImageView mImgChangePassType;
	@BindView(R.id.layout_change_pass_type)
	public LinearLayout mLayoutChangePassType;
	@BindView(R.id.tv_change_pass_type)
	public TextView mTvChangePassType;
	@BindView(R.id.vp_setup_password)
	public LockedSwipeViewpager mViewPager;

	public SetupPagerAdapter pagerAdapter;
	/**
	 * Page order matters: getPasswordType, switchPassType and the show*Layout methods all take
	 * index 0 as pattern and index 1 as passcode, matching the order initPages adds them.
	 */
	public ArrayList<BaseFragment> pages = new ArrayList<>();
	public SetupPatternFragment patternFragment;
	public SetupPassCodeFragment passCodeFragment;

	public static SetupPasswordFragment newInstance() {
		return new SetupPasswordFragment();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_setup_password;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		presenter = new SetupPasswordPresenter<>();
		presenter.attachView(this);

		// initPages must run before the adapter is built and before setupListeners, because both
		// read the pages list.
		initPages();
		pagerAdapter = new SetupPagerAdapter(getChildFragmentManager(), pages);
		mViewPager.setAdapter(pagerAdapter);
		mTvChangePassType.setText(R.string.passcode);
		mImgChangePassType.setImageDrawable(ContextCompat.getDrawable(context,
				R.drawable.ic_change_to_passcode));
		setupListeners();
		// The presenter is given the intent and started only after every page has its callback, so
		// anything it triggers at start can already reach this fragment.
		presenter.handleIntent(activityRef.get().getIntent());
		presenter.start();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.layout_change_pass_type) {
			switchPassType(view);
		}
	}

	public final void setupListeners() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				try {
					// A failure while refreshing the newly selected page is printed rather than
					// thrown, so a page swipe cannot crash the host.
					pagerAdapter.refreshPage(position);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		mLayoutChangePassType.setOnClickListener(this);

		// Each page reports its entered password to this fragment, which forwards it to the
		// presenter in onPasswordEntered.
		for (BaseFragment page : pages) {
			page.setCallback(this);
		}
	}

	@Override
	public void finishHost() {
		activityRef.get().finish();
	}

	@Override
	public void setPassTypeFixed(boolean fixed) {
		// Whenever the layout is bound, this hides the switch control, so the user stays on
		// whichever page the presenter has shown.
		if (mLayoutChangePassType != null)
			mLayoutChangePassType.setVisibility(View.GONE);
	}

	public final void initPages() {
		pages = new ArrayList<>();
		// Reuses children captured in onAttachFragment, so the adapter receives the instances the
		// child fragment manager already holds instead of new duplicates.
		if (patternFragment == null)
			patternFragment = new SetupPatternFragment();
		pages.add(patternFragment);
		if (passCodeFragment == null)
			passCodeFragment = new SetupPassCodeFragment();
		pages.add(passCodeFragment);
	}

	@Override
	public void onForgotPassword() {
	}

	@Override
	public void onPasswordEntered(String pass) {
		presenter.submitPassword(pass);
	}

	@Override
	public void onPasswordFailed(String pass) {

	}

	@Override
	public void onResetPassword() {

	}

	@Override
	public void showPasscodeLayout() {
		// Shows the passcode page; showPatternLayout shows the pattern page. Neither call changes
		// the switch label.
		if (mViewPager != null)
			mViewPager.setCurrentItem(1, false);
	}

	@Override
	public void onPasswordSaved() {
		// Moves to the next step on a SetupActivity host or reports completion on a
		// ChangePassThemeActivity host; any other host gets no notice.
		if (activityRef.get() instanceof SetupActivity) {
			((SetupActivity) activityRef.get()).goToNextPage();
		} else if (activityRef.get() instanceof ChangePassThemeActivity) {
			((ChangePassThemeActivity) activityRef.get()).onPasswordSetupDone();
		}
	}

	@Override
	public void showPatternLayout() {
		if (mViewPager != null)
			mViewPager.setCurrentItem(0, false);
	}

	@Override
	public int getPasswordType() {
		// Any page other than 0 is reported as type 1, for example page 1 (passcode) gives 1.
		return mViewPager.getCurrentItem() == 0 ? 0 : 1;
	}

	public void switchPassType(View view) {
		// The click animation runs even when the guard below returns early.
		view.startAnimation(AnimationPresets.clickAnimation);
		if (mViewPager == null || mTvChangePassType == null
				|| mImgChangePassType == null
				|| mViewPager.getAdapter() == null
				|| mViewPager.getAdapter().getCount() == 0) {
			return;
		}
		// The label and icon always name the type the user can switch to: on the pattern page they
		// read passcode, and after switching to page 1 they read pattern.
		if (mViewPager.getCurrentItem() == 0) {
			mViewPager.setCurrentItem(1, false);
			mTvChangePassType.setText(getString(R.string.pattern));
			mImgChangePassType.setImageDrawable(ContextCompat.getDrawable(context,
					R.drawable.ic_visible_pattern));
		} else {
			mViewPager.setCurrentItem(0, false);
			mTvChangePassType.setText(getString(R.string.passcode));
			mImgChangePassType.setImageDrawable(ContextCompat.getDrawable(context,
					R.drawable.ic_change_to_passcode));
		}
	}

	@Override
	public void onRefresh() {
		if (pagerAdapter != null && mViewPager != null) {
			pagerAdapter.refreshPage(mViewPager.getCurrentItem());
		}
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		// Only the first child of each type is kept, so a later attach does not replace a page
		// already in the pages list.
		if (childFragment instanceof SetupPatternFragment && patternFragment == null) {
			patternFragment = (SetupPatternFragment) childFragment;
		} else if (childFragment instanceof SetupPassCodeFragment && passCodeFragment == null) {
			passCodeFragment = (SetupPassCodeFragment) childFragment;
		}
	}

	public void setChildrenEnabled(boolean enabled) {
		for (BaseFragment page : pages) {
			page.setIconVisible(enabled);
		}
	}

	@Override
	public boolean allowsBackPress() {
		if (presenter != null && pages != null && !pages.isEmpty() && mViewPager != null) {
			// The current page's minimum length lets the presenter decide whether back may leave;
			// if the presenter, pages or pager are missing, the base class decides instead.
			return presenter.onBackPressed(pages.get(mViewPager.getCurrentItem()).getMinLength());
		}
		return super.allowsBackPress();
	}
}

/*
 * Passcode page of the password setup pager. The PasscodeView reports typed input to this fragment
 * as its PasswordListener, and the input is handed to SetupPassCodePresenter. The presenter
 * answers through SetupPassCodeView methods (clearState, showEnterAgain, showNotMatch,
 * showDrawPattern) that update the status text and the input length, and it reports a finished
 * passcode through notifyPasscodeEntered to the parent's callback. The parent sets that callback
 * with setCallback, and applyTheme restyles the keypad, status view and default icon together.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.passcode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import butterknife.BindView;

import com.app.resource.fingerprint.themes.custom.passcode.PasscodeStatusView;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.obama.applock.fingerprint.R;

import unnamed.BaseFragment;
import unnamed.ForgotPasswordListener;
import unnamed.SetupPassCodeView;
import unnamed.PasswordListener;
import unnamed.SetupPassCodePresenter;
import unnamed.PatternItem;

public class SetupPassCodeFragment extends BaseFragment implements SetupPassCodeView, PasswordListener {
	@BindView(R.id.pv_setup_passcode)
	public PasscodeView passcodeView;
	@BindView(R.id.tv_state_setup_passcode)
	public PasscodeStatusView statusView;
	@BindView(R.id.simg_setup_passcode_default_icon)
	public ScaledImageView mImgDefaultIcon;

	public SetupPassCodePresenter presenter;
	public ForgotPasswordListener callback;

	@Override
	public void setCallback(ForgotPasswordListener callback) {
		this.callback = callback;
	}

	@Override
	public void applyTheme(PatternItem theme) {
		passcodeView.setTheme(theme);
		applyStatusTheme(theme);
		// Only icon mode 1 shows the default icon; every other mode hides it.
		setIconVisible(theme.getIconMode() == 1);
	}

	@Override
	public void onRefresh() {
		if (presenter != null) {
			presenter.refresh();
		}
	}

	public final void applyStatusTheme(PatternItem theme) {
		// The theme's text colour is a resource id, so it is resolved through getResources before
		// it is applied.
		statusView.setTextColor(getResources().getColor(theme.getTextColor()));
		statusView.setTheme(theme);
	}

	@Override
	public void notifyPasscodeEntered(String passcode) {
		if (callback != null) {
			callback.onPasswordEntered(passcode);
		}
	}


	@Override
	public void clearState(int state) {
		CharSequence message = "";
		// State 1 shows the first-entry prompt with the digit-range hint, state 2 asks for the
		// passcode again, and any other value clears the status text.
		if (state == 1) {
			message = getString(R.string.enter_passcode) + "\n" + getString(R.string.passcode_4_12_digits);
		} else if (state == 2) {
			message = getString(R.string.enter_passcode_again);
		}
		statusView.setText(message);
	}

	@Override
	public void showNotMatch() {
		statusView.setText(getString(R.string.passcode_not_match));
		// The max length is read before clearInput and written back afterwards, so whatever length
		// was in force before the clear is kept for the retry.
		int maxLength = passcodeView.getMaxLength();
		passcodeView.clearInput();
		passcodeView.setMaxLength(maxLength);
	}

	@Override
	public void showEnterAgain(String passcode) {
		statusView.setText(getString(R.string.enter_passcode_again));
		// The confirmation length comes from the first entry's comma-separated parts; for example
		// "1,2,3,4" gives 4.
		int maxLength = passcode.split(",").length;
		passcodeView.clearInput();
		passcodeView.setMaxLength(maxLength);
	}


	@Override
	public void validatePattern(String passcode) {
		presenter.validatePasscode(passcode);
	}

	@Override
	public void showDrawPattern() {
		statusView.setText(getString(R.string.enter_passcode) + "\n" + getString(R.string.passcode_4_12_digits));
		passcodeView.clearInput();
		// Returns the page to its first-entry state, with the same prompt that initViews shows.
		passcodeView.setMaxLength(0);
	}

	@Override
	public void resetPattern() {
		presenter.reset();
	}

	@Override
	public int getMinLength() {
		return presenter.getMinLength();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_setup_pass_code;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		presenter = new SetupPassCodePresenter<>();
		presenter.attachView(this);
		statusView.setText(getString(R.string.enter_passcode) + "\n" + getString(R.string.passcode_4_12_digits));
		mImgDefaultIcon.setVisibility(View.VISIBLE);
		passcodeView.setConfirmButtonVisible(true);
		// The status view is put in setup mode and tied to the passcode view before the listeners
		// are set and the presenter starts.
		statusView.setIsSettingUpPassword(true);
		statusView.setupWithPassCodeView(passcodeView);
		setupListeners();
		presenter.start();
	}

	public final void setupListeners() {
		passcodeView.setPasswordListener(this);
		passcodeView.setOnClickCancelListener(new PasscodeView.OnClickCancelListener() {
			@Override
			public void onClickCancel() {
				// Cancel is left to the presenter, which decides what state to return to.
				presenter.onCancelClicked();
			}
		});
	}

	@Override
	public void setIconVisible(final boolean visible) {
		if (mImgDefaultIcon != null) {
			// INVISIBLE hides the icon but keeps its space, so the layout does not shift when it
			// is toggled.
			mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE );
		} else {
			// The icon view may not be bound yet, so retry for a short while
			new CountDownTimer(500, 50) {
				@Override
				public void onTick(long millisUntilFinished) {
					if (mImgDefaultIcon != null) {
						mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE );
						onFinish();
					}
				}

				@Override
				public void onFinish() {

				}
			}.start();
		}

	}


	@Override
	public void onProgressChanged(int progress) {
		//Do nothing
	}
}

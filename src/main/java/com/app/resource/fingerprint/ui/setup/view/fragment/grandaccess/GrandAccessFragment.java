/*
 * Drives one setup-wizard page that offers a usage-access prompt and collects a number saved
 * through saveSecurityEmail. onActivityCreated and onResume disable the turn-on button once the
 * lock config reports active. updateLayout picks the prompt's visibility and the instruction text
 * from the API level and usage-access state. A submit click runs submitEmail, which checks the
 * input with validatePhone, saves it and calls navigateNext, where the flag read in onCreate
 * chooses between the next page and the end of setup. GrandAccessFragment_ViewBinding fills the
 * view fields and routes both clicks to onClick.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.grandaccess;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.obama.applock.fingerprint.R;

import unnamed.AppBaseFragment;
import unnamed.AppState;
import unnamed.AppStatus;
import unnamed.DeviceAdminHelper;
import unnamed.DialogBuilder;
import unnamed.DialogNavigator;
import unnamed.KeyboardUtils;
import unnamed.RegexUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class GrandAccessFragment extends AppBaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_turn_on_use_access)
    public CustomButton btnTurnOnUseAccess;
    @BindView(R.id.edt_email)
    public EditText edtEmail;
    @BindView(R.id.layout_enable_access_container)
    public View layoutGrandAccessContainer;
    @BindView(R.id.tv_email_to_reset_pass)
    public TextView tvEmailToResetPass;
    @BindView(R.id.tv_title_bottom)
    public TextView tvTitleBottom;
    @BindView(R.id.tv_title_enable_access)
    public TextView tvTitleEnableAccess;
    /**
     * Read from the arguments in onCreate: true sends navigateNext to the wizard's next page,
     * false ends setup.
     */
    public boolean needsFingerPrintSetup;

    public GrandAccessFragment() {
        // Required empty public constructor
    }

    /**
     * The flag goes into the arguments bundle rather than straight into the field, so it is
     * restored when the system recreates the fragment through the empty constructor.
     */
    public static GrandAccessFragment newInstance(boolean needsFingerPrintSetup) {
        GrandAccessFragment grandAccessFragment = new GrandAccessFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_SUPPORT_FINGER_PRINT", needsFingerPrintSetup);
        grandAccessFragment.setArguments(args);
        return grandAccessFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked here as well as in onActivityCreated, so the button state is rechecked each time
        // the page comes back to the foreground.
        if (AppState.getInstance().getLockConfig().isLockActive(context)) {
            updateTurnOnButton(false);
            DeviceAdminHelper.applyAdminSettings(activityRef.get());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when built through the empty constructor,
        // needsFingerPrintSetup stays false. navigateNext then finishes setup instead of paging on.
        if (getArguments() != null) {
            needsFingerPrintSetup = getArguments().getBoolean("IS_SUPPORT_FINGER_PRINT", false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grand_access;
    }

    /**
     * While fingerprint setup is needed the wizard moves to its next page; otherwise setup ends. The
     * host activity must be a SetupActivity, or the cast throws ClassCastException.
     */
    public void navigateNext() {
        if (needsFingerPrintSetup) {
            ((SetupActivity) activityRef.get()).goToNextPage();
        } else {
            ((SetupActivity) activityRef.get()).finishSetup();
        }
    }

    /**
     * Saving happens only after validation passes, and before navigation. On a blank or malformed
     * entry nothing is stored.
     */
    public final void submitEmail() {
        String email = edtEmail.getText().toString();

        if (validatePhone(email)) {
            getSettings().saveSecurityEmail(context, email);
            navigateNext();
        }
    }

    /**
     * Below Lollipop the prompt is removed from the layout and "2." in the text becomes "1.". With
     * usage access already granted, the prompt is hidden but keeps its space, "2." is dropped and
     * the bottom title gets extra bottom padding. Otherwise the prompt shows and the text is
     * unchanged.
     */
    public final void updateLayout() {
        // support grand access
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            layoutGrandAccessContainer.setVisibility(View.GONE);
            tvEmailToResetPass.setText(getString(R.string.phone_to_cover_password_2).replace("2.", "1."));
        } else if (AppStatus.hasUsageAccess()) {
            layoutGrandAccessContainer.setVisibility(View.INVISIBLE);
            tvEmailToResetPass.setText(getString(R.string.phone_to_cover_password_2).replace("2.", ""));
            DialogNavigator.setViewPadding(tvTitleBottom, 0, 0, 0, getResources().getDimensionPixelSize(R.dimen._50sdp));
            tvEmailToResetPass.setSelected(true);
        } else {
            layoutGrandAccessContainer.setVisibility(View.VISIBLE);
            tvEmailToResetPass.setText(R.string.phone_to_cover_password_2);
        }

        tvEmailToResetPass.setSelected(true);
    }

    /**
     * Returns true only for E.164-style input: a "+", a first digit from 1 to 9, then 1 to 14 more
     * digits. So "+4915123" passes, while "004915123", "+0123" and "+1" fail. Blank input opens a
     * confirm dialog whose listener calls navigateNext, skipping ahead with nothing saved. A
     * malformed entry only shows a toast.
     */
    public final boolean validatePhone(String email) {
        if (StringUtils.isBlank(email)) {
            DialogBuilder.showConfirmDialog(activityRef.get(), R.string.warning_phone_not_input, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    navigateNext();
                }
            });
            return false;
        }

        if (!RegexUtils.matches("^\\+[1-9]\\d{1,14}$", email)) {
            ToastUtils.show(R.string.msg_phone_incorrect_format);
            return false;
        }

        return true;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the two ids wired in the binding class arrive here; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_turn_on_use_access:
                DialogNavigator.openAccessSettings(activityRef.get());
                break;
            case R.id.layout_submit:
                submitEmail();
                break;
        }
    }

    /**
     * Only disabling changes the label; passing true re-enables the button but leaves whatever
     * text it last had.
     */
    public final void updateTurnOnButton(boolean enable) {
        btnTurnOnUseAccess.setEnabled(enable);
        if (!enable) {
            btnTurnOnUseAccess.setText(getString(R.string.enabled));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (AppState.getInstance().getLockConfig().isLockActive(context)) {
            updateTurnOnButton(false);
            DeviceAdminHelper.applyAdminSettings(activityRef.get());
        }

        updateLayout();

        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement work as usual.
        edtEmail.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent mv) {
                edtEmail.setCursorVisible(true);
                return false;
            }
        });
        // The Done key hides the cursor and keyboard and consumes the event but does not submit,
        // so saving still needs the submit click. Other actions return false and get default
        // handling.
        edtEmail.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtEmail.setCursorVisible(false);
                    KeyboardUtils.hideKeyboard(edtEmail);
                    return true;
                }
                return false;
            }
        });
        tvTitleEnableAccess.setSelected(true);
    }
}

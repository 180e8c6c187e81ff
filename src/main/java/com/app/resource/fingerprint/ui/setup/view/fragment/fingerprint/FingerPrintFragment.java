/*
 * Setup page that offers fingerprint unlock. It shows either a not-supported note with a dimmed,
 * disabled enable button, or the unlock prompt. Enable starts enrollment through
 * FingerprintEnroller. When the page resumes while visible and fingerprint state is READY_FOR_USE,
 * it ends setup through the host, as the not-now button also does. The host is cast to
 * SetupActivity with no type check.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.fingerprint;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.obama.applock.fingerprint.R;

import unnamed.AppBaseFragment;
import unnamed.FingerprintEnroller;
import unnamed.FingerprintManagerHelper;
import unnamed.FingerprintState;

public class FingerPrintFragment extends AppBaseFragment {

    @BindView(R.id.btn_enable)
    public Button btnEnable;

    @BindView(R.id.btn_not_now)
    public Button btnNotNow;

    @BindView(R.id.tv_note)
    public TextView tvNote;

    public interface Callback {

    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static FingerPrintFragment newInstance() {
        FingerPrintFragment fragment = new FingerPrintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility hint keeps the page from finishing setup while it is alive offscreen in
        // the pager. Resuming after enrollment with a ready fingerprint ends setup.
        if (getUserVisibleHint() && FingerprintManagerHelper.getState(activityRef.get()) == FingerprintState.READY_FOR_USE) {
            ((SetupActivity) activityRef.get()).finishSetup();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            Callback activity = (Callback) context;
        }
    }


    public final void updateViewState() {
        // Only NOT_SUPPORT disables the button; other non-ready states leave enrollment available.
        boolean fingerPrintNotSupport = FingerprintManagerHelper.getState(getContext()) == FingerprintState.NOT_SUPPORT;
        tvNote.setText(fingerPrintNotSupport ? R.string.your_device_not_support_finger_print : R.string.msg_unlock_with_fringerprint);
        btnEnable.setEnabled(!fingerPrintNotSupport);
        btnEnable.setAlpha(fingerPrintNotSupport ? 0.5f : 1.0f);
        // With no support, the second button reads as a plain OK that still finishes setup.
        btnNotNow.setText(fingerPrintNotSupport ? android.R.string.ok : R.string.action_not_now);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        updateViewState();
    }

    /**
     * @return Resource layout Id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_finger_print;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick
    public void notUseFingerPrintNow() {
        ((SetupActivity) activityRef.get()).finishSetup();
    }

    @OnClick
    public void onClickBack() {
        ((SetupActivity) getContext()).onBackPressed();
    }

    @OnClick
    public void useFingerPrint() {
        // Enrollment happens outside this page; the result is picked up in onResume when the page
        // returns.
        FingerprintEnroller.enroll(activityRef.get());
    }
}

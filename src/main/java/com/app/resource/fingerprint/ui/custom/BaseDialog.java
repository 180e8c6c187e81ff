/*
 * Dialog fragment with a title, one text field and left and right buttons. On each resume it is
 * sized to the smaller of a dimension resource and the screen width, and centered. Taps go to a
 * ButtonListener set by the caller: left always forwards, while right forwards the field text only
 * when it is not blank and otherwise shows an error on the field. The setters write to bound
 * views, so they work only once the view has been created. Dismissal hides the keyboard, and
 * detaching drops the listener.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseDialogFragment;
import com.obama.applock.fingerprint.R;

import unnamed.KeyboardUtils;
import unnamed.StringUtils;

public class BaseDialog extends LBaseDialogFragment {

    @BindView(R.id.edt_content)
    public EditText edtContent;

    @BindView(R.id.btn_right)
    public Button btnRight;

    @BindView(R.id.btn_left)
    public Button btnLeft;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public ButtonListener buttonListener;
    public Context attachedContext;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the width is recomputed after the dialog returns, for example
        // after rotation.
        applyDialogWidth();
    }

    public void applyDialogWidth() {
        // Calculate Window Width
        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the host activity's display, so it relies on the fragment being attached while
        // resumed.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int maxWidth = getResources().getDimensionPixelSize(R.dimen.with_max_dialog);
        // Example: with a 600 px limit, a 1080 px wide screen gives 600 and a 480 px screen gives
        // 480.
        int dialogWidth = Math.min(maxWidth, metrics.widthPixels);

        Window window = getDialog().getWindow();
        // The width is fixed, and the height wraps the content.
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setInputText(String content) {
        edtContent.setText(content);
        // The selection is set in a posted runnable, so it runs after the new text is in place and
        // the cursor ends up after the last character.
        edtContent.post(new Runnable() {
            @Override
            public void run() {
                edtContent.setSelection(edtContent.length());
            }
        });
    }

    public void setInputType(int typeFlag) {
        // Any exception from setInputType is swallowed, leaving the field's previous input type.
        try {
            edtContent.setInputType(typeFlag);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (buttonListener != null) {
                    buttonListener.onLeftClick();
                }
                break;

            case R.id.btn_right:
                // The blank check decides whether to show the error. The text passed to the
                // listener is the raw field text, untrimmed.
                if (StringUtils.isBlank(edtContent.getText().toString())) {
                    edtContent.setError(getString(R.string.input_your_phone_address));
                } else if (buttonListener != null) {
                    buttonListener.onRightClick(edtContent.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    /**
     * The binding reports left taps through onClick only, so onLeftClick runs once per tap.
     */
    @OnClick(R.id.btn_left)
    public void onClickLeft() {
        if (buttonListener != null) {
            buttonListener.onLeftClick();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The bound field may already be null here, for example after unbinding, hence the check.
        if(edtContent != null){
            KeyboardUtils.hideKeyboard(edtContent);
        }
    }

    public void setRightButtonVisible(boolean visible) {
        // GONE also removes the button from layout, so the remaining button takes its space.
        btnRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftButtonVisible(boolean visible) {
        btnLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Setting the text also makes the button visible. The left setter below does the same.
     */
    public void setRightButtonText(String rightButtonText) {
        setRightButtonVisible(true);
        btnRight.setText(rightButtonText);
    }

    public void setLeftButtonText(String leftButtonText) {
        setLeftButtonVisible(true);
        btnLeft.setText(leftButtonText);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, taps no longer reach the old host. A new host has to call
        // setButtonListener again.
        buttonListener = null;
    }

    public static interface ButtonListener {
        public void onRightClick(String input);

        public void onLeftClick();
    }

}

/*
 * Dialog for picking the auto-lock timeout from seven radio buttons. initViews reads the stored
 * value from Paper, checks the matching button and wires the click handlers. A click saves that
 * button's value, resets the lock state, marks the app as unlocked and dismisses the dialog.
 * Sizing happens in two steps: onStart caps the width at a dimension resource and centres the
 * window, then onResume, which runs after it, sets the width to 80% of the activity's decor view.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;

import com.obama.applock.fingerprint.R;

import io.paperdb.Paper;

import unnamed.HideGuideCallback;
import unnamed.LockStateHelper;
import unnamed.ThemeSubjectStore;

public class AutoLockTimeOutChooserDialogFragment extends HideGuideCallback {

    @BindViews({
            R.id.rb_immediate,
            R.id.rb_1,
            R.id.rb_2,
            R.id.rb_3,
            R.id.rb_4,
            R.id.rb_5,
            R.id.rb_screen_off
    })
    public RadioButton[] timeOutButtons;
    /**
     * Timeout values in milliseconds, matched to timeOutButtons by index: immediate is 0, then 5
     * s, 30 s, 1 min, 15 min and 30 min. The screen-off button is -1, which saveAutoLockTimeOut
     * also treats as lock forever.
     */
    public int[] timeOutValues = {
            0,
            5000,
            30 * 1000,
            1 * 60 * 1000,
            15 * 60 * 1000,
            30 * 60 * 1000,
            -1
    };
    @BindView(R.id.rgOpinion)
    public RadioGroup timeOutGroup;


    public static AutoLockTimeOutChooserDialogFragment newInstance() {
        return new AutoLockTimeOutChooserDialogFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        sizeDialogWindow();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog().getWindow() != null) {
            // Replaces the width set in onStart. For example, a 1080 px decor view gives 1080 * 8
            // / 10 = 864 px.
            int width = requireActivity().getWindow().getDecorView().getWidth() * 8 / 10;

            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void setupClickListeners() {
        // The bound of 7 is fixed, so both arrays need at least seven entries or this loop goes
        // out of bounds.
        for (int i = 0; i < 7; i++) {
            final int finalI = i;
            timeOutButtons[i].setOnClickListener(v -> saveAutoLockTimeOut(timeOutValues[finalI]));
        }
    }

    public void sizeDialogWindow() {


        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.with_max_dialog);

        int width = displaymetrics.widthPixels;
        // Takes whichever is narrower, the display or the max dialog width.
        width = Math.min(maxWidth, width);

        Window window = getDialog().getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_lock_time_out_chooser;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(getString(R.string.set_auto_lock_time_out));
        return dialog;
    }

    public final void saveAutoLockTimeOut(int value) {
        // The key ends with a space. initViews reads the same string, and any other reader
        // must match it exactly.
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", value);
        // The lock state is reset and the app marked unlocked before the lock-forever flag is set.
        // Only -1 touches that flag here.
        LockStateHelper.resetLockState();
        ThemeSubjectStore.getInstance(getContext()).setBoolean("KEY_APP_IS_UNLOCKED", true);
        if (value == -1) {
            LockStateHelper.setLockForever(true);
        }
        dismissDialog();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // With nothing stored, the default 0 checks the immediate button. A stored value that is
        // not in timeOutValues leaves every button unchecked.
        int timeOut = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
        for (int i = 0; i < 7; i++) {
            if (timeOutValues[i] == timeOut) {
                timeOutGroup.check(timeOutButtons[i].getId());
            }
        }
        setupClickListeners();
    }

}

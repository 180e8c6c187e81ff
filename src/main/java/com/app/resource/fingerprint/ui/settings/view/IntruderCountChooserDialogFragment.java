/*
 * Dialog for picking a count of 1, 2, 3 or 5, stored as an int in ThemeSubjectStore under the
 * incorrect-password selfie key. initViews finds the four buttons in rootView, gives each one a
 * click handler that saves its count and dismisses, and checks the button that matches the stored
 * count.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.obama.applock.fingerprint.R;

import unnamed.HideGuideCallback;
import unnamed.ThemeSubjectStore;

public class IntruderCountChooserDialogFragment extends HideGuideCallback {

    @BindView(R.id.rgOpinion)
    public RadioGroup radioGroup;
    /**
     * These three arrays are parallel: index i links a view id, its button and its count. The
     * buttons are looked up in initViews, not by binding.
     */
    public RadioButton countButtons[] = new RadioButton[4];
    public int[] countButtonIds = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4};
    public int countValues[] = {1, 2, 3, 5};

    public void saveIntruderCount(int value) {
        ThemeSubjectStore.getInstance(getContext()).setInt("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", value);
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intruder_count_selector_dialog;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // With nothing stored, the default 3 checks the third button, rb_3.
        int count = ThemeSubjectStore.getInstance(getContext()).getInt("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 3);
        for (int i = 0; i < countButtonIds.length; i++) {
            // The lookup goes through rootView, so this relies on the layout already being
            // inflated there.
            countButtons[i] = rootView.findViewById(countButtonIds[i]);
            final int finalI = i;
            countButtons[i].setOnClickListener(v -> saveIntruderCount(countValues[finalI]));
            if (countValues[i] == count) {
                radioGroup.check(countButtonIds[i]);
            }
        }

    }

}

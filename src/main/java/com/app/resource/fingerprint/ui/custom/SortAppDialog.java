/*
 * A dialog fragment offering sort options: the OK button and five checked text options are bound
 * from the dialog_sort_app layout, and all of them click into the single onClick handler.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseDialogFragment;
import com.obama.applock.fingerprint.R;

public class SortAppDialog extends LBaseDialogFragment {
    @BindView(R.id.btn_ok) public Button btnOk;
    @BindView(R.id.ck_tv_acs) public AppCompatCheckedTextView ckTVAscending;
    @BindView(R.id.ck_tv_by_date) public AppCompatCheckedTextView ckTVDate;
    @BindView(R.id.ck_tv_des) public AppCompatCheckedTextView ckTVDescending;
    @BindView(R.id.ck_tv_by_name) public AppCompatCheckedTextView ckTVName;
    @BindView(R.id.ck_tv_by_size) public AppCompatCheckedTextView ckTVSize;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sort_app;
    }

    /**
     * The binding class attaches this handler to all six views, so one method receives every click
     * and v.getId() is what distinguishes them.
     */
    @OnClick({R.id.btn_ok, R.id.ck_tv_acs, R.id.ck_tv_by_date, R.id.ck_tv_des, R.id.ck_tv_by_name, R.id.ck_tv_by_size})
    public void onClick(View v) {
        // Always ends in a NullPointerException.
        throw null;
    }


}

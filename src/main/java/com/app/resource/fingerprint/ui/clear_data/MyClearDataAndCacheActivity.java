/*
 * Shows the sizes of the app's data and cache and lets the user clear either, acting as the view
 * side of a presenter. initViews attaches the view, sets the model and asks the presenter to load
 * sizes. Row taps go to the presenter, and results come back through the ClearDataView methods:
 * showSizes, showCacheCleared, showDeleteDataConfirm (whose Yes button calls confirmClearData) and
 * showDataCleared. Once data is cleared, the screen sends a local broadcast and finishes after a
 * four-second countdown. The screen also finishes whenever it resumes after having been paused.
 */
package com.app.resource.fingerprint.ui.clear_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.google.android.utils.base.LBaseSupportActivity;
import com.obama.applock.fingerprint.R;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ClearDataModel;
import unnamed.ClearDataPresenter;
import unnamed.ClearDataView;
import unnamed.DateFormatter;
import unnamed.FileSizeFormatter;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class MyClearDataAndCacheActivity extends LBaseSupportActivity implements ClearDataView,
        ViewToolBar.ToolBarListener {

    @BindView(R.id.lnl_clear_cache)
    public LinearLayout lnlClearCache;

    @BindView(R.id.lnl_clear_data)
    public LinearLayout lnlClearData;

    @BindView(R.id.tv_cache)
    public TextView tvCacheSize;

    @BindView(R.id.tv_data)
    public TextView tvDataSize;

    @BindView(R.id.view_root)
    public View viewRoot;

    public ClearDataModel clearDataModel;
    public ClearDataPresenter presenter;
    public AlertDialog confirmDialog;
    public ViewToolBar toolBar;
    /**
     * Non-null only while a countdown is running. It is reset to null by cancelExitTimer.
     */
    public CountDownTimer exitTimer;
    /**
     * The number shown in the countdown toast. It is set to 4 at start and lowered by one before
     * each toast.
     */
    public int countdownSeconds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_clear_data_and_cache;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The view is attached and the model set before loadData, because loadData is the first
        // call that can reach back into this view.
        presenter = new ClearDataPresenter();
        presenter.attachView(this);
        clearDataModel = new ClearDataModel(this);
        presenter.setModel(clearDataModel);

        toolBar = new ViewToolBar(this, viewRoot);
        // Routes toolbar taps here. A left tap acts as back, and a right tap does nothing.
        toolBar.setListener(this);
        toolBar.setTitle(getString(R.string.app_name));

        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener, presenter and timer are all released so no tick or finish fires after
        // destroy, and an open confirm is dismissed with the screen.
        toolBar.setListener(null);
        presenter.detach();
        cancelExitTimer();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void showSizes(String data, String cache) {
        tvDataSize.setText(StringUtils.joinWithSpaces(getString(R.string.msg_size_data), data));
        tvCacheSize.setText(StringUtils.joinWithSpaces(getString(R.string.msg_size_cache), cache));
    }

    @Override
    public void showCacheCleared() {
        // The size text is set to a formatted zero rather than reloaded. The row is then disabled
        // and dimmed to half alpha so it cannot be tapped again.
        tvCacheSize.setText(StringUtils.joinWithSpaces(getString(R.string.msg_size_cache),
                FileSizeFormatter.format(0L)));
        lnlClearCache.setEnabled(false);
        lnlClearCache.setAlpha(0.5F);
    }

    @Override
    public void showDataCleared() {
        // The countdown starts before the data row is updated. The row is then reset to zero,
        // disabled and dimmed in the same way as the cache row.
        startExitCountdown();
        tvDataSize.setText(StringUtils.joinWithSpaces(getString(R.string.msg_size_data),
                FileSizeFormatter.format(0L)));
        lnlClearData.setEnabled(false);
        lnlClearData.setAlpha(0.5F);
    }

    /**
     * Nulls the field after cancelling, so repeat calls from startExitCountdown and onDestroy do
     * nothing.
     */
    public final void cancelExitTimer() {
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
    }

    public final void startExitCountdown() {
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it.
        // It is sent again on each call.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("com.obama.applock.fingerprint.KILL_ALL_ACTIVITY"));
        // Any earlier timer is cancelled first, so at most one countdown runs.
        cancelExitTimer();
        countdownSeconds = 4;
        // Four seconds in total with one-second ticks. Because the decrement comes before the text
        // is built, the first toast shows 3, not 4.
        exitTimer = new CountDownTimer(DateFormatter.toMillis(4), DateFormatter.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds--;
                String info = StringUtils.joinWithSpaces(
                        getString(R.string.mgs_app_lock_will_quit_after_1),
                        "" + countdownSeconds,
                        getString(R.string.mgs_app_lock_will_quit_after_2));
                ToastUtils.show(info);
            }

            @Override
            public void onFinish() {
                // The screen closes when the four seconds have passed, unless onDestroy cancelled
                // the timer first.
                finish();
            }
        };
        exitTimer.start();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.lnl_clear_cache, R.id.lnl_clear_data})
    public void onClick(View view) {
        // Only the two rows bound by @OnClick reach this method.
        switch (view.getId()) {
            case R.id.lnl_clear_cache:
                presenter.clearCache();
                break;

            case R.id.lnl_clear_data:
                presenter.requestClearData();
                break;

            default:
                break;
        }
    }

    @Override
    public void showDeleteDataConfirm() {
        // A dialog that is already showing is dismissed first, so at most one confirmation is
        // open.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete_app_data));
        builder.setMessage(getString(R.string.msg_delete_app_data));
        // Yes passes the decision back to the presenter. No has a null listener, so it only closes
        // the dialog.
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            presenter.confirmClearData();
        });
        builder.setNegativeButton(android.R.string.no, null);
        // Not cancelable, so back or an outside tap cannot close it; the user must press a button.
        builder.setCancelable(false);
        // Kept so that onDestroy, or the next call here, can dismiss it.
        confirmDialog = builder.show();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * The toolbar's right action has no effect on this screen.
     */
    @Override
    public void onRightClick() {

    }

    /**
     * Set in onPause and never cleared. The first onResume after creation keeps the screen open,
     * but any resume after a pause finishes it.
     */
    public boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            finish();
        }
    }
}

/*
 * Shows the videos of one album as selectable items and moves the chosen ones after the user
 * confirms. The presenter reads the album from the launch intent and pushes back the title and
 * video list. Item taps go to selectVideo, the OK button to onOkClick and the back key to
 * handleBackPress. The presenter answers through the view callbacks here: dialogs, a no-selection
 * toast, closing or success. On success the activity sets RESULT_OK, which makes the gallery
 * screen close as well.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.gallery.select.view.adapter.SelectVideoAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AnimationPresets;
import unnamed.MediaItem;
import unnamed.SelectVideoModel;
import unnamed.SelectVideoPresenter;
import unnamed.SelectVideoView;
import unnamed.ToastUtils;

public class SelectVideosActivity extends BaseActivity implements ViewToolBar.ToolBarListener, SelectVideoView,
        SelectVideoAdapter.OnVideoSelectedListener {
    @BindView(R.id.rv_videos)
    public RecyclerView rvVideos;
    @BindView(R.id.view_root)
    public View viewRoot;

    /**
     * Holds whichever discard or move dialog is current; both builders dismiss a showing one
     * first, so only one of them is on screen at a time.
     */
    public AlertDialog dialog;
    public ViewToolBar toolBar;
    /**
     * Shared with the adapter by reference; setVideos refills it in place and then notifies.
     */
    public ArrayList<MediaItem> videos;
    public SelectVideoModel model;
    public SelectVideoAdapter adapter;
    public SelectVideoPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_videos;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter = new SelectVideoPresenter();
        presenter.attachView(this);
        model = new SelectVideoModel(this);
        presenter.setModel(model);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        videos = new ArrayList<>();
        adapter = new SelectVideoAdapter(this, videos);
        adapter.setOnVideoSelectedListener(this);
        adapter.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.span_count_gallery)));
        rvVideos.setAdapter(adapter);

        // Called last, so the toolbar, list and adapter already exist if the presenter calls
        // setToolBarTitle or setVideos right away.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void setVideos(ArrayList<MediaItem> list) {
        videos.clear();
        videos.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setToolBarTitle(String title) {
        toolBar.setTitle(title);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    /**
     * Back is not handled by the superclass; the presenter chooses between showDiscardDialog and
     * closeScreen, and the toolbar's left button takes this same path.
     */
    @Override
    public void onBackPressed() {
        presenter.handleBackPress();
    }

    @Override
    public void showDiscardDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_discard_selected));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The parameter shadows the dialog field, so this cancels the clicked dialog
                // itself before finishing.
                dialog.cancel();
                closeScreen();
            }
        });

        builder.setNegativeButton(android.R.string.no, null);
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onVideoSelected(MediaItem item) {
        presenter.selectVideo(item);
    }

    /**
     * The generated binding attaches this to btn_ok; every click plays the click animation and
     * then defers to the presenter.
     */
    @OnClick
    public void onClick(View view) {
        view.startAnimation(AnimationPresets.clickAnimation);
        presenter.onOkClick();
    }

    @Override
    public void showMoveConfirmDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_move_in_media));
        builder.setMessage(getString(R.string.msg_confirm_to_move_into_private_vault));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Moving starts only after the user confirms here.
                presenter.moveVideos();
            }
        });
        builder.setNegativeButton(android.R.string.no, null);
        builder.setIcon(R.drawable.ic_lock);
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        toolBar.setListener(null);
        adapter.setOnVideoSelectedListener(null);
        presenter.detachView();
    }

    @Override
    public void onNoSelection() {
        ToastUtils.show(R.string.msg_please_choose_at_least_one);
    }

    @Override
    public void onMoveSuccess() {
        ToastUtils.show(R.string.move_to_vault_successfully);
        // GalleryVideoActivity checks for RESULT_OK under request 9876 to close itself too.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Shows the videos of one vault album and handles selecting them to delete or move out of the
 * vault. The presenter drives the screen: it receives the launching intent, pushes items into the
 * shared list through displayVideos, and calls back to switch between the normal and selection
 * toolbars, show confirmation dialogs, or close. User actions from the toolbar, the bottom tabs
 * and the adapter are forwarded to the presenter, while the selection marks themselves live in the
 * adapter. Opening a video starts the player screen for a result that can close this screen or
 * remove one item.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.vault.detail.video.DetailVideoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.detail.view.adapter.DetailVideoInVaultAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AnimationPresets;
import unnamed.DetailAlbumModel;
import unnamed.DetailAlbumPresenter;
import unnamed.DetailAlbumView;
import unnamed.MediaItem;
import unnamed.VideoAlbum;

public class DetailAlbumVideoInVaultActivity extends BaseActivity
        implements DetailAlbumView,
        DetailVideoInVaultAdapter.ItemActionListener,
        ViewToolBar.ToolBarListener {

    @BindView(R.id.rv_videos)
    public RecyclerView rvVideos;

    @BindView(R.id.bottom_tabs)
    public View bottomTabs;

    @BindView(R.id.view_root)
    public View viewRoot;

    public DetailAlbumPresenter presenter;
    public DetailAlbumModel model;

    public ViewToolBar toolBar;
    public DetailVideoInVaultAdapter videoAdapter;
    public ArrayList<MediaItem> videos;

    public AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_album_video_in_vault;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is given its view and model before start and handleIntent run, so both are
        // in place when it first acts on the intent.
        presenter = new DetailAlbumPresenter();
        presenter.attachView(this);
        model = new DetailAlbumModel(this);
        presenter.setModel(model);

        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        // The right toolbar icon is shown from the start; its image switches between edit and done
        // with the selection mode.
        toolBar.setRightVisibility(View.VISIBLE);

        videos = new ArrayList<>();
        videoAdapter = new DetailVideoInVaultAdapter(this, videos);
        videoAdapter.setOnItemActionListener(this);
        rvVideos.setAdapter(videoAdapter);

        // The launching intent carries the album under the key video_album.
        presenter.start();
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoAdapter.setOnItemActionListener(null);
        toolBar.setListener(null);
        presenter.release();
        presenter.destroy();
    }

    @OnClick
    public void onClick(View view) {
        // Every click plays the click animation, including clicks on ids the switch ignores.
        view.startAnimation(AnimationPresets.clickAnimation);
        switch (view.getId()) {
            case R.id.img_trash:
                presenter.onTrashClicked();
                break;

            case R.id.img_select_all:
                // Select all is toggled in the adapter directly, without going through the
                // presenter.
                videoAdapter.toggleSelectAll();
                break;
            case R.id.img_unlock:
                presenter.onUnlockClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDiscardDialog() {
        // Only one dialog is kept. Any dialog still showing is dismissed before a new one replaces
        // it in the field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_discard_selected));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // OK discards by closing the screen outright.
                closeScreen();
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Not cancelable, so back or an outside tap can't close it; only the two buttons can.
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void showDeleteDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete));
        builder.setMessage(getString(R.string.msg_confirm_delete_video_action));
        builder.setPositiveButton(getString(com.google.android.utils.R.string.abc_delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The dialog is cancelled before deleting, so it is gone before the presenter's
                // work and any dialog it opens next.
                presenter.deleteSelected();
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed. The presenter gets the press, and the screen
        // finishes only through closeScreen or another finish call.
        presenter.handleBack();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // The done icon clears the adapter's selection first, then tells the presenter that
        // selection is over.
        videoAdapter.deselectAll();
        presenter.finishSelection();
    }

    @Override
    public void onItemClick(MediaItem item) {
        presenter.onVideoClicked(item);
    }

    @Override
    public void onItemCheckChanged(MediaItem item) {
        presenter.onItemChecked(item);
    }

    @Override
    public void displayVideos(ArrayList<MediaItem> videos) {
        this.videos.clear();
        this.videos.addAll(videos);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged(boolean hasSelected, ArrayList<MediaItem> selectedItems) {
        // Only the list is passed on; the hasSelected flag is not used here.
        presenter.updateSelection(selectedItems);
    }

    @Override
    public void onSelectModeStarted() {
        videoAdapter.setSelectAll(true);
    }

    @Override
    public void showSelectToolbar() {
        toolBar.setRightImageResource(R.drawable.ic_done_white_24dp);
        // Made visible before slideUp so the animation runs on a shown view.
        bottomTabs.setVisibility(View.VISIBLE);
        AnimationPresets.slideUp(this, bottomTabs);
        videoAdapter.enterSelectionMode();
    }

    @Override
    public void onSelectModeStopped() {
        videoAdapter.setSelectAll(false);
    }

    @Override
    public void showMoveOutDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_move_out));
        builder.setMessage(getString(R.string.msg_confirm_move_out));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                presenter.moveOutSelected();
            }
        });
        // A null listener still closes the dialog on No, because AlertDialog dismisses itself
        // after any button press.
        builder.setNegativeButton(android.R.string.no, null);
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void showNormalToolbar() {
        toolBar.setRightImageResource(R.drawable.ic_edit_white_large);
        // GONE rather than INVISIBLE, so the tabs take no space outside selection mode.
        bottomTabs.setVisibility(View.GONE);
        videoAdapter.exitSelectionMode();
    }

    @Override
    public void showSelectOneWarning() {
        showToast(R.string.msg_please_choose_at_least_one);
    }

    @Override
    public void setTitle(String title) {
        toolBar.setTitle(title);
    }

    @Override
    public void openVideoDetail(int position, VideoAlbum videoAlbum) {
        Intent intent = new Intent(this, DetailVideoActivity.class);
        intent.putExtra("indexFocus", position);
        intent.putExtra("video_album", videoAlbum);
        // Request code 1234 tags this launch so onActivityResult can pick out the player's answer.
        startActivityForResult(intent, 1234);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK from the player closes this album screen as well.
                finish();
            } else if (resultCode == 2324) {
                String path = data.getStringExtra("REMOVE_MEDIA_URI");
                presenter.removeMedia(path);
            }
        }
    }
}

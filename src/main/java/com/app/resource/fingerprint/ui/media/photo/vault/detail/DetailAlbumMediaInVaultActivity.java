/*
 * Screen for one vault album that shows its media and switches between a view mode and a selection
 * mode. The presenter drives the state: it supplies items through setMediaItems, picks the mode
 * through showViewMode or showSelectionMode, and asks for the delete, move-out and discard
 * confirmations. This activity forwards taps, checks and button presses back to it. Opening an
 * item starts the photo or video detail screen for a result, and the returned code can close this
 * screen, turn off adapter caching, or have the presenter drop a removed file.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail;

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
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.view.adapter.DetailMediaInVaultAdapter;
import com.app.resource.fingerprint.ui.media.video.vault.detail.video.DetailVideoActivity;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AlbumDetailView;
import unnamed.AnimationPresets;
import unnamed.FileListInteractor;
import unnamed.FileListPresenter;
import unnamed.MediaItem;
import unnamed.VideoAlbum;

public class DetailAlbumMediaInVaultActivity extends BaseActivity implements ViewToolBar.ToolBarListener, AlbumDetailView, DetailMediaInVaultAdapter.Listener {
    @BindView(R.id.bottom_tabs)
    public View bottomTabs;
    @BindView(R.id.view_root)
    public View viewRoot;
    @BindView(R.id.rv_photos)
    public RecyclerView rvPhotos;

    /**
     * List shared with the adapter, refilled in place by setMediaItems.
     */
    public ArrayList<MediaItem> mediaItems;

    public DetailMediaInVaultAdapter adapter;

    public FileListPresenter presenter;

    public ViewToolBar toolBar;

    /**
     * Holds at most one confirmation dialog, because each show method dismisses any open one
     * before replacing it.
     */
    public AlertDialog alertDialog;

    public FileListInteractor interactor;

    /**
     * Result code from the latest child screen, returned by finishWithResult. It stays 0
     * (RESULT_CANCELED) until a child screen returns.
     */
    public int resultCode;

    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter = new FileListPresenter();
        presenter.attachView(this);
        interactor = new FileListInteractor(this);
        presenter.setupInteractor(interactor);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        toolBar.setRightVisibility(View.VISIBLE);
        mediaItems = new ArrayList<>();
        adapter = new DetailMediaInVaultAdapter(this, mediaItems);
        adapter.setListener(this);
        rvPhotos.setAdapter(adapter);
        // Order: view mode is started before handleIntent reads the launch intent.
        presenter.startViewMode();
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        toolBar.setListener(null);
        interactor.cancel();
        presenter.onDestroy();
    }

    @Override
    public void onMediaListChanged(boolean selectAll, ArrayList<MediaItem> photos) {
        // The selectAll flag from the adapter is ignored; the presenter receives only the current
        // list.
        presenter.setSelectedItems(photos);
    }

    @Override
    public void setMediaItems(Vector<MediaItem> items) {
        mediaItems.clear();
        mediaItems.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolBar.setTitle(title);
    }

    @Override
    public void enableSelectAll() {
        adapter.setSelectAll(true);
    }

    @Override
    public void showDeleteDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete));
        builder.setMessage(getString(R.string.msg_confirm_delete_photo_action));
        // Only the positive button starts deletion; the negative button just closes the dialog.
        builder.setPositiveButton(getString(com.google.android.utils.R.string.abc_delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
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
        alertDialog = builder.show();
    }

    @Override
    public void showMoveOutDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_move_out));
        builder.setMessage(getString(R.string.msg_confirm_move_out));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                presenter.restoreSelected();
            }
        });
        // A null listener on No still closes the dialog, because AlertDialog buttons dismiss it by
        // default.
        builder.setNegativeButton(android.R.string.no, null);
        builder.setCancelable(false);
        alertDialog = builder.show();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void showNoSelectionWarning() {
        showToast(R.string.msg_please_choose_at_least_one);
    }

    @Override
    public void finishWithResult() {
        // Passes on the last child result code. For example, 2322 from the photo screen reaches
        // PrivatePhotoActivity under request 3456 and marks its thumbnails for reload.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onItemClick(MediaItem item) {
        presenter.refreshItem(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_album_photo_in_vault;
    }

    @Override
    public void onItemCheckChanged(MediaItem item) {
        presenter.setItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored for every request code, before the checks below.
        this.resultCode = resultCode;
        // 1234: photo detail screen
        if (requestCode == 1234) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    finish();
                    break;
                case 2322:
                    // Caching is turned off and every row is rebound.
                    adapter.setCacheAllowed(false);
                    adapter.notifyDataSetChanged();
                    break;
                case 2323:
                    adapter.setCacheAllowed(false);
                    // The removed item's URI comes back under REMOVE_MEDIA_URI, and the presenter
                    // drops that file from the list.
                    String mediaUri = data.getStringExtra("REMOVE_MEDIA_URI");
                    presenter.removeFile(mediaUri);
                    break;
            }
        }
        // 1235: video detail screen
        if (requestCode == 1235) {
            switch (resultCode) {
                case 2324:
                    String mediaUri = data.getStringExtra("REMOVE_MEDIA_URI");
                    presenter.removeFile(mediaUri);
                    break;
                // RESULT_OK (the player's last item is gone) closes this album; a plain back does not.
                case Activity.RESULT_OK:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is skipped, and the presenter decides the outcome. The screen
        // closes only through finish or finishWithResult.
        presenter.onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Caching is allowed again and the selection cleared before the mode is toggled.
        adapter.setCacheAllowed(true);
        adapter.clearSelection();
        presenter.toggleSelectMode();
    }

    @Override
    public void disableSelection() {
        adapter.setSelectAll(false);
    }

    @Override
    public void showDiscardDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_discard_selected));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Confirming the discard closes the screen and returns the last stored result
                // code.
                finishWithResult();
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setCancelable(false);
        alertDialog = builder.show();
    }

    @Override
    public void showViewMode() {
        toolBar.setRightImageResource(R.drawable.ic_edit_white_large);
        bottomTabs.setVisibility(View.GONE);
        adapter.leaveSelectionMode();
    }

    @Override
    public void showSelectionMode() {
        toolBar.setRightImageResource(R.drawable.ic_done_white_24dp);
        bottomTabs.setVisibility(View.VISIBLE);
        // The tabs are made visible before the slide-up animation starts, so the animation has a
        // visible view to move.
        AnimationPresets.slideUp(this, bottomTabs);
        adapter.enterSelectionMode();
    }

    @Override
    public void openMediaDetail(int position, VideoAlbum album) {
        Intent intent = null;
        int requestCode = 0;
        // position indexes the album's own item list. An item that is neither a photo nor a video
        // opens nothing.
        MediaItem item = album.getMediaItems().get(position);
        if (item.isPhoto()) {
            intent = new Intent(this, DetailPhotoActivity.class);
            // indexFocus tells the detail screen which item to start on, and the whole album is
            // passed along with it.
            intent.putExtra("indexFocus", position);
            intent.putExtra("photo_album", album);
            // Request codes 1234 and 1235 decide which block in onActivityResult handles the
            // reply.
            requestCode = 1234;
        } else if (item.isVideo()) {
            intent = new Intent(this, DetailVideoActivity.class);
            intent.putExtra("indexFocus", position);
            intent.putExtra("video_album", album);
            requestCode = 1235;
        } else
            return;

        startActivityForResult(intent, requestCode);
    }

    @OnClick
    public void onClick(final View view) {
        view.startAnimation(AnimationPresets.clickAnimation);
        // One handler for the three bottom tabs, told apart by view id. Select-all stays inside
        // the adapter, while delete and restore go through the presenter, which can answer with
        // showNoSelectionWarning or a confirmation dialog.
        switch (view.getId()) {
            case R.id.img_trash:
                presenter.onDeleteClicked();
                break;
            case R.id.img_select_all:
                adapter.toggleSelectAll();
                break;
            case R.id.img_unlock:
                presenter.onRestoreClicked();
                break;
        }
    }

}

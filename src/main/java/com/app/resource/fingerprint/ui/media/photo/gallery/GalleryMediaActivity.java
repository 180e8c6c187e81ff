/*
 * Shows the device's media albums in a list and opens a selection screen for the album the user
 * taps. initViews wires the presenter to this view and a GalleryModel, and hands the adapter the
 * same `albums` list that `showAlbums` later refills in place. Each resume asks for storage
 * permission again: if granted, the presenter loads albums for the intent's "TYPE" value and an
 * SD-card access prompt may follow; if denied, a toast is shown and the screen closes. A tapped
 * album starts SelectMediaActivity with request 9999, and an OK result from it closes this screen
 * as well.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.photo.gallery.select.SelectMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.gallery.view.adapter.GalleryMediaAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.GalleryModel;
import unnamed.GalleryPresenter;
import unnamed.GalleryView;
import unnamed.PermissionRequest;
import unnamed.SdCardPermissionHelper;
import unnamed.ToastUtils;
import unnamed.VideoAlbum;

public class GalleryMediaActivity extends BaseMediaActivity implements ViewToolBar.ToolBarListener, GalleryView, GalleryMediaAdapter.ItemClickListener {
    @BindView(R.id.view_root)
    public View viewRoot;
    @BindView(R.id.rv_gallery)
    public EmptyRecyclerView rvGallery;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    /**
     * Not bound by ButterKnife; initViews builds it on top of `viewRoot`, so the view binding must
     * already have run.
     */
    public ViewToolBar toolBar;
    /**
     * Read from the "TYPE" intent extra and passed unchanged to `loadAlbums`; getStringExtra gives
     * null when the extra is absent.
     */
    public String type;
    public GalleryMediaAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only ever cleared and refilled, followed
     * by notifyDataSetChanged, and never replaced.
     */
    public ArrayList<VideoAlbum> albums;
    public GalleryPresenter presenter;
    public GalleryModel albumModel;

    @Override
    public void reload() {
        // Only empties the list and does not ask the presenter for fresh albums; the next onResume
        // reloads them.
        albums.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999: the selection screen moved items into the vault
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // The selection screen moved items and set RESULT_OK, so the gallery closes with it;
            // any other result code leaves the gallery open.
            finish();
            return;
        }
        // 113: result of the SD card document tree request
        if (requestCode == 113) {
            // Every result for request 113 is forwarded, including cancellations, so the helper
            // sees both granted and refused tree requests.
            SdCardPermissionHelper.handleActivityResult(this, requestCode, resultCode, data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the adapter and toolbar listeners and detaching the presenter stops them
        // holding a reference to this destroyed activity.
        adapter.setItemClickListener(null);
        toolBar.setListener(null);
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after the 113 document-tree result, so albums are
        // reloaded whenever permission is still granted.
        checkStoragePermission();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @SuppressLint("CheckResult")
    public void checkStoragePermission() {
        PermissionRequest permissionRequest = PermissionRequest.create(new String[]{"STORAGE"});
        permissionRequest.setCallback(new PermissionRequest.PermissionCallback() {

            @Override
            public void onGranted() {
                onStoragePermissionResult(true);
            }

            @Override
            public void onDenied() {
                onStoragePermissionResult(false);
            }
        });
        permissionRequest.request();
    }

    // Asks for access to the SD card's document tree when a card is present and access is not granted yet.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void requestSdCardPermission() {
        // API 21 (LOLLIPOP) and below return here, so only API 22 and later reach the dialog.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) return;
        if (SdCardPermissionHelper.hasSdCard(this) && !SdCardPermissionHelper.isAccessGranted(this)) {
            // Closes any earlier prompt stored in `restartDialog`; because onResume can call this
            // repeatedly, at most one prompt stays on screen.
            dismissRestartDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.title_notice);
            builder.setMessage(R.string.grant_access_sdcard_permission);
            builder.setNegativeButton(getString(R.string.abc_no_thanks), null);
            builder.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> {
                dialog.cancel();
                // The picked tree comes back through onActivityResult under request 113.
                startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 113);
            });
            // Back and outside taps are ignored, so the user must choose one of the two buttons.
            builder.setCancelable(false);
            restartDialog = builder.show();
        }
    }

    public final void onStoragePermissionResult(Boolean isGrant) {
        if (isGrant) {
            // Albums start loading before the SD-card prompt, so the list fills even if the user
            // declines card access.
            presenter.loadAlbums(type);
            requestSdCardPermission();
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_storage_permissions);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery_photo;
    }

    @Override
    public void showAlbums(ArrayList<VideoAlbum> albumList) {
        // Replaces the whole contents rather than appending; an empty `albumList` leaves an empty
        // list.
        albums.clear();
        albums.addAll(albumList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(VideoAlbum album) {
        Intent intent = new Intent(GalleryMediaActivity.this, SelectMediaActivity.class);
        // The album travels as an intent extra, so VideoAlbum must be one of the types putExtra
        // accepts, such as Parcelable or Serializable.
        intent.putExtra("photo_album", album);
        startActivityForResult(intent, 9999);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The view is attached and the model set before any load can start; `type`, the toolbar
        // and the adapter are then ready before onResume triggers the first load.
        presenter = new GalleryPresenter();
        presenter.attachView(this);
        albumModel = new GalleryModel(this);
        presenter.setModel(albumModel);
        type = getIntent().getStringExtra("TYPE");
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        toolBar.setTitle(getString(R.string.title_gallery));
        albums = new ArrayList<>();
        adapter = new GalleryMediaAdapter(this, albums);
        adapter.setItemClickListener(this);
        rvGallery.setAdapter(adapter);
        rvGallery.setEmptyView(emptyView);
    }
}

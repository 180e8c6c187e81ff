/*
 * Lists video albums and opens the selection screen for the tapped one. Each resume asks for
 * storage permission. On grant, the presenter loads albums and answers through setAlbums or
 * clearAlbums, which refill the one albums list the adapter was built on, and an SD card access
 * prompt may follow. On denial, a toast is shown and the screen closes. A successful move on the
 * selection screen also closes this one.
 */
package com.app.resource.fingerprint.ui.media.video.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.gallery.select.SelectVideosActivity;
import com.app.resource.fingerprint.ui.media.video.gallery.view.adapter.GalleryVideoAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.GalleryVideoModel;
import unnamed.GalleryVideoPresenter;
import unnamed.GalleryVideoView;
import unnamed.PermissionRequest;
import unnamed.SdCardPermissionHelper;
import unnamed.ToastUtils;
import unnamed.VideoAlbum;

public class GalleryVideoActivity extends BaseActivity implements ViewToolBar.ToolBarListener, GalleryVideoView,
        GalleryVideoAdapter.OnItemClickListener {
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.rv_gallery)
    public EmptyRecyclerView rvGallery;
    @BindView(R.id.view_root)
    public View viewRoot;

    public GalleryVideoPresenter galleryPresenter;

    public ViewToolBar toolBar;
    public GalleryVideoModel galleryModel;
    /**
     * Handed to the adapter in initViews and only ever changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    public ArrayList<VideoAlbum> albums;
    public GalleryVideoAdapter galleryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery_video;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        galleryPresenter = new GalleryVideoPresenter();
        galleryPresenter.attachView(this);
        galleryModel = new GalleryVideoModel(this);
        galleryPresenter.setModel(galleryModel);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        toolBar.setTitle(getString(R.string.title_gallery));
        albums = new ArrayList<>();
        galleryAdapter = new GalleryVideoAdapter(this, albums);
        galleryAdapter.setOnItemClickListener(this);
        rvGallery.setAdapter(galleryAdapter);
        rvGallery.setEmptyView(emptyView);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void clearAlbums() {
        albums.clear();
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9876 is the code onItemClick starts the selection screen with, and that screen sets
        // RESULT_OK only after a successful move, so this screen finishes too. 113 is the code of
        // the folder picker launched from the SD card prompt.
        if (requestCode == 9876 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 113) {
            SdCardPermissionHelper.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are dropped and the presenter's loading is cancelled before detachView, while
        // the presenter is still attached.
        galleryAdapter.setOnItemClickListener(null);
        toolBar.setListener(null);
        galleryPresenter.cancelLoading();
        galleryPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so albums reload and SD card access is
        // rechecked each time the screen comes back.
        requestStoragePermission();
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        PermissionRequest request = PermissionRequest.create(new String[]{"STORAGE"});
        request.setCallback(new PermissionRequest.PermissionCallback() {
            @Override
            public void onGranted() {
                onStoragePermissionResult(true);
            }

            @Override
            public void onDenied() {
                onStoragePermissionResult(false);
            }
        });
        request.request();
    }

    public final void showSdCardPermissionPrompt() {
        // Check if request should be displayed...
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (SdCardPermissionHelper.hasSdCard(this) && !SdCardPermissionHelper.isAccessGranted(this)) {
                // This can run on every resume while access is still missing, so the current
                // restartDialog is handled before the field is overwritten below.
                dismissRestartDialog();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.title_notice);
                builder.setMessage(R.string.grant_access_sdcard_permission);
                builder.setNegativeButton(getString(R.string.abc_no_thanks), null);
                builder.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> {
                    dialog.cancel();
                    // The picker's result arrives in onActivityResult under code 113 and is
                    // forwarded to SdCardPermissionHelper.
                    startActivityForResult(
                            new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 113);

                });
                // The user must press a button; the negative one has no listener and just closes
                // the dialog until the next resume.
                builder.setCancelable(false);
                restartDialog = builder.show();
            }
        }
    }

    public final void onStoragePermissionResult(Boolean isGranted) {
        if (isGranted) {
            galleryPresenter.loadAlbums();
            showSdCardPermissionPrompt();
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_storage_permissions);
            finish();
        }
    }

    @Override
    public void setAlbums(ArrayList<VideoAlbum> list) {
        // Clearing and refilling keeps the adapter's list instance; addAll copies the references,
        // so later changes to the passed list do not reach the adapter.
        albums.clear();
        albums.addAll(list);
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(VideoAlbum album) {
        Intent intent = new Intent(this, SelectVideosActivity.class);
        // The album travels as the video_album extra, which SelectVideosActivity hands to its
        // presenter through handleIntent.
        intent.putExtra("video_album", album);
        startActivityForResult(intent, 9876);
    }
}

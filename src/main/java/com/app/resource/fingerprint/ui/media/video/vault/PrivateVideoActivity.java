/*
 * Shows the albums of videos kept in the private vault and lets the user open one or add more. On
 * each resume it asks for storage permission. A grant makes the presenter load videos, which come
 * back through displayVideos or updateEmptyView; a denial shows a toast and closes the screen. The
 * adapter and this activity share one list that is refilled in place, and tapping an album opens
 * its detail screen with the album as an extra.
 */
package com.app.resource.fingerprint.ui.media.video.vault;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.gallery.GalleryVideoActivity;
import com.app.resource.fingerprint.ui.media.video.gallery.view.adapter.GalleryVideoAdapter;
import com.app.resource.fingerprint.ui.media.video.vault.detail.DetailAlbumVideoInVaultActivity;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.PermissionRequest;
import unnamed.PrivateVideoModel;
import unnamed.PrivateVideoPresenter;
import unnamed.PrivateVideoView;
import unnamed.ToastUtils;
import unnamed.VideoAlbum;

public class PrivateVideoActivity extends BaseMediaActivity implements PrivateVideoView, ViewToolBar.ToolBarListener, GalleryVideoAdapter.OnItemClickListener {

    @BindView(R.id.rv_vault)
    public EmptyRecyclerView rvPhotoVault;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.activity_private_video)
    public View viewRoot;

    public PrivateVideoPresenter presenter;
    public PrivateVideoModel model;

    public ViewToolBar toolBar;
    public GalleryVideoAdapter videoAdapter;
    public ArrayList<VideoAlbum> videos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_video;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter gets the activity as its view before the model is set, and both must exist
        // before onResume, which calls into the presenter.
        presenter = new PrivateVideoPresenter(this);
        presenter.attachView(this);
        model = new PrivateVideoModel(this);
        presenter.setModel(model);

        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        toolBar.setTitle(getString(R.string.title_private_video));
        toolBar.setRightVisibility(View.INVISIBLE);

        videos = new ArrayList<>();
        videoAdapter = new GalleryVideoAdapter(this, videos);
        videoAdapter.setOnItemClickListener(this);
        rvPhotoVault.setAdapter(videoAdapter);
        rvPhotoVault.setEmptyView(emptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking again on every resume reloads the list after returning from the gallery or a
        // detail screen, and leads to the denied path if access is no longer granted.
        requestStoragePermission();
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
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

    public final void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            presenter.loadVideos();
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_storage_permissions);
            // A denial ends the screen instead of leaving an empty list behind.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared before the presenter is released, so no callback reaches this
        // finishing activity through them.
        videoAdapter.setOnItemClickListener(null);
        toolBar.setListener(null);
        presenter.release();
        presenter.destroy();
    }

    @OnClick
    public void onClick(View view) {
        presenter.onAddClick();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // do nothing
    }

    @Override
    public void onItemClick(VideoAlbum videoAlbum) {
        Intent intent = new Intent(this, DetailAlbumVideoInVaultActivity.class);
        // The album travels under the key video_album, and the detail screen hands its launching
        // intent to its presenter.
        intent.putExtra("video_album", videoAlbum);
        startActivity(intent);
    }

    @Override
    public void displayVideos(ArrayList<VideoAlbum> videoAlbums) {
        // The list is refilled in place rather than replaced, because the adapter holds this same
        // list object. Assigning a new list would leave the adapter showing the old one.
        videos.clear();
        videos.addAll(videoAlbums);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void openVideoGallery() {
        launchActivity(GalleryVideoActivity.class);
    }

    @Override
    public void updateEmptyView() {
        videos.clear();
        videoAdapter.notifyDataSetChanged();
        // The bottom text is the two strings joined around a quoted plus sign: first part, then
        // "+", then second part.
        emptyView.setTextBottom(getString(R.string.title_no_video_yet_1) + " \"+\" " + getString(R.string.title_no_media_yet_2));
    }
}

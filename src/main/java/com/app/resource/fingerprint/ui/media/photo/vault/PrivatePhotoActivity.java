/*
 * Screen that lists the albums kept in the private photo vault and leads to adding and opening
 * them. initViews builds the presenter, its helper and the adapter over one shared list. Every
 * onResume asks for storage permission again. On grant, the presenter loads albums and calls back
 * into showPhotos or showEmptyState, which refill that list in place; on denial, the screen
 * closes. Tapping an album opens its detail screen for a result, and some results mark the adapter
 * to reload thumbnails. The add button opens the gallery picker.
 */
package com.app.resource.fingerprint.ui.media.photo.vault;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.gallery.view.adapter.GalleryMediaAdapter;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.DetailAlbumMediaInVaultActivity;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AnimationPresets;
import unnamed.PermissionRequest;
import unnamed.PhotoVaultHelper;
import unnamed.PhotoVaultPresenter;
import unnamed.PhotoVaultView;
import unnamed.SdCardPermissionHelper;
import unnamed.ToastUtils;
import unnamed.VideoAlbum;

public class PrivatePhotoActivity extends BaseMediaActivity implements GalleryMediaAdapter.ItemClickListener, PhotoVaultView {
    @BindView(R.id.activity_private_photo)
    public View viewRoot;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.tool_bar)
    public Toolbar mToolbar;

    @BindView(R.id.rv_vault)
    public EmptyRecyclerView rvPhotoVault;

    /**
     * Backing list shared with the adapter. It is only cleared and refilled, never replaced, so
     * the adapter always sees the current contents.
     */
    public ArrayList<VideoAlbum> mediaList;

    public GalleryMediaAdapter adapter;
    public PhotoVaultHelper permissionHelper;
    public PhotoVaultPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_private_photo;
    }

    @Override
    public void showEmptyState() {
        mediaList.clear();
        adapter.notifyDataSetChanged();
        // The bottom text is two string resources joined around a quoted plus sign, as first + "
        // \"+\" " + second.
        emptyView.setTextBottom(getString(R.string.title_no_photo_yet_1) + " \"+\" " + getString(R.string.title_no_media_yet_2));
    }

    @Override
    public void showPhotos(ArrayList<VideoAlbum> albums) {
        mediaList.clear();
        mediaList.addAll(albums);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3456: album detail screen, 113: SD card tree access
        if (requestCode == 3456) {
            // Either of these two result codes makes the next row bound pass true to the thumbnail
            // loader.
            if (resultCode == 2322 || resultCode == 2323) {
                adapter.setReloadNeeded(true);
            }
        } else if (requestCode == 113) {
            // The folder picker started by showSdCardPermissionDialog reports back here, and its
            // result is passed on unchanged.
            SdCardPermissionHelper.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @OnClick
    public void onClick(View view) {
        view.startAnimation(AnimationPresets.clickAnimation);
        launchGallery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener set to null, row taps that arrive later do nothing, because the holder
        // checks for null.
        adapter.setItemClickListener(null);
        presenter.cancelLoading();
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so albums reload and the SD card prompt can reappear each time the
        // user returns, for example from the album screen or the gallery picker.
        requestStoragePermission();
    }

    public void launchGallery() {
        Intent intent = new Intent(this, GalleryMediaActivity.class);
        intent.putExtra("TYPE", "GET_GALLERY_PHOTO");
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    public void requestStoragePermission() {
        // The callback is set before request(), so both outcomes reach onStoragePermissionResult.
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

    public final void showSdCardPermissionDialog() {
        // Only on API levels above 21. Older devices never see this prompt.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Ask for access only when an SD card exists and access is not granted yet
            if (SdCardPermissionHelper.hasSdCard(this) && !SdCardPermissionHelper.isAccessGranted(this)) {
                dismissRestartDialog();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.title_notice);
                builder.setMessage(R.string.grant_access_sdcard_permission);
                builder.setNegativeButton(getString(R.string.abc_no_thanks), null);
                builder.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> {
                    // Opens the system folder picker. Its reply comes back to onActivityResult
                    // under request code 113.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    startActivityForResult(intent, 113);

                });
                // Not cancelable, so the user has to press one of the two buttons.
                builder.setCancelable(false);
                restartDialog = builder.show();
            }
        }
    }

    /**
     * Grant loads the albums first and then checks for the SD card prompt. Denial shows a toast
     * and closes the screen, so the vault is never listed without storage access.
     */
    public final void onStoragePermissionResult(Boolean isGranted) {
        if (isGranted) {
            presenter.loadAlbums();
            showSdCardPermissionDialog();
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_storage_permissions);
            finish();
        }
    }

    @Override
    public void onItemClick(VideoAlbum item) {
        Intent intent = new Intent(this, DetailAlbumMediaInVaultActivity.class);
        // The whole album travels as an extra, so VideoAlbum has to be Serializable or Parcelable.
        intent.putExtra("photo_album", item);
        startActivityForResult(intent, 3456);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setTitle(getString(R.string.title_private_photo));
        // The presenter and its helper must exist before the first onResume, because the
        // permission callback calls presenter.loadAlbums.
        presenter = new PhotoVaultPresenter(this);
        presenter.attachView(this);
        permissionHelper = new PhotoVaultHelper(this);
        presenter.attachInteractor(permissionHelper);
        mediaList = new ArrayList<>();
        adapter = new GalleryMediaAdapter(this, mediaList);
        adapter.setItemClickListener(this);
        rvPhotoVault.setAdapter(adapter);
        rvPhotoVault.setEmptyView(emptyView);
    }

}

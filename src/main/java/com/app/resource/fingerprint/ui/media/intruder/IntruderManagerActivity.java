package com.app.resource.fingerprint.ui.media.intruder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.media.intruder.detail.ViewIntruderImageActivity;
import com.obama.applock.fingerprint.R;

import java.util.Iterator;
import java.util.Vector;

import unnamed.DialogBuilder;
import unnamed.MediaItem;
import unnamed.MediaOperations;
import unnamed.PermissionRequest;
import unnamed.ToastUtils;
import unnamed.VideoAlbum;

/**
 * Lists intruder images, lets the user select several to delete or save, and opens a single one in
 * the detail viewer.
 */
public class IntruderManagerActivity extends BaseActivity implements IntruderAdapter.SelectionListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.rl_view_root)
    public RelativeLayout rlViewRoot;

    @BindView(R.id.ll_bottom_nav_container)
    public LinearLayout llBottomNavContainer;

    public IntruderAdapter adapter;
    public Vector<MediaItem> items = new Vector<>();
    public VideoAlbum album  = new VideoAlbum();

    @Override
    public int getLayoutId() {
        return R.layout.activity_intruder_manager;
    }

    @Override
    public void initViews(Bundle bundle) {
        adapter = new IntruderAdapter();
        recyclerView.setAdapter(adapter);
        toolBar.setTitle(R.string.intruder_manager);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Items are loaded only once storage access is granted. Without it the screen shows a
        // toast and closes.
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

        adapter.setListener(this);
    }

    public final void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            reloadItems();
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_storage_permissions);
            finish();
        }
    }

    @Override
    public void onSelectionChanged() {
        // The bottom bar with the delete, save and cancel actions is visible only while something
        // is selected.
        llBottomNavContainer.setVisibility(adapter.hasSelection() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemOpened(int position) {
        Intent intent = new Intent(this, ViewIntruderImageActivity.class);
        // The viewer gets the whole album plus the tapped index, so adapter positions must follow
        // the album's item order.
        intent.putExtra("indexFocus", position);
        intent.putExtra("photo_album", album);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on every return, whatever the request or result code, so changes made in the
        // viewer show up here.
        super.onActivityResult(requestCode, resultCode, data);
        reloadItems();
    }

    @Override
    public void onBackPressed() {
        // Ask before leaving while images are still selected
        if (!getSelectedItems().isEmpty()) {
            // Any earlier dialog is dismissed first so that only one confirmation is on screen.
            if(restartDialog != null && restartDialog.isShowing()) {
                restartDialog.dismiss();
                restartDialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.msg_discard_selected));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    finish();
                }
            });
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            // Not cancelable, so only the two buttons close it.
            builder.setCancelable(false);
            restartDialog = builder.show();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                showDeleteConfirm();
                break;
            case R.id.tv_save_to_gallery:
                showSaveToGalleryConfirm();
                break;
            case R.id.tv_cancel:
                cancelSelection();
                break;
        }
    }

    public final void showSaveToGalleryConfirm() {
        DialogBuilder.showConfirmDialog(this, R.string.confirm_save_intruder_images_to_gallery, (dialog, which) -> {
            saveSelectedToGallery();
        });
    }

    public void saveSelectedToGallery() {
        showLoading(getString(R.string.saving));
        // The selection is cleared once saving finishes, because saved images stay in the list.
        MediaOperations.saveToGallery(getSelectedItems(), saved -> {
            adapter.clearSelection();
            hideLoading();
            ToastUtils.show(saved ? com.google.android.utils.R.string.abc_success : com.google.android.utils.R.string.abc_failed);
        });
    }

    public void deleteSelected() {
        // The list is reloaded afterwards, and setItems clears the selection along with it.
        MediaOperations.delete(this, getSelectedItems(), deleted -> reloadItems());
    }

    /**
     * Maps selected positions to items in the activity's list. HashSet order means the result need
     * not follow list order. For example, positions {3, 0} give items 3 and 0 in whatever order
     * the set yields them.
     */
    public final Vector<MediaItem> getSelectedItems() {
        Vector<MediaItem> selectedItems = new Vector<>();
        Iterator<Integer> iterator = adapter.getSelectedPositions().iterator();
        while (iterator.hasNext()) {
            selectedItems.add(items.get(iterator.next().intValue()));
        }
        return selectedItems;
    }

    public final void cancelSelection() {
        adapter.clearSelection();
    }

    public final void showDeleteConfirm() {
        DialogBuilder.showConfirmDialog(this, R.string.confirm_delete_intruder_image, (dialog, which) -> {
            deleteSelected();
        });
    }

    public void reloadItems() {
        // The album, the activity's list and the adapter's list are replaced together so positions
        // agree across all three.
        MediaOperations.loadIntruderAlbum(loadedAlbum -> {
            album = loadedAlbum;
            items = loadedAlbum.getItems();
            adapter.setItems(items);
        });
    }
}

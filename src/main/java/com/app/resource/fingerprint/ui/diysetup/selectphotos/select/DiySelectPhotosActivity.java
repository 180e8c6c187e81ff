/*
 * Lets the user pick exactly ten photos for the DIY setup flow and then passes them on to the
 * confirm-password screen. initViews wires up a presenter, a media loader, the toolbar and a grid
 * adapter, and the presenter later calls back through the SelectPhotosView methods such as
 * onPhotosLoaded and the dialog hooks. The adapter reports taps through onPhotoSelected and
 * onPhotoDelete. These edit selectedPhotos, flip each item's selected flag, and refresh both the
 * grid and the confirm button. The chosen list leaves this screen as the EXTRA_SELECTED_PHOTOS
 * extra, either to the next screen or back to the caller on back press.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.select.view.DiySelectPhotosAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AnimationPresets;
import unnamed.MediaItem;
import unnamed.MediaLoader;
import unnamed.SelectPhotosPresenter;
import unnamed.SelectPhotosView;
import unnamed.ToastUtils;

public class DiySelectPhotosActivity extends BaseMediaActivity
        implements ViewToolBar.ToolBarListener, DiySelectPhotosAdapter.OnPhotoActionListener, SelectPhotosView {

    @BindView(R.id.btn_ok)
    public ImageView mImgSelectPhoto;
    @BindView(R.id.rv_photos)
    public RecyclerView rvPhotos;
    @BindView(R.id.view_root)
    public View viewRoot;

    public MediaLoader mediaLoader;
    public SelectPhotosPresenter presenter;
    public ViewToolBar toolBar;
    /**
     * Same list instance the adapter displays; it is filled in place so the adapter sees every
     * change.
     */
    public ArrayList<MediaItem> photoList;
    public DiySelectPhotosAdapter photoAdapter;
    /**
     * Photos the user has picked, matched by id; onPhotoSelected caps it at 10, and onPhotosLoaded
     * replaces it with the incoming extra.
     */
    public ArrayList<MediaItem> selectedPhotos;
    public CustomButton confirmButton;
    /**
     * Last dialog from showDiscardDialog or showMoveInDialog, kept so that the next one can
     * dismiss it first.
     */
    public AlertDialog dialog;


    /**
     * Starts with an empty selection so that the button checks in initViews and onResume can run
     * before any photos load.
     */
    public DiySelectPhotosActivity() {
        selectedPhotos = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter = new SelectPhotosPresenter();
        presenter.attachView(this);
        mediaLoader = new MediaLoader(this);
        presenter.setMediaLoader(mediaLoader);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);

        photoList = new ArrayList<>();
        photoAdapter = new DiySelectPhotosAdapter(this, photoList);
        photoAdapter.setListener(this);
        rvPhotos.setAdapter(photoAdapter);

        confirmButton = findViewById(R.id.btn_diy_confirm);
        confirmButton.setVisibility(View.VISIBLE);
        mImgSelectPhoto.setVisibility(View.GONE);

        // Exactly 10 photos are needed before the user can continue
        if (selectedPhotos.size() != 10) {
            // selectedPhotos is still the empty list from the constructor here, so the button
            // starts disabled; onResume then recomputes it.
            confirmButton.setEnabled(false);
        }

        setupConfirmButton();
        // Listens for the finish broadcast through the base class's commandReceiver; from Android
        // 13 the receiver is registered as not exported, and onDestroy must unregister it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(commandReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"), RECEIVER_NOT_EXPORTED); else registerReceiver(commandReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"));
        // Passing 0, 0 turns off the enter transition animation.
        overridePendingTransition(0, 0);
        // Called last, after the view, media loader, toolbar and adapter exist, so that presenter
        // callbacks such as onPhotosLoaded find them ready.
        presenter.handleIntent(getIntent());
    }


    public final void setupConfirmButton() {
        confirmButton.setOnClickListener(view -> openConfirmPassword());
    }

    public void openConfirmPassword() {
        Intent intent = new Intent(this, DiySetupConfirmPassActivity.class);
        // The whole selection list goes as a serializable extra; the theme index defaults to 0
        // when the caller gave none.
        intent.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        intent.putExtra("INDEX_THEME",getIntent().getIntExtra("INDEX_THEME", 0));
        // The secondary-password flag is forwarded only when present, and always as true whatever
        // the incoming value was.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivityForResult(intent, 101);
    }


    public final void updateConfirmButton() {
        // The label shows progress: with 3 picked, " (3/10)" follows the confirm text; the button
        // is enabled only at exactly 10.
        confirmButton.setText(getResources().getString(R.string.confirm_photos) + " (" + selectedPhotos.size() + "/10)");
        confirmButton.setEnabled(selectedPhotos.size() == 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the label and enabled state whenever the screen comes to the front, including
        // the first time after initViews.
        updateConfirmButton();
    }


    /**
     * The generated binding class binds this to btn_ok and forwards debounced clicks here; the
     * presenter decides what the OK action does.
     */
    @OnClick
    public void onClick(View view) {
        view.startAnimation(AnimationPresets.clickAnimation);
        presenter.onOkClicked();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with the current selection, so the caller keeps whatever
        // was picked even when the user leaves early.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void setToolBarTitle(String title) {
        toolBar.setTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared and the presenter detached so that late callbacks do not reach a
        // destroyed activity; the receiver registered in initViews is released here.
        toolBar.setListener(null);
        photoAdapter.setListener(null);
        presenter.detachView();
        unregisterReceiver(commandReceiver);
    }

    @Override
    public void onPhotosLoaded(Vector<MediaItem> photos) {
        // Replaces the working selection with the list passed in by the launching intent, so
        // earlier picks show as selected.
        selectedPhotos = (ArrayList<MediaItem>) this.getIntent().getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
        // Marking happens before the items are copied into photoList, so the first redraw already
        // shows them selected.
        markSelected(photos);
        // photoList is cleared and refilled rather than reassigned because the adapter holds this
        // same instance.
        this.photoList.clear();
        this.photoList.addAll(photos);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * @param photos list to be marked.
     */
    public final void markSelected(Vector<MediaItem> photos) {
        // Only sets flags to true; items not in selectedPhotos keep whatever flag they already
        // had.
        for (MediaItem photo : photos) {
            if (containsPhoto(photo, selectedPhotos)) {
                photo.setSelected(true);
            }
        }
    }

    /**
     * Matches by id rather than by object, so a freshly loaded item equals a saved one with the
     * same id; a null photo never matches, and an empty list gives false.
     */
    public final boolean containsPhoto(MediaItem photo, ArrayList<MediaItem> list) {
        for (MediaItem photoItem : list) {
            if (photo != null && photo.getId() == photoItem.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPhotoSelected(MediaItem photo) {
        // A photo that is already selected is ignored, with no refresh.
        if (containsPhoto(photo, selectedPhotos)) return;
        // With 9 picked, the tap adds the tenth; with 10 picked, a toast is shown and nothing is
        // added, though the grid and button still refresh.
        if (selectedPhotos.size() < 10) {
            selectedPhotos.add(photo);
            photo.setSelected(true);
        } else {
            showToast(R.string.select_at_most_10_photos);
        }
        photoAdapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    @Override
    public void onPhotoDelete(MediaItem photo) {
        removeFromSelected(photo);
        photo.setSelected(false);
        photoAdapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    public final void removeFromSelected(MediaItem photo) {
        // Walks backwards so that removing an index does not shift items still to be checked;
        // every entry with the same id is removed, not just the first.
        for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
            if (selectedPhotos.get(i).getId() == photo.getId()) {
                selectedPhotos.remove(i);
            }
        }
    }

    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void showMinSelectionError() {
        ToastUtils.show(R.string.msg_please_choose_at_least_one);
    }

    @Override
    public void showDiscardDialog() {
        // Dismisses any dialog still showing, so only one is tracked in the dialog field at a
        // time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_discard_selected));
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            // OK finishes the screen without setting a result; No just closes the dialog.
            exitActivity();
        });
        builder.setNegativeButton(android.R.string.no, null);
        builder.setCancelable(false);

        dialog = builder.show();
    }

    @Override
    public void showMoveInDialog() {
        // Same single-dialog rule as showDiscardDialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_move_in_media));
        builder.setMessage(getString(R.string.msg_confirm_to_move_into_private_vault));
        // Yes hands the move to the presenter; No only closes the dialog.
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> presenter.moveSelectedToVault());
        builder.setNegativeButton(android.R.string.no, null);
        builder.setIcon(R.drawable.ic_lock);
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void showSuccessDialog() {
        // This dialog is not stored in the dialog field, so the dismiss step in the other dialog
        // methods does not see it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_operation_success_full));
        builder.setMessage(getString(R.string.msg_done_let_go_to_the_photo_vault));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Returns RESULT_OK with no data, unlike onBackPressed, which attaches the
                // selection.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
}

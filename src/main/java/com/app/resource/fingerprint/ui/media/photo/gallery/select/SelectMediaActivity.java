/*
 * Lists the media items of the album passed in the intent, lets the user mark some of them and
 * moves the marked ones into the private vault. The presenter drives the screen: `loadFromIntent`
 * reads the intent and calls back `showItems` and `setTitle`; each tap on an item goes to
 * `toggleSelection`; the OK button goes to `onConfirmClick`, and the back key goes to the
 * presenter. `showMoveConfirmDialog`, `showDiscardDialog`, `showEmptyWarning`, `onMoveSuccess` and
 * `closeActivity` are the view methods the presenter can call in reply. A successful move sets
 * RESULT_OK, which GalleryMediaActivity treats under request 9999 as a signal to close too.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.photo.gallery.select.view.adapter.SelectMediaAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AnimationPresets;
import unnamed.MediaItem;
import unnamed.SelectModel;
import unnamed.SelectPresenter;
import unnamed.SelectView;
import unnamed.ToastUtils;

public class SelectMediaActivity extends BaseMediaActivity implements ViewToolBar.ToolBarListener, SelectView, SelectMediaAdapter.OnItemSelectedListener {

    @BindView(R.id.rv_photos)
    public RecyclerView rvPhotos;
    @BindView(R.id.view_root)
    public View viewRoot;
    public ViewToolBar toolBar;
    public SelectMediaAdapter adapter;
    /**
     * Shared with the adapter by reference, so showItems refills it in place.
     */
    public ArrayList<MediaItem> items;
    /**
     * One field holds both the move and the discard dialog; each show method dismisses the open
     * one first, so only one is visible at a time.
     */
    public AlertDialog confirmDialog;
    public SelectPresenter presenter;
    public SelectModel albumModel;

    /**
     * Has no ids of its own; the binding class attaches it to the btn_ok button.
     */
    @OnClick
    public void onClick(View view) {
        view.startAnimation(AnimationPresets.clickAnimation);
        // The presenter is called at once, without waiting for the click animation to finish.
        presenter.onConfirmClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        toolBar.setListener(null);
        adapter.setListener(null);
        presenter.detachView();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the key never closes the screen directly; the presenter decides,
        // and closeActivity or showDiscardDialog follows.
        presenter.onBackPressed();
    }

    @Override
    public void showMoveConfirmDialog() {
        if ((confirmDialog != null) && (confirmDialog.isShowing())) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_move_in_media));
        builder.setMessage(getString(R.string.msg_confirm_to_move_into_private_vault));
        // Confirming hands the move to the presenter; success comes back through onMoveSuccess.
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> presenter.moveToVault());
        builder.setNegativeButton(android.R.string.no, null);
        builder.setIcon(R.drawable.ic_lock);
        builder.setCancelable(false);
        confirmDialog = builder.show();
    }

    @Override
    public void showDiscardDialog() {
        if ((confirmDialog != null) && (confirmDialog.isShowing())) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_discard_selected));

        // Closing here sets no result, so the activity returns RESULT_CANCELED and the gallery
        // stays open.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> closeActivity());
        builder.setNegativeButton(android.R.string.no, null);
        builder.setCancelable(false);
        confirmDialog = builder.show();
    }

    @Override
    public void showItems(Vector<MediaItem> vectorItems) {
        items.clear();
        items.addAll(vectorItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyWarning() {
        ToastUtils.show(getString(R.string.msg_please_choose_at_least_one));
    }

    @Override
    public void onMoveSuccess() {
        showToast(R.string.move_to_vault_successfully);
        // RESULT_OK under request 9999 makes GalleryMediaActivity finish as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter = new SelectPresenter();
        presenter.attachView(this);
        albumModel = new SelectModel(this);
        presenter.setModel(albumModel);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        items = new ArrayList<>();
        adapter = new SelectMediaAdapter(this, items);
        adapter.setListener(this);
        rvPhotos.setAdapter(adapter);
        // Runs last, because the presenter may call showItems or setTitle, which need the adapter
        // and toolbar built above.
        presenter.loadFromIntent(this.getIntent());
    }

    @Override
    public void onItemSelected(MediaItem item) {
        presenter.toggleSelection(item);
    }

    @Override
    public void setTitle(String title) {
        // Writes to the custom toolbar, not the window title.
        toolBar.setTitle(title);
    }
}

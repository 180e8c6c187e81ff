package com.app.resource.fingerprint.ui.media.intruder.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;
import com.obama.applock.fingerprint.R;

import java.util.Collections;
import java.util.Vector;

import unnamed.DialogBuilder;
import unnamed.MediaItem;
import unnamed.MediaOperations;
import unnamed.ToastUtils;

/**
 * Detail viewer for intruder images. It is the inherited photo viewer plus a button that saves the
 * shown image to the gallery.
 */
public class ViewIntruderImageActivity extends DetailPhotoActivity {
    @BindView(R.id.tv_save_to_gallery)
    public TextView tvSaveToGallery;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_intruder_image;
    }

    @Override
    public void initViews(Bundle bundle) {
        // The inherited viewer initialises first; this only adds the nav background and the save
        // button on top.
        super.initViews(bundle);
        navBar.setBackgroundResource(R.drawable.nav_bg);
        tvSaveToGallery.setOnClickListener(view -> saveImageToGallery());
    }

    public void saveImageToGallery() {
        DialogBuilder.showConfirmDialog(this, R.string.confirm_save_intruder_image_to_gallery, (dialog, which) -> {
            // Only the photo on screen when the dialog is confirmed is saved. It is wrapped in a
            // one-item list for the batch save call.
            Vector<MediaItem> items = new Vector<>(Collections.singletonList(currentPhoto));
            MediaOperations.saveToGallery(items, saved -> ToastUtils.show(saved ? com.google.android.utils.R.string.abc_success : com.google.android.utils.R.string.abc_failed));
        });
    }
}

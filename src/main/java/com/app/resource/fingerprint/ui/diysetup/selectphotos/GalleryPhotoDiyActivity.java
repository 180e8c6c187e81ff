/*
 * Photo picker for the DIY theme, built on the shared gallery album list. Tapping an album opens
 * DiySelectPhotosActivity with the current selection, and its result replaces selectedPhotos. The
 * confirm button shows the count out of 10 and is enabled only at exactly 10; onResume refreshes
 * it, and onResume follows the return from the album screen. Confirming passes the photos, the
 * theme index and the secondary-password flag on to DiySetupConfirmPassActivity. The
 * finish-broadcast receiver is registered in onCreate and released in onDestroy.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.select.DiySelectPhotosActivity;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.DialogBuilder;
import unnamed.MediaItem;
import unnamed.VideoAlbum;

public class GalleryPhotoDiyActivity extends GalleryMediaActivity {

    public ArrayList<MediaItem> selectedPhotos = new ArrayList<>();
    @BindView(R.id.btn_diy_confirm)
    public CustomButton mBtnConfirm;
    public int themeIndex;

    public final void updateConfirmButton() {
        // With 7 photos the label ends in "(7/10)" and the button stays disabled. Only a count of
        // exactly 10 enables it.
        mBtnConfirm.setText(getResources().getString(R.string.confirm_photos)+" ("+selectedPhotos.size()+"/10)");
        mBtnConfirm.setEnabled(selectedPhotos.size() == 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass. A result with no extras keeps the
        // current selection.
        if(requestCode == 9998 ) {
            if(data != null && data.getExtras() != null) {
               selectedPhotos = (ArrayList<MediaItem>)data.getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only when a selection would be lost. The dialog's positive action
        // calls the superclass directly, so this check is not run again.
        if(!selectedPhotos.isEmpty()) {
            DialogBuilder.showConfirmDialog(this, R.string.confirm_exit_setup_diy, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GalleryPhotoDiyActivity.super.onBackPressed();
                }
            }, null);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBtnConfirm.setVisibility(View.VISIBLE);
        // Defaults to theme index 0 when the caller passes none.
        themeIndex = getIntent().getIntExtra("INDEX_THEME", 0);
        setupConfirmClick();
        // Zero for both animation ids turns off the transition for this screen.
        overridePendingTransition(0, 0);
        IntentFilter intentFilter = new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(commandReceiver, intentFilter, RECEIVER_NOT_EXPORTED); else registerReceiver(commandReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(commandReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult is delivered before onResume, so refreshing here also reflects a
        // selection just returned from the album screen.
        updateConfirmButton();
    }

    public void openConfirmPass() {
        Intent intent = new Intent(this, DiySetupConfirmPassActivity.class);
        intent.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        intent.putExtra("INDEX_THEME", themeIndex);
        if(getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivity(intent);
    }

    public final void setupConfirmClick() {
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfirmPass();
            }
        });
    }


    @Override
    public void onItemClick(VideoAlbum item) {

        Intent intentSelectPhotos= new Intent(this, DiySelectPhotosActivity.class);
        // The album screen receives the current selection so it can start from the photos already
        // chosen.
        intentSelectPhotos.putExtra("photo_album", item);
        intentSelectPhotos.putExtra("EXTRA_SELECTED_PHOTOS", selectedPhotos);
        intentSelectPhotos.putExtra("INDEX_THEME", themeIndex);
        if(getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intentSelectPhotos.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        // 9998 is the request code onActivityResult checks; the parent gallery closes on 9999.
        startActivityForResult(intentSelectPhotos, 9998);
    }
}

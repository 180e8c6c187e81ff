/*
 * Walks the album step of the DIY flow. The album list is supplied directly, and tapping the first
 * album starts the photo picker for result. Ten photos returned from the picker enable confirm,
 * which forwards them with the theme index to the passcode step. Media permissions are granted and
 * AsyncTask work runs inline so that loading completes synchronously.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.select.DiySelectPhotosActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.MediaItem;
import unnamed.ThemeSubjectStore;
import unnamed.VideoAlbum;

/** DIY step 2: an album opens the photo picker; the ten photos it returns go on to the passcode step. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPhotoDiyActivityTest {

    @Test
    public void albumOpensPickerAndTenReturnedPhotosGoOnToPasscodeStep() {
        ThemeSubjectStore.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // Running AsyncTask work on the calling thread keeps background loading from racing the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GalleryPhotoDiyActivity.class)
                .putExtra("TYPE", "GET_GALLERY_PHOTO").putExtra("INDEX_THEME", 1);
        ActivityController<GalleryPhotoDiyActivity> controller = Robolectric.buildActivity(GalleryPhotoDiyActivity.class, start).setup();
        GalleryPhotoDiyActivity activity = controller.get();
        View confirm = activity.findViewById(R.id.btn_diy_confirm);
        // Confirm starts disabled because no photos have been chosen yet.
        assertFalse(confirm.isEnabled());

        // The album list is handed in directly, so the test controls exactly what the list shows.
        activity.showAlbums(new ArrayList<>(Collections.singletonList(new VideoAlbum("Camera"))));
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled before the tap so that the adapter has laid out its row.
        activity.rvGallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DiySelectPhotosActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker receives the tapped album as a serializable extra under photo_album.
        assertEquals("Camera", ((VideoAlbum) picker.intent.getSerializableExtra("photo_album")).getName());

        ArrayList<MediaItem> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add(new MediaItem(i, "/sdcard/DCIM/p" + i + ".jpg", null, MediaItem.TYPE_PHOTO, 1, 1));
        }
        // Pausing before delivering the result and resuming afterwards follows the order an
        // activity goes through when a result reaches it from a screen on top.
        controller.pause();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_PHOTOS", ten));
        controller.resume();
        assertFalse(activity.isFinishing());
        // Receiving the photos does not finish the screen; it only enables confirm.
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiySetupConfirmPassActivity.class.getName(), next.getComponent().getClassName());
        // The same ten items go on to the passcode step, together with the theme index from the
        // start intent.
        assertEquals(ten, next.getSerializableExtra("EXTRA_SELECTED_PHOTOS"));
        assertEquals(1, next.getIntExtra("INDEX_THEME", 0));
    }
}

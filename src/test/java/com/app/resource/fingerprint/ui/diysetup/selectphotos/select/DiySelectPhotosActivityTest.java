/*
 * Preselects eight of eleven album photos, taps more rows until ten are chosen, and checks that
 * only then does the confirm button enable and open the passcode step with ten distinct ids. The
 * test then deletes one photo and goes back, and expects the nine left to come back as the result.
 * The tapPhoto helper runs the main looper on both sides of each click so the RecyclerView rows
 * exist and each click's effects are settled before the next check.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.MediaItem;
import unnamed.ThemeSubjectStore;
import unnamed.VideoAlbum;

/** DIY step 3: photos tapped in an album join the selection; ten open the passcode step. */
@RunWith(RobolectricTestRunner.class)
public class DiySelectPhotosActivityTest {

    @Test
    public void tenthTappedPhotoEnablesConfirmWhichOpensPasscodeStep() {
        // Clears the shared static store so the activity built below does not reuse one left over
        // from another test.
        ThemeSubjectStore.instance = null;
        VideoAlbum album = new VideoAlbum("Camera");
        ArrayList<MediaItem> chosen = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            MediaItem photo = new MediaItem(i, "/sdcard/DCIM/p" + i + ".jpg", null, MediaItem.TYPE_PHOTO, 1, 1);
            album.getItems().add(photo);
            if (i >= 2) {
                chosen.add(photo);
            }
        }
        // The loop added photos 2 through 10, which is nine; dropping the last leaves photos 2
        // through 9, so eight are preselected and confirm starts disabled.
        chosen.remove(chosen.size() - 1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DiySelectPhotosActivity.class)
                .putExtra("photo_album", album).putExtra("EXTRA_SELECTED_PHOTOS", chosen).putExtra("INDEX_THEME", 1);
        DiySelectPhotosActivity activity = Robolectric.buildActivity(DiySelectPhotosActivity.class, start).setup().get();
        View confirm = activity.findViewById(R.id.btn_diy_confirm);
        assertFalse(confirm.isEnabled());

        tapPhoto(activity, 0, R.id.cv_container);
        // Tapping row 0 a second time must not add it again or drop it: 8 + photo at row 0 + photo
        // at row 1 gives the ten ids asserted below, and the later delete leaves nine.
        tapPhoto(activity, 0, R.id.cv_container);
        tapPhoto(activity, 1, R.id.cv_container);
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DiySetupConfirmPassActivity.class.getName(), next.intent.getComponent().getClassName());
        // Collecting ids into a set means a repeated photo in the list would count once, so ten
        // here needs ten different photos.
        HashSet<Long> ids = new HashSet<>();
        for (MediaItem photo : (ArrayList<MediaItem>) next.intent.getSerializableExtra("EXTRA_SELECTED_PHOTOS")) {
            ids.add(photo.getId());
        }
        assertEquals(10, ids.size());
        assertEquals(1, next.intent.getIntExtra("INDEX_THEME", 0));

        // Row 0's delete icon removes one photo from the selection, so the list sent back on
        // back-press holds 10 - 1 = 9.
        tapPhoto(activity, 0, R.id.img_delete_item_diy_photo_select);
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(9, ((ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("EXTRA_SELECTED_PHOTOS")).size());
    }

    private static void tapPhoto(DiySelectPhotosActivity activity, int position, int id) {
        // The first idle lets pending layout work bind the rows, since
        // findViewHolderForAdapterPosition returns null for a row not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        activity.rvPhotos.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Loads the intruder album the way the list screen does, through
 * MediaOperations.loadIntruderAlbum, and opens the viewer on it. The test expects the title to be
 * the file name without its extension. Saving should copy the shot into Pictures/intruder and
 * leave the original in place, and a second save after the file is deleted should report "Failed".
 */
package com.app.resource.fingerprint.ui.media.intruder.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.MediaOperations;
import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class ViewIntruderImageActivityTest extends MediaFixture {
    @Test
    public void showsTheIntruderPhotoAndSavesACopyToTheGallery() {
        File shot = write(new File(PhotoVaultHelper.getIntruderDir(app()), "intruder_1.jpg"), 1);
        // The callback runs on the main looper, so its album is stored in a one-slot array and is
        // set only once settle has run.
        VideoAlbum[] album = new VideoAlbum[1];
        MediaOperations.loadIntruderAlbum(loaded -> album[0] = loaded);
        settle();
        ViewIntruderImageActivity activity = Robolectric.buildActivity(ViewIntruderImageActivity.class, new Intent()
                .putExtra("photo_album", album[0]).putExtra("indexFocus", 0)).setup().get();

        assertEquals("intruder_1", title(activity));
        click(activity.findViewById(R.id.tv_save_to_gallery));
        confirm();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "intruder/intruder_1.jpg").exists());
        // Saving is a copy, so the intruder shot is still there.
        assertTrue(shot.exists());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // A photo gone from storage cannot be saved.
        shot.delete();
        click(activity.findViewById(R.id.tv_save_to_gallery));
        confirm();
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Hides the only video from the Movies album through the selection screen. The file is expected to
 * move into the vault's Movies folder, and with its MediaStore row gone the index is empty, after
 * which the screen finishes with RESULT_OK.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import unnamed.GalleryModel;

public class SelectVideosActivityTest extends MediaFixture {
    @Test
    public void hidesTheChosenVideoInTheVault() {
        File clip = add("Movies", "clip.mp4", 1);
        SelectVideosActivity activity = Robolectric.buildActivity(SelectVideosActivity.class, new Intent()
                .putExtra("video_album", GalleryModel.query(app(), false, true).get(0))).setup().get();

        click(item(activity.rvVideos, 0));
        // The title count goes up as the video is checked.
        assertEquals("Movies (1)", title(activity));
        click(activity.findViewById(R.id.btn_ok));
        confirm();

        assertFalse(clip.exists());
        assertTrue(inVault("Movies/clip.mp4").exists());
        // Its row was the only one, so none are left.
        assertTrue(store.rows.isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

/*
 * Opens the selection screen on the Camera album from GalleryModel, toggles photos and hides the
 * one left checked. Hiding is expected to move the file into the vault folder of the same name,
 * drop its MediaStore row and close the screen with RESULT_OK.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select;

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

public class SelectMediaActivityTest extends MediaFixture {
    @Test
    public void hidesTheChosenPhotosInTheVault() {
        File a = add("Camera", "a.jpg", 2);
        File b = add("Camera", "b.jpg", 1);
        SelectMediaActivity activity = Robolectric.buildActivity(SelectMediaActivity.class, new Intent()
                .putExtra("photo_album", GalleryModel.query(app(), true, false).get(0))).setup().get();

        // Taps toggle: two taps check both, and a third tap on position 0 unchecks it, leaving
        // one.
        click(item(activity.rvPhotos, 0));
        click(item(activity.rvPhotos, 1));
        assertEquals("Camera (2)", title(activity));
        click(item(activity.rvPhotos, 0));
        assertEquals("Camera (1)", title(activity));
        click(activity.findViewById(R.id.btn_ok));
        confirm();

        // Position 0 held b, the newer photo, so a at position 1 is what was hidden.
        assertFalse(a.exists());
        assertTrue(inVault("Camera/a.jpg").exists());
        assertTrue(b.exists());
        // Of the two rows, only b's is left after a is hidden.
        assertEquals(1, store.rows.size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

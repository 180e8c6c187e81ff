/*
 * Opens the vault photo pager on a chosen index, rotates the shown photo and checks the EXIF
 * orientation written to the vault file and the result code on Back. A second test deletes the
 * file while it is shown and expects rotate to leave the screen open.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ExifInterface;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class DetailPhotoActivityTest extends MediaFixture {
    @Test
    public void showsTheTappedPhotoAndRotatesIt() throws Exception {
        // Items are newest first, so index 1 is a.jpg and the title is "a".
        VideoAlbum album = vault(PhotoVaultHelper.TYPE_PHOTO, add("Camera", "a.jpg", 2), add("Camera", "b.jpg", 1));
        DetailPhotoActivity activity = Robolectric.buildActivity(DetailPhotoActivity.class, new Intent()
                .putExtra("photo_album", album).putExtra("indexFocus", 1)).setup().get();

        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("a", title(activity));
        click(activity.findViewById(R.id.img_rotate));
        // Rotation is stored as an EXIF tag in the vault copy, and the default of 0 means no tag
        // was found.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, new ExifInterface(inVault("Camera/a.jpg").getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        activity.onBackPressed();
        // The result code the test expects after a rotation has changed the album.
        assertEquals(2322, shadowOf(activity).getResultCode());
    }

    /** A photo gone from the vault while it is shown: rotate does nothing, the screen stays (decoding fails as on a device). */
    @Test
    public void rotatingAPhotoWhoseFileIsGoneLeavesTheScreenUp() {
        // Makes bitmap decoding of unreadable or missing data fail, as it does on a device,
        // instead of returning a placeholder.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        DetailPhotoActivity activity = Robolectric.buildActivity(DetailPhotoActivity.class, new Intent()
                .putExtra("photo_album", vault(PhotoVaultHelper.TYPE_PHOTO, add("Camera", "a.jpg", 1)))).setup().get();
        inVault("Camera/a.jpg").delete();

        click(activity.findViewById(R.id.img_rotate));
        // Rotate must not create the file again.
        assertFalse(inVault("Camera/a.jpg").exists());
        assertFalse(activity.isFinishing());
    }
}

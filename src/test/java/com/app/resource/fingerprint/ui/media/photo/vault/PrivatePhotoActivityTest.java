/*
 * Puts one photo and one video in the vault and checks that the photo vault lists just the Camera
 * album. A tap should open its detail screen, and the add button should open the photo gallery.
 */
package com.app.resource.fingerprint.ui.media.photo.vault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.DetailAlbumMediaInVaultActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class PrivatePhotoActivityTest extends MediaFixture {
    @Test
    public void listsVaultPhotoAlbumsOpensOneAndAddsFromTheGallery() {
        // vault hides both files, each into the album of its folder: Camera gets a.jpg and Movies
        // gets m.mp4.
        vault(PhotoVaultHelper.TYPE_PHOTO, add("Camera", "a.jpg", 1), add("Movies", "m.mp4", 1));
        PrivatePhotoActivity activity = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().get();
        settle();

        // The Movies album holds only a video, so the photo screen is expected to show one album.
        assertEquals(1, count(activity.rvPhotoVault));
        click(item(activity.rvPhotoVault, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailAlbumMediaInVaultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a.jpg", ((VideoAlbum) next.getSerializableExtra("photo_album")).getItems().get(0).getName());
        click(activity.findViewById(R.id.btn_add));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryMediaActivity.class.getName(), next.getComponent().getClassName());
        // The add button asks the gallery for photos, the same TYPE value that
        // GalleryMediaActivityTest passes.
        assertEquals("GET_GALLERY_PHOTO", next.getStringExtra("TYPE"));
    }
}

/*
 * Puts a photo and a video in the vault. The video vault is expected to list only the Movies album
 * and to open its detail screen with m.mp4 when tapped.
 */
package com.app.resource.fingerprint.ui.media.video.vault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.app.resource.fingerprint.ui.media.video.vault.detail.DetailAlbumVideoInVaultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class PrivateVideoActivityTest extends MediaFixture {
    @Test
    public void listsVaultVideoAlbumsAndOpensOne() {
        // vault returns the first video album; only its return value is unused here.
        vault(PhotoVaultHelper.TYPE_VIDEO, add("Camera", "a.jpg", 1), add("Movies", "m.mp4", 1));
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        settle();

        assertEquals(1, count(activity.rvPhotoVault));
        click(item(activity.rvPhotoVault, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailAlbumVideoInVaultActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the album under "video_album", unlike the photo screens'
        // "photo_album".
        assertEquals("m.mp4", ((VideoAlbum) next.getSerializableExtra("video_album")).getItems().get(0).getName());
    }
}

/*
 * Drives the vault album screen for photos. One test deletes a selection and unhides another, one
 * checks the select-all toggle, and one opens a photo and a video from a mixed album. Deleting is
 * expected to remove the file everywhere, unhiding restores it to its first place, and the screen
 * closes once its last item is unhidden.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.detail.video.DetailVideoActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class DetailAlbumMediaInVaultActivityTest extends MediaFixture {
    /**
     * The album goes in under "photo_album", the key the list screens use to start this activity.
     */
    public DetailAlbumMediaInVaultActivity open(VideoAlbum album) {
        return Robolectric.buildActivity(DetailAlbumMediaInVaultActivity.class,
                new Intent().putExtra("photo_album", album)).setup().get();
    }

    @Test
    public void deletesAndUnhidesTheSelectionAfterConfirm() {
        File a = add("Camera", "a.jpg", 2);
        File b = add("Camera", "b.jpg", 1);
        DetailAlbumMediaInVaultActivity activity = open(vault(PhotoVaultHelper.TYPE_PHOTO, a, b));
        // Selection mode has to be turned on before a tap checks an item instead of opening it.
        click(activity.findViewById(R.id.img_right));

        // Position 0 is b, the newer photo.
        click(item(activity.rvPhotos, 0));
        click(activity.findViewById(R.id.img_trash));
        confirm();
        assertFalse(inVault("Camera/b.jpg").exists());
        // Deleting from the vault does not bring the file back to DCIM.
        assertFalse(b.exists());
        assertEquals(1, count(activity.rvPhotos));

        // a is the only item left and is now at position 0.
        click(item(activity.rvPhotos, 0));
        click(activity.findViewById(R.id.img_unlock));
        confirm();
        assertFalse(inVault("Camera/a.jpg").exists());
        assertTrue(a.exists());
        // With its last item unhidden, the album is empty and the screen is expected to close.
        assertTrue(activity.isFinishing());
    }

    /** The select-all tab selects every item, even right after one was unchecked; pressed again it clears. */
    @Test
    public void selectAllCountsEveryItem() {
        DetailAlbumMediaInVaultActivity activity = open(vault(PhotoVaultHelper.TYPE_PHOTO,
                add("Camera", "a.jpg", 3), add("Camera", "b.jpg", 2), add("Camera", "c.jpg", 1)));
        click(activity.findViewById(R.id.img_right));

        // Three photos: select-all gives 3, unchecking one gives 2, select-all again gives 3, and
        // a further press clears the selection.
        click(activity.findViewById(R.id.img_select_all));
        assertEquals("Camera (3)", title(activity));
        click(item(activity.rvPhotos, 0));
        assertEquals("Camera (2)", title(activity));
        click(activity.findViewById(R.id.img_select_all));
        assertEquals("Camera (3)", title(activity));
        click(activity.findViewById(R.id.img_select_all));
        assertEquals("Camera", title(activity));
    }

    /** A tap in view mode opens the photo or the player; Back from the player keeps the album open. */
    @Test
    public void opensPhotosAndVideosOfAMixedAlbum() {
        DetailAlbumMediaInVaultActivity activity = open(vault(PhotoVaultHelper.TYPE_PHOTO_AND_VIDEO,
                add("Camera", "a.jpg", 2), add("Camera", "m.mp4", 1)));

        // The video is newer, so position 0 is m.mp4 and position 1 is a.jpg.
        click(item(activity.rvPhotos, 1));
        assertEquals(DetailPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(item(activity.rvPhotos, 0));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player returns RESULT_CANCELED with no data, and that must not close the album.
        shadowOf(activity).receiveResult(player, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
    }
}

/*
 * Plays a vault video from the focused index, pauses it, and deletes it so the player moves to the
 * next one. On Back it reports the deleted path. A second test unhides the only video, restoring
 * it to DCIM and closing the screen with RESULT_OK.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.video;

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

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class DetailVideoActivityTest extends MediaFixture {
    public DetailVideoActivity play(VideoAlbum album) {
        return Robolectric.buildActivity(DetailVideoActivity.class, new Intent()
                .putExtra("video_album", album).putExtra("indexFocus", 0)).setup().get();
    }

    @Test
    public void playsPausesAndDeletesThePlayingVideo() {
        VideoAlbum album = vault(PhotoVaultHelper.TYPE_VIDEO, add("Movies", "a.mp4", 2), add("Movies", "b.mp4", 1));
        // Paths are read before playing, because after the delete the first item is gone from
        // storage.
        String first = album.getItems().get(0).getPath();
        String second = album.getItems().get(1).getPath();
        DetailVideoActivity activity = play(album);

        assertEquals(first, shadowOf(activity.videoView).getVideoPath());
        assertTrue(activity.videoView.isPlaying());
        click(activity.findViewById(R.id.btn_pause));
        assertFalse(activity.videoView.isPlaying());
        click(activity.findViewById(R.id.img_trash));
        confirm();
        assertFalse(new File(first).exists());
        // After the delete the next video in the album is loaded.
        assertEquals(second, shadowOf(activity.videoView).getVideoPath());
        activity.onBackPressed();
        // The result code the test expects once a video was removed, with its path under
        // "REMOVE_MEDIA_URI".
        assertEquals(2324, shadowOf(activity).getResultCode());
        assertEquals(first, shadowOf(activity).getResultIntent().getStringExtra("REMOVE_MEDIA_URI"));
    }

    @Test
    public void unhidesThePlayingVideoToItsFirstPlace() {
        File clip = add("Movies", "clip.mp4", 1);
        DetailVideoActivity activity = play(vault(PhotoVaultHelper.TYPE_VIDEO, clip));

        click(activity.findViewById(R.id.img_unlock));
        confirm();
        // Unhiding puts the file back at its first path under DCIM/Movies.
        assertTrue(clip.exists());
        assertFalse(inVault("Movies/clip.mp4").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

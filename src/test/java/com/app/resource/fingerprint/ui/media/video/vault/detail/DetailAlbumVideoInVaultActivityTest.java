/*
 * Drives the vault album screen for videos. One test unhides every video through select-all. The
 * other deletes one checked video, then checks that Back with a selection asks for confirmation
 * before the screen closes.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class DetailAlbumVideoInVaultActivityTest extends MediaFixture {
    /**
     * The album goes in under "video_album".
     */
    public DetailAlbumVideoInVaultActivity open(VideoAlbum album) {
        return Robolectric.buildActivity(DetailAlbumVideoInVaultActivity.class,
                new Intent().putExtra("video_album", album)).setup().get();
    }

    @Test
    public void selectsAllAndUnhidesThemAfterConfirm() {
        File a = add("Movies", "a.mp4", 2);
        File b = add("Movies", "b.mp4", 1);
        DetailAlbumVideoInVaultActivity activity = open(vault(PhotoVaultHelper.TYPE_VIDEO, a, b));

        click(activity.findViewById(R.id.img_right));
        // Select mode first, then select-all checks both videos, giving "Movies (2)".
        click(activity.findViewById(R.id.img_select_all));
        assertEquals("Movies (2)", title(activity));
        click(activity.findViewById(R.id.img_unlock));
        confirm();
        assertTrue(a.exists());
        assertTrue(b.exists());
        assertFalse(inVault("Movies/a.mp4").exists());
        // With every video unhidden, the album is empty and the screen closes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesTheCheckedVideoAfterConfirmAndAsksBeforeBackDropsTheSelection() {
        File a = add("Movies", "a.mp4", 2);
        File b = add("Movies", "b.mp4", 1);
        DetailAlbumVideoInVaultActivity activity = open(vault(PhotoVaultHelper.TYPE_VIDEO, a, b));

        click(activity.findViewById(R.id.img_right));
        // In this list a check is made by tapping the row's cv_container; position 0 is b, the
        // newer video.
        click(item(activity.rvVideos, 0).findViewById(R.id.cv_container));
        click(activity.findViewById(R.id.img_trash));
        confirm();
        assertEquals(1, count(activity.rvVideos));
        assertFalse(inVault("Movies/b.mp4").exists());
        assertTrue(inVault("Movies/a.mp4").exists());

        click(item(activity.rvVideos, 0).findViewById(R.id.cv_container));
        // A selection is active, so Back opens a dialog and leaves the screen open until it is
        // confirmed.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        confirm();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Adds one photo and one video to check that the video gallery lists only the Movies album and
 * opens its selection screen. A second test denies storage and answers the permission request with
 * two refusals, expecting a toast and the screen to close.
 */
package com.app.resource.fingerprint.ui.media.video.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.app.resource.fingerprint.ui.media.video.gallery.select.SelectVideosActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideoAlbum;

public class GalleryVideoActivityTest extends MediaFixture {
    @Test
    public void listsDeviceVideoAlbumsAndOpensOne() {
        add("Camera", "a.jpg", 5);
        add("Movies", "m.mp4", 1);
        GalleryVideoActivity activity = Robolectric.buildActivity(GalleryVideoActivity.class).setup().get();
        settle();

        // Camera holds only a photo, so the one album shown is Movies.
        assertEquals(1, count(activity.rvGallery));
        click(item(activity.rvGallery, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectVideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m.mp4", ((VideoAlbum) next.getSerializableExtra("video_album")).getItems().get(0).getName());
    }

    @Test
    public void asksForStorageAndClosesWhenRefused() {
        // Undoes the grants made by setUpStorage, so setup has to ask.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        GalleryVideoActivity activity = Robolectric.buildActivity(GalleryVideoActivity.class).setup().get();
        // The request the activity made during setup, read back so the refusal can be given with
        // its code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals(activity.getString(R.string.msg_alert_not_grant_storage_permissions), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

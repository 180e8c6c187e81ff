/*
 * Adds four files in three buckets, where Movies holds only a video. The photo gallery is expected
 * to list two albums, Shots and then Camera, and a tap on one opens the selection screen with that
 * album's files.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.app.resource.fingerprint.ui.media.photo.gallery.select.SelectMediaActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.VideoAlbum;

public class GalleryMediaActivityTest extends MediaFixture {
    @Test
    public void listsDevicePhotoAlbumsAndOpensOne() {
        add("Camera", "a.jpg", 5);
        add("Camera", "b.jpg", 9);
        add("Shots", "c.jpg", 1);
        add("Movies", "m.mp4", 0);
        GalleryMediaActivity activity = Robolectric.buildActivity(GalleryMediaActivity.class,
                new Intent().putExtra("TYPE", "GET_GALLERY_PHOTO")).setup().get();
        settle();

        // Movies is left out because its only file is a video.
        assertEquals(2, count(activity.rvGallery));
        // Shots holds the newest photo (1 minute against 5 and 9), and it is expected at position
        // 0.
        assertEquals("Shots", ((TextView) item(activity.rvGallery, 0).findViewById(R.id.tv_albums)).getText().toString());
        click(item(activity.rvGallery, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectMediaActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 is Camera with both of its photos.
        assertEquals(2, ((VideoAlbum) next.getSerializableExtra("photo_album")).getItems().size());
    }
}

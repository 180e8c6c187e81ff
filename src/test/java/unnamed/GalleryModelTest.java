/*
 * Tests GalleryModel.query on media added through the fixture. Each result is flattened to text,
 * so one string comparison covers album order, item order and the kinds kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.app.resource.fingerprint.ui.media.MediaFixture;

import org.junit.Test;

import java.util.ArrayList;

/** Album grouping: one album a bucket, of the asked kinds, items and albums newest first. */
public class GalleryModelTest extends MediaFixture {
    /**
     * Each album becomes "name: item item;", for example "Shots: s.jpg;". An album with no items
     * gives "name:;".
     */
    public static String names(ArrayList<VideoAlbum> albums) {
        StringBuilder text = new StringBuilder();
        for (VideoAlbum album : albums) {
            text.append(album.getName()).append(':');
            for (MediaItem item : album.getItems()) {
                text.append(' ').append(item.getName());
            }
            text.append(';');
        }
        return text.toString();
    }

    @Test
    public void groupsByBucketNewestFirst() {
        // The lower the third number passed to add, the earlier the item lists: clip.mp4 (1),
        // new.jpg (3), old.jpg (9).
        add("Camera", "old.jpg", 9);
        add("Shots", "s.jpg", 5);
        add("Camera", "new.jpg", 3);
        add("Camera", "clip.mp4", 1);

        // The flags pick photos, then videos. true,false drops clip.mp4, and false,true keeps only
        // clip.mp4 and leaves Shots out because it holds no video.
        assertEquals("Camera: new.jpg old.jpg;Shots: s.jpg;", names(GalleryModel.query(app(), true, false)));
        assertEquals("Camera: clip.mp4 new.jpg old.jpg;Shots: s.jpg;", names(GalleryModel.query(app(), true, true)));
        assertEquals("Camera: clip.mp4;", names(GalleryModel.query(app(), false, true)));
    }
}

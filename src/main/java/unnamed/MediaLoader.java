package unnamed;

import android.content.Context;

import java.util.Vector;

/**
 * Photos of a gallery album, in the order the gallery listed them.
 */
public class MediaLoader {
    public final Context context;

    public MediaLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Vector<MediaItem> loadPhotos(VideoAlbum album) {
        Vector<MediaItem> photos = new Vector<>();
        for (MediaItem item : album.getMediaItems()) {
            if (item.isPhoto()) {
                photos.add(item);
            }
        }
        return photos;
    }
}

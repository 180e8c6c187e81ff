package unnamed;

import java.io.Serializable;
import java.util.Vector;

/**
 * One album (a device bucket or a vault folder): a name and its live list of items, newest first.
 * The first item is the cover.
 */
public class VideoAlbum implements Serializable {
    public String name;
    public Vector<MediaItem> items = new Vector<>();

    public VideoAlbum() {
    }

    public VideoAlbum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAlbumName() {
        return name;
    }

    public Vector<MediaItem> getItems() {
        return items;
    }

    public Vector<MediaItem> getMediaItems() {
        return items;
    }

    /** Path of the cover file (the first item), or null for an empty album. */
    public String getPath() {
        return items.isEmpty() ? null : items.get(0).getPath();
    }

    public String getCover() {
        return getPath();
    }

    public String getCoverPath() {
        return getPath();
    }
}

package unnamed;

import java.io.File;
import java.io.Serializable;

/**
 * One photo or video: its MediaStore id, file path, display name, type (".photo" or ".video"),
 * size, date, EXIF rotation and selection. A vault item also keeps the path it came from, so it
 * can be put back.
 */
public class MediaItem implements Serializable {
    public static final String TYPE_PHOTO = ".photo";
    public static final String TYPE_VIDEO = ".video";

    public long id;
    public String path;
    public String name;
    public String type;
    public long size;
    public long date;
    public int rotation;
    public boolean selected;
    public String originalPath;

    public MediaItem(long id, String path, String name, String type, long size, long date) {
        this.id = id;
        this.path = path;
        this.name = name != null ? name : new File(path).getName();
        this.type = type;
        this.size = size;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /** The name without its extension. */
    public String getTitle() {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public String getType() {
        return type;
    }

    public boolean isVideo() {
        return TYPE_VIDEO.equals(type);
    }

    public boolean isPhoto() {
        return TYPE_PHOTO.equals(type);
    }

    public long getSize() {
        return size;
    }

    /** Last change, in milliseconds. */
    public long getDate() {
        return date;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}

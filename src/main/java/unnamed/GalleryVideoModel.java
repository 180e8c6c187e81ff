package unnamed;

import android.content.Context;

/** The device's video albums (load with "GET_GALLERY_VIDEO"). */
public class GalleryVideoModel extends GalleryModel {
    public GalleryVideoModel(Context context) {
        super(context);
    }
}

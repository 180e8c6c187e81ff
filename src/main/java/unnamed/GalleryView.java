package unnamed;

import java.util.ArrayList;

public interface GalleryView extends BaseView {
    /** No albums: empty the grid. */
    void reload();

    void showAlbums(ArrayList<VideoAlbum> albums);
}

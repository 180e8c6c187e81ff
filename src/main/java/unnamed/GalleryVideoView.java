/*
 * What GalleryVideoPresenter shows: a list of video albums, or none.
 */
package unnamed;

import java.util.ArrayList;

public interface GalleryVideoView {
    void clearAlbums();

    void setAlbums(ArrayList<VideoAlbum> albums);
}

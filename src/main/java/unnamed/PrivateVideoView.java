/*
 * Screen of vault video albums, with an empty view and an add action.
 */
package unnamed;

import java.util.ArrayList;

public interface PrivateVideoView {
    void displayVideos(ArrayList<VideoAlbum> albums);

    void openVideoGallery();

    void updateEmptyView();
}

/*
 * Screen of vault photo albums, or an empty state when none.
 */
package unnamed;

import java.util.ArrayList;

public interface PhotoVaultView {
    void showEmptyState();

    void showPhotos(ArrayList<VideoAlbum> albums);
}

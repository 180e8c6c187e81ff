package unnamed;

import java.util.Vector;

/** The vault photo (or mixed) album screen, as FileListPresenter drives it. */
public interface AlbumDetailView {
    void setMediaItems(Vector<MediaItem> items);

    void setToolbarTitle(String title);

    /** Everything is selected. */
    void enableSelectAll();

    /** Nothing is selected. */
    void disableSelection();

    void showDeleteDialog();

    void showMoveOutDialog();

    void showNoSelectionWarning();

    void finishWithResult();

    void showDiscardDialog();

    /** View mode: taps open an item. */
    void showViewMode();

    /** Select mode: taps check an item. */
    void showSelectionMode();

    void openMediaDetail(int position, VideoAlbum album);
}

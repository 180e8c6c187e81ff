package unnamed;

import java.util.ArrayList;

/** The vault video album screen. */
public interface DetailAlbumView {
    void showDiscardDialog();

    void showDeleteDialog();

    void closeScreen();

    void displayVideos(ArrayList<MediaItem> videos);

    /** Everything is selected. */
    void onSelectModeStarted();

    /** Enter select mode. */
    void showSelectToolbar();

    /** Not everything is selected. */
    void onSelectModeStopped();

    void showMoveOutDialog();

    /** Back to view mode. */
    void showNormalToolbar();

    void showSelectOneWarning();

    void setTitle(String title);

    void openVideoDetail(int position, VideoAlbum album);
}

/*
 * Screen side of SelectVideoPresenter: album videos, title, discard and move dialogs, empty
 * warning.
 */
package unnamed;

import java.util.ArrayList;

public interface SelectVideoView {
    void setVideos(ArrayList<MediaItem> videos);

    void setToolBarTitle(String title);

    void showDiscardDialog();

    void closeScreen();

    void showMoveConfirmDialog();

    void onNoSelection();

    void onMoveSuccess();
}

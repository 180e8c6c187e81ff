package unnamed;

import java.util.Vector;

/**
 * Photo picker of one album (DIY setup).
 */
public interface SelectPhotosView {
    void setToolBarTitle(String title);

    void onPhotosLoaded(Vector<MediaItem> photos);

    void exitActivity();

    void showMinSelectionError();

    void showDiscardDialog();

    void showMoveInDialog();

    void showSuccessDialog();
}

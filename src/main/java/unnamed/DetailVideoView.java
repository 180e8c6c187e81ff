package unnamed;

import java.util.Vector;

/** A vault item viewer (video player or photo pager). */
public interface DetailVideoView {
    void showMedia(Vector<MediaItem> items, int position);

    void removeMedia(MediaItem item);

    void setControlsHidden(boolean hidden);

    void showDeleteConfirm();

    void showMoveOutConfirm();

    void showInfo(MediaItem item);

    /** The last item is gone. */
    void finishWithResult();

    void share();
}

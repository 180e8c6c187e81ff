/*
 * Screen callbacks for item picking: a Vector of items, title, move and discard dialogs, empty
 * warning.
 */
package unnamed;

import java.util.Vector;

public interface SelectView {
    void closeActivity();

    void showMoveConfirmDialog();

    void showDiscardDialog();

    void showItems(Vector<MediaItem> items);

    void showEmptyWarning();

    void onMoveSuccess();

    void setTitle(String title);
}

/*
 * loadFromIntent must run first, since the album it sets is used by the title, move and back
 * steps. The selected list follows each item's flag, confirm and back branch on whether it is
 * empty, and moveToVault hands the list to the model.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

/** Picking items of one device album ("photo_album") and moving them into the vault. */
public class SelectPresenter extends BasePresenter<SelectView> {
    public SelectModel model;
    public VideoAlbum album;
    public ArrayList<MediaItem> selected = new ArrayList<>();

    public void setModel(SelectModel model) {
        this.model = model;
    }

    public void loadFromIntent(Intent intent) {
        album = (VideoAlbum) intent.getSerializableExtra("photo_album");
        if (album == null) {
            getView().closeActivity();
            return;
        }
        getView().setTitle(album.getName());
        getView().showItems(album.getMediaItems());
    }

    /** The item's flag is already flipped. */
    public void toggleSelection(MediaItem item) {
        // Removing first keeps at most one entry per item, even if the same item reports selected
        // twice.
        selected.remove(item);
        if (item.isSelected()) {
            selected.add(item);
        }
        // Example: album "Beach" with three chosen items shows "Beach (3)"; with none, the title
        // is just "Beach".
        getView().setTitle(selected.isEmpty() ? album.getName() : album.getName() + " (" + selected.size() + ")");
    }

    public void onConfirmClick() {
        if (selected.isEmpty()) {
            getView().showEmptyWarning();
        } else {
            getView().showMoveConfirmDialog();
        }
    }

    /** One move at a time; a move that hides nothing says so and keeps the screen. */
    public void moveToVault() {
        // A task that is pending or still running blocks a second move.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        // The model copies the list, so toggles made during the move do not change what gets
        // moved.
        task = model.moveToVault(selected, album.getName(), moved -> {
            if (getView() == null) {
                return;
            }
            // A null or zero count counts as failure: it shows a toast and leaves the screen open.
            if (moved != null && moved > 0) {
                getView().onMoveSuccess();
            } else {
                ToastUtils.show(R.string.msg_move_failed);
            }
        });
    }

    public void onBackPressed() {
        if (selected.isEmpty()) {
            getView().closeActivity();
        } else {
            getView().showDiscardDialog();
        }
    }
}

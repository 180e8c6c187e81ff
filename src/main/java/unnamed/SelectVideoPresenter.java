/*
 * handleIntent reads the album and fills the screen, or closes it when none came. Taps keep the
 * selected list and the toolbar count in step. OK and Back each choose by whether anything is
 * selected: a dialog, a warning, or closing. moveVideos hands the selection and album name to the
 * model, then reports the count it gets back.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

/** Picking videos of one device album ("video_album") and moving them into the vault. */
public class SelectVideoPresenter extends BasePresenter<SelectVideoView> {
    public SelectVideoModel model;
    public VideoAlbum album;
    public ArrayList<MediaItem> selected = new ArrayList<>();

    public void setModel(SelectVideoModel model) {
        this.model = model;
    }

    public void handleIntent(Intent intent) {
        album = (VideoAlbum) intent.getSerializableExtra("video_album");
        if (album == null) {
            getView().closeScreen();
            return;
        }
        getView().setToolBarTitle(album.getName());
        getView().setVideos(new ArrayList<>(album.getItems()));
    }

    /** The item's flag is already flipped. */
    public void selectVideo(MediaItem item) {
        // Removing first, then adding back only when flagged, keeps each item in the list at most
        // once; with album "Camera" and 3 picked the title reads "Camera (3)".
        selected.remove(item);
        if (item.isSelected()) {
            selected.add(item);
        }
        getView().setToolBarTitle(selected.isEmpty() ? album.getName() : album.getName() + " (" + selected.size() + ")");
    }

    public void onOkClick() {
        if (selected.isEmpty()) {
            getView().onNoSelection();
        } else {
            getView().showMoveConfirmDialog();
        }
    }

    public void moveVideos() {
        // A move that is still running is not started a second time.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        task = model.moveToVault(selected, album.getName(), moved -> {
            // The screen may be gone by the time the move ends.
            if (getView() == null) {
                return;
            }
            if (moved != null && moved > 0) {
                getView().onMoveSuccess();
            } else {
                ToastUtils.show(R.string.msg_move_failed);
            }
        });
    }

    public void handleBackPress() {
        if (selected.isEmpty()) {
            getView().closeScreen();
        } else {
            getView().showDiscardDialog();
        }
    }
}

/*
 * Drives the vault album screen: handleIntent reads the album, and refresh lists its videos or
 * closes the screen once none are left. Selection is kept both as each MediaItem's selected flag
 * and in the selected list, which feeds the title count and the empty-selection warnings. Delete
 * and move out hand the list to the model; when the model finishes, removeMedia prunes the album
 * and resets both selection records.
 */
package unnamed;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/** A vault video album ("video_album"): view mode opens a video, select mode deletes or moves out. */
public class DetailAlbumPresenter extends BasePresenter<DetailAlbumView> {
    public DetailAlbumModel model;
    public VideoAlbum album;
    public boolean selectMode;
    public ArrayList<MediaItem> selected = new ArrayList<>();

    public void setModel(DetailAlbumModel model) {
        this.model = model;
    }

    public void start() {
        selectMode = false;
        getView().showNormalToolbar();
    }

    public void handleIntent(Intent intent) {
        // A missing extra gives an empty unnamed album, so the refresh below closes the screen at
        // once.
        album = (VideoAlbum) intent.getSerializableExtra("video_album");
        if (album == null) {
            album = new VideoAlbum("");
        }
        refresh();
    }

    /** Shows the album, or closes the screen once it is empty. */
    public void refresh() {
        updateTitle();
        if (album.getItems().isEmpty()) {
            getView().closeScreen();
        } else {
            getView().displayVideos(new ArrayList<>(album.getItems()));
        }
    }

    public void updateTitle() {
        // Two items selected in an album named Trip give the title "Trip (2)".
        getView().setTitle(selected.isEmpty() ? album.getName() : album.getName() + " (" + selected.size() + ")");
    }

    public void onTrashClicked() {
        if (selected.isEmpty()) {
            getView().showSelectOneWarning();
        } else {
            getView().showDeleteDialog();
        }
    }

    public void onUnlockClicked() {
        if (selected.isEmpty()) {
            getView().showSelectOneWarning();
        } else {
            getView().showMoveOutDialog();
        }
    }

    public void deleteSelected() {
        // The second argument picks delete (false) or move out (true). The callback passes a null
        // path, so removeMedia drops only the items whose files no longer exist on disk.
        task = model.process(selected, false, done -> removeMedia(null));
    }

    public void moveOutSelected() {
        task = model.process(selected, true, done -> removeMedia(null));
    }

    public void handleBack() {
        if (selected.isEmpty()) {
            getView().closeScreen();
        } else {
            getView().showDiscardDialog();
        }
    }

    /** Toggles select mode (the selection was cleared by the screen). */
    public void finishSelection() {
        selectMode = !selectMode;
        if (selectMode) {
            getView().showSelectToolbar();
        } else {
            getView().showNormalToolbar();
        }
    }

    public void onVideoClicked(MediaItem item) {
        int position = album.getItems().indexOf(item);
        if (position >= 0) {
            getView().openVideoDetail(position, album);
        }
    }

    /** The item's flag is already flipped. */
    public void onItemChecked(MediaItem item) {
        // Removing first keeps the list free of duplicates whatever the old state was; a checked
        // item ends up last.
        selected.remove(item);
        if (item.isSelected()) {
            selected.add(item);
        }
        onSelectionChanged();
    }

    /** Gets the whole list; keeps the checked ones. */
    public void updateSelection(ArrayList<MediaItem> items) {
        selected.clear();
        for (MediaItem item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        onSelectionChanged();
    }

    public void onSelectionChanged() {
        // The count is compared against the whole album: 3 of 3 selected reports started and 2 of
        // 3 reports stopped. The isEmpty guard keeps an empty album from counting as fully
        // selected.
        if (!selected.isEmpty() && selected.size() == album.getItems().size()) {
            getView().onSelectModeStarted();
        } else {
            getView().onSelectModeStopped();
        }
        updateTitle();
    }

    /** Drops the item of that path and every item whose file is gone, then the selection. */
    public void removeMedia(String path) {
        // The view may already be detached when the model work finishes after the screen is gone.
        if (getView() == null) {
            return;
        }
        Iterator<MediaItem> it = album.getItems().iterator();
        while (it.hasNext()) {
            MediaItem item = it.next();
            if (item.getPath().equals(path) || !new File(item.getPath()).exists()) {
                it.remove();
            }
        }
        // The remaining items are unflagged as well, so they match the emptied selected list
        // before the view redraws.
        for (MediaItem item : album.getItems()) {
            item.setSelected(false);
        }
        selected.clear();
        getView().onSelectModeStopped();
        refresh();
    }

    public void release() {
        cancelLoading();
    }

    public void destroy() {
        detachView();
    }
}

/*
 * Pages through vault items one at a time. setHelper registers this class as the helper's
 * listener, so the helper reads the intent and calls showAlbum, which keeps only items of the
 * opened item's type. Every removal, whether a delete, a move out through onMediaUnlocked or an
 * async PhotoVaultHelper delete, goes through remove and then show. show clamps the index, so the
 * screen lands on a neighbouring item or ends when nothing is left.
 */
package unnamed;

import android.content.Intent;

import java.util.Vector;

/**
 * One vault item at a time from an album: the items of the same kind (photos or videos) as the one
 * opened, with previous/next, delete, move out, share and info.
 */
public class DetailVideoPresenter extends BasePresenter<DetailVideoView> implements AlbumListener {
    public AlbumPresenter helper;
    public Vector<MediaItem> items = new Vector<>();
    public int index;
    public boolean controlsHidden;

    public void setHelper(AlbumPresenter helper) {
        this.helper = helper;
        helper.setListener(this);
    }

    public void handleIntent(Intent intent) {
        helper.handleIntent(intent);
    }

    @Override
    public void showAlbum(VideoAlbum album, int position) {
        Vector<MediaItem> all = album.getMediaItems();
        // The requested position is clamped into the album: 7 in a five-item album picks item 4.
        // An empty album leaves focus null, so the loop adds nothing and show ends the screen.
        MediaItem focus = all.isEmpty() ? null : all.get(Math.max(0, Math.min(position, all.size() - 1)));
        items = new Vector<>();
        for (MediaItem item : all) {
            if (item.getType().equals(focus.getType())) {
                items.add(item);
            }
        }
        show(items.indexOf(focus));
    }

    /** Shows the item at the position (kept within the list), or ends when the list is empty. */
    public void show(int position) {
        if (getView() == null) {
            return;
        }
        if (items.isEmpty()) {
            getView().finishWithResult();
            return;
        }
        index = Math.max(0, Math.min(position, items.size() - 1));
        getView().showMedia(items, index);
    }

    @Override
    public void onMediaUnlocked(MediaItem item) {
        remove(item);
    }

    public void remove(MediaItem item) {
        if (getView() == null) {
            return;
        }
        // The position is taken before removal, so showing it again lands on the item that slid
        // into its place, or on the new last item when the last one goes. An item not in the list
        // gives -1, which is clamped to 0.
        int position = items.indexOf(item);
        items.remove(item);
        getView().removeMedia(item);
        show(position);
    }

    public void deleteMedia(final MediaItem item) {
        task = MediaOperations.async(() -> PhotoVaultHelper.delete(helper.context, item), deleted -> {
            // Boolean.TRUE.equals treats a null result like false and leaves the list unchanged.
            if (Boolean.TRUE.equals(deleted)) {
                remove(item);
            }
        });
    }

    public void onTrashClick() {
        getView().showDeleteConfirm();
    }

    public void onShareClick() {
        getView().share();
    }

    public void onUnlockClick() {
        getView().showMoveOutConfirm();
    }

    public void onDetailClick(MediaItem item) {
        getView().showInfo(item);
    }

    public void toggleControls() {
        controlsHidden = !controlsHidden;
        getView().setControlsHidden(controlsHidden);
    }

    public void onPrevious() {
        if (index > 0) {
            show(index - 1);
        }
    }

    public void onNext() {
        if (index < items.size() - 1) {
            show(index + 1);
        }
    }

    public void release() {
        cancelLoading();
        helper.cancelTasks();
    }
}

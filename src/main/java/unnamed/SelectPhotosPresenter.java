package unnamed;

import android.content.Intent;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Loads the photos of the album given as "photo_album" into the picker.
 */
public class SelectPhotosPresenter {
    public SelectPhotosView view;
    public MediaLoader mediaLoader;
    public VideoAlbum album;
    /** The items the view shows; the view flags the chosen ones with setSelected. */
    public Vector<MediaItem> photos;

    public void attachView(SelectPhotosView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setMediaLoader(MediaLoader mediaLoader) {
        this.mediaLoader = mediaLoader;
    }

    /** No album closes the screen. */
    public void handleIntent(Intent intent) {
        album = (VideoAlbum) intent.getSerializableExtra("photo_album");
        if (album == null) {
            view.exitActivity();
            return;
        }
        view.setToolBarTitle(album.getName());
        photos = mediaLoader.loadPhotos(album);
        view.onPhotosLoaded(photos);
    }

    /** Asks before moving the selection into the vault. */
    public void onOkClicked() {
        if (view != null) {
            view.showMoveInDialog();
        }
    }

    /** Moves the flagged photos into the vault album of the same name, as the vault's picker does. */
    public void moveSelectedToVault() {
        ArrayList<MediaItem> chosen = new ArrayList<>();
        for (MediaItem photo : photos) {
            if (photo.isSelected()) {
                chosen.add(photo);
            }
        }
        new SelectModel(mediaLoader.context).moveToVault(chosen, album.getName(), moved -> {
            if (view == null) {
                return;
            }
            if (moved != null && moved > 0) {
                view.showSuccessDialog();
            } else {
                ToastUtils.show(R.string.msg_move_failed);
            }
        });
    }
}

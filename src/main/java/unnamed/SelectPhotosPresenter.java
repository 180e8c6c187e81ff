package unnamed;

import android.content.Intent;

/**
 * Loads the photos of the album given as "photo_album" into the picker.
 */
public class SelectPhotosPresenter {
    public SelectPhotosView view;
    public MediaLoader mediaLoader;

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
        VideoAlbum album = (VideoAlbum) intent.getSerializableExtra("photo_album");
        if (album == null) {
            view.exitActivity();
            return;
        }
        view.setToolBarTitle(album.getName());
        view.onPhotosLoaded(mediaLoader.loadPhotos(album));
    }

    /** Asks before moving the selection into the vault. */
    public void onOkClicked() {
        if (view != null) {
            view.showMoveInDialog();
        }
    }

    /** The picker does not know the vault's storage; the vault screens move files. */
    public void moveSelectedToVault() {
        throw new UnsupportedOperationException("not yet");
    }
}

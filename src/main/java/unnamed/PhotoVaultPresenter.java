/*
 * Lists the vault albums that hold photos through the interactor, which must be attached before
 * loadAlbums. The albums go to the view, or its empty state is shown instead. A result that
 * arrives after the view is detached is dropped.
 */
package unnamed;

import android.content.Context;

public class PhotoVaultPresenter extends BasePresenter<PhotoVaultView> {
    public Context context;
    public PhotoVaultHelper interactor;

    public PhotoVaultPresenter(Context context) {
        this.context = context;
    }

    public void attachInteractor(PhotoVaultHelper interactor) {
        this.interactor = interactor;
    }

    public void loadAlbums() {
        cancelLoading();
        task = interactor.loadAlbums(PhotoVaultHelper.TYPE_PHOTO, albums -> {
            if (getView() == null) {
                return;
            }
            if (CollectionUtils.isEmpty(albums)) {
                getView().showEmptyState();
            } else {
                getView().showPhotos(albums);
            }
        });
    }
}

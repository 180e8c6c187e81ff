/*
 * Works like the photo vault, but for albums holding videos only. setModel must come before
 * loadVideos, and results reach the view only while one is attached. release wraps cancelLoading
 * and destroy wraps detachView.
 */
package unnamed;

import android.content.Context;

public class PrivateVideoPresenter extends BasePresenter<PrivateVideoView> {
    public Context context;
    public PrivateVideoModel model;

    public PrivateVideoPresenter(Context context) {
        this.context = context;
    }

    public void setModel(PrivateVideoModel model) {
        this.model = model;
    }

    public void loadVideos() {
        cancelLoading();
        task = model.loadAlbums(PhotoVaultHelper.TYPE_VIDEO, albums -> {
            if (getView() == null) {
                return;
            }
            if (CollectionUtils.isEmpty(albums)) {
                getView().updateEmptyView();
            } else {
                getView().displayVideos(albums);
            }
        });
    }

    public void onAddClick() {
        // Must only be called while a view is attached.
        getView().openVideoGallery();
    }

    public void release() {
        cancelLoading();
    }

    public void destroy() {
        detachView();
    }
}

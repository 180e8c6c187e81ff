/*
 * Loads only video albums through GalleryVideoModel and hands them to the view; a result that
 * arrives after the view is gone is dropped.
 */
package unnamed;

public class GalleryVideoPresenter extends BasePresenter<GalleryVideoView> {
    public GalleryVideoModel model;

    public void setModel(GalleryVideoModel model) {
        this.model = model;
    }

    public void loadAlbums() {
        cancelLoading();
        task = model.loadAlbums("GET_GALLERY_VIDEO", albums -> {
            if (getView() == null) {
                return;
            }
            if (CollectionUtils.isEmpty(albums)) {
                getView().clearAlbums();
            } else {
                getView().setAlbums(albums);
            }
        });
    }
}

/*
 * Loads gallery albums of a given type through GalleryModel and shows them, or has the view empty
 * its grid when none come back.
 */
package unnamed;

public class GalleryPresenter extends BasePresenter<GalleryView> {
    public GalleryModel model;

    public void setModel(GalleryModel model) {
        this.model = model;
    }

    public void loadAlbums(String type) {
        cancelLoading();
        task = model.loadAlbums(type, albums -> {
            if (getView() == null) {
                return;
            }
            if (CollectionUtils.isEmpty(albums)) {
                getView().reload();
            } else {
                getView().showAlbums(albums);
            }
        });
    }
}

/*
 * Callbacks a media screen implements for messages, muting, progress, refreshing and its item
 * count.
 */
package unnamed;

public interface MediaView extends BaseView {
    void showMessage();

    void setMuted(boolean mute);

    void showProgress();

    void hideProgress();

    void refreshList();

    int getItemCount();
}

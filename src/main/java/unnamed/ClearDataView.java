package unnamed;

/** The "manage space" screen as ClearDataPresenter drives it. */
public interface ClearDataView extends BaseView {
    void showSizes(String data, String cache);

    void showCacheCleared();

    void showDataCleared();

    void showDeleteDataConfirm();
}

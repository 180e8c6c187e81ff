package unnamed;

import java.util.List;

/** The app-list screen as MainPresenter drives it. */
public interface MainView extends BaseView {
    /** Locking needs usage access, which is not granted yet. */
    void showAllowAccessDialog();

    /** The installed apps; moreToCome while a fuller list is still loading. */
    void onAppsLoaded(List<AppInfo> apps, boolean moreToCome);

    void onAppLockToggled(AppInfo app);

    /** Unlocking this app would leave nothing locked while the launcher icon is hidden. */
    void confirmUnhideApp(AppInfo app);
}

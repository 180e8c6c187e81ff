package unnamed;

import java.util.List;

/** Result of AppListLoader: the installed apps; moreToCome while a fuller list still loads. */
public interface AppListListener {
    void onAppsLoaded(List<AppInfo> apps, boolean moreToCome);
}

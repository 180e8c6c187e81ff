package unnamed;

/** The setup host's name for an app-list result; the same call as AppListListener. */
public interface AppListCallback extends AppListListener {
}

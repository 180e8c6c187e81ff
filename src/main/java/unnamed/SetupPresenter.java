package unnamed;

/** Setup host: loads the installed apps in the background for the lists after setup. */
public class SetupPresenter extends BasePresenter<SetupView> {

    public void start() {
        if (view instanceof AppListCallback) {
            new AppListLoader(view.getContext(), (AppListCallback) view).load();
        }
    }
}

package unnamed;

public class AppState {

    public static AppState instance = null;

    /**
     * Creates the instance on the first call and returns that same one afterwards. The public
     * field lets callers replace or clear it.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public LockConfig lockConfig;

    public AppSettings navigator;

    public LockConfig getLockConfig() {
        return lockConfig;
    }

    public AppSettings getNavigator() {
        return navigator;
    }

    /** The same settings store as getNavigator. */
    public AppSettings getSettings() {
        return navigator;
    }

    public void setLockConfig(LockConfig lockConfig) {
        this.lockConfig = lockConfig;
    }

    public void setNavigator(AppSettings navigator) {
        this.navigator = navigator;
    }

    public void handleEvent(Event event) {

    }
}

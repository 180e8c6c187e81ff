/*
 * Process-wide holder, created on the first getInstance call, for one LockConfig and one
 * AppSettings that other code sets and reads back; both stay null until set, and handleEvent
 * ignores its event.
 */
package unnamed;

public class AppState {

    public static AppState instance = null;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public LockConfig lockConfig;

    public AppSettings settings;

    public LockConfig getLockConfig() {
        return lockConfig;
    }

    public AppSettings getSettings() {
        return settings;
    }

    public void setLockConfig(LockConfig lockConfig) {
        this.lockConfig = lockConfig;
    }

    public void setSettings(AppSettings settings) {
        this.settings = settings;
    }

    public void handleEvent(Event event) {

    }
}

/*
 * Runs each model call on a new thread and posts the outcome to the main looper. There the result
 * reaches the view only if the view is still attached. attachView and setModel must come before
 * any request, and detach makes late results get dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Measures and clears the app's storage off the main thread and reports back to the screen. */
public class ClearDataPresenter {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ClearDataView view;
    private ClearDataModel model;

    public void attachView(ClearDataView view) {
        this.view = view;
    }

    public void setModel(ClearDataModel model) {
        this.model = model;
    }

    public void detach() {
        view = null;
    }

    public void loadData() {
        // Both folder walks can take a while, so sizes are measured and formatted off the main
        // thread.
        new Thread(() -> {
            String data = FileSizeFormatter.format(model.getDataSize());
            String cache = FileSizeFormatter.format(model.getCacheSize());
            mainHandler.post(() -> {
                if (view != null) {
                    view.showSizes(data, cache);
                }
            });
        }).start();
    }

    public void clearCache() {
        new Thread(() -> {
            model.clearCache();
            mainHandler.post(() -> {
                if (view != null) {
                    view.showCacheCleared();
                }
            });
        }).start();
    }

    public void requestClearData() {
        // Unlike the other calls, this one uses the view directly and needs it attached. Nothing
        // is wiped until confirmClearData.
        view.showDeleteDataConfirm();
    }

    public void confirmClearData() {
        new Thread(() -> {
            model.clearData();
            mainHandler.post(() -> {
                if (view != null) {
                    view.showDataCleared();
                }
            });
        }).start();
    }
}

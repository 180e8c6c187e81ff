package unnamed;

import android.os.AsyncTask;

/**
 * Holds the view between attachView and detachView, and the one background task the presenter
 * runs; detaching cancels that task, so no result reaches a gone screen.
 */
public abstract class BasePresenter<V> {
    public V view;
    public AsyncTask<?, ?, ?> task;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void cancelLoading() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public void detachView() {
        cancelLoading();
        view = null;
    }

    public void onDestroy() {
        detachView();
    }
}

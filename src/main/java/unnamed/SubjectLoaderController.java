/*
 * Runs one asynchronous subject load at a time on the shared thread pool and passes its result to
 * the callback set through setListener, routing a null or empty result to onSubjectsEmpty instead
 * of onSubjectsLoaded. Each new load cancels the one before it, so the loader field only ever
 * refers to the newest request.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

public class SubjectLoaderController {
    public ThemeSubjectLoader loader;
    public ThemeSubjectCallback listener;
    public Context context;

    public SubjectLoaderController(Context context) {
        this.context = context;
    }

    public void loadSubjects(String path, boolean isRoot) {
        // Cancel any load still running before the field is overwritten; otherwise the older task
        // would keep going with no reference left to cancel it.
        cancelLoading();
        loader = new ThemeSubjectLoader(path, context, isRoot);
        loader.setListener(new ThemeSubjectLoader.ThemeSubjectListener() {
            @Override
            public void onLoaded(Vector<VideoAlbum> album) {
                // A null vector and an empty one are treated the same.
                if (album == null || album.isEmpty()) {
                    listener.onSubjectsEmpty();
                } else {
                    listener.onSubjectsLoaded(album);
                }
            }
        });
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting behind them on the default serial executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelLoading() {
        if (loader != null) {
            // Passing true allows the worker thread to be interrupted; clearing the field makes a
            // second cancelLoading call do nothing.
            loader.cancel(true);
            loader = null;
        }
    }


    public void setListener(ThemeSubjectCallback listener) {
        this.listener = listener;
    }
}

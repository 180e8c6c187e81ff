package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;

import com.google.android.utils.UtilLib;

import java.io.File;
import java.util.Collections;
import java.util.Vector;
import java.util.concurrent.Callable;

/**
 * Background work with a result on the main thread, and the intruder photo actions: list, save a
 * copy to the public gallery, delete.
 */
public class MediaOperations {

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Runs work on the AsyncTask pool and hands its result (null if it threw) to the callback on
     * the main thread. Cancelling the returned task drops the result.
     */
    public static <T> AsyncTask<Void, Void, T> async(final Callable<T> work, final Callback<T> callback) {
        return new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... voids) {
                try {
                    return work.call();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(T result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The intruder photos, newest first, as one album. */
    public static void loadIntruderAlbum(Callback<VideoAlbum> callback) {
        final Context context = UtilLib.getContext();
        async(() -> {
            VideoAlbum album = new VideoAlbum(PhotoVaultHelper.INTRUDER_FOLDER);
            File[] files = PhotoVaultHelper.getIntruderDir(context).listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && !file.getName().startsWith(".")) {
                        album.getItems().add(PhotoVaultHelper.toItem(file));
                    }
                }
            }
            Collections.sort(album.getItems(), (a, b) -> Long.compare(b.getDate(), a.getDate()));
            return album;
        }, callback);
    }

    /** Copies the photos into the public Pictures folder and has them scanned; true if all copied. */
    public static void saveToGallery(Vector<MediaItem> items, Callback<Boolean> callback) {
        final Context context = UtilLib.getContext();
        final Vector<MediaItem> copy = new Vector<>(items);
        async(() -> {
            File dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), PhotoVaultHelper.INTRUDER_FOLDER);
            boolean all = dir.isDirectory() || dir.mkdirs();
            for (MediaItem item : copy) {
                File target = PhotoVaultHelper.freeFile(dir, item.getName());
                if (PhotoVaultHelper.copy(new File(item.getPath()), target)) {
                    MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
                } else {
                    all = false;
                }
            }
            return all;
        }, callback);
    }

    /** Deletes the files; true if all are gone. */
    public static void delete(Context context, Vector<MediaItem> items, Callback<Boolean> callback) {
        final Context appContext = context.getApplicationContext();
        final MediaItem[] copy = items.toArray(new MediaItem[0]);
        async(() -> {
            boolean all = true;
            for (MediaItem item : copy) {
                all &= PhotoVaultHelper.delete(appContext, item);
            }
            return all;
        }, callback);
    }
}

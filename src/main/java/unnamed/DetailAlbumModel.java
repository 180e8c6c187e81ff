package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Deletes vault items or moves them back out. */
public class DetailAlbumModel {
    public Context context;

    public DetailAlbumModel(Context context) {
        this.context = context.getApplicationContext();
    }

    /** restore: move out, else delete; the callback gets how many were done. */
    public AsyncTask<?, ?, ?> process(List<MediaItem> items, final boolean restore, MediaOperations.Callback<Integer> callback) {
        final ArrayList<MediaItem> copy = new ArrayList<>(items);
        return MediaOperations.async(() -> {
            int done = 0;
            for (MediaItem item : copy) {
                if (restore ? PhotoVaultHelper.moveOut(context, item) : PhotoVaultHelper.delete(context, item)) {
                    done++;
                }
            }
            return done;
        }, callback);
    }
}

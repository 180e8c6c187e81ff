package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Moves chosen device files into the vault. */
public class SelectModel {
    public Context context;

    public SelectModel(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Moves the items into the vault album of that name; the callback gets how many moved. */
    public AsyncTask<?, ?, ?> moveToVault(List<MediaItem> items, final String album, MediaOperations.Callback<Integer> callback) {
        final ArrayList<MediaItem> copy = new ArrayList<>(items);
        return MediaOperations.async(() -> {
            int moved = 0;
            for (MediaItem item : copy) {
                if (PhotoVaultHelper.moveIn(context, item, album)) {
                    moved++;
                }
            }
            return moved;
        }, callback);
    }
}

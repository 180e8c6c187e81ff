/*
 * doInBackground moves each item of the first list out of the vault and counts the successes.
 * onPostExecute shows the failure toast when none moved, and otherwise calls the listener.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

/** Moves vault items back where they came from; tells the listener when any was moved. */
public class UnlockTask extends AsyncTask<ArrayList<MediaItem>, Void, Integer> {
    public interface UnlockListener {
        void onUnlock();
    }

    public Context context;
    public UnlockListener listener;

    public UnlockTask(Context context, UnlockListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(ArrayList<MediaItem>... lists) {
        int moved = 0;
        for (MediaItem item : lists[0]) {
            if (PhotoVaultHelper.moveOut(context, item)) {
                moved++;
            }
        }
        return moved;
    }

    @Override
    protected void onPostExecute(Integer moved) {
        // For example, 5 items with 2 failing gives 3, so the listener runs; only all items
        // failing, or an empty list, gives 0 and the toast.
        if (moved == 0) {
            ToastUtils.show(R.string.msg_move_failed);
        } else if (listener != null) {
            listener.onUnlock();
        }
    }
}

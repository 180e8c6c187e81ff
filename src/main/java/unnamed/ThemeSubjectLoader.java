package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

/**
 * Lists the private vault's albums of a type (PhotoVaultHelper.TYPE_*, e.g.
 * "GET_PRIVATE_VIDEO_AND_PHOTO") off the main thread and hands them to the listener. A cancelled
 * load reports nothing.
 */
public class ThemeSubjectLoader extends AsyncTask<Void, Void, Vector<VideoAlbum>> {
    public interface ThemeSubjectListener {
        void onLoaded(Vector<VideoAlbum> album);
    }

    public final String type;
    public final Context context;
    public ThemeSubjectListener listener;

    /** Every caller lists albums (isRoot false). */
    public ThemeSubjectLoader(String type, Context context, boolean isRoot) {
        this.type = type;
        this.context = context.getApplicationContext();
    }

    public void setListener(ThemeSubjectListener listener) {
        this.listener = listener;
    }

    @Override
    protected Vector<VideoAlbum> doInBackground(Void... voids) {
        return new Vector<>(PhotoVaultHelper.listAlbums(context, type));
    }

    @Override
    protected void onPostExecute(Vector<VideoAlbum> albums) {
        if (listener != null) {
            listener.onLoaded(albums);
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;

/** Reads the album of a vault album screen and deletes or moves out its selection. */
public class FileListInteractor extends DetailAlbumModel {
    public FileListCallbacks callbacks;
    public Intent intent;
    public AsyncTask<?, ?, ?> task;

    public FileListInteractor(Context context) {
        super(context);
    }

    public void setCallbacks(FileListCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void handleIntent(Intent intent) {
        this.intent = intent;
        loadData();
    }

    /** Hands over the album of the launch intent ("photo_album"); none gives an empty album. */
    public void loadData() {
        VideoAlbum album = intent == null ? null : (VideoAlbum) intent.getSerializableExtra("photo_album");
        if (album == null) {
            album = new VideoAlbum("");
        }
        callbacks.setTitle(album.getName());
        callbacks.setFileList(album);
    }

    public void deleteItems(ArrayList<MediaItem> items) {
        task = process(items, false, done -> callbacks.onPause());
    }

    public void restoreItems(ArrayList<MediaItem> items) {
        task = process(items, true, done -> callbacks.onStop());
    }

    /** Drops the answer of running work (the work itself finishes). */
    public void cancel() {
        if (task != null) {
            task.cancel(true);
        }
    }
}

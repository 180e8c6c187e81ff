/*
 * Presents an album to an AlbumListener and unlocks media items one at a time. handleIntent pulls
 * the album and a focus index from an Intent. unlockMedia runs an UnlockTask and, when it reports
 * success, posts a MessageEvent on the default EventBus before telling the listener. The listener
 * may be null or set later, and every callback checks it first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.utils.bus.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AlbumPresenter {
    public Context context;
    public AlbumListener listener;

    public UnlockTask unlockTask;
    public LoadTask loadTask;

    public AlbumPresenter(Context context) {
        this.context = context;
    }

    /**
     * Cancels each running task with interruption and clears its reference, so a second call does
     * nothing.
     */
    public void cancelTasks() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (unlockTask != null) {
            unlockTask.cancel(true);
            unlockTask = null;
        }
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The video_album key is used when present, otherwise photo_album; either value is cast to
        // VideoAlbum.
        VideoAlbum videoAlbum = (VideoAlbum) intent.getSerializableExtra(intent.hasExtra("video_album") ? "video_album" : "photo_album");
        int indexFocus = intent.getIntExtra("indexFocus", 0);
        if (videoAlbum != null && listener != null) {
            listener.showAlbum(videoAlbum, indexFocus);
        }
    }

    public void setListener(AlbumListener listener) {
        this.listener = listener;
    }

    public void unlockMedia(final MediaItem item) {
        // Starting a new unlock first cancels any load or unlock still running, so at most one
        // task is held.
        cancelTasks();
        unlockTask = new UnlockTask(this.context, new UnlockTask.UnlockListener() {
            @Override
            public void onUnlock() {
                EventBus.getDefault().post(new MessageEvent(item));

                if (listener != null) {
                    listener.onMediaUnlocked(item);
                }
            }
        });
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        mediaItems.add(item);
        unlockTask.execute(mediaItems);
    }
}

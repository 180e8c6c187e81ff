/*
 * Reads photo and video rows from MediaStore and groups them into albums by bucket name.
 * loadAlbums turns a type string into two flags and runs query off the main thread through
 * MediaOperations.async. query has read fill one shared bucket map from each table, then sorts the
 * items and the albums by date.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/** The device's albums from MediaStore, one per bucket. */
public class GalleryModel {
    public Context context;

    public GalleryModel(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * "GET_GALLERY_PHOTO": photo albums; "GET_GALLERY_PHOTO_AND_VIDEO": both; "GET_GALLERY_VIDEO":
     * video albums.
     */
    public AsyncTask<?, ?, ?> loadAlbums(String type, MediaOperations.Callback<ArrayList<VideoAlbum>> callback) {
        // A null type loads photos only; "GET_GALLERY_PHOTO_AND_VIDEO" contains both words, so
        // both flags are set.
        final boolean photos = type == null || type.contains("PHOTO");
        final boolean videos = type != null && type.contains("VIDEO");
        return MediaOperations.async(() -> query(context, photos, videos), callback);
    }

    /** Albums with their items newest first, the album with the newest item first. */
    public static ArrayList<VideoAlbum> query(Context context, boolean photos, boolean videos) {
        // Keyed by bucket name, so a photo and a video from the same bucket land in one album.
        LinkedHashMap<String, VideoAlbum> buckets = new LinkedHashMap<>();
        if (photos) {
            read(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaItem.TYPE_PHOTO, buckets);
        }
        if (videos) {
            read(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaItem.TYPE_VIDEO, buckets);
        }
        ArrayList<VideoAlbum> albums = new ArrayList<>(buckets.values());
        for (VideoAlbum album : albums) {
            Collections.sort(album.getItems(), (a, b) -> Long.compare(b.getDate(), a.getDate()));
        }
        // Each album got an item when it was created, so get(0) is its newest after the sort
        // above; the sort is stable, so ties keep first-seen order.
        Collections.sort(albums, (a, b) -> Long.compare(b.getItems().get(0).getDate(), a.getItems().get(0).getDate()));
        return albums;
    }

    public static void read(Context context, Uri uri, String type, LinkedHashMap<String, VideoAlbum> buckets) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED, "bucket_display_name"};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            // A null cursor ends the loop at once, and try-with-resources skips closing a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                // Rows with no bucket name all share one album called "Album".
                String bucket = cursor.getString(5) != null ? cursor.getString(5) : "Album";
                VideoAlbum album = buckets.get(bucket);
                if (album == null) {
                    buckets.put(bucket, album = new VideoAlbum(bucket));
                }
                // DATE_MODIFIED is in seconds; times 1000 gives milliseconds, e.g. 5 becomes 5000.
                album.getItems().add(new MediaItem(cursor.getLong(0), path, cursor.getString(2), type,
                        cursor.getLong(3), cursor.getLong(4) * 1000L));
            }
        }
    }
}

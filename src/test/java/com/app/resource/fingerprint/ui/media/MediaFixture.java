/*
 * Gives the Robolectric tests of the media screens one shared setup. Before each test,
 * setUpStorage grants the media read permissions, makes AsyncTask work run inline and registers
 * Store under the "media" authority. write and add put real files under the public DCIM folder,
 * and add mirrors each one as a Store row, so screens that query media see them and deletions by
 * path remove them. vault moves files into the vault through PhotoVaultHelper, and inVault
 * resolves a path inside it. settle drains the main looper, so results posted after a click or
 * dialog button are in place before a test asserts.
 */
package com.app.resource.fingerprint.ui.media;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

/**
 * Base of the media tests: storage granted, background work run at once (its answer waits for
 * settle), real files on the device storage with MediaStore rows, hiding them as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MediaFixture {
    /**
     * Order of the cells in every Store row. query finds a projection name's cell by its index
     * here, so a name missing from this list gives -1 and the array access throws. Cell 1, the
     * path, is what delete matches; cell 6, the kind, is what query filters on.
     */
    public static final List<String> COLUMNS = Arrays.asList("_id", "_data", "_display_name", "_size",
            "date_modified", "bucket_display_name", "kind");
    /**
     * Replaced by setUpStorage before each test; add writes to its rows and tests read them to
     * count what is still indexed.
     */
    public static Store store;

    /** MediaStore stand-in: one row a file, queried by the images, video or file uri, deleted by path. */
    public static class Store extends ContentProvider {
        /**
         * One array per file, cells in COLUMNS order and kept in insertion order; add appends and
         * delete removes.
         */
        public final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String kind = uri.getPathSegments().get(1);
            for (Object[] row : rows) {
                if (kind.equals("file") || kind.equals(row[6])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Copies only the requested columns, in projection order, so the cursor
                        // has exactly the shape the caller asked for.
                        values[i] = row[COLUMNS.indexOf(projection[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        /**
         * Removes every row whose path cell equals args[0], ignoring the selection text, and
         * returns how many went: 1 for a path added once, 0 for one never added.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = rows.size();
            rows.removeIf(row -> row[1].equals(args[0]));
            return before - rows.size();
        }

        /**
         * The remaining provider calls change nothing: insert gives no uri and update reports 0
         * rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUpStorage() {
        // Without these grants the screens take their refusal path instead;
        // GalleryVideoActivityTest denies them again to test that path.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Background work runs on the calling thread, but its result is still posted to the main
        // looper, which is why tests call settle after starting a screen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        store = Robolectric.setupContentProvider(Store.class, "media");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A small JPEG (a few bytes for .mp4), last changed minutesAgo before a fixed time. */
    public static File write(File file, int minutesAgo) {
        // Creates the bucket folder the first time a file lands in it.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (file.getName().endsWith(".mp4")) {
                // A .mp4 gets 64 zero bytes, which is no playable video; every other name gets a
                // 4x2 JPEG, which bitmap decoding can read.
                out.write(new byte[64]);
            } else {
                Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Moves the file's time back from one fixed instant, in milliseconds: minutesAgo 5 is
        // 300000 ms earlier, so a larger value means an older file.
        file.setLastModified(1_700_000_000_000L - minutesAgo * 60_000L);
        return file;
    }

    /** A file in DCIM/bucket with its MediaStore row. */
    public static File add(String bucket, String name, int minutesAgo) {
        File file = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                bucket + "/" + name), minutesAgo);
        // The id counts from 1 in order of adding, date_modified is in seconds, and the kind
        // follows the extension: ".mp4" gives "video", any other name "images", the two segments
        // query filters on.
        store.rows.add(new Object[]{store.rows.size() + 1L, file.getPath(), name, file.length(),
                file.lastModified() / 1000, bucket, name.endsWith(".mp4") ? "video" : "images"});
        return file;
    }

    /** Hides the files into the album named after their folder; the first vault album of the type. */
    public static VideoAlbum vault(String type, File... files) {
        for (File file : files) {
            // The album is named after the parent folder: DCIM/Camera/a.jpg goes to "Camera".
            PhotoVaultHelper.moveIn(app(), PhotoVaultHelper.toItem(file), file.getParentFile().getName());
        }
        // Returns the first album of the type in the order listAlbums gives; with none of that
        // type, get(0) throws.
        return PhotoVaultHelper.listAlbums(app(), type).get(0);
    }

    public static File inVault(String path) {
        return new File(PhotoVaultHelper.getVaultDir(app()), path);
    }

    public static void settle() {
        // Runs every task queued on the main looper, including ones those tasks post, until the
        // queue is empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** The laid-out row of the list at that position. */
    public static View item(RecyclerView list, int position) {
        // A fixed 1080x4000 area, so rows are bound before they are looked up. A position whose
        // row does not fit has no holder, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Taps the positive button of the dialog on screen. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Handles the dialog's work the same way click handles a plain tap.
        settle();
    }

    public static String title(Activity activity) {
        // Reads the toolbar title that the tests use to check selection counts such as "Camera
        // (2)".
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }
}

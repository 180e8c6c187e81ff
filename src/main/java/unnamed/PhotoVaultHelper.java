package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import io.paperdb.Paper;

/**
 * The private vault: one folder of the app's own storage, holding a ".nomedia" file and one
 * sub-folder per album. Paper book "vault" maps each vault file to the path it came from, so it
 * can be put back. Intruder selfies live in their own hidden folder next to it
 * ({@link #getIntruderDir}), written by the selfie capture and listed by the intruder screens.
 */
public class PhotoVaultHelper {
    public static final String TYPE_PHOTO = "GET_PRIVATE_PHOTO";
    public static final String TYPE_VIDEO = "GET_PRIVATE_VIDEO";
    public static final String TYPE_PHOTO_AND_VIDEO = "GET_PRIVATE_VIDEO_AND_PHOTO";
    public static final String VAULT_FOLDER = "vault";
    public static final String INTRUDER_FOLDER = "intruder";
    public static final String BOOK = "vault";

    public Context context;

    public PhotoVaultHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Lists the vault albums of the type (one of the TYPE_ constants) in the background. */
    public AsyncTask<?, ?, ?> loadAlbums(final String type, MediaOperations.Callback<ArrayList<VideoAlbum>> callback) {
        return MediaOperations.async(() -> listAlbums(context, type), callback);
    }

    /**
     * Vault albums holding photos (TYPE_PHOTO), videos (TYPE_VIDEO) or both; each album only with
     * those items, newest first. Albums without any are left out.
     */
    public static ArrayList<VideoAlbum> listAlbums(Context context, String type) {
        ArrayList<VideoAlbum> albums = new ArrayList<>();
        File[] dirs = getVaultDir(context).listFiles();
        if (dirs == null) {
            return albums;
        }
        for (File dir : dirs) {
            File[] files = dir.listFiles();
            if (!dir.isDirectory() || files == null) {
                continue;
            }
            VideoAlbum album = new VideoAlbum(dir.getName());
            for (File file : files) {
                MediaItem item = toItem(file);
                if (!file.isFile() || file.getName().startsWith(".")
                        || (TYPE_PHOTO.equals(type) && !item.isPhoto())
                        || (TYPE_VIDEO.equals(type) && !item.isVideo())) {
                    continue;
                }
                item.originalPath = Paper.book(BOOK).read(key(file));
                if (item.originalPath != null) {
                    item.name = new File(item.originalPath).getName();
                }
                album.getItems().add(item);
            }
            if (!album.getItems().isEmpty()) {
                Collections.sort(album.getItems(), (a, b) -> Long.compare(b.getDate(), a.getDate()));
                albums.add(album);
            }
        }
        Collections.sort(albums, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return albums;
    }

    /** A photo or video item for a file, typed by its extension. */
    public static MediaItem toItem(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        String type = mime != null && mime.startsWith("video") ? MediaItem.TYPE_VIDEO : MediaItem.TYPE_PHOTO;
        return new MediaItem(file.getPath().hashCode(), file.getPath(), name, type, file.length(), file.lastModified());
    }

    /** The app's own storage: its external files folder, or its internal one when none. */
    public static File getRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getVaultDir(Context context) {
        return hiddenDir(new File(getRoot(context), VAULT_FOLDER));
    }

    /** Folder of the intruder selfies (created, with ".nomedia", on first use). */
    public static File getIntruderDir(Context context) {
        return hiddenDir(new File(getRoot(context), INTRUDER_FOLDER));
    }

    public static File hiddenDir(File dir) {
        dir.mkdirs();
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dir;
    }

    /**
     * Moves a device file into the vault album, records where it came from and drops its gallery
     * entry. False if the file could not be moved (nothing changes then).
     */
    public static boolean moveIn(Context context, MediaItem item, String album) {
        File source = new File(item.getPath());
        File dir = new File(getVaultDir(context), album == null ? "Album" : album.replace('/', '_'));
        File target = freeFile(dir, source.getName());
        if (!dir.isDirectory() && !dir.mkdirs() || !move(context, source, target)) {
            return false;
        }
        Paper.book(BOOK).write(key(target), source.getPath());
        forget(context, source);
        return true;
    }

    /**
     * Puts a vault file back at its original path, or into the public Pictures/Movies folder when
     * that path is unknown or not writable, and has it scanned.
     */
    public static boolean moveOut(Context context, MediaItem item) {
        File source = new File(item.getPath());
        String original = Paper.book(BOOK).read(key(source));
        File back = new File(original != null ? original : item.getName());
        File target = freeFile(back.getParentFile(), back.getName());
        if (original == null || !freeParent(target) || !move(context, source, target)) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(item.isVideo()
                    ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), source.getParentFile().getName());
            target = freeFile(dir, back.getName());
            if (!freeParent(target) || !move(context, source, target)) {
                return false;
            }
        }
        Paper.book(BOOK).delete(key(source));
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        return true;
    }

    /** Deletes a vault or intruder file and its record; true if the file is gone. */
    public static boolean delete(Context context, MediaItem item) {
        File file = new File(item.getPath());
        boolean gone = !file.exists() || file.delete() || SdCardPermissionHelper.delete(context, file);
        if (gone) {
            Paper.book(BOOK).delete(key(file));
        }
        return gone;
    }

    /** Renames, or copies and deletes the source (through the SD-card grant if needed). */
    public static boolean move(Context context, File source, File target) {
        if (source.renameTo(target)) {
            return true;
        }
        if (!copy(source, target)) {
            return false;
        }
        if (source.delete() || SdCardPermissionHelper.delete(context, source)) {
            return true;
        }
        target.delete();
        return false;
    }

    public static boolean copy(File source, File target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            target.setLastModified(source.lastModified());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return false;
        }
    }

    /** The file of that name in dir, or "name (n).ext" if taken. */
    public static File freeFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, dot > 0 ? name.substring(0, dot) + " (" + n + ")" + name.substring(dot) : name + " (" + n + ")");
        }
        return file;
    }

    public static boolean freeParent(File file) {
        File parent = file.getParentFile();
        return parent != null && (parent.isDirectory() || parent.mkdirs()) && parent.canWrite();
    }

    /** Removes the gallery entry of a file that has left its place. */
    public static void forget(Context context, File file) {
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
        } catch (Exception e) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        }
    }

    /** Paper key of a vault file: "album%file name" (Paper keys are file names). */
    public static String key(File file) {
        return file.getParentFile().getName() + "%" + file.getName();
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;

import io.paperdb.Paper;

/**
 * Access to a removable SD card through the document tree the user picks (request 113): the tree
 * URI is kept with a persistable grant, and files on the card are deleted through it.
 */
public class SdCardPermissionHelper {
    public static final String KEY_TREE_URI = "KEY_SD_CARD_TREE_URI";

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != 113 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        activity.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Paper.book().write(KEY_TREE_URI, uri.toString());
    }

    /** Root folder of a mounted removable volume, or null. */
    public static File getSdCardRoot(Context context) {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && Environment.isExternalStorageRemovable(dirs[i])) {
                String path = dirs[i].getPath();
                return new File(path.substring(0, path.indexOf("/Android/")));
            }
        }
        return null;
    }

    public static boolean hasSdCard(Context context) {
        return getSdCardRoot(context) != null;
    }

    /** True when the kept tree URI still has a write grant. */
    public static boolean isAccessGranted(Context context) {
        String uri = Paper.book().read(KEY_TREE_URI);
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().toString().equals(uri) && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /** Deletes a file on the SD card through the granted tree; false if not possible. */
    public static boolean delete(Context context, File file) {
        File root = getSdCardRoot(context);
        String uri = Paper.book().read(KEY_TREE_URI);
        if (root == null || uri == null || !file.getPath().startsWith(root.getPath())) {
            return false;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(uri));
        for (String part : file.getPath().substring(root.getPath().length()).split("/")) {
            if (document != null && !part.isEmpty()) {
                document = document.findFile(part);
            }
        }
        return document != null && document.delete();
    }
}

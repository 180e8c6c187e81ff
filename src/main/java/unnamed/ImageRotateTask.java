/*
 * Rotates one image file by a fixed angle on a background thread. doInBackground first rewrites
 * the EXIF orientation tag through rotateImage. Only when that throws an IOException does
 * saveRotatedImage decode the pixels, rotate them and write the file back. The context must be an
 * LBaseSupportActivity, because onPreExecute and onPostExecute cast it to call X0 and S0.
 * onPostExecute then broadcasts a media scan for the path and calls the listener if one is set.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.android.utils.base.LBaseSupportActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageRotateTask extends AsyncTask<MediaItem, MediaItem, String> {
    public OnFinishListener listener;
    public ContentResolver contentResolver;
    public Context context;
    /**
     * Angle added to the current EXIF rotation and applied by rotateBitmap; a negative value turns
     * the other way.
     */
    public float degrees;

    public ImageRotateTask(Context context, float degrees) {
        this.context = context;
        this.degrees = degrees;
    }

    /**
     * From KitKat on, only the given file is scanned; older versions send a media-mounted
     * broadcast for the whole external storage root.
     */
    public final void scanFile(File file) {
        Intent mediaScanIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));

        } else { // 4.3 이하버전을 위한 스캔
            String relPath = Environment.getExternalStorageDirectory().toString();
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + relPath));
        }
        this.context.sendBroadcast(mediaScanIntent);

    }

    /**
     * Maps the EXIF tag text to 90, 180 or 270. A null or non-numeric string, or any other tag
     * value such as a mirrored one, gives 0.
     */
    public final int orientationToDegrees(String orientationString) {
        int degree = 0;
        try {
            int orientation = Integer.parseInt(orientationString);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception e) {

        }
        return degree;
    }

    @Override
    public void onPostExecute(String path) {
        super.onPostExecute(path);
        ((LBaseSupportActivity) context).S0();
        // The path returned by doInBackground is scanned even when nothing was written.
        File file = new File(path);
        scanFile(file);
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ((LBaseSupportActivity) context).X0();
    }

    @Override
    public void onProgressUpdate(MediaItem... values) {
        super.onProgressUpdate(values);
    }

    public void saveRotatedImage(MediaItem mediaItem) {
        String path = mediaItem.getPath();
        // decoding first also makes sure the content resolver is set
        Bitmap bitmap = rotateBitmap(path);
        if (bitmap == null) {
            return;
        }
        // Written to a hidden file, then renamed over the original path (a MediaStore insert would
        // put a copy of the vault photo in the public gallery).
        File from = new File(new File(path).getParentFile(), "." + new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(from)) {
            // A path ending in .png, in any letter case, is saved as PNG and every other path as
            // JPEG, at quality 95.
            bitmap.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        File to = new File(path);
        from.renameTo(to);
    }

    public final int degreesToOrientation(int degrees) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            // The angle is first normalised into 0..359, so -90 becomes 270 and 450 becomes 90.
            // Any result other than 90, 180 or 270, such as 45, maps to ORIENTATION_NORMAL.
            degrees = degrees % 360;
            if (degrees < 0) {
                degrees += 360;
            }
            switch (degrees) {
                case 90:
                    orientation = ExifInterface.ORIENTATION_ROTATE_90;
                    break;
                case 180:
                    orientation = ExifInterface.ORIENTATION_ROTATE_180;
                    break;
                case 270:
                    orientation = ExifInterface.ORIENTATION_ROTATE_270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orientation;
    }

    @Override
    public String doInBackground(MediaItem... subitems) {

        // Only the first item is handled, so the task needs at least one argument.
        MediaItem mediaItem = subitems[0];
        String path = mediaItem.getPath();

        if (!rotateImage(mediaItem)) {
            saveRotatedImage(mediaItem);
        }
        return path;
    }

    /**
     * Decodes the whole file at full size. A null bitmap from the decoder is returned as null,
     * which saveRotatedImage treats as nothing to write. The filter flag smooths the rotated
     * pixels.
     */
    public Bitmap rotateBitmap(String path) { //transform bitmap image
        if (contentResolver == null) {
            contentResolver = this.context.getContentResolver();
        }
        Matrix matrix = new Matrix();
        // image rotation
        matrix.postRotate(this.degrees);

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = false;

        Bitmap origin = BitmapFactory.decodeFile(path, option);
        if (origin == null) {
            return null;
        }

        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * Returns the data column of the first row for the URI. Any exception gives null, including
     * one from a null or empty cursor, and the cursor is closed either way.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean rotateImage(MediaItem mediaItem) {
        boolean replace = true;
        String path = mediaItem.getPath();
        try {
            ExifInterface exif = new ExifInterface(path);
            int absoluteRotation = orientationToDegrees(exif.getAttribute(
                    ExifInterface.TAG_ORIENTATION));
            // Compound assignment narrows the float sum back to int and drops any fraction, so 0
            // plus 45.5 gives 45.
            absoluteRotation += this.degrees;
            int newOrientation = absoluteRotation % 360;
            // A sum of 0 or 360 ends here as 360, which degreesToOrientation turns into NORMAL.
            // Example: ROTATE_90 plus 90 gives 180 and so ROTATE_180. NORMAL plus -90 gives -90,
            // which becomes 270.
            if (newOrientation <= 0) {
                newOrientation += 360;
            }
            mediaItem.setRotation(newOrientation);
            // The item carries the new angle before the tag is saved; onProgressUpdate only calls
            // super.
            publishProgress(mediaItem);

            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + degreesToOrientation(
                    newOrientation));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
            replace = false;
        }
        return replace;
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * A frame of a video file into an ImageView. The view's tag is taken when the task is made, and
 * the frame is set only if the tag is the same then (a recycled row keeps its newer picture).
 * With cache, frames are kept in memory for later binds.
 */
public class ThumbnailLoadTask extends AsyncTask<String, Void, Bitmap> {
    public static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public WeakReference<ImageView> imageView;
    public Object tag;
    public boolean cache;

    public ThumbnailLoadTask(ImageView imageView) {
        this(imageView, false);
    }

    public ThumbnailLoadTask(ImageView imageView, boolean cache) {
        this.imageView = new WeakReference<>(imageView);
        this.tag = imageView.getTag();
        this.cache = cache;
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        String path = paths[0];
        if (path == null) {
            return null;
        }
        Bitmap bitmap = cache ? CACHE.get(path) : null;
        if (bitmap == null) {
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (cache && bitmap != null) {
                CACHE.put(path, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView view = imageView.get();
        if (view != null && bitmap != null && (tag == null ? view.getTag() == null : tag.equals(view.getTag()))) {
            view.setImageBitmap(bitmap);
        }
    }
}

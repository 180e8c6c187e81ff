package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** A Glide RequestBuilder with the calls the code makes on it. */
public class ImageRequest {
    private com.bumptech.glide.RequestBuilder<Drawable> request;

    ImageRequest(com.bumptech.glide.RequestBuilder<Drawable> request) {
        this.request = request;
    }

    public ImageRequest placeholder(int resId) {
        request = request.placeholder(resId);
        return this;
    }

    public void setPlaceholderRes(int resId) {
        placeholder(resId);
    }

    public ImageRequest thumbnail(float sizeMultiplier) {
        request = request.thumbnail(sizeMultiplier);
        return this;
    }

    public void setThumbnailMultiplier(float sizeMultiplier) {
        thumbnail(sizeMultiplier);
    }

    /** Caches both the source and the resized image. */
    public ImageRequest applyDefaultOptions() {
        request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}

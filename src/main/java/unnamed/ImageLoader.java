package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Glide.with(context).load(model), returning the request wrapper the code uses. */
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(Glide.with(context).load(model));
    }
}

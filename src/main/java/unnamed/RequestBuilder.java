package unnamed;

import android.graphics.drawable.Drawable;

/** The same Glide request wrapper under the other name the code uses. */
public class RequestBuilder extends ImageRequest {
    RequestBuilder(com.bumptech.glide.RequestBuilder<Drawable> request) {
        super(request);
    }
}

/*
 * Video-picking model; all its behaviour comes from SelectModel with the given context.
 */
package unnamed;

import android.content.Context;

public class SelectVideoModel extends SelectModel {
    public SelectVideoModel(Context context) {
        super(context);
    }
}

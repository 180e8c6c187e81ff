package unnamed;

import android.content.Context;

/** The vault's video albums (load with TYPE_VIDEO). */
public class PrivateVideoModel extends PhotoVaultHelper {
    public PrivateVideoModel(Context context) {
        super(context);
    }
}

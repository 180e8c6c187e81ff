package unnamed;

import com.obama.applock.fingerprint.R;

/**
 * Attribute sets of the custom widgets (res/values/attrs_custom.xml). The widgets read them by
 * index, in the order aapt sorts them.
 */
public final class StyleableAttrs {
    public static final int[] CustomButton = R.styleable.CustomButton;
    public static final int[] EmptyView = R.styleable.EmptyView;
    public static final int[] NavigationItem = R.styleable.NavigationItem;
    public static final int[] ScaledImageView = R.styleable.ScaledImageView;

    private StyleableAttrs() {
    }
}

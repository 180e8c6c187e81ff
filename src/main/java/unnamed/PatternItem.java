package unnamed;

/**
 * Passcode theme (type 1): images of the digit keys 0-9, the cancel and confirm keys, and whether
 * the setup page shows the default icon (1).
 */
public class PatternItem extends Theme {
    public int[] numberImages;
    public int cancelImage;
    public int confirmImage;
    public int iconMode;

    public PatternItem(int id, int background, int preview, int textColor, int activeColor, int inactiveColor,
                       int[] numberImages, int cancelImage, int confirmImage, int iconMode) {
        super(id, 1, background, preview, textColor, activeColor, inactiveColor);
        this.numberImages = numberImages;
        this.cancelImage = cancelImage;
        this.confirmImage = confirmImage;
        this.iconMode = iconMode;
    }

    public int getIconMode() {
        return iconMode;
    }

    public int getTextColor() {
        return colorKey;
    }
}

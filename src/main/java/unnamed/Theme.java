package unnamed;

/**
 * A lock theme: background, preview and colours. DIY themes are plain Themes; pattern and passcode
 * themes extend it with their key images.
 */
public class Theme extends LockItem {

    public Theme(int id, int type, int background, int preview, int textColor, int activeColor, int inactiveColor) {
        this.id = id;
        this.type = type;
        this.backgroundKey = background;
        this.previewRes = preview;
        this.colorKey = textColor;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public int getPreview() {
        return previewRes;
    }

    public int getImage() {
        return backgroundKey;
    }
}

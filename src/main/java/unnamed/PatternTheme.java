package unnamed;

/**
 * Pattern theme (type 0): a normal and a highlighted sprite for each of the 9 cells, the line colour
 * and whether the setup page shows the default icon (1).
 */
public class PatternTheme extends Theme {
    public int[] normalImages;
    public int[] highlightImages;
    public int pathColor;
    public int showIcon;

    public PatternTheme(int id, int background, int preview, int textColor, int pathColor,
                        int[] normalImages, int[] highlightImages, int showIcon) {
        super(id, 0, background, preview, textColor, pathColor, textColor);
        this.pathColor = pathColor;
        this.normalImages = normalImages;
        this.highlightImages = highlightImages;
        this.showIcon = showIcon;
    }

    public int getPathColor() {
        return pathColor;
    }

    public int getShowIcon() {
        return showIcon;
    }

    public int getTextColorRes() {
        return colorKey;
    }
}

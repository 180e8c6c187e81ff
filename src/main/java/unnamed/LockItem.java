package unnamed;

import java.io.Serializable;

/**
 * One look of the lock screen. Colours are @ColorRes ids; the background is a drawable id of this
 * app for bundled themes (themeKey "") or a drawable id inside the theme package themeKey.
 */
public class LockItem implements Serializable {
    /** Position of the theme in its list. */
    public int id;
    /** 0 pattern, 1 passcode, 2 DIY. */
    public int type;
    public String themeKey = "";
    public int backgroundKey;
    public int previewRes;
    public int colorKey;
    public int activeColor;
    public int inactiveColor;
    public String password;
    public int passwordType;

    public int getId() {
        return id;
    }

    public int getThemeType() {
        return type;
    }

    public String getThemeKey() {
        return themeKey;
    }

    public String getPackageName() {
        return themeKey;
    }

    public int getBackgroundKey() {
        return backgroundKey;
    }

    public int getPreviewRes() {
        return previewRes;
    }

    public int getColorKey() {
        return colorKey;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public String getPassword() {
        return password;
    }

    public int getPasswordType() {
        return passwordType;
    }
}

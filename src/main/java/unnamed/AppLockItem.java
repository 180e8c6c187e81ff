package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One theme of a subject. themeId above 0 is a drawable id (this app's for bundled subjects, the
 * theme package's otherwise); at 0 only thumbUrl shows it. Equality stays identity: two themes with
 * the same values are still two rows.
 */
public class AppLockItem implements Serializable {
    @SerializedName("theme_id")
    public int themeId;
    @SerializedName("thumb")
    public String thumbUrl;
    public boolean selected;

    public void setPreview(int previewRes) {
        themeId = previewRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}

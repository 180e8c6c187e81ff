package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A theme subject: a pack of pattern (type 0) or passcode (type 1) themes, usually a separately
 * installed theme app whose package is the id. Read with gson from ALL_THEME_SUBJECT; the two
 * bundled subjects are built by ThemeManager with the id "" (what saveLockRecord stores for them).
 */
public class LockRecord implements Serializable {
    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public int type;
    @SerializedName("is_default")
    public boolean isDefault;
    @SerializedName("available")
    public boolean available;
    @SerializedName("unlock_key")
    public String unlockKey;
    @SerializedName("preview")
    public String previewUrl;
    @SerializedName("themes")
    public ArrayList<AppLockItem> themes;
    /** Bundled preview drawable (bundled subjects only). */
    public int previewRes;
    /** Package whose install state opens the subject; the id unless set (bundled: this app). */
    public String packageName;

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName != null ? packageName : id;
    }

    public String getName() {
        return name;
    }

    /** The type: the theme store's tabs, the theme adapter and the password page all go by it. */
    public int getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /** Its themes can be used without installing anything first. */
    public boolean isAvailable() {
        return available;
    }

    public String getUnlockKey() {
        return unlockKey;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getPreviewRes() {
        return previewRes;
    }

    public ArrayList<AppLockItem> getThemes() {
        return themes;
    }
}

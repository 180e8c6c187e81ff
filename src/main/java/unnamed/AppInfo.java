package unnamed;

import android.graphics.drawable.Drawable;

import com.app.resource.fingerprint.BaseApplication;

/**
 * One installed app in the app lists, or a group header row when it carries a group. The lists
 * of both tabs share these objects, so visibility is kept per tab: a row is hidden in a tab when
 * its group is collapsed there or a search filters it out.
 */
public class AppInfo {
    /** Type of an app that came with the system image. */
    public static final int TYPE_SYSTEM = 2;

    private String packageName;
    private String label;
    private int type;
    private int priority;
    private boolean locked;
    private boolean selected;
    private Drawable customIcon;
    private AppGroup group;
    private boolean shownInLockedTab = true;
    private boolean shownInInstalledTab = true;
    private boolean filteredOut;

    public AppInfo() {
    }

    public AppInfo(String packageName, String label, int type, int priority) {
        this.packageName = packageName;
        this.label = label;
        this.type = type;
        this.priority = priority;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The name searched by the app lists: the label the user sees. */
    public String getName() {
        return label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Above 0 for sensitive apps (messaging, gallery, settings...), listed first. */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Drawable getCustomIcon() {
        return customIcon;
    }

    public void setCustomIcon(Drawable customIcon) {
        this.customIcon = customIcon;
    }

    public AppGroup getGroup() {
        return group;
    }

    public void setGroup(AppGroup group) {
        this.group = group;
    }

    /** The app itself is never offered for locking. */
    public boolean isExcluded() {
        return packageName == null
                || packageName.equals(BaseApplication.getInstance().getPackageName());
    }

    public void setShownInLockedTab(boolean shown) {
        shownInLockedTab = shown;
    }

    public void setShownInInstalledTab(boolean shown) {
        shownInInstalledTab = shown;
    }

    public void setFilteredOut(boolean filteredOut) {
        this.filteredOut = filteredOut;
    }

    /** Hidden in the locked-apps tab. */
    public boolean isHiddenInLockedTab() {
        return !shownInLockedTab || filteredOut;
    }

    /** Hidden in the all-apps tab. */
    public boolean isHiddenInList() {
        return !shownInInstalledTab || filteredOut;
    }

    /** Apps are the same entry when their packages match; header rows only equal themselves. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo) || packageName == null) {
            return false;
        }
        return packageName.equals(((AppInfo) o).packageName) && group == null && ((AppInfo) o).group == null;
    }

    @Override
    public int hashCode() {
        return packageName == null ? System.identityHashCode(this) : packageName.hashCode();
    }
}

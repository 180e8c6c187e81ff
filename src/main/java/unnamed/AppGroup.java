package unnamed;

/** Header row of a group of apps in the app lists (sensitive, third-party, system). */
public class AppGroup {
    private final String name;
    private int count;
    private boolean collapsed;

    public AppGroup(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public boolean isExpanded() {
        return !collapsed;
    }
}

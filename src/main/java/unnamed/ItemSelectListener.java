package unnamed;

/** Marks a screen that picks apps from a list (the select-apps page). */
public interface ItemSelectListener {
}

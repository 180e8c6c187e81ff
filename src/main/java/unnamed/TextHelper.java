package unnamed;

/** Joins labels and values with single spaces, e.g. {"Version", "1.10"} gives "Version 1.10". */
public final class TextHelper {
    private TextHelper() {
    }

    public static String joinWithSpaces(String[] parts) {
        return StringUtils.joinWithSpaces(parts);
    }
}

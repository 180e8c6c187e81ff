/*
 * Formats a byte count as a short size with one decimal and a binary unit.
 */
package unnamed;

import java.util.Locale;

public class FileSizeFormatter {
    /** e.g. "512 B", "1.2 MB". */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        // 1536 bytes gives exponent 1 and 1536/1024 = 1.5, so the result is "1.5 KB".
        int exponent = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exponent), "KMGTPE".charAt(exponent - 1));
    }
}

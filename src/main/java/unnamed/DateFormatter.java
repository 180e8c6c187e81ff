/*
 * Converts seconds to milliseconds and formats a moment as locale date and time.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public class DateFormatter {
    public static long toMillis(int seconds) {
        // 1000L makes the product a long, so 3,000,000 seconds gives 3,000,000,000 instead of
        // overflowing int.
        return seconds * 1000L;
    }

    public static long secondsToMillis(int seconds) {
        return toMillis(seconds);
    }

    /** Date and time in the device's locale. */
    public static String format(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }
}

/*
 * Static string helpers for Base64, accent stripping, joining and null-aware comparison.
 */
package unnamed;

import android.util.Base64;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Converts through the platform default charset. Any exception, including from a null or
     * malformed input, returns the input unchanged.
     */
    public static String base64Decode(final String string) {
        String response = string;
        try {
            response = new String(android.util.Base64.decode(response, Base64.DEFAULT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public static String base64Encode(final String string) {
        String response = string;
        try {
            // The input is trimmed first, and the DEFAULT flag inserts line breaks into long
            // output and appends a trailing newline.
            response = new String(android.util.Base64.encode(response.trim().getBytes(), Base64.DEFAULT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }


    public static boolean isBlank(String string) {
        // Whitespace-only text does not count as blank here; a single space gives false.
        return string == null || string.isEmpty();
    }

    public static String removeAccents(String s) {
        if (isBlank(s)) return s;
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
        return pattern.matcher(temp).replaceAll("");
    }

    /** The parts joined as they are. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String joinWithSpaces(String... text) {
        StringBuilder builder = new StringBuilder();
        for (String i : text) {
            builder.append(i).append(" ");
        }
        // trim removes the last separator and any outer whitespace of the first and last parts,
        // and null parts are appended as the text null.
        return builder.toString().trim();
    }

    /** Both null, or equal text. */
    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsSafe(String firstString, String secondString) {
        // Unlike areEqual, two nulls give false.
        return firstString != null && firstString.equals(secondString);
    }
}

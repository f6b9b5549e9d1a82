/*
 * Normalises label text: null becomes "" and surrounding whitespace is trimmed.
 */
package util;

/** Text clean-up for labels shown on screen. */
public class StringUtil {

    /** The text without surrounding blanks; "" for null. */
    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }
}

/*
 * Stateless static helpers. The connectivity check asks the ConnectivityManager for the active
 * network. The text helpers capitalise words, reformat dates between two patterns, and stamp the
 * current time.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The connectivity check run before each request, plus the small text helpers screens use to
 * show names, places and dates.
 */
public class NetworkUtil {

    /** Shown in a date field while no date is chosen; the chosen date shows as dd-MM-yyyy. */
    public static String emptyDateText = "dd-mm-yyyy";

    /** True when the device has an active, connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Capitalises word by word: the first letter of each space-separated word is upper-cased and
     * the rest is kept, so "gandhi nagar" gives "Gandhi Nagar". Null gives "".
     */
    public static String formatText(String text) {
        if (text == null) return "";
        // The -1 limit keeps trailing empty pieces, so runs of spaces survive: "a  b " splits into
        // a, empty, b, empty and comes back as "A  B ".
        String[] words = text.split(" ", -1);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < words.length; i++) {
            if (i > 0) out.append(' ');
            String word = words[i];
            // An empty piece between two spaces adds nothing beyond the space already appended.
            if (!word.isEmpty()) {
                out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return out.toString();
    }

    /** Re-formats a date text from one pattern to another; text that does not parse is returned as it is. */
    public static String formatDate(String date, String inPattern, String outPattern) {
        if (date == null) return "";
        try {
            // New formatters are made on each call, since SimpleDateFormat instances are not
            // thread-safe. Locale.US keeps digits and month names the same on every device.
            Date parsed = new SimpleDateFormat(inPattern, Locale.US).parse(date);
            return new SimpleDateFormat(outPattern, Locale.US).format(parsed);
        } catch (ParseException e) {
            // Callers get the raw text back, not an error, when the input does not match
            // inPattern.
            return date;
        }
    }

    /** The current local date and time, for the time column of saved rows. */
    public static String getCurrentTime() {
        // Fixed-width text whose alphabetical order matches time order.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}

/*
 * Wraps one private SharedPreferences file. Its typed getters fall back to "" or false, and its
 * setters apply at once. It also offers a full clear and two small reporting helpers.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The app's stored settings: user session (USER_ID, USER_TYPE, NAME, ...), flags (ISLOGIN,
 * OTPVerified, ISINDIA, ...), server config (whatsapp, sale_contact, ...) and the sell-form drafts.
 * Every key lives in one SharedPreferences file, so a value saved here is read back here under the
 * same key whatever screen wrote it.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_LAST_ERROR = "last_error";

    private static SharedPreferences prefs(Context context) {
        // Using the application context keeps the file access from holding on to any activity.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key was never written. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the new value straight away.
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored flag, false when the key was never written. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Removes every stored value (logout). */
    public static void clear(Context context) {
        // This also removes last_error and every session flag.
        prefs(context).edit().clear().apply();
    }

    /** Keeps the last error message under its own key and writes it to the log. */
    public static void saveError(Context context, String message) {
        prefs(context).edit().putString(KEY_LAST_ERROR, message).apply();
        Logger.error("" + message);
    }

    /** A short toast with the message. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

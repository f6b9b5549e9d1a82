/*
 * Sends debug and error lines to the Android log under the tag App.
 */
package app.util;

import android.util.Log;

/** The app's log lines, all under one tag. */
public class Logger {

    private static final String TAG = "App";

    public static void log(String message) {
        // Concatenating with "" turns a null message into the text null.
        Log.d(TAG, "" + message);
    }

    public static void error(String message) {
        Log.e(TAG, "" + message);
    }
}

/*
 * Reports a signed-in session from two stored preference flags. Either flag being true counts, so
 * clearing only one of them does not sign the user out.
 */
package session;

import android.content.Context;

import app.util.PrefsHelper;

/** Whether a user is signed in, by the same flags the splash screen checks. */
public class SessionManager {

    /** Signed in once the OTP was verified or a password login succeeded. */
    public static boolean isLoggedIn(Context context) {
        return PrefsHelper.getBoolean(context, "OTPVerified") || PrefsHelper.getBoolean(context, "ISLOGIN");
    }
}

/*
 * Signs in through the app's own repository call, then waits on the main looper until the reply
 * arrives.
 */
package app.host;

import android.content.Context;

import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.PrefsHelper;
import org.robolectric.RuntimeEnvironment;

/** Signs in as the password login screen does: SellRepository.login, then the OTPVerified flag. */
public final class PasswordSignIn {

    private PasswordSignIn() {
    }

    public static void signIn(String username, String password) {
        AppHost.server();
        final Context app = RuntimeEnvironment.getApplication();
        // A one-element array, because the callback can only change the contents of a captured
        // variable.
        final boolean[] done = {false};
        new SellRepository(app).login("login", username, password, "2", "", new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                // The flag is set on any response, so the next launch finds a signed-in session.
                PrefsHelper.putBoolean(app, "OTPVerified", true);
                done[0] = true;
            }
        });
        // Returns once onResponse has run. If it never runs, await fails after its time limit.
        AppHost.await(() -> done[0]);
    }
}

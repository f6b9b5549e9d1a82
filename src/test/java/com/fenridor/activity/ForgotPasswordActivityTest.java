/*
 * Tests the forgot-password screen, reached by forgotScreen through the login screen, the password
 * login and its forgot link, each step followed with AppHost.next. A typed number, or a Google
 * account's e-mail, is sent to the fake server, and the server's reply is shown as a toast. Each
 * test waits for that toast, then advances the main looper one second to see whether the screen
 * has finished.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.host.AppHost;
import com.fenridor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Account job J6: forgot password, reached from the password login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /**
     * Throws AssertionError rather than casting, so a wrong screen fails with the opened activity
     * named in the message.
     */
    private static Activity forgotScreen() {
        Activity login = AccountFlow.loginScreen();
        login.findViewById(R.id.txt_login_with_password).performClick();
        Activity password = AppHost.next(login);
        password.findViewById(R.id.relative_forgot_title).performClick();
        Activity forgot = AppHost.next(password);
        if (!(forgot instanceof ForgotPasswordActivity)) {
            throw new AssertionError("password screen opened " + forgot);
        }
        return forgot;
    }

    /** J6: a registered number gets the server's "password sent" message and the screen closes. */
    @Test
    public void j6_registeredNumberGetsPasswordSentAndScreenCloses() {
        Activity forgot = forgotScreen();
        // The default country shows the (+91) prefix, the case in which a plain mobile number is
        // typed.
        assertEquals("(+91) ", ((android.widget.TextView) forgot.findViewById(R.id.txt_country_code)).getText().toString());
        AccountFlow.type(forgot, R.id.edt_mobile_number, "9123456780");
        forgot.findViewById(R.id.btn_submit).performClick();
        // Blocks until lastToast yields the server's reply, which arrives asynchronously after the
        // click.
        AppHost.await(AccountFlow::lastToast);

        assertEquals("Your password has been sent to 9123456780", AccountFlow.lastToast());
        // The screen closes after a delay, so the main looper is advanced one second before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(forgot.isFinishing());
    }

    /**
     * Google sign-in on the forgot-password screen: the sign-in intent is started (no Google account
     * service answers here), and the delivered account's e-mail is sent as the username.
     */
    @Test
    public void googleSignInStartsIntentAndDeliveredEmailGetsPassword() throws Exception {
        Activity forgot = forgotScreen();
        forgot.findViewById(R.id.card_google_signin).performClick();
        // The click starts the sign-in intent for a result; the request code and the intent
        // captured here are needed to hand the result back.
        ShadowActivity.IntentForResult request = shadowOf(forgot).getNextStartedActivityForResult();
        assertEquals(49404, request.requestCode);
        assertTrue(request.intent.getComponent().getClassName().startsWith("com.google.android.gms.auth.api.signin"));

        // receiveResult delivers the built account as if the sign-in screen had returned, reaching
        // the same handler a real sign-in would; its e-mail then goes to the server as the
        // username.
        shadowOf(forgot).receiveResult(request.intent, Activity.RESULT_OK,
                AccountFlow.googleSignInResult("ravi@patel-textiles.test", "Ravi Patel"));
        AppHost.await(AccountFlow::lastToast);

        assertEquals("Your password has been sent to ravi@patel-textiles.test", AccountFlow.lastToast());
    }

    /** An unknown number gets the server's refusal and the screen stays open for another try. */
    @Test
    public void unknownNumberShowsRefusalAndStays() {
        Activity forgot = forgotScreen();
        AccountFlow.type(forgot, R.id.edt_mobile_number, AccountFlow.newMobile());
        forgot.findViewById(R.id.btn_submit).performClick();
        AppHost.await(AccountFlow::lastToast);

        assertEquals("This mobile number or email is not registered", AccountFlow.lastToast());
        // The same one-second wait as the success case shows the screen really stays open, and is
        // not merely still waiting to close.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(forgot.isFinishing());
    }
}

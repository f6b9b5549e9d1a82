/*
 * Drives the password login screen with Robolectric, starting from the login screen the splash
 * opens. passwordScreen clicks the "login with password" link and checks which activity opened;
 * each test then types into the form and submits it. The outcome is read from the next started
 * activity, the visible texts, the last toast and the values stored through PrefsHelper. A refused
 * attempt is therefore proven by three things together: no started activity, an empty USER_ID and
 * OTPVerified still false. The tests rely on AppHost's server accepting "111111" and refusing
 * "000000" for the seeded number "9123456780".
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import app.host.AppHost;
import app.util.PrefsHelper;
import com.fenridor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account jobs J5 (login with password) and J7 (country picker on the password screen), from the splash. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPasswordActivityTest {

    /**
     * Opens the password screen the way a user would. If anything else opened, it throws an
     * AssertionError naming that activity, so wrong navigation fails here rather than as a cast
     * error further down.
     */
    private static Activity passwordScreen() {
        Activity login = AccountFlow.loginScreen();
        login.findViewById(R.id.txt_login_with_password).performClick();
        Activity screen = AppHost.next(login);
        // instanceof is false for null too, so a click that opened nothing also fails at this
        // point.
        if (!(screen instanceof LoginWithPasswordActivity)) {
            throw new AssertionError("login screen opened " + screen);
        }
        return screen;
    }

    /** J5: mobile number and password sign the user in and open the main shell. */
    @Test
    public void j5_passwordLoginOpensMainShell() {
        Activity screen = passwordScreen();
        // one form: the unused user name and password pair and no country words before a pick
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.loginEdtUserName).getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.loginEdtPassword).getVisibility());
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.txt_country_name)).getText().toString());
        AccountFlow.type(screen, R.id.edt_mobile_number, "9123456780");
        AccountFlow.type(screen, R.id.edt_password, "111111");
        // AppHost.next gives the activity this click led to. The login request has to finish
        // before that activity exists.
        screen.findViewById(R.id.loginBtnLogin).performClick();
        Activity next = AppHost.next(screen);

        assertTrue(next instanceof DrawerActivity);
        // A password sign-in stores the server's user id and name, and it also sets OTPVerified
        // even though no code was entered.
        assertEquals("3", PrefsHelper.getString(screen, "USER_ID"));
        assertEquals("Asha Mehta", PrefsHelper.getString(screen, "NAME"));
        assertTrue(PrefsHelper.getBoolean(screen, "OTPVerified"));
    }

    /** An empty password is asked for; a wrong one gets the server's refusal and nobody is signed in. */
    @Test
    public void emptyOrWrongPasswordIsRefused() {
        Activity screen = passwordScreen();
        AccountFlow.type(screen, R.id.edt_mobile_number, "9123456780");
        // No password has been typed, so the form check refuses the attempt. AppHost.idle runs the
        // main looper so that the message is in the view tree when visibleTexts reads it.
        screen.findViewById(R.id.loginBtnLogin).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(screen).contains("Please Enter Password"));

        AccountFlow.type(screen, R.id.edt_password, "000000");
        screen.findViewById(R.id.loginBtnLogin).performClick();
        // A wrong password does reach the server. The test therefore waits until a toast exists
        // instead of idling only once.
        AppHost.await(AccountFlow::lastToast);

        assertEquals("Invalid username or password", AccountFlow.lastToast());
        // The refusal must leave everything untouched: no activity started, USER_ID empty and
        // OTPVerified false.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", PrefsHelper.getString(screen, "USER_ID"));
        assertFalse(PrefsHelper.getBoolean(screen, "OTPVerified"));
    }

    /** J7: the picker's country comes back to the password screen, which then checks for an e-mail. */
    @Test
    public void j7_countryPickerSwitchesPasswordLoginToEmail() {
        Activity screen = passwordScreen();
        // Picking this country sets the code to "+971" and turns the mobile field's hint into an
        // e-mail prompt.
        AccountFlow.pickCountry(screen, R.id.relative_country, "United Arab Emirates");

        assertEquals("+971", ((TextView) screen.findViewById(R.id.txt_country_code)).getText().toString());
        assertEquals("Enter Email Address", ((EditText) screen.findViewById(R.id.edt_mobile_number)).getHint().toString());
        AccountFlow.type(screen, R.id.edt_mobile_number, "9123456780");
        AccountFlow.type(screen, R.id.edt_password, "111111");
        ((EditText) screen.findViewById(R.id.edt_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();

        assertTrue(AppHost.visibleTexts(screen).contains("Not Valid Email"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

/*
 * Drives LoginActivity against the fake server. Typing a number or e-mail and submitting leads to
 * the OTP screen; the expected code is read back from AppHost.server().lastOtp and the session
 * values from PrefsHelper. The country picker changes what the field accepts: India takes a
 * ten-digit mobile, another country takes an e-mail. Google sign-in is tested by capturing the
 * started intent and returning a built result, since no account service runs under Robolectric.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.host.AppHost;
import app.util.PrefsHelper;
import com.fenridor.R;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Account jobs J2 (login by mobile or e-mail, OTP sent), J7 (country picker) and the Google sign-in path. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** J2: a known India mobile number gets the server's OTP and the OTP screen. */
    @Test
    public void j2_mobileLoginOpensOtpScreenWithServersCode() {
        Activity login = AccountFlow.loginScreen();
        // India with the +91 prefix is the default before any pick, which is why a plain mobile
        // number is accepted.
        assertEquals("India", ((android.widget.TextView) login.findViewById(R.id.txt_country_name)).getText().toString());
        assertEquals("(+91) ", ((android.widget.TextView) login.findViewById(R.id.txt_country_code)).getText().toString());
        AccountFlow.type(login, R.id.edt_mobile_number, "9123456780");
        login.findViewById(R.id.btn_submit).performClick();
        Activity otp = AppHost.next(login);

        assertTrue(otp instanceof OtpverficationActivity);
        // The OTP screen receives the code in its OTP extra, and it must equal the last code the
        // fake server issued for this number.
        assertEquals(AppHost.server().lastOtp("9123456780"), otp.getIntent().getStringExtra("OTP"));
        // USER_ID 3 is this known number's id in the fake data, and it is stored before the OTP
        // has been entered.
        assertEquals("3", PrefsHelper.getString(login, "USER_ID"));
        assertTrue(PrefsHelper.getBoolean(login, "ISINDIA"));
    }

    /** J2: an unknown number (code 100) still gets an OTP, and is marked for registration. */
    @Test
    public void j2_unknownNumberTakesNewUserPath() {
        String mobile = AccountFlow.newMobile();
        Activity login = AccountFlow.loginScreen();
        AccountFlow.type(login, R.id.edt_mobile_number, mobile);
        login.findViewById(R.id.btn_submit).performClick();
        Activity otp = AppHost.next(login);

        assertTrue(otp instanceof OtpverficationActivity);
        assertEquals(AppHost.server().lastOtp(mobile), otp.getIntent().getStringExtra("OTP"));
        // The unknown-number path keeps the number in MOBILE_NUMBER for registration and leaves
        // USER_ID empty, since no account exists yet.
        assertTrue(PrefsHelper.getBoolean(login, "ISCODE100"));
        assertEquals(mobile, PrefsHelper.getString(login, "MOBILE_NUMBER"));
        assertEquals("", PrefsHelper.getString(login, "USER_ID"));
    }

    /** A mobile number that is not 10 digits, or an e-mail that is not one, is refused before any request. */
    @Test
    public void invalidMobileOrEmailIsRefused() {
        Activity login = AccountFlow.loginScreen();
        // Nine digits, one short of ten, fails the length check.
        AccountFlow.type(login, R.id.edt_mobile_number, "912345678");
        login.findViewById(R.id.btn_submit).performClick();
        // Idling lets the error show before visibleTexts reads the screen.
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(login).contains("Please Enter Valid 10 Digit Phone Number"));

        // Picking another country switches the field to e-mail, so the same submit now applies the
        // e-mail check, and this value is refused by it.
        AccountFlow.pickCountry(login, R.id.relative_country, "United Arab Emirates");
        AccountFlow.type(login, R.id.edt_mobile_number, "noor@noor-fabrics");
        login.findViewById(R.id.btn_submit).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(login).contains("Not Valid Email"));
        // Neither refusal started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** J7: the picker's choice comes back to the login screen: another country logs in by e-mail. */
    @Test
    public void j7_countryPickerSwitchesLoginToEmail() {
        Activity login = AccountFlow.loginScreen();
        AccountFlow.pickCountry(login, R.id.relative_country, "United Arab Emirates");

        assertEquals("(+971) ", ((android.widget.TextView) login.findViewById(R.id.txt_country_code)).getText().toString());
        // The field's hint switches to e-mail along with the country code.
        assertEquals("Enter Email Address", ((TextInputLayout) login.findViewById(R.id.layout_mobile_number)).getHint().toString());
        String email = AccountFlow.newEmail();
        AccountFlow.type(login, R.id.edt_mobile_number, email);
        login.findViewById(R.id.btn_submit).performClick();
        Activity otp = AppHost.next(login);

        assertTrue(otp instanceof OtpverficationActivity);
        assertEquals(AppHost.server().lastOtp(email), otp.getIntent().getStringExtra("OTP"));
        // The chosen country's id and dialing code are saved with the e-mail; 2 is the picked
        // country's id in the fake data.
        assertEquals(email, PrefsHelper.getString(login, "EMAIL"));
        assertEquals("2", PrefsHelper.getString(login, "COUNTRY_ID"));
        assertEquals("971", PrefsHelper.getString(login, "COUNTRY_CODE"));
    }

    /**
     * Google sign-in: no Google account service answers here, so the test checks that the sign-in
     * intent is started and hands back the result Google's sign-in screen would deliver. A new
     * e-mail is then registered at once and the main shell opens.
     */
    @Test
    public void googleSignInStartsIntentAndDeliveredResultRegisters() throws Exception {
        String email = AccountFlow.newEmail();
        Activity login = AccountFlow.loginScreen();
        AccountFlow.pickCountry(login, R.id.relative_country, "United Arab Emirates");
        login.findViewById(R.id.card_google_signin).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();

        assertNotNull(request);
        assertEquals(49404, request.requestCode);
        assertTrue(request.intent.getComponent().getClassName().startsWith("com.google.android.gms.auth.api.signin"));

        Intent result = AccountFlow.googleSignInResult(email, "Lena Hart");
        // The built result stands in for the reply of Google's sign-in screen and reaches the same
        // result handler.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        Activity next = AppHost.next(login);

        // A new e-mail skips the OTP screen: the account is created on the server with the
        // delivered display name, its id is saved as USER_ID, OTPVerified is set, and the shell
        // opens directly.
        assertTrue(next instanceof DrawerActivity);
        Map<String, Object> user = AppHost.server().user(email);
        assertNotNull(user);
        assertEquals("Lena Hart", user.get("cperson"));
        assertEquals(user.get("id"), PrefsHelper.getString(login, "USER_ID"));
        assertTrue(PrefsHelper.getBoolean(login, "OTPVerified"));
    }
}

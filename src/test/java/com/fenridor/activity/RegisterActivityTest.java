package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import app.host.AppHost;
import app.util.PrefsHelper;
import com.fenridor.R;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account job J4: registering a new user after the OTP, from the splash. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static void fill(Activity register, String name, String company, String email, String city) {
        AppHost.await(() -> ((AutoCompleteTextView) register.findViewById(R.id.edt_city)).getAdapter() != null);
        AccountFlow.type(register, R.id.edt_name, name);
        AccountFlow.type(register, R.id.edt_company_name, company);
        AccountFlow.type(register, R.id.edt_company_email, email);
        AccountFlow.type(register, R.id.edt_city, city);
    }

    /** J4: the new user is stored on the server with the chosen city, and signed in. */
    @Test
    public void j4_registerStoresAndSignsInNewUser() {
        String mobile = AccountFlow.newMobile();
        Activity register = AccountFlow.registerScreen(mobile);
        // City is boxed like the form's other fields
        assertEquals(register.findViewById(R.id.edt_name).getPaddingTop(), register.findViewById(R.id.edt_city).getPaddingTop());
        fill(register, "Kiran Rao", "Rao Weaves", AccountFlow.newEmail(), "mumbai");
        register.findViewById(R.id.btn_register).performClick();
        Activity next = AppHost.next(register);

        assertTrue(next instanceof DrawerActivity);
        Map<String, Object> user = AppHost.server().user(mobile);
        assertNotNull(user);
        assertEquals("Kiran Rao", user.get("cperson"));
        assertEquals("3", user.get("city"));
        assertEquals(user.get("id"), PrefsHelper.getString(register, "USER_ID"));
        assertTrue(PrefsHelper.getBoolean(register, "OTPVerified"));
        assertTrue(PrefsHelper.getBoolean(register, "ISLOGIN"));
    }

    /** Done in the city field registers as the button does, with the city typed there. */
    @Test
    public void doneInCityFieldRegistersWithThatCity() {
        String mobile = AccountFlow.newMobile();
        Activity register = AccountFlow.registerScreen(mobile);
        fill(register, "Kiran Rao", "Rao Weaves", AccountFlow.newEmail(), "mumbai");
        ((AutoCompleteTextView) register.findViewById(R.id.edt_city)).onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertTrue(AppHost.next(register) instanceof DrawerActivity);
        assertEquals("3", AppHost.server().user(mobile).get("city"));
    }

    /** J4 outside India: a user who logged in by e-mail for Bangladesh is stored with the company typed. */
    @Test
    public void registrationOutsideIndiaKeepsCompany() {
        String email = AccountFlow.newEmail();
        Activity login = AccountFlow.loginScreen();
        AccountFlow.pickCountry(login, R.id.relative_country, "Bangladesh");
        AccountFlow.type(login, R.id.edt_mobile_number, email);
        login.findViewById(R.id.btn_submit).performClick();
        Activity otp = AppHost.next(login);
        AccountFlow.type(otp, R.id.edt_otp, AppHost.server().lastOtp(email));
        otp.findViewById(R.id.btn_done).performClick();
        Activity register = AppHost.next(otp);
        AccountFlow.type(register, R.id.edt_name, "Rahim Uddin");
        AccountFlow.type(register, R.id.edt_company_name, "Dhaka Looms");
        register.findViewById(R.id.btn_register).performClick();

        assertTrue(AppHost.next(register) instanceof DrawerActivity);
        assertEquals("Dhaka Looms", AppHost.server().user(email).get("company"));
        assertEquals("3", AppHost.server().user(email).get("country_id"));
    }

    /** The city must be one of the server's cities; nothing is sent until it is. */
    @Test
    public void cityOutsideServersListIsRefused() {
        String mobile = AccountFlow.newMobile();
        Activity register = AccountFlow.registerScreen(mobile);
        fill(register, "Kiran Rao", "Rao Weaves", AccountFlow.newEmail(), "Atlantis");
        register.findViewById(R.id.btn_register).performClick();
        AppHost.idle();

        assertEquals("Please Enter Valid City", ((TextInputLayout) register.findViewById(R.id.layout_city)).getError().toString());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(AppHost.server().user(mobile));
    }

    /** An e-mail another user has is refused by the server; its message is shown and nobody is signed in. */
    @Test
    public void takenEmailShowsServersMessage() {
        String mobile = AccountFlow.newMobile();
        Activity register = AccountFlow.registerScreen(mobile);
        fill(register, "Kiran Rao", "Rao Weaves", "ravi@patel-textiles.test", "Surat");
        register.findViewById(R.id.btn_register).performClick();
        AppHost.await(() -> AccountFlow.lastToast());

        assertEquals("This mobile number or email is already registered", AccountFlow.lastToast());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(PrefsHelper.getBoolean(register, "OTPVerified"));
    }
}

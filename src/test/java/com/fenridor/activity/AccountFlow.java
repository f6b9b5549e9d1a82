/*
 * Shared steps for the account tests, built on AppHost. Each step either drives real screens from
 * the splash onward or calls the app's API client and repository directly, and waits through
 * AppHost.await. Mobile numbers and emails come from time plus a counter, so each test can
 * register a fresh user. Flows such as registerScreen and mainShell chain launch and next, so each
 * one expects a screen to start the following activity. When a different activity opens, they fail
 * with an AssertionError that names it.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.SellRepository;
import com.fenridor.R;
import com.fenridor.model.login.LoginResponceModel;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share: new users, signing in through the app's own code, the country picker. */
public final class AccountFlow {
    /**
     * One counter shared by every call, so two values made in the same millisecond still differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private AccountFlow() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A 10-digit mobile number no user has yet. */
    public static String newMobile() {
        // Nine digits, taken from the time scaled by 100 plus the counter, follow the "7". If the
        // low nine digits come to 123405, %09d gives 000123405 and the number is 7000123405.
        return "7" + String.format("%09d", (System.currentTimeMillis() * 100 + SEQ.incrementAndGet()) % 1_000_000_000L);
    }

    public static String newEmail() {
        return "user" + System.currentTimeMillis() + SEQ.incrementAndGet() + "@mail.test";
    }

    /** Signed out: the splash, then the login screen it opens. */
    public static Activity loginScreen() {
        // next waits until the splash starts its following activity. If a session is already
        // stored, a different screen opens and the check below fails.
        Activity login = AppHost.next(AppHost.launch(AppHost.launcherIntent()));
        if (!(login instanceof LoginActivity)) {
            throw new AssertionError("splash opened " + login);
        }
        // the country list the login screen asks for is in (its loading dialog is gone)
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    /**
     * Sets the text directly without key events, so text watchers still run but no keyboard input
     * is simulated.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Registers a new India user through the app's API client and returns the password the server made. */
    public static String register(String mobile) throws IOException {
        // Starts the API replacement first, so the client is requested only after the base URL is
        // set.
        AppHost.server();
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Map<String, String> header = new HashMap<>();
        header.put(app().getString(R.string.autorization), app().getString(R.string.api_header));
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "Test User");
        fields.put("company_name", "Test Company");
        fields.put("email", "");
        fields.put("mobile", mobile);
        fields.put("country_id", "1");
        fields.put("city_id", "1");
        fields.put("device_id_info", "2");
        fields.put("device_token_info", "");
        // execute is a synchronous Retrofit call on the test thread, so no looper run is needed.
        // Any code other than 200 fails the test.
        if (api.registerUser(header, fields).execute().body().getCode() != 200) {
            throw new AssertionError("register " + mobile);
        }
        // The same map is cleared and refilled, so no registration field is sent along with the
        // login request.
        fields.clear();
        fields.put("username", mobile);
        fields.put("country_id", "1");
        fields.put("and_sms_string", "");
        fields.put("device_type", "2");
        fields.put("device_token", "");
        LoginResponceModel login = api.loginUser(header, fields).execute().body();
        // The password comes from the login reply for the number just registered.
        return login.getData().getuPassword();
    }

    /** Signs in as the password login screen does: SellRepository.login, then OTPVerified. */
    public static void signIn(String username, String password) {
        // Delegates to PasswordSignIn so account and buyer tests sign in exactly the same way.
        app.host.PasswordSignIn.signIn(username, password);
    }

    /** From the splash through the login and OTP screens of a new mobile number to the register screen. */
    public static Activity registerScreen(String mobile) {
        Activity login = loginScreen();
        type(login, R.id.edt_mobile_number, mobile);
        login.findViewById(R.id.btn_submit).performClick();
        Activity otp = AppHost.next(login);
        // Types the OTP that the API replacement recorded for this number.
        type(otp, R.id.edt_otp, AppHost.server().lastOtp(mobile));
        otp.findViewById(R.id.btn_done).performClick();
        Activity register = AppHost.next(otp);
        // A number that has not registered yet is expected to go on to registration after the OTP.
        if (!(register instanceof RegisterActivity)) {
            throw new AssertionError("OTP screen opened " + register);
        }
        return register;
    }

    /** The result Google's sign-in screen delivers for this account. */
    public static Intent googleSignInResult(String email, String name) throws org.json.JSONException {
        // Builds the account from a JSON text through zab. Email and name are spliced in
        // unescaped, so neither may contain a double quote or a backslash.
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zab(
                "{\"id\":\"g-1\",\"email\":\"" + email + "\",\"displayName\":\"" + name
                        + "\",\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[\"email\"]}");
        // Pass this intent as the data of the sign-in result handed to the screen under test.
        return new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS);
    }

    /** The text of the latest toast, plain or with the app's own toast layout; null when none. */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Toasts shown with the app's layout contain a toast_txtvw view. Any other toast falls
        // back to the plain text the shadow recorded.
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_txtvw) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_txtvw)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The device's own id, which the main shell sends with the user details (a device always has one). */
    public static void device() {
        // Replaces the ANDROID_ID value in this test application's secure settings.
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d68");
    }

    /** Signed in as this user, the splash and then the main shell it opens, with the user's details in. */
    public static DrawerActivity mainShell(String username, String password) {
        device();
        // Signing in happens before the splash is launched, so the splash finds a session and
        // opens the main shell.
        signIn(username, password);
        Activity drawer = AppHost.next(AppHost.launch(AppHost.launcherIntent()));
        if (!(drawer instanceof DrawerActivity)) {
            throw new AssertionError("splash opened " + drawer);
        }
        // The user-name text in the header stays empty until the user details arrive, so waiting
        // on it waits for that reply.
        AppHost.await(() -> header(drawer, R.id.txt_user_name).length() > 0);
        return (DrawerActivity) drawer;
    }

    /** The main shell paused and resumed, as when the user comes back to it. */
    public static void resume(Activity drawer) {
        // Pause and resume go through the instrumentation, so the activity's own lifecycle
        // callbacks run. idle then handles what onResume posted.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(drawer);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(drawer);
        AppHost.idle();
    }

    /** The class name of the next activity started, or null. */
    public static String started(Activity activity) {
        // Takes the intent off Robolectric's list without waiting. A second call returns the next
        // intent, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A text of the drawer's header. */
    public static String header(Activity drawer, int id) {
        // Header views belong to the NavigationView, not the activity's layout, so they are
        // reached through getHeaderView(0).
        View header = ((com.google.android.material.navigation.NavigationView) drawer.findViewById(R.id.nav_view)).getHeaderView(0);
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    /** Picks a drawer menu item through the drawer's own handler. */
    public static void drawerItem(DrawerActivity drawer, int id) {
        // Skips the drawer's touch handling and passes the handler the menu item with this id.
        // idle then runs whatever the handler posts.
        drawer.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().findItem(id));
        AppHost.idle();
    }

    /** Taps the country row on a login screen, picks the country by name, and hands the result back. */
    public static void pickCountry(Activity caller, int rowId, String name) {
        caller.findViewById(rowId).performClick();
        // The picker is started for a result, so the wait is on Robolectric's for-result list.
        ShadowActivity.IntentForResult request = AppHost.await(() -> shadowOf(caller).getNextStartedActivityForResult());
        // The same start is also on the plain started list. Removing it there keeps a later next
        // or started from returning the picker.
        shadowOf(caller).getNextStartedActivity();
        Activity picker = AppHost.launch(request.intent);
        RecyclerView list = picker.findViewById(R.id.recyclerview_country);
        View row = null;
        // Only rows the picker has laid out are children, so the country must appear on the list's
        // first screen. If two rows share the name, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.txt_country_name)).getText().toString())) {
                row = child.findViewById(R.id.relative_main);
            }
        }
        assertNotNull("no row " + name, row);
        // Clicking the row is expected to set the picker's result. That result is then delivered
        // to the caller's onActivityResult together with the original request intent.
        row.performClick();
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle();
    }
}

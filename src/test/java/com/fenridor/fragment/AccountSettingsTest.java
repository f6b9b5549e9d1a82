/*
 * Robolectric tests register a fresh mobile number, open the signed-in drawer and pick a drawer
 * item to show the change-password or settings screen. The helpers type into that screen through
 * the drawer activity, which hosts the fragment. Checks compare field errors, toasts, the fake
 * server's stored user and the session preferences. changePassword idles AppHost so validation and
 * any request finish, while submitPassword leaves the reply pending for the detach test.
 */
package com.fenridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import app.host.AppHost;
import app.util.PrefsHelper;
import com.fenridor.R;
import com.fenridor.activity.AccountFlow;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account job J11: settings (SettingFragment) and change password (ChangePasswordFragment), from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /** Fills the three fields and taps change, leaving the reply undelivered. */
    private static void submitPassword(DrawerActivity drawer, String current, String next, String confirm) {
        // The fields are found through the drawer because the fragment's view is part of the
        // drawer's hierarchy.
        AccountFlow.type(drawer, R.id.edt_old_password, current);
        AccountFlow.type(drawer, R.id.edt_new_password, next);
        AccountFlow.type(drawer, R.id.edt_confirm_password, confirm);
        drawer.findViewById(R.id.btn_change_password).performClick();
    }

    private static void changePassword(DrawerActivity drawer, String current, String next, String confirm) {
        submitPassword(drawer, current, next, confirm);
        // Idling lets any queued request and its callback finish before the caller asserts.
        AppHost.idle();
    }

    /**
     * Returns null when the layout has no error, so assertNull can check that an earlier error was
     * cleared.
     */
    private static String error(DrawerActivity drawer, int layout) {
        CharSequence error = ((TextInputLayout) drawer.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    /** J11: the new password is stored on the server and in the session, which the next resume keeps. */
    @Test
    public void j11_changePasswordUpdatesServerAndSession() throws Exception {
        String mobile = AccountFlow.newMobile();
        DrawerActivity drawer = AccountFlow.mainShell(mobile, AccountFlow.register(mobile));
        // The session password is the value validate() compares against, so using it passes the
        // local current-password check.
        String current = PrefsHelper.getString(drawer, "u_password");
        AccountFlow.drawerItem(drawer, R.id.nav_change_password);
        changePassword(drawer, current, "kite-4821", "kite-4821");
        AppHost.await(AccountFlow::lastToast);

        // The toast text is the server's message, shown only for a body code of 200.
        assertEquals("Password changed successfully", AccountFlow.lastToast());
        assertEquals("kite-4821", AppHost.server().user(mobile).get("u_password"));
        assertEquals("kite-4821", PrefsHelper.getString(drawer, "u_password"));
        AccountFlow.started(drawer);
        AppHost.server().user(mobile).put("cperson", "Kite User");
        // The resume must fetch the user again: the header picks up the renamed "cperson", and no
        // activity such as a login screen is started.
        AccountFlow.resume(drawer);
        AppHost.await(() -> "Kite User".equals(AccountFlow.header(drawer, R.id.txt_user_name)));
        assertNull(AccountFlow.started(drawer));
    }

    /** A change whose reply comes after the screen is gone is still kept in the session. */
    @Test
    public void passwordChangedAfterLeavingIsKept() throws Exception {
        String mobile = AccountFlow.newMobile();
        DrawerActivity drawer = AccountFlow.mainShell(mobile, AccountFlow.register(mobile));
        String current = PrefsHelper.getString(drawer, "u_password");
        AccountFlow.drawerItem(drawer, R.id.nav_change_password);
        // The reply is left undelivered here, so the fragment can be removed while the request is
        // still in flight.
        submitPassword(drawer, current, "kite-4821", "kite-4821");
        // commitNow removes the fragment at once, before the reply can arrive.
        drawer.getSupportFragmentManager().beginTransaction()
                .remove(drawer.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment")).commitNow();

        // Passes only because the success path stores the password through the application
        // context, not through the detached fragment.
        AppHost.await(() -> "kite-4821".equals(PrefsHelper.getString(drawer, "u_password")));
    }

    /** A wrong current password, a short new one or a confirmation that differs is refused before any request. */
    @Test
    public void wrongCurrentShortOrUnconfirmedPasswordIsRefused() throws Exception {
        String mobile = AccountFlow.newMobile();
        String password = AccountFlow.register(mobile);
        DrawerActivity drawer = AccountFlow.mainShell(mobile, password);
        AccountFlow.drawerItem(drawer, R.id.nav_change_password);

        // Adding "not-" makes the typed value differ from the stored one, so the local check fails
        // and no request is sent.
        changePassword(drawer, "not-" + password, "kite-4821", "kite-4821");
        assertEquals("Current Password is wrong", error(drawer, R.id.layout_old_password));
        // "kite" has 4 characters, one short of passing would need 6.
        changePassword(drawer, password, "kite", "kite");
        assertEquals("Password must have at least 6 characters", error(drawer, R.id.layout_new_password));
        // The two values differ only in their last character.
        changePassword(drawer, password, "kite-4821", "kite-4822");
        assertEquals("Passwords do not match", error(drawer, R.id.layout_confirm_password));
        // Proves validate() cleared the earlier current-password error on this attempt.
        assertNull(error(drawer, R.id.layout_old_password));
        // The server still has the original password, so none of the three refused attempts sent a
        // request.
        assertEquals(password, AppHost.server().user(mobile).get("u_password"));
    }

    /** J11: settings shows the installed version, and its logout button signs the user out. */
    @Test
    public void j11_settingsShowsVersionAndLogsOut() throws Exception {
        String mobile = AccountFlow.newMobile();
        DrawerActivity drawer = AccountFlow.mainShell(mobile, AccountFlow.register(mobile));
        AccountFlow.started(drawer);
        AccountFlow.drawerItem(drawer, R.id.nav_setting);

        assertEquals("Version 1", ((TextView) drawer.findViewById(R.id.txt_version)).getText().toString());
        drawer.findViewById(R.id.btn_loout).performClick();
        // Logout must open LoginActivity; await polls until an activity has been started.
        assertEquals(LoginActivity.class.getName(), AppHost.await(() -> AccountFlow.started(drawer)));
        // Logout leaves USER_ID as an empty string and OTPVerified false, so the next launch is
        // treated as signed out.
        assertEquals("", PrefsHelper.getString(drawer, "USER_ID"));
        assertFalse(PrefsHelper.getBoolean(drawer, "OTPVerified"));
    }
}

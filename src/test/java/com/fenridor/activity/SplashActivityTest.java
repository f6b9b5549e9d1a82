/*
 * Covers the splash screen's startup: a version check against the fake server, followed by routing
 * to login or to the drawer. The server's version reply decides the path. An up-to-date install
 * stores the contact details at once and routes on. An older one shows an optional dialog whose
 * skip button does the same storing and routing. A forced update offers only the store button and
 * routes nowhere. The logout flag in the reply clears the stored session before any dialog button
 * is pressed. Each test sets the server version and any sign-in before the splash is launched, so
 * the check sees them.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.host.AppHost;
import app.host.PasswordSignIn;
import app.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J1: the splash screen's version check and where it goes from there. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Application context shared by the tests for reading the preferences the splash writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    // J1: Play is absent here, so the in-app update check fails over to the version API; an
    // up-to-date install stores the contact details and goes to login when signed out.
    @Test
    public void j1_upToDateSignedOutStoresContactsAndOpensLogin() {
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        Activity next = AppHost.next(splash);

        assertTrue(next instanceof LoginActivity);
        // Each contact detail from the version reply is kept under its own preference key.
        assertEquals("Ring Road, Surat 395002", PrefsHelper.getString(app, "sales_office"));
        assertEquals("Kalbadevi Road, Mumbai 400002", PrefsHelper.getString(app, "branch_office"));
        assertEquals("9800000002", PrefsHelper.getString(app, "support_contact"));
        assertEquals("support@catalog-site.example", PrefsHelper.getString(app, "email"));
    }

    // J1: signed in, the same reply opens the main shell.
    @Test
    public void j1_upToDateSignedInOpensDrawer() {
        // Signing in before launch is what makes the same reply route to the drawer instead of
        // login.
        PasswordSignIn.signIn("9876543210", "123456");
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        // Only the intent the splash starts is checked; the wait ends once one has been requested.
        Intent next = AppHost.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
    }

    // J1: an older install with a low priority gets the optional dialog; its skip stores the
    // contacts and routes as the up-to-date branch does.
    @Test
    public void j1_olderInstallOffersOptionalUpdateAndSkipRoutesOn() {
        // This reply makes the install look out of date without forcing the update, so the dialog
        // offers a skip button.
        AppHost.server().setVersion(2, 0, false);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        AlertDialog dialog = AppHost.await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("App Update Alert", shadowOf(dialog).getTitle().toString());
        // While the dialog is up nothing is stored yet; contacts are saved only once the dialog is
        // passed.
        assertTrue(PrefsHelper.getString(app, "sales_office").isEmpty());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After the skip, the sales contact is stored too, just as on the up-to-date path.
        assertEquals("9800000001", PrefsHelper.getString(app, "sale_contact"));
    }

    // J1: a priority above the installed version forces the update: the only button opens the
    // store page, and nothing routes on.
    @Test
    public void j1_higherPriorityForcesUpdate() {
        AppHost.server().setVersion(2, 2, false);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        AlertDialog dialog = AppHost.await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(app.getString(com.fenridor.R.string.alert_update), shadowOf(dialog).getTitle().toString());
        // A forced update hides the negative button, so the dialog cannot be skipped.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }

    // J1: the logout flag clears the stored session first, so a signed-in user who skips the
    // update lands on login.
    @Test
    public void j1_logoutFlagClearsSession() {
        PasswordSignIn.signIn("9876543210", "123456");
        // The third argument sets the logout flag in the version reply.
        AppHost.server().setVersion(2, 0, true);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        AlertDialog dialog = AppHost.await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        // The session is already cleared while the dialog is still showing, before the user
        // chooses anything.
        assertFalse(PrefsHelper.getBoolean(app, "ISLOGIN"));
        assertTrue(PrefsHelper.getString(app, "USER_ID").isEmpty());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Although the user was signed in, skipping routes to login because the session is gone.
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

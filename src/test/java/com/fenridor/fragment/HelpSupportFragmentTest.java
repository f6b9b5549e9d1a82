/*
 * Checks the help and support fragment against the contact details kept in preferences. Labels are
 * read after opening the fragment from the drawer, and clicks on offices, addresses and numbers
 * are checked through the intents the shell records. A change to the stored "email" value only
 * shows once the fragment is built again, so the second test navigates away and back after each
 * change.
 */
package com.fenridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.DrawerActivityTest;

import app.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J53: help and support shows the contacts the version reply stored and acts on them. */
@RunWith(RobolectricTestRunner.class)
public class HelpSupportFragmentTest {

    /**
     * Opens the shell and the help item, and fails at once if the drawer showed some other
     * fragment.
     */
    private static DrawerActivity openHelp() {
        DrawerActivity shell = DrawerActivityTest.openShell();
        DrawerActivityTest.tapDrawer(shell, R.id.nav_help_support);
        assertTrue(DrawerActivityTest.shown(shell) instanceof HelpSupportFragment);
        return shell;
    }

    private static String text(DrawerActivity shell, int id) {
        return ((TextView) shell.findViewById(id)).getText().toString();
    }

    // J53: offices, numbers and the e-mail from the version reply; offices open the map, the
    // e-mail a mail chooser with the support subject, the numbers the dialler.
    @Test
    public void j53_showsStoredContactsAndStartsMapMailAndDial() {
        DrawerActivity shell = openHelp();
        ShadowActivity shadow = shadowOf(shell);
        assertEquals("Ring Road, Surat 395002", text(shell, R.id.txt_sale_office));
        assertEquals("Kalbadevi Road, Mumbai 400002", text(shell, R.id.txt_branch_office));
        assertEquals("9800000001", text(shell, R.id.txt_sale));
        assertEquals("9800000003", text(shell, R.id.txt_online_support));
        assertEquals("support@catalog-site.example", text(shell, R.id.txt_email_1));
        // In this state the second e-mail label holds the built-in email_2 string, not a stored
        // address.
        assertEquals(shell.getString(R.string.email_2), text(shell, R.id.txt_email_2));

        // Each click starts one activity and getNextStartedActivity consumes it, so the intents
        // are read in click order.
        shell.findViewById(R.id.linear_branch_support).performClick();
        Intent map = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address reaches the map in the q query parameter, the same text the branch office
        // label shows.
        assertEquals("Kalbadevi Road, Mumbai 400002", map.getData().getQueryParameter("q"));

        shell.findViewById(R.id.txt_email_1).performClick();
        // The mail intent is wrapped in a chooser, so the ACTION_SENDTO intent is taken from its
        // EXTRA_INTENT; the scheme-specific part of the mailto data is the bare address.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@catalog-site.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Contact Support Form Android App", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        shell.findViewById(R.id.linear_support_call).performClick();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number 9800000002 is neither of the two numbers on the labels checked above.
        assertEquals("tel:9800000002", dial.getDataString());
    }

    // J53: two stored addresses fill both labels; with none stored the labels show the built-in
    // addresses and the mail goes to the one shown.
    @Test
    public void j53_emailLabelsFromListOrFallback() {
        DrawerActivity shell = DrawerActivityTest.openShell();
        PrefsHelper.putString(shell, "email", "help@one.example,sales@two.example");
        DrawerActivityTest.tapDrawer(shell, R.id.nav_help_support);
        assertEquals("sales@two.example", text(shell, R.id.txt_email_2));
        shell.findViewById(R.id.txt_email_2).performClick();
        Intent mail = shadowOf(shell).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sales@two.example", mail.getData().getSchemeSpecificPart());

        // With an empty value the first label falls back to the built-in email_1 string; going
        // home and back rebuilds the fragment so it reads the new value.
        PrefsHelper.putString(shell, "email", "");
        DrawerActivityTest.tapDrawer(shell, R.id.nav_home);
        DrawerActivityTest.tapDrawer(shell, R.id.nav_help_support);
        assertEquals(shell.getString(R.string.email_1), text(shell, R.id.txt_email_1));
        shell.findViewById(R.id.txt_email_1).performClick();
        mail = shadowOf(shell).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shell.getString(R.string.email_1), mail.getData().getSchemeSpecificPart());
    }
}

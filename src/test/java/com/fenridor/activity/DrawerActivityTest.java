/*
 * Covers the main shell's navigation: the drawer, the bottom bar, the toolbar menu and the back
 * key. openShell signs a seller in on the fake server, launches the app's launcher intent and
 * follows the splash to DrawerActivity. tapDrawer, shown and title are public static helpers that
 * define how a page change is read: the fragment held in frame_haff and the toolbar's title.
 * Intents the shell starts are not run; each test reads them from the shadow activity's queue in
 * start order, so every outside action is followed by one read to keep later reads aligned.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.fenridor.R;
import com.fenridor.fragment.FevouriteFragment;
import com.fenridor.fragment.HelpSupportFragment;
import com.fenridor.fragment.HomeFragment;
import com.fenridor.fragment.WholesaleMarketFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.host.AppHost;
import app.host.PasswordSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J14 the main shell (drawer, bottom bar, toolbar title) and J10 back and exit. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    /** Signed in as a seller, from the splash to the main shell. */
    public static DrawerActivity openShell() {
        // a device has an id; the shell sends it with the user-details request
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        // Signing in before launch gives the splash a session, so it forwards to the shell instead
        // of the login screen.
        PasswordSignIn.signIn("9876543210", "123456");
        // The splash's started activity is followed with AppHost.next; any other screen fails the
        // instanceof check below.
        Activity shell = AppHost.next(AppHost.launch(AppHost.launcherIntent()));
        assertTrue(shell instanceof DrawerActivity);
        return (DrawerActivity) shell;
    }

    /** Taps a drawer item as NavigationView does. */
    public static void tapDrawer(DrawerActivity shell, int id) {
        NavigationView nav = shell.findViewById(R.id.nav_view);
        // performIdentifierAction goes through the menu's item callback, the same path a real tap
        // reaches, and idle() then runs the posted fragment transaction so the checks see the new
        // page.
        nav.getMenu().performIdentifierAction(id, 0);
        AppHost.idle();
    }

    public static Fragment shown(DrawerActivity shell) {
        // The shell shows one page at a time in frame_haff; this returns whichever fragment is
        // there now, or null if none is.
        return shell.getSupportFragmentManager().findFragmentById(R.id.frame_haff);
    }

    static String title(DrawerActivity shell) {
        // String.valueOf turns a missing title into the text "null" rather than throwing, so a
        // title check fails as an ordinary mismatch.
        return String.valueOf(((Toolbar) shell.findViewById(R.id.toolbar)).getTitle());
    }

    // J14: the shell starts at home; drawer items swap the fragment and set the toolbar title;
    // the header shows the signed-in user; the toolbar's and the bottom bar's search open the
    // search screen.
    @Test
    public void j14_drawerAndBottomBarNavigate() {
        DrawerActivity shell = openShell();
        assertTrue(shown(shell) instanceof HomeFragment);
        NavigationView nav = shell.findViewById(R.id.nav_view);
        TextView name = nav.getHeaderView(0).findViewById(R.id.txt_user_name);
        // The header name is filled from the asynchronous user-details reply, so the test waits
        // for it rather than reading it at once.
        AppHost.await(() -> name.getText().toString().equals("Ravi Patel"));

        tapDrawer(shell, R.id.nav_wholesale_market);
        assertTrue(shown(shell) instanceof WholesaleMarketFragment);
        assertEquals(shell.getString(R.string.wholesale_market), title(shell));

        tapDrawer(shell, R.id.nav_help_support);
        assertTrue(shown(shell) instanceof HelpSupportFragment);
        assertEquals(shell.getString(R.string.help_amp_support), title(shell));

        // This item starts another activity instead of swapping the fragment.
        tapDrawer(shell, R.id.nav_india_dic);
        assertEquals(AllCityActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());

        // clickMenuItem runs the options-menu handler, the path of the toolbar's search action.
        shadowOf(shell).clickMenuItem(R.id.nav_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());

        ((BottomNavigationView) shell.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        ((BottomNavigationView) shell.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        AppHost.idle();
        assertTrue(shown(shell) instanceof HomeFragment);
    }

    // J10: back first closes an open drawer; back from another page returns home; back at home asks before leaving, and the
    // dialog's cancel keeps the shell while its confirm closes it.
    @Test
    public void j10_backReturnsHomeThenConfirmsExit() {
        DrawerActivity shell = openShell();
        tapDrawer(shell, R.id.nav_fevourite);
        assertTrue(shown(shell) instanceof FevouriteFragment);

        DrawerLayout drawer = shell.findViewById(R.id.drawer);
        // The drawer is opened without animation so it is already open when back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        shell.onBackPressed();
        AppHost.idle();
        // With the drawer open, back only closes it: the page and its title stay as they were.
        assertTrue(shown(shell) instanceof FevouriteFragment);
        assertEquals(shell.getString(R.string.your_favorites), title(shell));
        // The drawer is closed by hand before the next press, so that press reaches the page
        // handling.
        drawer.closeDrawer(GravityCompat.START, false);

        shell.onBackPressed();
        AppHost.idle();
        // Back from any page other than home returns to home and resets the title to the app name.
        assertTrue(shown(shell) instanceof HomeFragment);
        assertEquals(shell.getString(R.string.app_name), title(shell));

        shell.onBackPressed();
        // At home, back shows a confirmation dialog instead of finishing; getLatestDialog picks
        // that dialog up.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(shell.getString(R.string.message_exit_app), ((TextView) exit.findViewById(R.id.tvOne)).getText().toString());
        // tvClose dismisses the dialog and leaves the shell running.
        exit.findViewById(R.id.tvClose).performClick();
        assertFalse(exit.isShowing());
        assertFalse(shell.isFinishing());

        shell.onBackPressed();
        // A second back press shows the dialog again, and this time tvDone finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();
        assertTrue(shell.isFinishing());
    }

    // J14 (issue 17): the drawer's outside actions start the intents for share, rate, the support
    // dial, the about and membership pages in a custom tab, and the directory app's store page
    // (or the app itself once installed); each returns the shell to home.
    @Test
    public void j14_drawerOutsideActionsStartTheirIntents() {
        DrawerActivity shell = openShell();
        ShadowActivity shadow = shadowOf(shell);
        // Store page prefix shared by the share text, the rate link and the directory link checks;
        // each appends a package name to it.
        String store = "https://play.google.com/store/apps/details?id=";

        tapDrawer(shell, R.id.nav_share_app);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text contains the app's own store page, and after the share action the shell
        // is back on home with the app-name title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(store + shell.getPackageName()));
        assertTrue(shown(shell) instanceof HomeFragment);
        assertEquals(shell.getString(R.string.app_name), title(shell));

        tapDrawer(shell, R.id.nav_rate_us);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store + shell.getPackageName(), rate.getDataString());

        tapDrawer(shell, R.id.nav_customer_support);
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000002", dial.getDataString());

        // The about page opens in a custom tab, which carries the EXTRA_SESSION extra, and unlike
        // share it leaves the toolbar title set to the about page.
        tapDrawer(shell, R.id.nav_about_textile_infomedia);
        Intent about = shadow.getNextStartedActivity();
        assertEquals("https://www.b2b-portal.example/about", about.getDataString());
        assertTrue(about.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(shell.getString(R.string.about_textile_infomedia), title(shell));

        tapDrawer(shell, R.id.nav_memer_ship);
        assertEquals("https://www.b2b-portal.example/premium-membership", shadow.getNextStartedActivity().getDataString());

        // With the directory app not installed, the drawer item opens that app's store page.
        tapDrawer(shell, R.id.nav_buy_directory);
        assertEquals(store + "com.textiledirectory", shadow.getNextStartedActivity().getDataString());

        // Installing the package and registering a launcher ResolveInfo for its main intent lets
        // the package manager resolve the app, so the same drawer item now starts the app itself
        // instead of the store.
        PackageInfo directory = new PackageInfo();
        directory.packageName = "com.textiledirectory";
        shadowOf(shell.getPackageManager()).installPackage(directory);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.textiledirectory");
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.textiledirectory";
        main.activityInfo.name = "com.textiledirectory.Main";
        shadowOf(shell.getPackageManager()).addResolveInfoForIntent(launch, main);
        tapDrawer(shell, R.id.nav_buy_directory);
        assertEquals("com.textiledirectory.Main", shadow.getNextStartedActivity().getComponent().getClassName());
    }
}

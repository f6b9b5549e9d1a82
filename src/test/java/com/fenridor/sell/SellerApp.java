/*
 * Collects steps the seller-screen tests share: signing in and launching through the splash,
 * opening drawer items and nested fragments, and reading started intents, returned results, date
 * dialogs, list rows and toasts. Most waiting goes through AppHost.await, with callbacks that
 * return null until the wanted object exists. Helpers that read the UI first run AppHost.idle, so
 * posted work such as dialogs and toasts has happened before they look.
 */
package com.fenridor.sell;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.google.android.material.navigation.NavigationView;

/** Test steps shared by the seller-screen tests: sign in as the app does, start it, open drawer items. */
public final class SellerApp {

    /**
     * Only static helpers; no instances are made.
     */
    private SellerApp() {
    }

    /** Signs in through the app's password login (which saves the session), then starts the app from its launcher. */
    public static DrawerActivity startSignedIn(String username, String password) {
        // The session is saved before launch, so the splash moves on to the drawer; if it starts
        // anything else, the cast throws ClassCastException.
        app.host.PasswordSignIn.signIn(username, password);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        Activity drawer = AppHost.next(splash);
        return (DrawerActivity) drawer;
    }

    public static DrawerActivity startSeller() {
        return startSignedIn("9876543210", "123456");
    }

    /** Taps a drawer item through the drawer's own listener and waits for the fragment it shows. */
    public static <T extends Fragment> T openDrawerItem(DrawerActivity drawer, int itemId, Class<T> fragmentClass) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(itemId);
        // Calling onNavigationItemSelected runs the same code as a drawer tap without opening the
        // drawer.
        drawer.onNavigationItemSelected(item);
        return AppHost.await(() -> {
            Fragment f = drawer.getSupportFragmentManager().findFragmentById(R.id.frame_haff);
            // A fragment of the wrong class, or one without a view yet, yields null and the wait
            // continues.
            return fragmentClass.isInstance(f) && f.getView() != null ? fragmentClass.cast(f) : null;
        });
    }

    /** The fragment of the given class inside the parent's child container, once it has a view. */
    public static <T extends Fragment> T child(Fragment parent, int containerId, Class<T> fragmentClass) {
        return AppHost.await(() -> {
            Fragment f = parent.getChildFragmentManager().findFragmentById(containerId);
            return fragmentClass.isInstance(f) && f.getView() != null ? fragmentClass.cast(f) : null;
        });
    }

    /**
     * Taps a view until the result shows: the inquiry tabs answer only once the dashboard's first
     * reply is in, and a person taps again when nothing happens.
     */
    public static <T> T tapUntil(View view, java.util.function.Supplier<T> result) {
        return AppHost.await(() -> {
            // Each poll clicks again, so the view may be clicked several times before the result
            // is non-null; idle runs what the click posted before the check.
            view.performClick();
            AppHost.idle();
            return result.get();
        });
    }

    /** Waits for the next activity the given one starts, and returns its intent. */
    public static Intent started(Activity from) {
        return AppHost.await(() -> Shadows.shadowOf(from).getNextStartedActivity());
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    public static void returnResult(Activity parent, Intent startedIntent, Activity child) {
        // The child must be finishing, or the helper fails with an AssertionError naming its
        // class.
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        // receiveResult passes the child's result code and data to the parent as the answer to
        // startedIntent.
        Shadows.shadowOf(parent).receiveResult(startedIntent, Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
        AppHost.idle();
    }

    /** Picks a date in the date dialog the tap opened and confirms it. */
    public static void pickDate(int year, int month, int day) {
        AppHost.idle();
        // The latest dialog must be a DatePickerDialog, or the cast throws; the month is
        // zero-based as DatePicker expects, so 0 is January.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    /** The rows (models) a list view's adapter holds. */
    public static List<Object> rows(ListView list) {
        List<Object> out = new ArrayList<>();
        // A list without an adapter gives an empty result instead of failing.
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.add(list.getAdapter().getItem(i));
            }
        }
        return out;
    }

    /** The row view a list view's adapter makes for the position, laid out in the list. */
    public static View rowView(ListView list, int position) {
        // Passing null as the convert view makes the adapter build a fresh row; a missing adapter
        // throws.
        return list.getAdapter().getView(position, null, list);
    }

    /** The latest toast's text, plain or made by ToastHelper (its own view). */
    public static String latestToast() {
        AppHost.idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with its own view is read from toast_txtvw; if that view lacks it, or there is
        // no view, the plain toast text is returned.
        if (toast.getView() != null) {
            android.widget.TextView text = toast.getView().findViewById(R.id.toast_txtvw);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}

/*
 * Steps shared by the directory tests, each driving real views and then idling or waiting through
 * AppHost so that started screens and loaded lists settle before the next step. Entry helpers
 * reach the main screen signed out or signed in. The navigation helpers chain a drawer item, taps
 * on rows found by their text, and AppHost.next to open each following screen. The row helpers
 * scroll a RecyclerView and lay it out at a fixed size, so the view holder for a position exists
 * before it is read or tapped. Failures raise AssertionError naming the row or view that was
 * missing.
 */
package com.fenridor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;
import com.google.android.material.navigation.NavigationView;


import app.host.AppHost;

/** Steps shared by the directory tests: reaching the main screen from the start, tapping list rows. */
final class DirectoryFlow {

    /**
     * Only static helpers, so no instances.
     */
    private DirectoryFlow() {
    }

    /** Splash, then the login screen's "Skip", then the main screen. */
    static DrawerActivity drawerSignedOut() {
        // The launched activity is the splash; AppHost.next gives the screen it starts, here the
        // login screen.
        Activity login = AppHost.next(AppHost.launch(AppHost.launcherIntent()));
        login.findViewById(R.id.txt_skip).performClick();
        return (DrawerActivity) AppHost.next(login);
    }

    /** Signs in as the password login screen does, then Splash goes straight to the main screen. */
    static DrawerActivity drawerSignedIn(String username, String password) {
        // The sign-in must come before the launch, because the splash is expected to go past login
        // only when a user is already signed in.
        app.host.PasswordSignIn.signIn(username, password);
        return (DrawerActivity) AppHost.next(AppHost.launch(AppHost.launcherIntent()));
    }

    /** Picks a drawer item through the activity's own handler. */
    static void drawerItem(DrawerActivity drawer, int id) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(id);
        // Calls the activity's handler directly rather than tapping inside the drawer, then idles
        // so the screen or list the item starts gets under way.
        drawer.onNavigationItemSelected(item);
        AppHost.idle();
    }

    /** Drawer, wholesale markets, India, Surat: the city's markets screen. */
    static WholesaleMarketCityActivity suratMarkets(DrawerActivity drawer) {
        drawerItem(drawer, R.id.nav_wholesale_market);
        RecyclerView markets = rows(drawer, R.id.recyclerview_market);
        // rowWithText compares without regard to case, so "Wholesale Markets in India" also
        // matches other capitalisations.
        tap(markets, rowWithText(markets, R.id.txt_market_name, "Wholesale Markets in India"), R.id.card_main);
        Activity country = opened(drawer);
        RecyclerView cities = rows(country, R.id.recyclerview_market_country);
        tap(cities, rowWithText(cities, R.id.txt_name, "Surat Textile Markets"), R.id.relative_main);
        return (WholesaleMarketCityActivity) opened(country);
    }

    /** From Surat's markets, the top seller Patel Textiles: its company page. */
    static CompanyInfoActivity patelTextiles(DrawerActivity drawer) {
        WholesaleMarketCityActivity city = suratMarkets(drawer);
        RecyclerView sellers = rows(city, R.id.recyclerview_top_suppliers_wholesalers);
        tap(sellers, rowWithText(sellers, R.id.txt_company_name, "Patel Textiles"), R.id.card_main);
        return (CompanyInfoActivity) opened(city);
    }

    /** The text of the latest toast, plain or the app's own toast layout. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // No toast shown yet gives null, not an empty string.
        if (toast == null) {
            return null;
        }
        // The app's own toast has a custom view holding toast_txtvw; ShadowToast's text only
        // covers toasts made with plain text.
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_txtvw) != null) {
            return ((android.widget.TextView) toast.getView().findViewById(R.id.toast_txtvw)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the list has at least one row. */
    static RecyclerView rows(Activity activity, int listId) {
        // The list view itself is awaited first, then the other overload waits for its rows.
        return rows(AppHost.await(() -> (RecyclerView) activity.findViewById(listId)));
    }

    static RecyclerView rows(RecyclerView list) {
        // An adapter that is set but empty keeps this waiting, so a list meant to stay empty
        // cannot go through rows.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row view at a position, laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the adapter bind the rows around the position. The explicit
        // measure and layout at 1080 by 4000 then place them, since the test window may never lay
        // the list out by itself.
        list.scrollToPosition(position);
        AppHost.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A position outside the rows placed by that layout, or outside the adapter, has no
            // holder.
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    /** The position of the row whose text view shows the text. */
    static int rowWithText(RecyclerView list, int textId, String text) {
        // Lays out each row in turn and returns the first match, so with duplicate texts the
        // lowest position wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.widget.TextView view = row(list, i).findViewById(textId);
            if (view != null && text.equalsIgnoreCase(view.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of one view in every row. */
    static java.util.List<String> texts(RecyclerView list, int textId) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row must hold a TextView with this id; a row without it fails here instead of
            // being skipped.
            out.add(((android.widget.TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Taps a view inside a row (or the row itself when viewId is 0). */
    static void tap(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        // viewId 0 means the row itself is tapped, never a child.
        View target = viewId == 0 ? row : row.findViewById(viewId);
        if (target == null) {
            throw new AssertionError("no view " + viewId + " in row " + position);
        }
        target.performClick();
        // Idles so that the click's effects, such as a started activity or a request, happen
        // before the caller checks.
        AppHost.idle();
    }

    /** The activity started next from this one, launched. */
    static Activity opened(Activity from) {
        return AppHost.next(from);
    }

    static Intent started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so a second call waits for a
        // later start.
        return AppHost.await(() -> shadowOf(from).getNextStartedActivity());
    }
}

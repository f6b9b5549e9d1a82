/*
 * Exercises the product search screen reached from the home's search bar. Three helpers open the
 * screen, submit a query and return its result list. The tests chain them: each query replaces the
 * previous results, and each test waits on the adapter's item count before acting. Row taps are
 * then checked through the intents they start, or through the toasts they show. The row-actions
 * test signs in first, because it checks quote and contact supplier intents and toggles a
 * favourite.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J33: product search. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** From the home's search bar. */
    private static SearchActivity openSearch(DrawerActivity drawer) {
        // Buyer.content gives the drawer's current content fragment, and the search bar is looked
        // up in that fragment's view, not in the activity.
        View home = Buyer.content(drawer).getView();
        home.findViewById(R.id.linear_search).performClick();
        // The cast fails the test at once if the bar opened any screen other than search.
        return (SearchActivity) AppHost.next(drawer);
    }

    private static void search(SearchActivity search, String text) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(text, true);
        // Lets the submitted search run before the caller reads the results.
        AppHost.idle();
    }

    private static RecyclerView results(SearchActivity search) {
        return search.findViewById(R.id.recyclerView_search);
    }

    /** J33: the text typed finds the products that match all its words; a result opens its details. */
    @Test
    public void j33_searchFindsProductsAndOpensOne() {
        DrawerActivity drawer = Buyer.startSignedOut();
        SearchActivity search = openSearch(drawer);
        search(search, "silk");
        RecyclerView rows = results(search);
        // Waits for exactly two rows, since results arrive after the request completes.
        AppHost.await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(Buyer.texts(Buyer.row(rows, 0)).contains("Silk Saree"));
        assertTrue(Buyer.texts(Buyer.row(rows, 1)).contains("Silk Fabric"));
        // With results present, the empty view stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.av_from_code).getVisibility());

        // every word must match
        search(search, "silk fabric");
        // Adding a second word narrows the two rows to one, so rows must match every word, not
        // just any one.
        AppHost.await(() -> rows.getAdapter().getItemCount() == 1);
        Buyer.tap(rows, 0, R.id.relative_details);
        Intent details = Buyer.started(search);
        assertEquals(ProductDescriptionActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row starts the details screen with that product's id and name as string
        // extras.
        assertEquals("4", details.getStringExtra("product_id"));
        assertEquals("Silk Fabric", details.getStringExtra("product_name"));
    }

    /** J33: no match: the list empties and the empty view shows; pull to refresh repeats the search. */
    @Test
    public void j33_noMatchShowsTheEmptyView() {
        DrawerActivity drawer = Buyer.startSignedOut();
        SearchActivity search = openSearch(drawer);
        search(search, "sheet");
        RecyclerView rows = results(search);
        // The first query fills the list with 22 rows, so the zero count that follows shows the
        // list was cleared, not that it was never filled.
        AppHost.await(() -> rows.getAdapter().getItemCount() == 22);
        search(search, "velvet");
        AppHost.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.av_from_code).getVisibility());
        Buyer.pull(search.findViewById(R.id.swap_refreash));
        AppHost.idle();
        // Refreshing repeats the same no-match query, so the list stays empty.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** J33: row actions: quote and contact supplier open the inquiry for that product; the heart adds and removes a favourite. */
    @Test
    public void j33_rowActions() {
        // A buyer account is signed in before the drawer starts; the shell is then started with
        // that session.
        Buyer.signIn("9000000004", "444444");
        DrawerActivity drawer = (DrawerActivity) Buyer.start();
        SearchActivity search = openSearch(drawer);
        search(search, "bed sheet 03");
        RecyclerView rows = results(search);
        AppHost.await(() -> rows.getAdapter().getItemCount() == 1);

        Buyer.tap(rows, 0, R.id.btn_guote);
        // Both buttons start the inquiry screen for a result, with request code 123.
        ShadowActivity.IntentForResult quote = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(InquirySendActivity.class.getName(), quote.intent.getComponent().getClassName());
        assertEquals(123, quote.requestCode);
        assertEquals("103", quote.intent.getStringExtra("PRODUCT_ID"));
        assertEquals("4", quote.intent.getStringExtra("COMPANY_REGISTER_ID"));
        // The price extra holds the rupee sign, the price and the unit as one string.
        assertEquals("\u20B9 403 /Set", quote.intent.getStringExtra("PRODUCTPRICRS"));
        // The page tag joins the product name, "Search" and the name of the button tapped, which
        // is how the two buttons are told apart.
        assertEquals("Bed Sheet 03-Search-btn_quote", quote.intent.getStringExtra("INQUIRY_SEND_PAGE"));

        Buyer.tap(rows, 0, R.id.btn_contact_supplier);
        ShadowActivity.IntentForResult contact = shadowOf(search).getNextStartedActivityForResult();
        assertEquals("Bed Sheet 03-Search-btn_contact_supplier", contact.intent.getStringExtra("INQUIRY_SEND_PAGE"));

        Buyer.tap(rows, 0, R.id.img_favourite);
        AppHost.await(() -> Buyer.toast().contains("Product added to your favourites"));
        // searched again, the row comes with the server's flag, so the heart now removes it
        search(search, "bed sheet");
        AppHost.await(() -> rows.getAdapter().getItemCount() == 22);
        search(search, "bed sheet 03");
        AppHost.await(() -> rows.getAdapter().getItemCount() == 1);

        Buyer.tap(rows, 0, R.id.img_favourite);
        AppHost.await(() -> Buyer.toast().contains("Product removed from your favourites"));
    }
}

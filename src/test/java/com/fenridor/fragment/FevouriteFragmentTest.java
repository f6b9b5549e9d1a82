/*
 * Drives the buyer's favourites screen end to end. Favourites are created through the real API
 * service before the drawer starts, and the fragment is opened through the drawer's own navigation
 * listener. The grid, the details intent and the empty view are then checked. Each heart tap
 * removes the tapped product and the list reloads asynchronously, so counts are awaited rather
 * than read at once.
 */
package com.fenridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import app.network.ApiClient;
import app.network.ApiService;
import com.fenridor.R;
import com.fenridor.activity.Buyer;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.model.CommanModel;
import com.google.android.material.navigation.NavigationView;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

/** J23: the buyer's favourites. */
@RunWith(RobolectricTestRunner.class)
public class FevouriteFragmentTest {

    /**
     * Selects the favourites item through the drawer's navigation listener, as a real tap would,
     * and returns whatever the content area then shows; the cast fails if another fragment is
     * shown.
     */
    private static FevouriteFragment openFavourites(DrawerActivity drawer) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        drawer.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_fevourite));
        return (FevouriteFragment) Buyer.content(drawer);
    }

    /** Marks a product as the signed-in user's favourite, as the product screens do. */
    private static void favourite(String userId, String productId, String companyId) throws Exception {
        // Calls the favourite endpoint synchronously through execute(), so the favourite exists on
        // the server before any screen loads it; the header key and value come from string
        // resources.
        Map<String, String> header = new HashMap<>();
        header.put(Buyer.app().getString(R.string.autorization), Buyer.app().getString(R.string.api_header));
        Map<String, String> fields = new HashMap<>();
        fields.put("register_id", userId);
        fields.put("profile_select_id", "1");
        fields.put("sub_category_id", "7");
        fields.put("product_id", productId);
        fields.put("company_id", companyId);
        fields.put("system_env", "2");
        Response<CommanModel> r = ApiClient.getClient().create(ApiService.class).favoriteProduct(header, fields).execute();
        // Retrofit leaves body() null on a reply that is not successful, so such a failure shows
        // up here as a NullPointerException rather than as this assertion.
        assertEquals(200, (int) r.body().getCode());
    }

    /** J23: the favourites list; a product opens its details; the heart removes it and the list reloads. */
    @Test
    public void j23_favouritesListedAndOneRemoved() throws Exception {
        Buyer.signIn("9000000004", "444444");
        // Both favourites are made before the drawer starts, so the fragment's first load already
        // has them; 101 is added first and is expected in row 0, with 102 in row 1.
        favourite("4", "101", "4");
        favourite("4", "102", "4");
        DrawerActivity drawer = (DrawerActivity) Buyer.start();
        FevouriteFragment favourites = openFavourites(drawer);
        RecyclerView grid = favourites.getView().findViewById(R.id.recyclerView_fevourite);
        assertTrue(Buyer.texts(Buyer.row(grid, 1)).contains("Bed Sheet 02"));
        assertEquals(2, grid.getAdapter().getItemCount());

        // Row 0 is product 101, so its details intent carries id "101" and name "Bed Sheet 01".
        Buyer.tap(grid, 0, R.id.relative_main);
        Intent details = Buyer.started(drawer);
        assertEquals(ProductDescriptionActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("product_id"));
        assertEquals("Bed Sheet 01", details.getStringExtra("product_name"));

        // Removing row 0 (101) leaves one item, now 102 at row 0; the reload is asynchronous,
        // hence the wait.
        Buyer.tap(grid, 0, R.id.img_favourite);
        AppHost.await(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(Buyer.texts(Buyer.row(grid, 0)).contains("Bed Sheet 02"));

        Buyer.tap(grid, 0, R.id.img_favourite);
        AppHost.await(() -> grid.getAdapter().getItemCount() == 0);
        // With the last favourite removed the count reaches 0 and the av_from_code view is shown
        // as the empty state.
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.av_from_code).getVisibility());
    }

    /** J23: signed out there are no favourites: the empty view. */
    @Test
    public void j23_noFavouritesShowsTheEmptyView() {
        DrawerActivity drawer = Buyer.startSignedOut();
        FevouriteFragment favourites = openFavourites(drawer);
        RecyclerView grid = favourites.getView().findViewById(R.id.recyclerView_fevourite);
        // The adapter may not be set yet when the fragment appears, so its presence is awaited
        // before the count is read.
        AppHost.await(() -> grid.getAdapter() != null);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.av_from_code).getVisibility());
    }
}

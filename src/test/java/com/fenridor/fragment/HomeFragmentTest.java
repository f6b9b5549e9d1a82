/*
 * Covers the home dashboard, whose fragment requests categories, cities, markets and countries one
 * after another. Each section's card becomes visible when its data arrives, so a visible countries
 * card means the whole chain is done. The tests tap tiles and links and check the intents or
 * fragments they lead to. They also point the API at a closed port to see the chain stop after the
 * first failure, and seed the local database to fill the recently viewed sections.
 */
package com.fenridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.activity.Buyer;
import com.fenridor.activity.CityCategoryActivity;
import com.fenridor.activity.CompanyInfoActivity;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.activity.ProductListActivity;
import com.fenridor.activity.TextileIndustryActivity;
import com.fenridor.activity.WholesaleMarketCountryActivity;
import com.fenridor.database.DatabaseCompanyModel;
import com.fenridor.database.DatabaseProductList;
import com.fenridor.database.DatabaseSubcategoryModel;
import com.fenridor.database.Database_Helper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: the home dashboard in DrawerActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Waits for the card of the last request in the chain, so every list on the home has its data
     * when this returns.
     */
    private static HomeFragment home(DrawerActivity drawer) {
        HomeFragment home = (HomeFragment) Buyer.content(drawer);
        View view = home.getView();
        // the request chain ends with the countries
        AppHost.await(() -> view.findViewById(R.id.card_global_business).getVisibility() == View.VISIBLE);
        return home;
    }

    /** J15: signed in, the home shows categories, India cities, markets and countries; a category opens its subcategories. */
    @Test
    public void j15_homeShowsTheCatalogueAndOpensACategory() {
        Buyer.signIn(Buyer.BUYER, Buyer.BUYER_PASSWORD);
        DrawerActivity drawer = (DrawerActivity) Buyer.start();
        View view = home(drawer).getView();
        for (int card : new int[]{R.id.card_category, R.id.card_india_best_directory, R.id.card_wholesale_market, R.id.card_global_business}) {
            assertEquals(View.VISIBLE, view.findViewById(card).getVisibility());
        }
        // Six cities are listed on the home, while the all-cities link further down passes seven.
        assertEquals(6, ((RecyclerView) view.findViewById(R.id.relative_city)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.recyclerview_market)).getAdapter().getItemCount());
        RecyclerView categories = view.findViewById(R.id.recyclerview_category);
        assertTrue(Buyer.texts(Buyer.row(categories, 0)).contains("Fabrics"));
        // the count of further categories shows with the sixth tile's "more" only
        assertFalse(Buyer.row(categories, 0).findViewById(R.id.txt_number).isShown());
        assertEquals("+1", ((android.widget.TextView) Buyer.row(categories, 5).findViewById(R.id.txt_number)).getText().toString());

        // A category tap replaces the content with SubCategoryFragment and passes the category's
        // id and name as arguments; Fabrics has id "1".
        Buyer.tap(categories, 0, R.id.card_main);
        SubCategoryFragment sub = (SubCategoryFragment) Buyer.content(drawer);
        assertEquals("1", sub.getArguments().getString("category_id"));
        assertEquals("Fabrics", sub.getArguments().getString("category_name"));
    }

    /** J15: the city, market and country tiles open their screens with the chosen item. */
    @Test
    public void j15_directoryMarketAndCountryTilesOpenTheirScreens() {
        DrawerActivity drawer = Buyer.startSignedOut();
        View view = home(drawer).getView();

        Buyer.tap(view.findViewById(R.id.relative_city), 0, R.id.relative_city_main);
        Intent city = Buyer.started(drawer);
        assertEquals(CityCategoryActivity.class.getName(), city.getComponent().getClassName());
        assertTrue(city.getStringExtra("name").length() > 0);

        // Row 1 of the markets is UAE with id "2"; the city and country intents are checked only
        // for a non-empty extra.
        Buyer.tap(view.findViewById(R.id.recyclerview_market), 1, R.id.card_main);
        Intent market = Buyer.started(drawer);
        assertEquals(WholesaleMarketCountryActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("Wholesale Markets in UAE", market.getStringExtra("market_name"));
        assertEquals("2", market.getStringExtra("market_id"));

        Buyer.tap(view.findViewById(R.id.recyclerview_country), 0, R.id.card_main);
        Intent country = Buyer.started(drawer);
        assertEquals(TextileIndustryActivity.class.getName(), country.getComponent().getClassName());
        assertTrue(country.getStringExtra("country_id").length() > 0);
    }

    /** J15: when the categories cannot be fetched, the home says so and requests none of the later sections. */
    @Test
    public void j15_serverUnreachableStopsTheChain() throws Exception {
        DrawerActivity drawer = Buyer.startSignedOut();
        // The home is loaded once against the working server, so the first fragment's requests are
        // finished before the address changes.
        home(drawer);
        // Port 0 asks the system for a free port, and the socket is closed when the try block
        // ends, so requests to that port find nothing listening and fail.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty(app.network.ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            com.google.android.material.navigation.NavigationView nav = drawer.findViewById(R.id.nav_view);
            // Selecting home again builds a new fragment whose first request goes to the
            // unreachable address.
            drawer.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home));
            View view = Buyer.content(drawer).getView();
            // The loading view turning GONE marks the failed request as handled.
            AppHost.await(() -> view.findViewById(R.id.av_from_code).getVisibility() == View.GONE);
            assertTrue(Buyer.toast().contains("Server Side Error"));
            // None of the four cards is shown, because the chain stops at the failed categories
            // request.
            for (int card : new int[]{R.id.card_category, R.id.card_india_best_directory, R.id.card_wholesale_market, R.id.card_global_business}) {
                assertEquals(View.GONE, view.findViewById(card).getVisibility());
            }
        } finally {
            // The base URL is a JVM-wide system property, so it is restored even when an assertion
            // fails; otherwise later tests would reach the closed port.
            System.setProperty(app.network.ApiConfig.BASE_URL_PROPERTY, AppHost.server().getBaseUrl());
        }
    }

    /** J15: the recently viewed products, subcategories and suppliers come from the local database, newest first. */
    @Test
    public void j15_recentlyViewedFromTheLocalDatabase() throws Exception {
        // Rows are written before the drawer starts, so the home reads them during its first load.
        Database_Helper db = new Database_Helper(Buyer.app());
        // Product 3 is written after product 1 and is expected in row 0, the newest-first order
        // the home uses.
        for (String id : new String[]{"1", "3"}) {
            DatabaseProductList p = new DatabaseProductList();
            p.setId(id);
            p.setProductName("Product " + id);
            p.setRegisterId("1");
            p.setSellPrice("150.00");
            p.setProductUnit("Meter");
            db.getproduct().createOrUpdate(p);
        }
        DatabaseSubcategoryModel s = new DatabaseSubcategoryModel();
        s.setId("2");
        s.setName("Silk Fabric");
        s.setCategory_id("1");
        s.setStatus("1");
        db.getsubcategory().createOrUpdate(s);
        DatabaseCompanyModel c = new DatabaseCompanyModel();
        c.setId("1");
        c.setCompany("Patel Textiles");
        db.getCompany().createOrUpdate(c);

        DrawerActivity drawer = Buyer.startSignedOut();
        View view = home(drawer).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.card_product_interest).getVisibility());

        Buyer.tap(view.findViewById(R.id.recyclerview_product_interest), 0, R.id.linar_main);
        Intent product = Buyer.started(drawer);
        assertEquals(ProductDescriptionActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("product_id"));

        Buyer.tap(view.findViewById(R.id.recyclerview_related_subcategory), 0, R.id.cardview);
        Intent list = Buyer.started(drawer);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("subcategory_id"));
        assertEquals("1", list.getStringExtra("category_id"));

        Buyer.tap(view.findViewById(R.id.recyclerview_related_company), 0, R.id.linar_main);
        Intent company = Buyer.started(drawer);
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("company_id"));

        // the "get quotes" of a recently viewed product, and the "view all" links
        Buyer.tap(view.findViewById(R.id.recyclerview_product_interest), 0, R.id.txt_get_quotes);
        // Get quotes starts its activity for a result, so the intent is read from the for-result
        // queue rather than through Buyer.started.
        Intent quote = org.robolectric.Shadows.shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(com.fenridor.activity.InquirySendActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("3", quote.getStringExtra("PRODUCT_ID"));
        // The page extra joins the product name, "--btn_contact_supplier" and " Home Page
        // Interest".
        assertEquals("Product 3--btn_contact_supplier Home Page Interest", quote.getStringExtra("INQUIRY_SEND_PAGE"));
        view.findViewById(R.id.txt_view_product_interest).performClick();
        assertEquals(com.fenridor.activity.DatabaseProductListActivity.class.getName(), Buyer.started(drawer).getComponent().getClassName());
        view.findViewById(R.id.txt_view_subcategory).performClick();
        assertEquals(com.fenridor.activity.DatabaseCategoryActivity.class.getName(), Buyer.started(drawer).getComponent().getClassName());
        view.findViewById(R.id.txt_view_related_company).performClick();
        assertEquals(com.fenridor.activity.DatabaseCompanyActivity.class.getName(), Buyer.started(drawer).getComponent().getClassName());
        // The next card passes the full city list: seven entries against the six on the home.
        view.findViewById(R.id.card_next).performClick();
        Intent all = Buyer.started(drawer);
        assertEquals(com.fenridor.activity.AllCityActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(7, ((java.util.List<?>) all.getSerializableExtra("allcity")).size());
    }
}

/*
 * Walks the wholesale market screens from the drawer down to a single market's details. The test
 * flow opens the list of markets, then a market's cities, then a city's markets with their top
 * products and sellers, then one market's details page. Each test starts from a fresh signed-out
 * drawer; suratMarkets goes straight to one city's page. Every tap is checked through the class
 * and string extras of the intent it starts, or through the activity it opens.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.host.AppHost;

/** J27-J30 wholesale markets: markets, a market's cities, a city's markets with top products and sellers, details. */
@RunWith(RobolectricTestRunner.class)
public class WholesaleMarketTest {

    /**
     * Shortcut that the tests for a city's page use to skip browsing through markets and cities.
     */
    private static WholesaleMarketCityActivity suratMarkets() {
        return DirectoryFlow.suratMarkets(DirectoryFlow.drawerSignedOut());
    }

    @Test
    public void j27_j28_marketsThenCountryCities() {
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        // Selecting the drawer's market item fills the drawer's own market list; no new activity
        // is started.
        DirectoryFlow.drawerItem(drawer, R.id.nav_wholesale_market);
        RecyclerView markets = DirectoryFlow.rows(drawer, R.id.recyclerview_market);
        assertEquals(Arrays.asList("Wholesale Markets In India", "Wholesale Markets In UAE"), DirectoryFlow.texts(markets, R.id.txt_market_name));
        // Index 1 is the second market, the one outside India, whose city list has a single entry.
        DirectoryFlow.tap(markets, 1, R.id.card_main);

        Activity country = DirectoryFlow.opened(drawer);
        assertTrue(country instanceof WholesaleMarketCountryActivity);
        RecyclerView cities = DirectoryFlow.rows(country, R.id.recyclerview_market_country);
        assertEquals(Arrays.asList("Dubai Textile Markets"), DirectoryFlow.texts(cities, R.id.txt_name));
        DirectoryFlow.tap(cities, 0, R.id.relative_main);
        Intent city = DirectoryFlow.started(country);
        assertEquals(WholesaleMarketCityActivity.class.getName(), city.getComponent().getClassName());
        // The city row passes its id as the string extra city_id.
        assertEquals("5", city.getStringExtra("city_id"));
    }

    @Test
    public void j29_cityMarketsTopProductsTopSellers() {
        WholesaleMarketCityActivity city = suratMarkets();
        RecyclerView markets = DirectoryFlow.rows(city, R.id.recyclerview_market_city);
        // The city has exactly two markets.
        assertEquals(2, markets.getAdapter().getItemCount());
        RecyclerView products = DirectoryFlow.rows(city, R.id.recyclerview_top_trending_product);
        RecyclerView sellers = DirectoryFlow.rows(city, R.id.recyclerview_top_suppliers_wholesalers);
        assertEquals(View.VISIBLE, city.findViewById(R.id.relative_top_selling_product).getVisibility());
        assertEquals(Arrays.asList("Patel Textiles"), DirectoryFlow.texts(sellers, R.id.txt_company_name));
        // At least four products are required, not an exact count, so extra trending items do not
        // break the test.
        assertTrue(products.getAdapter().getItemCount() >= 4);
        // Checking by contains keeps the test independent of the list's order.
        assertTrue(DirectoryFlow.texts(products, R.id.txt_name).contains("Silk Fabric")); // the seed leaves its MRP empty

        DirectoryFlow.tap(sellers, 0, R.id.card_main);
        Intent company = DirectoryFlow.started(city);
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("company_id"));
    }

    @Test
    public void j30_marketDetailsTimingsCategoriesContact() {
        WholesaleMarketCityActivity city = suratMarkets();
        RecyclerView markets = DirectoryFlow.rows(city, R.id.recyclerview_market_city);
        // The market is picked by name, because the city lists more than one.
        DirectoryFlow.tap(markets, DirectoryFlow.rowWithText(markets, R.id.txt_market_name, "Millennium Textile Market"), R.id.card_main);

        Activity details = DirectoryFlow.opened(city);
        assertTrue(details instanceof WholesaleMarketDetailsActivity);
        // The details page shows the market name in upper case.
        assertEquals("MILLENNIUM TEXTILE MARKET", ((TextView) details.findViewById(R.id.txt_market_name)).getText().toString());
        assertEquals("Location :- Ring Road, Surat", ((TextView) details.findViewById(R.id.txt_location)).getText().toString());
        com.jaredrummler.materialspinner.MaterialSpinner spinner = details.findViewById(R.id.spinner_time);
        // Index 6 is the seventh timing entry; with seven days listed, Sunday comes last.
        assertEquals("Sunday : Closed", spinner.getItems().get(6).toString());

        RecyclerView categories = DirectoryFlow.rows(details, R.id.recyclerView_market_category);
        DirectoryFlow.tap(categories, 0, R.id.card_main);
        Intent products = DirectoryFlow.started(details);
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // A market category opens the product list filtered by that category's id.
        assertEquals("1", products.getStringExtra("category_id"));

        details.findViewById(R.id.btn_contact_company).performClick();
        Intent inquiry = DirectoryFlow.started(details);
        // The contact button's inquiry tag is the upper-cased market name followed by the page
        // name.
        assertEquals("MILLENNIUM TEXTILE MARKET-Market Details Page", inquiry.getStringExtra("INQUIRY_SEND_PAGE"));
    }
}

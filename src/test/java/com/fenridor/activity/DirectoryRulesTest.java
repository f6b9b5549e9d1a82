/*
 * Robolectric tests of the rules under the directory, market, company and recently-viewed screens,
 * each reached through DirectoryFlow or Buyer. They cover next and previous stepping between
 * cities with wrap-around, server answers of code 400 leaving lists empty or hidden while the
 * message shows, and paging of a company's products to the last page. They also cover a favourite
 * refused while signed out, and viewed products listed once each, newest first. The names, counts
 * and messages checked are those the app receives for the test data.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.host.AppHost;

/** The rules, branches and error paths under the directory, market, company and recently-viewed jobs. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryRulesTest {

    /** J24: the city page steps through the directory with next/previous, wrapping round; a city without categories shows none. */
    @Test
    public void j24_cityPageStepsThroughCitiesAndWraps() {
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        DirectoryFlow.drawerItem(drawer, R.id.nav_india_dic);
        Activity allCity = DirectoryFlow.opened(drawer);
        RecyclerView cities = DirectoryFlow.rows(allCity, R.id.recyclerview_city);
        // The list's order is captured first, so the wrap checks below hold whatever order the
        // cities come in.
        List<String> order = DirectoryFlow.texts(cities, R.id.txt_city_name);
        // The last city is opened so that stepping next has to wrap.
        DirectoryFlow.tap(cities, order.size() - 1, R.id.relative_city_main);
        Activity city = DirectoryFlow.opened(allCity);
        TextView name = city.findViewById(R.id.txt_city_name);
        assertEquals(order.get(order.size() - 1), name.getText().toString());

        // next from the last city wraps to the first; previous goes back
        assertEquals(order.get(0), ((TextView) city.findViewById(R.id.txt_next_city)).getText().toString());
        city.findViewById(R.id.card_next).performClick();
        assertEquals(order.get(0), name.getText().toString());
        city.findViewById(R.id.card_previous).performClick();
        assertEquals(order.get(order.size() - 1), name.getText().toString());

        // Ahmedabad has no sellers, so no categories
        while (!"Ahmedabad".equals(name.getText().toString())) {
            city.findViewById(R.id.card_next).performClick();
        }
        // Idling lets the category request for Ahmedabad answer before the count is read.
        AppHost.idle();
        assertEquals(0, ((RecyclerView) city.findViewById(R.id.recyclerview_city_category)).getAdapter().getItemCount());
    }

    /** J26: a country and category without companies (code 400) shows the server's message and no list. */
    @Test
    public void j26_noCompaniesShowsMessage() {
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        RecyclerView countries = DirectoryFlow.rows(drawer, R.id.recyclerview_country);
        DirectoryFlow.tap(countries, DirectoryFlow.rowWithText(countries, R.id.txt_country_name, "Bangladesh"), R.id.card_main);
        Activity industry = DirectoryFlow.opened(drawer);
        RecyclerView categories = DirectoryFlow.rows(industry, R.id.recyclerview_textile_industry_cetegory);
        DirectoryFlow.tap(categories, DirectoryFlow.rowWithText(categories, R.id.txt_category_name, "Fabric Suppliers"), R.id.card_main);
        Activity companies = DirectoryFlow.opened(industry);
        AppHost.await(() -> AppHost.visibleTexts(companies).contains("No company found"));
        // A null adapter shows the list was never filled, not merely given an empty adapter.
        assertEquals(null, ((RecyclerView) companies.findViewById(R.id.recyclerView_companies)).getAdapter());
    }

    /** J29: a city with markets but no sellers: both top sections stay hidden (code 400 from each), the markets show. */
    @Test
    public void j29_cityWithoutSellersHidesTopSections() {
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        DirectoryFlow.drawerItem(drawer, R.id.nav_wholesale_market);
        RecyclerView markets = DirectoryFlow.rows(drawer, R.id.recyclerview_market);
        DirectoryFlow.tap(markets, DirectoryFlow.rowWithText(markets, R.id.txt_market_name, "Wholesale Markets in India"), R.id.card_main);
        Activity country = DirectoryFlow.opened(drawer);
        RecyclerView cities = DirectoryFlow.rows(country, R.id.recyclerview_market_country);
        DirectoryFlow.tap(cities, DirectoryFlow.rowWithText(cities, R.id.txt_name, "Mumbai Textile Markets"), R.id.relative_main);
        Activity city = DirectoryFlow.opened(country);
        RecyclerView list = DirectoryFlow.rows(city, R.id.recyclerview_market_city);
        // Mumbai has exactly one market, so the market list shows while the top sections stay
        // hidden.
        assertEquals(Arrays.asList("Mangaldas Market"), DirectoryFlow.texts(list, R.id.txt_market_name));
        // the sellers' request follows the products' one: its message is the last one shown
        AppHost.await(() -> AppHost.visibleTexts(city).contains("No seller found"));
        assertEquals(View.GONE, city.findViewById(R.id.relative_top_selling_product).getVisibility());
        assertEquals(View.GONE, city.findViewById(R.id.relative_top_suppliers_wholesalers).getVisibility());
    }

    /** J32: the products tab pages on scrolling (10 a page) and stops at the last page with every product shown once. */
    @Test
    public void j32_companyProductsPageToTheEnd() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 3, 0);
        // The first product's company button on this list opens Iyer Home Linen, whose page is
        // awaited by its title.
        ProductListActivityTest.productRow(list, 0).findViewById(R.id.btn_company_info).performClick();
        CompanyInfoActivity company = (CompanyInfoActivity) DirectoryFlow.opened(list);
        AppHost.await(() -> "Iyer Home Linen".equals(((TextView) company.findViewById(R.id.txt_company_title)).getText().toString()));
        RecyclerView products = DirectoryFlow.rows(company, R.id.recyclerview_top_product);
        // The first page holds 10 products.
        assertEquals(10, products.getAdapter().getItemCount());
        // Each pass lays out the last row, which should load the next page: 10 becomes 20, then 20
        // becomes 22. That means a full second page and a last page of 2, 22 products in all.
        for (int expected : new int[]{20, 22}) {
            int before = products.getAdapter().getItemCount();
            DirectoryFlow.row(products, before - 1);
            AppHost.await(() -> products.getAdapter().getItemCount() == expected);
        }
        // the last page reached: scrolling again asks for nothing more, and the last row is a product
        DirectoryFlow.row(products, 21);
        AppHost.idle();
        assertEquals(22, products.getAdapter().getItemCount());
        // View type 0 at position 21 means a product row ends the list, with no other row kind at
        // the end.
        assertEquals(0, products.getAdapter().getItemViewType(21));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 22; i++) {
            names.add(((TextView) DirectoryFlow.row(products, i).findViewById(R.id.txt_product_name)).getText().toString());
        }
        // 22 names collapsing to a set of 22 shows no product was repeated across pages.
        assertEquals(22, new HashSet<>(names).size());
    }

    /** J32: a favourite from the company page while signed out is refused by the server, and its message shown. */
    @Test
    public void j32_favouriteSignedOutIsRefused() {
        CompanyInfoActivity company = DirectoryFlow.patelTextiles(DirectoryFlow.drawerSignedOut());
        RecyclerView products = DirectoryFlow.rows(company, R.id.recyclerview_top_product);
        DirectoryFlow.tap(products, 0, R.id.img_favourite);
        // Awaited because the refusal and its message come from the server's answer.
        AppHost.await(() -> "Please login first".equals(DirectoryFlow.toast()));
    }

    /** J34: a product viewed twice is listed once, and the latest viewed comes first. */
    @Test
    public void j34_viewedProductsOnceEachNewestFirst() {
        // Three visits, Cotton Kurti twice; each starts from a fresh signed-out main screen and
        // Surat's markets.
        for (String product : new String[]{"Silk Saree", "Cotton Kurti", "Cotton Kurti"}) {
            WholesaleMarketCityActivity city = DirectoryFlow.suratMarkets(DirectoryFlow.drawerSignedOut());
            RecyclerView products = DirectoryFlow.rows(city, R.id.recyclerview_top_trending_product);
            DirectoryFlow.tap(products, DirectoryFlow.rowWithText(products, R.id.txt_name, product), R.id.relative_details);
            Activity viewed = Buyer.nextWithMenu(city);
            // Waits for the product details to show, so each visit completes before the next one
            // starts.
            AppHost.await(() -> viewed.findViewById(R.id.linear_product_details).getVisibility() == View.VISIBLE);
        }
        DrawerActivity home = DirectoryFlow.drawerSignedOut();
        // Waits for the viewed-products card before opening its list.
        AppHost.await(() -> home.findViewById(R.id.card_product_interest).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.txt_view_product_interest).performClick();
        Activity interest = DirectoryFlow.opened(home);
        RecyclerView list = DirectoryFlow.rows(interest, R.id.recyclerview_product_interest);
        // Cotton Kurti, viewed twice and last, appears once and first; Silk Saree follows.
        assertEquals(Arrays.asList("Cotton Kurti", "Silk Saree"), DirectoryFlow.texts(list, R.id.txt_product_name));
        assertTrue(interest instanceof DatabaseProductListActivity);
    }
}

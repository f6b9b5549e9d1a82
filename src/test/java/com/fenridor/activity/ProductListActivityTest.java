/*
 * Tests the product list of a subcategory and the city chooser it opens. Each test starts signed
 * out or signed in through Buyer and opens the list with Buyer.productList(drawer, category,
 * subcategory). Because products load asynchronously and in pages, most assertions read the
 * activity's productList field and wait with AppHost.await until it holds the expected names or
 * size. Changes are driven by clicks on the filter views, choices in dialogs, pulls on the
 * SwipeRefreshLayout and an activity result from CityChoiceActivity. productRow is package-visible
 * because ProductDescriptionActivityTest uses it to reach the details screen.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.model.product.ProductListModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18 (product list of a subcategory) and J19 (city chooser). */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    /**
     * Reads product names from the activity's productList field, that is the loaded data rather
     * than the rows on screen.
     */
    private static List<String> names(ProductListActivity list) {
        List<String> names = new ArrayList<>();
        for (ProductListModel p : list.productList) {
            names.add(p.getProductName());
        }
        return names;
    }

    private static RecyclerView rows(ProductListActivity list) {
        return list.findViewById(R.id.recyclerview_productList);
    }

    /** The row at the position once it shows a product (not the paging footer). */
    static View productRow(ProductListActivity list, int position) {
        // The paging footer row has no relative_details view. Returning null for it keeps await
        // trying until the row at this position shows a product.
        return AppHost.await(() -> {
            View row = Buyer.row(rows(list), position);
            return row.findViewById(R.id.relative_details) != null ? row : null;
        });
    }

    private static void awaitNames(ProductListActivity list, String... expected) {
        // List.equals compares order as well, so the names must arrive in exactly the expected
        // order, with nothing extra.
        List<String> want = java.util.Arrays.asList(expected);
        AppHost.await(() -> names(list).equals(want));
    }

    /** J18: Fabrics > Cotton Fabric lists its products; a row opens the product's details. */
    @Test
    public void j18_subcategoryProductsListedAndRowOpensDetails() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 0, 0);
        assertEquals("Cotton Fabric", list.getSupportActionBar().getTitle().toString());
        awaitNames(list, "Printed Cotton Fabric", "Cotton Voile Fabric");
        assertTrue(Buyer.texts(Buyer.row(rows(list), 0)).contains("Printed Cotton Fabric"));

        productRow(list, 0).findViewById(R.id.relative_details).performClick();
        Intent details = Buyer.started(list);
        assertEquals(ProductDescriptionActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("product_id"));
        assertEquals("Printed Cotton Fabric", details.getStringExtra("product_name"));
    }

    /** J18: pages of 20 are loaded as the list scrolls, to the end; the last row shows its product once paging ends; pull to refresh starts over. */
    @Test
    public void j18_pagingToTheEndAndPullToRefresh() {
        DrawerActivity drawer = Buyer.startSignedOut();
        // Category 3, subcategory 0 holds 22 products in the seed. They come as a first page of 20
        // and a second page of 2.
        ProductListActivity list = Buyer.productList(drawer, 3, 0);
        assertEquals(20, list.productList.size());
        RecyclerView rows = rows(list);
        // Bringing row 19, the last row of the first page, into view triggers the next page: 20 +
        // 2 = 22.
        Buyer.row(rows, 19);
        AppHost.await(() -> list.productList.size() == 22);
        // scrolling on at the end asks once more, gets "no more products", and the last row shows its product
        assertTrue(Buyer.texts(productRow(list, 21)).contains("Bed Sheet 22"));
        // The extra request at the end returns no more products, and the size stays 22, so nothing
        // is appended twice.
        assertEquals(22, list.productList.size());

        SwipeRefreshLayout refresh = list.findViewById(R.id.swap_refreash);
        Buyer.pull(refresh);
        // Refresh starts over from page one: the list holds 20 products again, beginning with "Bed
        // Sheet 01".
        AppHost.await(() -> list.productList.size() == 20);
        assertEquals("Bed Sheet 01", list.productList.get(0).getProductName());
    }

    /** J18: seller-type and subcategory filters reload the list; a filter with no products shows the empty view. */
    @Test
    public void j18_sellerTypeAndSubcategoryFilters() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 0, 0);
        awaitNames(list, "Printed Cotton Fabric", "Cotton Voile Fabric");

        list.findViewById(R.id.relative_seller_type).performClick();
        // Choosing "Wholesaler" reloads the list with just the wholesale product. The label shows
        // the choice on a second line, after "\n".
        Buyer.withText(Buyer.dialog(), "Wholesaler").performClick();
        awaitNames(list, "Cotton Voile Fabric");
        assertEquals("Seller Type\nWholesaler", ((android.widget.TextView) list.findViewById(R.id.txt_seller_type)).getText().toString());

        list.findViewById(R.id.relative_subcategory).performClick();
        // Switching subcategory also changes the title and resets the seller-type label to plain
        // "Seller Type".
        Buyer.withText(Buyer.dialog(), "Silk Fabric").performClick();
        awaitNames(list, "Silk Fabric");
        assertEquals("Silk Fabric", list.getSupportActionBar().getTitle().toString());
        assertEquals("Seller Type", ((android.widget.TextView) list.findViewById(R.id.txt_seller_type)).getText().toString());

        list.findViewById(R.id.relative_seller_type).performClick();
        Buyer.withText(Buyer.dialog(), "Retailer").performClick();
        // Retailer under Silk Fabric has no products. The list must end up empty with the
        // av_from_code view shown.
        AppHost.await(() -> list.productList.isEmpty() && list.findViewById(R.id.av_from_code).getVisibility() == View.VISIBLE);
    }

    /** J18: the list/grid switch rebuilds the rows with the other layout and keeps the loaded rows. */
    @Test
    public void j18_listGridSwitch() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 0, 0);
        // Only grid rows contain relative_fav, so whether it is present tells which layout the
        // rows use.
        assertNull(Buyer.row(rows(list), 0).findViewById(R.id.relative_fav));
        list.findViewById(R.id.relative_chage_design).performClick();
        assertNotNull(Buyer.row(rows(list), 0).findViewById(R.id.relative_fav));
        // While the grid is shown, the switch shows the ic_laptop icon.
        assertEquals(R.drawable.ic_laptop, shadowOf(((android.widget.ImageView) list.findViewById(R.id.img_change_design)).getDrawable()).getCreatedFromResId());
        list.findViewById(R.id.relative_chage_design).performClick();
        assertNull(Buyer.row(rows(list), 0).findViewById(R.id.relative_fav));
        // After two switches the same 2 products are still loaded; the switch rebuilds the rows
        // without fetching again.
        assertEquals(2, list.productList.size());
    }

    /** J18: signed in, the heart adds the product to the buyer's favourites on the server and takes it off again. */
    @Test
    public void j18_favouriteOnAndOff() {
        Buyer.signIn(Buyer.BUYER, Buyer.BUYER_PASSWORD);
        DrawerActivity drawer = (DrawerActivity) Buyer.start();
        // Category 2, subcategory 1 holds the single product "Combed Cotton Yarn".
        ProductListActivity list = Buyer.productList(drawer, 2, 1);
        awaitNames(list, "Combed Cotton Yarn");
        // The flag is 0 for not favourite and 1 for favourite; the cast unboxes the model's value.
        assertEquals(0, (int) list.productList.get(0).getIsProductFavorite());
        SwipeRefreshLayout refresh = list.findViewById(R.id.swap_refreash);

        productRow(list, 0).findViewById(R.id.img_favourite).performClick();
        AppHost.await(() -> Buyer.toast().contains("Product added to your favourites"));
        // The pull reloads from the server, so a flag of 1 afterwards proves the server stored the
        // favourite.
        Buyer.pull(refresh);
        AppHost.await(() -> list.productList.size() == 1 && list.productList.get(0).getIsProductFavorite() == 1);

        productRow(list, 0).findViewById(R.id.img_favourite).performClick();
        // Taking the favourite off sets the local flag to 0 at once, before the server's toast
        // arrives.
        assertEquals(0, (int) list.productList.get(0).getIsProductFavorite());
        AppHost.await(() -> Buyer.toast().contains("Product removed from your favourites"));
        Buyer.pull(refresh);
        AppHost.await(() -> list.productList.size() == 1 && list.productList.get(0).getIsProductFavorite() == 0);
    }

    /** J18: signed out, the heart is refused by the server (400) and its message is shown. */
    @Test
    public void j18_favouriteSignedOutShowsTheServersMessage() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 0, 0);
        productRow(list, 0).findViewById(R.id.img_favourite).performClick();
        // The awaited text is the server's message from its 400 reply, shown as the latest toast.
        AppHost.await(() -> "Please login first".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** J19: the city chooser lists the cities after "All India"; search narrows them and the chosen city filters the products. */
    @Test
    public void j19_chooseACityBySearch() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 0, 0);
        awaitNames(list, "Printed Cotton Fabric", "Cotton Voile Fabric");
        list.findViewById(R.id.relative_city).performClick();
        // peek keeps the intent queued so AppHost.next can start the chooser. The same intent is
        // passed to receiveResult later, so the result matches this request.
        Intent open = shadowOf(list).peekNextStartedActivityForResult().intent;
        CityChoiceActivity cities = (CityChoiceActivity) AppHost.next(list);
        RecyclerView cityRows = cities.findViewById(R.id.recyclerview_city);
        assertTrue(Buyer.texts(Buyer.row(cityRows, 0)).contains("All India"));
        // "All India", then the seed's eight cities
        assertEquals(1 + 8, cityRows.getAdapter().getItemCount());

        ((EditText) cities.findViewById(R.id.edt_search)).setText("sur");
        // Searching "sur" leaves one row, Surat; "All India" is not kept while a search is typed.
        assertEquals(1, cityRows.getAdapter().getItemCount());
        Buyer.tap(cityRows, 0, R.id.txt_name);
        // Tapping a city finishes the chooser with RESULT_OK and the city's name, id, latitude and
        // type as extras.
        assertTrue(cities.isFinishing());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("Surat", result.getStringExtra("cityname"));
        assertEquals("1", result.getStringExtra("cityid"));
        assertEquals("21.1702", result.getStringExtra("latitude"));
        assertEquals("1", result.getStringExtra("type"));

        // Delivers the chooser's result to the list, which reloads with only the products in Surat
        // and shows the city's name.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, result);
        awaitNames(list, "Printed Cotton Fabric");
        assertEquals("Surat", ((android.widget.TextView) list.findViewById(R.id.txt_city_name)).getText().toString());
    }
}

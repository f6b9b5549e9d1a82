/*
 * Checks that opening a product, a subcategory or a supplier is remembered and later offered again
 * on a fresh signed-out home screen. Each test first browses to the item so the visit is recorded,
 * then starts a new drawer and waits for the matching home card to appear. It then taps that
 * card's view link and checks the list screen's type and its single row. Last, it taps that row
 * and checks the class and id extras of the intent it starts. The tests share no fields, so
 * anything carried between the two halves of a test is state the app itself keeps.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.host.AppHost;

/** J34-J36 recently viewed products, subcategories and suppliers, kept in the local database. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyViewedTest {

    @Test
    public void j34_productsOfYourInterest() {
        // Starts from a city's wholesale market page, whose top trending list is where the product
        // is first opened.
        WholesaleMarketCityActivity city = DirectoryFlow.suratMarkets(DirectoryFlow.drawerSignedOut());
        RecyclerView products = DirectoryFlow.rows(city, R.id.recyclerview_top_trending_product);
        // The row is found by its name, not its position, so a change in the trending order does
        // not change which product is opened.
        DirectoryFlow.tap(products, DirectoryFlow.rowWithText(products, R.id.txt_name, "Silk Saree"), R.id.relative_details);
        // The options menu is built first, as the first frame does on a device.
        Activity viewed = Buyer.nextWithMenu(city);
        // Waits until the details panel is shown, so the home screen below is opened only after
        // the product screen has finished loading.
        AppHost.await(() -> viewed.findViewById(R.id.linear_product_details).getVisibility() == View.VISIBLE);
        assertTrue(viewed instanceof ProductDescriptionActivity);

        // A second drawer is started instead of going back to the first, so its home screen builds
        // its cards from the history as it stands now.
        DrawerActivity home = DirectoryFlow.drawerSignedOut();
        AppHost.await(() -> home.findViewById(R.id.card_product_interest).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.txt_view_product_interest).performClick();
        Activity interest = DirectoryFlow.opened(home);
        assertTrue(interest instanceof DatabaseProductListActivity);
        RecyclerView list = DirectoryFlow.rows(interest, R.id.recyclerview_product_interest);
        // The list must equal exactly one name, so a duplicate record of the same visit, or any
        // other entry, fails the check.
        assertEquals(Arrays.asList("Silk Saree"), DirectoryFlow.texts(list, R.id.txt_product_name));
        DirectoryFlow.tap(list, 0, R.id.linar_main);
        Intent details = DirectoryFlow.started(interest);
        assertEquals(ProductDescriptionActivity.class.getName(), details.getComponent().getClassName());
        // Ids travel as string extras, so the product's id is compared as the text "3", not a
        // number.
        assertEquals("3", details.getStringExtra("product_id"));
    }

    @Test
    public void j35_recommendedSubcategories() {
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        RecyclerView categories = DirectoryFlow.rows(drawer, R.id.recyclerview_category);
        // Picking the category in the drawer fills the subcategory list that the next line reads
        // from the same drawer.
        DirectoryFlow.tap(categories, DirectoryFlow.rowWithText(categories, R.id.primary_text1, "Fabrics"), R.id.card_main);
        RecyclerView subcategories = DirectoryFlow.rows(drawer, R.id.recyclerview_subcategory);
        DirectoryFlow.tap(subcategories, DirectoryFlow.rowWithText(subcategories, R.id.primary_text, "Silk Fabric"), R.id.cardview);
        // Opening the subcategory's product list is the visit the home screen later recommends.
        assertEquals(ProductListActivity.class.getName(), DirectoryFlow.started(drawer).getComponent().getClassName());

        DrawerActivity home = DirectoryFlow.drawerSignedOut();
        AppHost.await(() -> home.findViewById(R.id.card_related_subcategory).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.txt_view_subcategory).performClick();
        Activity recommended = DirectoryFlow.opened(home);
        assertTrue(recommended instanceof DatabaseCategoryActivity);
        RecyclerView list = DirectoryFlow.rows(recommended, R.id.recyclerview_related_subcategory);
        assertEquals(Arrays.asList("Silk Fabric"), DirectoryFlow.texts(list, R.id.primary_text));
        DirectoryFlow.tap(list, 0, R.id.cardview);
        Intent products = DirectoryFlow.started(recommended);
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // The recommended row carries both the subcategory id and its parent category id, and the
        // product list needs both.
        assertEquals("2", products.getStringExtra("subcategory_id"));
        assertEquals("1", products.getStringExtra("category_id"));
    }

    @Test
    public void j36_suppliersYouViewed() {
        CompanyInfoActivity company = DirectoryFlow.patelTextiles(DirectoryFlow.drawerSignedOut());
        // Waits for the company page's category rows, so the page has loaded before the home
        // screen is checked.
        DirectoryFlow.rows(company, R.id.recyclerview_category);

        DrawerActivity home = DirectoryFlow.drawerSignedOut();
        AppHost.await(() -> home.findViewById(R.id.card_related_company).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.txt_view_related_company).performClick();
        Activity suppliers = DirectoryFlow.opened(home);
        assertTrue(suppliers instanceof DatabaseCompanyActivity);
        RecyclerView list = DirectoryFlow.rows(suppliers, R.id.recyclerview_related_company);
        assertEquals(Arrays.asList("Patel Textiles"), DirectoryFlow.texts(list, R.id.txt_company_name));
        DirectoryFlow.tap(list, 0, R.id.linar_main);
        Intent page = DirectoryFlow.started(suppliers);
        assertEquals(CompanyInfoActivity.class.getName(), page.getComponent().getClassName());
        // The supplier row reopens the company page with the company id as a string extra.
        assertEquals("1", page.getStringExtra("company_id"));
    }
}

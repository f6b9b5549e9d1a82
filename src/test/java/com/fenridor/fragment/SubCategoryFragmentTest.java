/*
 * Tests the subcategory screen reached from the home's category tiles and the all-categories
 * screen reached from "view more". Each test waits for the home's categories card, taps tiles in
 * the drawer's content, and checks the arguments, titles and intents that follow. One test checks
 * the recently viewed row a subcategory tap saves in the local database. Another checks the
 * message shown for a category with no subcategories.
 */
package com.fenridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.activity.Buyer;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.ProductListActivity;
import com.fenridor.database.DatabaseSubcategoryModel;
import com.fenridor.database.Database_Helper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16: the subcategories of a category, and the all-categories list. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryFragmentTest {

    /**
     * Waits only for the categories card, which is enough here because only the category tiles are
     * used.
     */
    private static View homeLoaded(DrawerActivity drawer) {
        View view = Buyer.content(drawer).getView();
        AppHost.await(() -> view.findViewById(R.id.card_category).getVisibility() == View.VISIBLE);
        return view;
    }

    /** J16: a category's subcategories; a tap saves it to the recently viewed list and opens its products. */
    @Test
    public void j16_subcategoryTapSavesItAndOpensTheProductList() throws Exception {
        Buyer.signIn(Buyer.BUYER, Buyer.BUYER_PASSWORD);
        DrawerActivity drawer = (DrawerActivity) Buyer.start();
        Buyer.tap(homeLoaded(drawer).findViewById(R.id.recyclerview_category), 0, R.id.card_main);
        SubCategoryFragment sub = (SubCategoryFragment) Buyer.content(drawer);
        RecyclerView grid = sub.getView().findViewById(R.id.recyclerview_subcategory);
        assertTrue(Buyer.texts(Buyer.row(grid, 1)).contains("Silk Fabric"));
        assertEquals(2, grid.getAdapter().getItemCount());
        // The title is read from the toolbar held by DrawerActivity's companion object, not from
        // the activity.
        assertEquals("Fabrics", DrawerActivity.Companion.getToolbar().getTitle().toString());

        Buyer.tap(grid, 1, R.id.cardview);
        Intent list = Buyer.started(drawer);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("subcategory_id"));
        assertEquals("Silk Fabric", list.getStringExtra("subcategory_name"));
        assertEquals("1", list.getStringExtra("category_id"));

        // One tap saves exactly one row; its user id "3" is the value expected for the Buyer.BUYER
        // account.
        List<DatabaseSubcategoryModel> saved = new Database_Helper(Buyer.app()).getsubcategory().queryForAll();
        assertEquals(1, saved.size());
        assertEquals("Silk Fabric", saved.get(0).getName());
        assertEquals("1", saved.get(0).getCategory_id());
        assertEquals("3", saved.get(0).getUser_id());
    }

    /** J16: the all-categories list from the home's "view more" lists every category; a tap opens its subcategories. */
    @Test
    public void j16_allCategoriesListOpensSubcategories() {
        DrawerActivity drawer = Buyer.startSignedOut();
        View home = homeLoaded(drawer);
        // the sixth tile carries the count of the categories not shown
        assertTrue(Buyer.texts(Buyer.row(home.findViewById(R.id.recyclerview_category), 5)).contains("+1"));
        home.findViewById(R.id.txt_view_more).performClick();
        CategoryFragment all = (CategoryFragment) Buyer.content(drawer);
        RecyclerView grid = all.getView().findViewById(R.id.recyclerview_category);
        assertTrue(Buyer.texts(Buyer.row(grid, 6)).contains("MACHINERY"));
        // The all-categories list holds all seven, with MACHINERY last at row 6.
        assertEquals(7, grid.getAdapter().getItemCount());

        Buyer.tap(grid, 2, R.id.card_main);
        SubCategoryFragment sub = (SubCategoryFragment) Buyer.content(drawer);
        // Row 2 is Yarn with id "3"; here the title is read from the activity itself.
        assertEquals("3", sub.getArguments().getString("category_id"));
        assertEquals("Yarn", drawer.getTitle().toString());
    }

    /** J16: a category without subcategories: the server's 400 message is shown and the grid stays empty. */
    @Test
    public void j16_categoryWithoutSubcategoriesShowsTheMessage() {
        DrawerActivity drawer = Buyer.startSignedOut();
        // Row 4 is a category with no subcategories, for which the server replies 400 with a
        // message.
        Buyer.tap(homeLoaded(drawer).findViewById(R.id.recyclerview_category), 4, R.id.card_main);
        SubCategoryFragment sub = (SubCategoryFragment) Buyer.content(drawer);
        View loading = sub.getView().findViewById(R.id.av_from_code);
        AppHost.await(() -> loading.getVisibility() == View.GONE);
        // The adapter is never set on this reply, so it stays null rather than holding an empty
        // list.
        assertEquals(null, ((RecyclerView) sub.getView().findViewById(R.id.recyclerview_subcategory)).getAdapter());
        assertEquals("No subcategory found", ShadowToast.getTextOfLatestToast());
    }
}

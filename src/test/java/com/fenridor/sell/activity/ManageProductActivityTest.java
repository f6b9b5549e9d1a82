/*
 * Runs the Manage Product screen against the server: products are added through the API, the
 * screen is opened from the drawer's My products speed-dial, and its list is read through the
 * adapter's item count. search types text and sends the search action, after which tests wait for
 * the expected row count. cleanUp deletes every product whose name contains J45 after each test,
 * so added products don't carry into the next one.
 */
package com.fenridor.sell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.sell.SellerFlow;
import com.fenridor.sell.fragment.SellProductFragment;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManageProductActivityTest {

    @After
    public void cleanUp() {
        // Runs even after a failed test, so names containing J45 don't pile up between runs.
        SellerFlow.deleteProducts("J45");
    }

    /** From the start to Manage Product through the drawer and the speed-dial. */
    static ManageProductActivity open() {
        DrawerActivity drawer = SellerFlow.startSignedIn();
        SellerFlow.drawer(drawer, R.id.nav_manage_product);
        SellProductFragment fragment = (SellProductFragment) SellerFlow.fragment(drawer, "SellProductFragment");
        SpeedDialView dial = fragment.getView().findViewById(R.id.speedDial);
        dial.open();
        AppHost.idle();
        ((FabWithLabelView) dial.findViewById(R.id.manage_product)).getFab().performClick();
        return (ManageProductActivity) AppHost.next(drawer);
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview_product);
    }

    static int rows(Activity screen) {
        RecyclerView list = list(screen);
        // -1 means no adapter yet, which no awaited count can match.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void search(Activity screen, String text) {
        EditText edit = screen.findViewById(R.id.edt_search);
        edit.setText(text);
        // The search runs on the keyboard's search action, not on each text change.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    /** J45: search, edit and delete a product on Manage Product. */
    @Test
    public void j45_searchEditDelete() {
        SellerFlow.startSignedIn();
        SellerFlow.addProduct("J45 Linen Shawl");
        ManageProductActivity screen = open();
        // The seed products plus the one added in this test; at least five rows shows the first
        // load has arrived.
        AppHost.await(() -> rows(screen) >= 5);

        search(screen, "Silk");
        AppHost.await(() -> rows(screen) == 2);
        SellerFlow.layout(list(screen));
        assertNotNull(SellerFlow.findText(list(screen), "Silk Saree"));
        SellerFlow.row(list(screen), 0).findViewById(R.id.btn_edit).performClick();
        // Edit starts the add-product screen in edit mode for the first silk row, passing its
        // product and subcategory ids.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(SellAddProductActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("ISEDIT", false));
        assertEquals("3", edit.getStringExtra("PRODUCT_ID"));
        assertEquals("3", edit.getStringExtra("subcategory_id"));

        // The lower-case search still finds the added product, whose name starts with "J45 Linen".
        search(screen, "j45 linen");
        AppHost.await(() -> rows(screen) == 1);
        SellerFlow.row(list(screen), 0).findViewById(R.id.btn_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The server must no longer list the product before the screen is expected to show no
        // rows.
        AppHost.await(() -> SellerFlow.products("J45").isEmpty());
        AppHost.await(() -> rows(screen) == 0);
    }

    /** J45 paging: 12 products come in two pages; a search after paging starts again at page 1. */
    @Test
    public void j45_pagingThenSearch() {
        SellerFlow.startSignedIn();
        for (int i = 1; i <= 8; i++) {
            SellerFlow.addProduct("J45 Page Item " + i);
        }
        ManageProductActivity screen = open();
        // The first page holds 10 of the 12 products.
        AppHost.await(() -> rows(screen) == 10);
        // Laying the list out tall lets it reach its last row, which loads the second page and
        // brings the count to 12.
        SellerFlow.layout(list(screen));
        AppHost.await(() -> rows(screen) == 12);
        SellerFlow.layout(list(screen));
        AppHost.idle();
        // A further layout and idle bring no more rows, so the list stops at 12.
        assertEquals(12, rows(screen));

        search(screen, "silk");
        // Two rows, not twelve, shows the search replaced the paged list and started again at page
        // 1.
        AppHost.await(() -> rows(screen) == 2);
    }
}

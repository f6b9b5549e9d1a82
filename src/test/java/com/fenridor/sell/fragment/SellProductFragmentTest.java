/*
 * Robolectric tests for the seller's product list opened from the drawer, using SellerFlow to sign
 * in, open the drawer item, find the fragment by tag and read its RecyclerView rows. One test
 * follows the edit button and each speed-dial item to the activity it starts. The other adds
 * products, checks that paging stops after two pages and deletes one product. After every test,
 * cleanUp removes the products added under the "J44" name so that each run starts from the same
 * count.
 */
package com.fenridor.sell.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.sell.SellerFlow;
import com.fenridor.sell.activity.ManageProductActivity;
import com.fenridor.sell.activity.ManageProductCategoryActivity;
import com.fenridor.sell.activity.RearrangeProductActivity;
import com.fenridor.sell.activity.RearrangeProductCategoryActivity;
import com.fenridor.sell.activity.SellAddProductActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SellProductFragmentTest {

    /** J44: the seller's products from the drawer, edit opens the wizard, speed-dial opens the tools. */
    @Test
    public void j44_myProductsListEditAndSpeedDial() {
        DrawerActivity drawer = SellerFlow.startSignedIn();
        SellerFlow.drawer(drawer, R.id.nav_manage_product);
        SellProductFragment fragment = (SellProductFragment) SellerFlow.fragment(drawer, "SellProductFragment");
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview_product);
        // Products load asynchronously, so the test waits for an adapter that has at least one
        // item.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = SellerFlow.row(list, 0);
        assertNotNull(SellerFlow.findText(list, "Printed Cotton Fabric"));

        row.findViewById(R.id.btn_edit).performClick();
        Intent edit = SellerFlow.started(drawer);
        assertEquals(SellAddProductActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("ISEDIT", false));
        // The product id travels as a string extra; the first row is expected to carry id "1".
        assertEquals("1", edit.getStringExtra("PRODUCT_ID"));

        // items and screens are parallel arrays: index i pairs a speed-dial item id with the
        // activity it must start.
        int[] items = {R.id.rearrange_product_category, R.id.rearrange_product, R.id.manage_product,
                R.id.manage_product_category, R.id.add_product};
        Class<?>[] screens = {RearrangeProductCategoryActivity.class, RearrangeProductActivity.class,
                ManageProductActivity.class, ManageProductCategoryActivity.class, SellAddProductActivity.class};
        com.leinardi.android.speeddial.SpeedDialView dial = fragment.getView().findViewById(R.id.speedDial);
        for (int i = 0; i < items.length; i++) {
            // The dial is opened and the looper idled before each lookup, so the item view can be
            // found by id.
            dial.open();
            AppHost.idle();
            com.leinardi.android.speeddial.FabWithLabelView fab = dial.findViewById(items[i]);
            fab.getFab().performClick();
            assertEquals(screens[i].getName(), SellerFlow.started(drawer).getComponent().getClassName());
        }
    }

    @org.junit.After
    public void cleanUp() {
        // Removes the products matching "J44" that the paging test adds; without this, later runs
        // would count extra rows.
        SellerFlow.deleteProducts("J44");
    }

    /** J44 paging: 12 products come in two pages and paging stops at the end; a delete reloads page 1. */
    @Test
    public void j44_pagingAndDelete() {
        DrawerActivity drawer = SellerFlow.startSignedIn();
        // Eight added products plus the seller's existing ones give the twelve that the assertions
        // below expect.
        for (int i = 1; i <= 8; i++) {
            SellerFlow.addProduct("J44 Page Item " + i);
        }
        SellerFlow.drawer(drawer, R.id.nav_manage_product);
        SellProductFragment fragment = (SellProductFragment) SellerFlow.fragment(drawer, "SellProductFragment");
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview_product);
        // The first page holds ten; laying out the list at this size leads to the request for page
        // two, which brings 12.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        SellerFlow.layout(list);
        AppHost.await(() -> list.getAdapter().getItemCount() == 12);
        // A second layout and idle must not fetch a third page, so the count stays 12.
        SellerFlow.layout(list);
        AppHost.idle();
        assertEquals(12, list.getAdapter().getItemCount());

        SellerFlow.rowWithText(list, "J44 Page Item 8").findViewById(R.id.btn_delete).performClick();
        // Delete asks for confirmation in a dialog, and its OK button confirms.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.await(() -> SellerFlow.products("J44 Page Item 8").isEmpty());
        // After the delete the list reloads from page 1, so it shows ten rows while seven J44
        // products remain.
        AppHost.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(7, SellerFlow.products("J44").size());
    }
}

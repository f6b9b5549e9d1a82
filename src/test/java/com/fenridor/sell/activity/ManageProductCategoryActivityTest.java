/*
 * Drives the Manage Product Category screen as a signed-in seller would and checks what the list
 * shows after each change. The static helpers read the screen's category list, and both tests use
 * them. The first test adds a category, renames it and deletes it, and the row count must return
 * to its starting value. The second checks that an empty name is refused on the add screen and
 * that a name the seller already has is refused by the server, leaving the category count
 * unchanged.
 */
package com.fenridor.sell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.sell.SellerFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageProductCategoryActivityTest {

    /**
     * The category list is looked up again on every call rather than kept, so each helper reads
     * whatever list the screen holds now.
     */
    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView_manage_product_category);
    }

    /**
     * Returns -1 while the list has no adapter, so "rows(screen) > 0" waits both for the adapter
     * and for at least one loaded category.
     */
    static int rows(Activity screen) {
        RecyclerView list = list(screen);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Returns the position of the first row holding the given text, or -1 when no row does.
     */
    static int rowOf(Activity screen, String name) {
        RecyclerView list = list(screen);
        // The list is laid out first so that every row has a bound view that SellerFlow.row can
        // return.
        SellerFlow.layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = SellerFlow.row(list, i);
            if (SellerFlow.findText(row, name) != null) {
                return i;
            }
        }
        return -1;
    }

    /** J46: add a category, edit its name, delete it, on Manage Product Category. */
    @Test
    public void j46_addEditDeleteCategory() {
        // Opens the category screen from the speed-dial menu of a freshly signed-in session.
        Activity screen = SellerFlow.speedDial(SellerFlow.startSignedIn(), R.id.manage_product_category);
        AppHost.await(() -> rows(screen) > 0);
        // The starting count is kept because each later step is checked against it: one more row
        // after the add, and the same count again after the delete.
        int before = rows(screen);
        assertTrue(rowOf(screen, "Cotton Collection") >= 0);

        screen.findViewById(R.id.relative_add_category).performClick();
        Activity add = AppHost.next(screen);
        ((EditText) add.findViewById(R.id.edt_product_category)).setText("J46 Denim");
        add.findViewById(R.id.btn_save).performClick();
        // The add screen closes itself on a successful save, so waiting for it to finish also
        // waits for the server's answer.
        AppHost.await(add::isFinishing);
        // Bringing the list screen back to the front makes it reload, and the new row shows up
        // only after that.
        SellerFlow.returnTo(screen);
        AppHost.await(() -> rows(screen) == before + 1);
        int row = rowOf(screen, "J46 Denim");

        // Tapping the row's card opens the edit screen, which must come filled with the current
        // name.
        SellerFlow.row(list(screen), row).findViewById(R.id.card_view).performClick();
        Activity edit = AppHost.next(screen);
        EditText name = edit.findViewById(R.id.edt_product_category);
        assertEquals("J46 Denim", name.getText().toString());
        name.setText("J46 Denim Blue");
        edit.findViewById(R.id.btn_save).performClick();
        AppHost.await(edit::isFinishing);
        SellerFlow.returnTo(screen);
        AppHost.await(() -> rowOf(screen, "J46 Denim Blue") >= 0);

        // The row is looked up again by its new name because the reload after the edit may have
        // moved it.
        View delete = SellerFlow.row(list(screen), rowOf(screen, "J46 Denim Blue")).findViewById(R.id.img_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting happens on this screen, with no extra screen to wait for, so the count coming
        // back to its starting value is the sign that the delete went through.
        AppHost.await(() -> rows(screen) == before);
        assertEquals(-1, rowOf(screen, "J46 Denim"));
    }

    /** J46 rules: an empty name is refused on the screen, a name the seller already has by the server. */
    @Test
    public void j46_categoryNameRules() {
        Activity screen = SellerFlow.speedDial(SellerFlow.startSignedIn(), R.id.manage_product_category);
        AppHost.await(() -> rows(screen) > 0);
        int before = rows(screen);
        screen.findViewById(R.id.relative_add_category).performClick();
        Activity add = AppHost.next(screen);
        // The error is read from the TextInputLayout around the field, not from the EditText.
        com.google.android.material.textfield.TextInputLayout layout = add.findViewById(R.id.layout_product_category);
        // Saving with the field still empty must set the error and keep the add screen open.
        add.findViewById(R.id.btn_save).performClick();
        AppHost.idle();
        assertEquals("Please Enter Category Name", String.valueOf(layout.getError()));
        assertTrue(!add.isFinishing());

        ((EditText) add.findViewById(R.id.edt_product_category)).setText("Cotton Collection");
        add.findViewById(R.id.btn_save).performClick();
        // The duplicate name gets past the screen's own check, so this waits for the toast that
        // reports the server's refusal.
        AppHost.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        AppHost.idle();
        assertTrue(!add.isFinishing());
        // Reads the categories from the server, so the check covers stored data and not just what
        // the screen shows.
        assertEquals(before, SellerFlow.categoryNames().size());
    }
}

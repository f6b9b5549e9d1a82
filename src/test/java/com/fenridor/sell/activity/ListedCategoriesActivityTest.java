/*
 * Starts the listed-categories screen directly after signing in and waits for at least two
 * categories to load. It then finds the silk collection row showing its two-product count and
 * checks that the cotton collection also has a row.
 */
package com.fenridor.sell.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.sell.SellerFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListedCategoriesActivityTest {

    /**
     * J46 listed categories. My products' speed-dial handles listed_categories by starting this
     * screen, but the first commit adds no action item with that id, so no tap reaches it; the
     * test starts it as that handler does, signed in from the start.
     */
    @Test
    public void j46_listedCategoriesWithCounts() {
        // Signing in first stores the seller id the screen's request uses.
        SellerFlow.startSignedIn();
        ListedCategoriesActivity screen = (ListedCategoriesActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), ListedCategoriesActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView_listed_categories);
        // At least two rows must arrive before rows are searched for by text.
        AppHost.await(() -> list.getAdapter().getItemCount() >= 2);
        // The count text is looked for inside the category's own row, so it belongs to that
        // category.
        assertNotNull(SellerFlow.findText(SellerFlow.rowWithText(list, "Silk Collection"), "2 Products"));
        assertNotNull(SellerFlow.rowWithText(list, "Cotton Collection"));
    }
}

/*
 * Checks that dragging the second product category above the first and saving changes the order
 * the server returns. An @After call writes the original order back so that the starting assertion
 * holds on every run.
 */
package com.fenridor.sell.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.sell.SellerFlow;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RearrangeProductCategoryActivityTest {

    @After
    public void restoreOrder() {
        Map<String, String> f = new HashMap<>();
        f.put("company_id", "1");
        f.put("category[1]", "0");
        f.put("category[2]", "1");
        SellerFlow.call(SellerFlow.api().rearrangeCompanyProductCategories(SellerFlow.header(), f));
    }

    /** J47: drag the second category above the first, save, and the server keeps the new order. */
    @Test
    public void j47_dragCategoriesAndSave() {
        Activity screen = SellerFlow.speedDial(SellerFlow.startSignedIn(), R.id.rearrange_product_category);
        RecyclerView list = screen.findViewById(R.id.recyclerView_category);
        // The list must hold both categories before dragging, or the drag would act on rows that
        // are not there yet.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Cotton Collection", "Silk Collection"), SellerFlow.categoryNames());

        // Swaps the two rows. The save that follows finishes the screen, and the order is then
        // read from the server, not from the list.
        SellerFlow.drag(list, 1, 0);
        screen.findViewById(R.id.relative_save).performClick();
        AppHost.await(screen::isFinishing);
        assertEquals(Arrays.asList("Silk Collection", "Cotton Collection"), SellerFlow.categoryNames());
    }
}

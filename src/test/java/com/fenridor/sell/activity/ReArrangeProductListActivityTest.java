/*
 * Checks that dragging products within one category changes their order on the server. The test
 * opens the rearrange screen, picks the first category, drags its second product above the first,
 * saves, and reads the order back through the API. An @After step writes the original order back
 * so that every run starts from the same data.
 */
package com.fenridor.sell.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.model.company.CompanyProductDetailsModel;
import com.fenridor.model.company.CompanyProductDetailsResponceModel;
import com.fenridor.sell.SellerFlow;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReArrangeProductListActivityTest {

    /**
     * Asks the API directly for the category's product names in the order the server returns them,
     * so the assertions do not depend on what the screen shows.
     */
    static List<String> namesInCategory1() {
        CompanyProductDetailsResponceModel r = SellerFlow.call(SellerFlow.api().getCategoryProducts("1", "1", "1", 2));
        List<String> names = new ArrayList<>();
        for (CompanyProductDetailsModel p : r.getData()) {
            names.add(p.getProductName());
        }
        return names;
    }

    @After
    public void restoreOrder() {
        Map<String, String> f = new HashMap<>();
        f.put("company_id", "1");
        f.put("product[1]", "1");
        f.put("product[2]", "2");
        // The form sends company_id plus one product[n] entry per product, the same form shape the
        // screen's save uses for the order.
        SellerFlow.call(SellerFlow.api().rearrangeProducts(SellerFlow.header(), f));
    }

    /** J48: choose a category, drag its second product before the first, save, read back. */
    @Test
    public void j48_dragProductsAndSave() {
        Activity categories = SellerFlow.speedDial(SellerFlow.startSignedIn(), R.id.rearrange_product);
        RecyclerView list = categories.findViewById(R.id.recyclerView_category);
        // The category list must hold exactly its two rows before the first one is tapped.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View cotton = SellerFlow.row(list, 0);
        SellerFlow.findText(cotton, "Cotton Collection");
        cotton.findViewById(R.id.linear_category).performClick();
        Activity products = AppHost.next(categories);
        // The category screen passes the chosen category on as the "category_id" extra, and "1" is
        // the same category that namesInCategory1 reads.
        assertEquals("1", products.getIntent().getStringExtra("category_id"));
        RecyclerView grid = products.findViewById(R.id.recyclerView_product);
        AppHost.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Printed Cotton Fabric", "Cotton Kurti"), namesInCategory1());

        // Moves the item at position 1 to position 0, which swaps the two products in the grid.
        SellerFlow.drag(grid, 1, 0);
        products.findViewById(R.id.relative_save).performClick();
        // The screen finishes after saving, so by the time this wait ends the new order has been
        // sent.
        AppHost.await(products::isFinishing);
        assertEquals(Arrays.asList("Cotton Kurti", "Printed Cotton Fabric"), namesInCategory1());
    }
}

/*
 * Robolectric tests open the Patel Textiles company page from the drawer through the DirectoryFlow
 * helpers, signed in or signed out. They read the texts in the page's lists, tap rows, and check
 * the Intent extras or the activity that a tap opens. AppHost.await polls until loaded data or a
 * toast appears before anything is asserted.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;
import com.fenridor.adpter.CompanyProductDetailsAdapter;
import com.fenridor.model.company.CompanyProductDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.host.AppHost;

/** J32 the company page and its tabs, J31 a company category's products. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPageTest {

    @Test
    public void j32_companyPageProductsCategoriesAboutUs() {
        // Signed in as the buyer, so a favourite can be kept.
        DrawerActivity drawer = DirectoryFlow.drawerSignedIn("9123456780", "111111");
        CompanyInfoActivity company = DirectoryFlow.patelTextiles(drawer);
        // Waits for the title to show the company name, so the lists below are read only after the
        // company data has loaded.
        AppHost.await(() -> "Patel Textiles".equals(((TextView) company.findViewById(R.id.txt_company_title)).getText().toString()));

        RecyclerView products = DirectoryFlow.rows(company, R.id.recyclerview_top_product);
        // The order is the row order of the top-product list, so index 0 is "Printed Cotton
        // Fabric" and index 2 is "Silk Saree".
        assertEquals(Arrays.asList("Printed Cotton Fabric", "Cotton Kurti", "Silk Saree", "Silk Fabric"),
                DirectoryFlow.texts(products, R.id.txt_product_name));
        // Taps the favourite icon of row 2; the signed-in drawer is what lets the favourite be
        // kept and the toast appear.
        DirectoryFlow.tap(products, 2, R.id.img_favourite);
        assertEquals("Product added to your favourites", AppHost.await(DirectoryFlow::toast));

        RecyclerView categories = DirectoryFlow.rows(company, R.id.recyclerview_category);
        assertEquals(Arrays.asList("Cotton Collection", "Silk Collection"), DirectoryFlow.texts(categories, R.id.txt_name_of_category));
        assertEquals("Patel Textiles", ((TextView) company.findViewById(R.id.txt_company_name)).getText().toString());

        // Row 0 is "Printed Cotton Fabric", so the product-description Intent must carry
        // product_id "1".
        DirectoryFlow.tap(products, 0, R.id.relative_details);
        Intent details = DirectoryFlow.started(company);
        assertEquals(ProductDescriptionActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("product_id"));
    }

    @Test
    public void j31_companyCategoryProducts() {
        // Signed out, which shows that browsing a category does not need an account.
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        CompanyInfoActivity company = DirectoryFlow.patelTextiles(drawer);
        RecyclerView categories = DirectoryFlow.rows(company, R.id.recyclerview_category);
        // The row is found by its text rather than its index, so the tap still reaches "Silk
        // Collection" if the category order changes.
        DirectoryFlow.tap(categories, DirectoryFlow.rowWithText(categories, R.id.txt_name_of_category, "Silk Collection"), R.id.linear_category);

        Activity products = DirectoryFlow.opened(company);
        assertTrue(products instanceof CompanyProductDetailsActivity);
        RecyclerView list = DirectoryFlow.rows(products, R.id.recyclerview_company_prduct);
        assertEquals(Arrays.asList("Silk Saree", "Silk Fabric"), DirectoryFlow.texts(list, R.id.txt_product_name));
        // Row 1 is "Silk Fabric"; the inquiry Intent uses upper-case keys, PRODUCT_ID "4" and
        // COMPANY_REGISTER_ID "1", unlike the product_id key in j32.
        DirectoryFlow.tap(list, 1, R.id.txt_btn_want_to_buy);
        Intent inquiry = DirectoryFlow.started(products);
        assertEquals(InquirySendActivity.class.getName(), inquiry.getComponent().getClassName());
        assertEquals("4", inquiry.getStringExtra("PRODUCT_ID"));
        assertEquals("1", inquiry.getStringExtra("COMPANY_REGISTER_ID"));
    }

    /** A product row with details but no specification shows the details and hides the empty specification. */
    @Test
    public void productWithoutSpecificationShowsItsDetails() {
        CompanyInfoActivity company = DirectoryFlow.patelTextiles(DirectoryFlow.drawerSignedOut());
        RecyclerView categories = DirectoryFlow.rows(company, R.id.recyclerview_category);
        // Opens the first category only to get a live product activity and a RecyclerView to
        // inflate the row into.
        DirectoryFlow.tap(categories, 0, R.id.linear_category);
        CompanyProductDetailsActivity products = (CompanyProductDetailsActivity) DirectoryFlow.opened(company);

        // A hand-built model with HTML details, an empty filter value and favourite flag 0
        // isolates the case of a product that has details but no specification.
        CompanyProductDetailsModel model = new CompanyProductDetailsModel();
        model.setProductDetails("<p>Plain silk fabric.</p>");
        model.setPfilterValue("");
        model.setIsProductFavorite(0);
        CompanyProductDetailsAdapter adapter = new CompanyProductDetailsAdapter(products, new ArrayList<>(Arrays.asList(model)));
        // The page's own RecyclerView is the inflation parent, with view type 0.
        CompanyProductDetailsAdapter.BindViewHolder row = adapter.onCreateViewHolder(DirectoryFlow.rows(products, R.id.recyclerview_company_prduct), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_product_details).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_title_product_details).getVisibility());
        // The empty filter value passed to setPfilterValue is what hides the specification text.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txt_product_specification).getVisibility());
    }
}

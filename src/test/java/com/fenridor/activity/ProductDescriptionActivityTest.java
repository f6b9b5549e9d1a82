/*
 * Tests the product details screen and the full-screen gallery it opens. The details helper walks
 * from the home screen through Buyer.productList(drawer, 0, 0) and a tap on a list row. It then
 * waits until linear_product_details is visible, because the details load asynchronously and the
 * views are empty before that. Assertions read the text views, the image pager and the related and
 * similar adapters, the intents started, the recently-viewed table through Database_Helper, and
 * the favourite menu icon. favouriteIcon reads the activity's private optionsMenu field by
 * reflection, since the favourite state shows only as the icon's drawable. The expected values
 * come from the seed data on AppHost's server.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.database.DatabaseProductList;
import com.fenridor.database.Database_Helper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20 (product details) and J21 (full-screen images). */
@RunWith(RobolectricTestRunner.class)
public class ProductDescriptionActivityTest {

    /** From the home: Fabrics > Cotton Fabric > the product in the row. */
    private static ProductDescriptionActivity details(DrawerActivity drawer, int row) {
        // Reuses ProductListActivityTest.productRow, so the click lands on a product row and not
        // on the paging footer. The cast fails if the click opened anything other than the details
        // screen.
        ProductListActivity list = Buyer.productList(drawer, 0, 0);
        ProductListActivityTest.productRow(list, row).findViewById(R.id.relative_details).performClick();
        ProductDescriptionActivity details = (ProductDescriptionActivity) Buyer.nextWithMenu(list);
        // The screen is returned only once its details container is shown, so callers can read the
        // texts at once.
        AppHost.await(() -> details.findViewById(R.id.linear_product_details).getVisibility() == View.VISIBLE);
        return details;
    }

    private static String text(ProductDescriptionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the private field "optionsMenu" by reflection; renaming that field makes this helper
     * throw IllegalStateException. getCreatedFromResId gives the drawable resource the icon was
     * made from, for example R.drawable.ic_favorite before the toggle.
     */
    private static int favouriteIcon(ProductDescriptionActivity a) {
        try {
            java.lang.reflect.Field f = ProductDescriptionActivity.class.getDeclaredField("optionsMenu");
            f.setAccessible(true);
            return shadowOf(((android.view.Menu) f.get(a)).findItem(R.id.nav_fevourite).getIcon()).getCreatedFromResId();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** J20: the details of a product: name, prices, specifications, images, related and similar products; saved as recently viewed. */
    @Test
    public void j20_productDetailsShownAndSavedAsRecentlyViewed() throws Exception {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductDescriptionActivity details = details(drawer, 0);
        assertEquals("Printed Cotton Fabric", text(details, R.id.txt_product_name));
        // The prices give the discount: ₹150 against an MRP of ₹180 saves 30, and 30/180 is 16.7
        // %, shown rounded as "(17 % OFF)".
        assertEquals("₹ 150", text(details, R.id.txt_rs));
        assertEquals(" / Meter", text(details, R.id.txt_pices));
        assertEquals("₹ 180", text(details, R.id.txt_mrp));
        assertEquals("(17 % OFF)", text(details, R.id.txt_off));
        assertEquals("Patel Textiles", text(details, R.id.txt_company_name));
        assertEquals("Surat, Gujarat", text(details, R.id.txt_address));
        assertEquals("Soft printed cotton, 44 inch width.", text(details, R.id.txt_product_details).trim());
        // The texts of specification row 1 are joined into one string, so both the key "Pattern"
        // and its value "Printed" must appear in it.
        String spec = Buyer.texts(Buyer.row(details.findViewById(R.id.recyclerview_product_spec), 1));
        assertTrue(spec, spec.contains("Pattern") && spec.contains("Printed"));
        // the main image first, then the two gallery images
        assertEquals(3, ((ViewPager) details.findViewById(R.id.photos_viewpager)).getAdapter().getCount());
        RecyclerView related = details.findViewById(R.id.recyclerview_product_related);
        assertEquals(3, related.getAdapter().getItemCount());
        assertEquals("Related Products From Patel Textiles", text(details, R.id.txt_related_product));
        RecyclerView similar = details.findViewById(R.id.recyclerview_simular_related);
        assertEquals(1, similar.getAdapter().getItemCount());
        assertTrue(Buyer.texts(Buyer.row(similar, 0)).contains("Cotton Voile Fabric"));

        // Opening the details writes the product into the local recently-viewed table. Exactly one
        // row with id "1" shows that one visit saves it once.
        List<DatabaseProductList> saved = new Database_Helper(Buyer.app()).getproduct().queryForAll();
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).getId());
        assertEquals("Printed Cotton Fabric", saved.get(0).getProductName());
    }

    /** J20, J21: an image opens the gallery on that image; the gallery swipes through all of them. */
    @Test
    public void j21_imageOpensTheFullScreenGallery() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductDescriptionActivity details = details(drawer, 0);
        ViewPager pager = details.findViewById(R.id.photos_viewpager);
        // Moves to image 1 without animation; AppHost.idle lets the pager lay out its pages.
        pager.setCurrentItem(1, false);
        AppHost.idle();
        // ViewPager keeps its neighbouring pages as children in no fixed order. The visible page
        // is the child whose left edge equals the pager's scroll offset; child 0 is only the
        // starting value.
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        page.findViewById(R.id.relativelayout).performClick();
        // peek leaves the intent queued, so AppHost.next can still open the gallery from it below.
        Intent open = shadowOf(details).peekNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), open.getComponent().getClassName());
        // The tapped index travels as "position". The default of -1 would show that the extra was
        // missing.
        assertEquals(1, open.getIntExtra("position", -1));

        FullImageViewActivity gallery = (FullImageViewActivity) AppHost.next(details);
        ViewPager pages = gallery.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        // The gallery holds all 3 images and starts on index 1, the image that was tapped.
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(2, false);
        assertEquals(2, pages.getCurrentItem());
    }

    /** J20: signed in, the favourite toggle adds the product on the server and takes it off; a new visit shows the state. */
    @Test
    public void j20_favouriteToggle() {
        // Signs the buyer in first; favourites are sent to the server for the signed-in buyer.
        Buyer.signIn(Buyer.BUYER, Buyer.BUYER_PASSWORD);
        DrawerActivity drawer = (DrawerActivity) Buyer.start();
        // Row 1 is the same product that the second visit opens as "7", "Cotton Voile Fabric", so
        // that visit sees the state this one sets.
        ProductDescriptionActivity details = details(drawer, 1);
        assertEquals(R.drawable.ic_favorite, favouriteIcon(details));
        // The icon switches at once, before the server answers; the confirming toast is awaited
        // separately.
        shadowOf(details).clickMenuItem(R.id.nav_fevourite);
        assertEquals(R.drawable.ic_fev_selected, favouriteIcon(details));
        AppHost.await(() -> Buyer.toast().contains("Product added to your favourites"));

        // Starts a fresh details screen instead of reusing this one, so the selected icon must
        // come from what the new screen loads.
        ProductDescriptionActivity again = (ProductDescriptionActivity) Buyer.launchWithMenu(
                new Intent(details, ProductDescriptionActivity.class).putExtra("product_id", "7").putExtra("product_name", "Cotton Voile Fabric"));
        AppHost.await(() -> again.findViewById(R.id.linear_product_details).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.ic_fev_selected, favouriteIcon(again));
        shadowOf(again).clickMenuItem(R.id.nav_fevourite);
        assertEquals(R.drawable.ic_favorite, favouriteIcon(again));
        AppHost.await(() -> Buyer.toast().contains("Product removed from your favourites"));
    }

    /** J20: share asks for storage, then offers a screenshot of the product; related rows and buttons open their screens. */
    @Test
    public void j20_shareAndTheScreensItOpens() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductDescriptionActivity details = details(drawer, 0);
        // Grants storage permission beforehand, so that share goes straight to the chooser instead
        // of asking first.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(details).clickMenuItem(R.id.nav_share);
        Intent chooser = Buyer.started(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the shared text is the
        // product name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Printed Cotton Fabric", send.getStringExtra(Intent.EXTRA_TEXT));

        // Taps related row 0. This opens another details screen with product id "2", not the
        // product already shown.
        Buyer.tap(details.findViewById(R.id.recyclerview_product_related), 0, R.id.relative_details);
        Intent related = Buyer.started(details);
        assertEquals(ProductDescriptionActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("2", related.getStringExtra("product_id"));

        details.findViewById(R.id.txt_company_info).performClick();
        Intent company = Buyer.started(details);
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("company_id"));

        details.findViewById(R.id.txt_send_inquery).performClick();
        // The inquiry screen is started for a result, so its intent sits in the for-result queue
        // rather than in getNextStartedActivity.
        Intent inquiry = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(InquirySendActivity.class.getName(), inquiry.getComponent().getClassName());
        assertEquals("1", inquiry.getStringExtra("COMPANY_REGISTER_ID"));
        assertEquals("1", inquiry.getStringExtra("PRODUCT_ID"));
        // The price extra joins the two displayed parts, "₹ 150" and " / Meter".
        assertEquals("₹ 150 / Meter", inquiry.getStringExtra("PRODUCTPRICRS"));
        // The page extra is the product name followed by "-ProductDetails-send_inquiry".
        assertEquals("Printed Cotton Fabric-ProductDetails-send_inquiry", inquiry.getStringExtra("INQUIRY_SEND_PAGE"));
    }
}

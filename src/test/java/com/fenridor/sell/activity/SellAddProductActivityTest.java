/*
 * Walks the four-step add-product wizard of SellAddProductActivity, and the related subcategory
 * picker, through their views. The pages are fragments, and the static helpers find them, fill
 * their fields and feed in the results that would come from the camera, the gallery and the
 * picker. firstSteps fills steps one to three, and the image step is handled in each test. Results
 * are then read back through the buyer-side API. Device services are faked through Robolectric
 * shadows, and every product whose name starts with "J49" is deleted after each test.
 */
package com.fenridor.sell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.model.product.ProductModel;
import com.fenridor.sell.SellerFlow;
import com.fenridor.sell.fragment.SellProductAdditionalInfoFragment;
import com.fenridor.sell.fragment.SellProductCategortSpaFragment;
import com.fenridor.sell.fragment.SellProductDetailsFragment;
import com.fenridor.sell.fragment.SellProductImageFragment;
import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.util.List;
import jp.wasabeef.richeditor.RichEditor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SellAddProductActivityTest {

    /**
     * Removes the J49 products created by any test, including the renamed one from the edit test,
     * so that the name lookups in buyerView find only this run's product.
     */
    @After
    public void cleanUp() {
        SellerFlow.deleteProducts("J49");
    }

    /**
     * Looks for an attached fragment of the given class that already has a view. It returns null
     * until one exists, and that null is what the AppHost.await wrapper waits on.
     */
    static <T extends Fragment> T step(FragmentActivity screen, Class<T> cls) {
        return AppHost.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    return cls.cast(f);
                }
            }
            return null;
        });
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the given text,
     * or null. A text that only contains the given text does not match.
     */
    static TextView exact(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = exact(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** How many company categories the details step has received (the picker needs them). */
    static int loadedCategories(SellProductDetailsFragment details) {
        try {
            java.lang.reflect.Field f = SellProductDetailsFragment.class.getDeclaredField("categoryNames");
            f.setAccessible(true);
            return ((List<?>) f.get(details)).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list row that holds the view. */
    static View rowOf(RecyclerView list, View inside) {
        View row = inside;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /** A small picture behind a content Uri, as a gallery app hands it over. */
    static Uri galleryPicture(String name) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] bytes = out.toByteArray();
        Uri uri = Uri.parse("content://com.example.gallery/images/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Steps 1-3 of the wizard: details, category and specification (through J50), additional info. */
    static void firstSteps(SellAddProductActivity screen, String name) {
        SellProductDetailsFragment details = step(screen, SellProductDetailsFragment.class);
        EditText category = details.getView().findViewById(R.id.edt_product_category);
        // Focusing the category field before the categories arrive would open an empty picker.
        AppHost.await(() -> loadedCategories(details) > 0);
        // The category picker is opened by giving the field focus, not by a click.
        category.requestFocus();
        AppHost.idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        RecyclerView rows = choice.findViewById(R.id.recyclerview);
        SellerFlow.layout(rows);
        // The row is found by its text: exact finds the label, and rowOf climbs to its list row,
        // whose rel_row is the part that reacts to taps.
        rowOf(rows, exact(rows, "Cotton Collection")).findViewById(R.id.rel_row).performClick();
        AppHost.idle();
        assertEquals("Cotton Collection", category.getText().toString());
        type(details, R.id.edt_product_name, name);
        type(details, R.id.edt_mrp_prices, "260");
        type(details, R.id.edt_sell_prices, "240");
        type(details, R.id.edt_unit_type, "Meter");
        type(details, R.id.edt_min_order, "50");
        ((RichEditor) details.getView().findViewById(R.id.editor)).setHtml("<p>Hand block printed cotton, 44 inch.</p>");
        // This save only moves on to the specification step. The product is sent at the end of the
        // wizard.
        details.getView().findViewById(R.id.btn_save_product).performClick();
        AppHost.idle();

        SellProductCategortSpaFragment spec = step(screen, SellProductCategortSpaFragment.class);
        // Focusing the search field starts SearchCategoryActivity for a result instead of opening
        // a dialog.
        spec.getView().findViewById(R.id.edt_search_category).requestFocus();
        AppHost.idle();
        ShadowActivity shadow = shadowOf(screen);
        // The request is only peeked, not taken, so AppHost.next can still launch it. It is also
        // kept so that the picker's result can be paired with it later.
        Intent search = shadow.peekNextStartedActivityForResult().intent;
        SearchCategoryActivity picker = (SearchCategoryActivity) AppHost.next(screen);
        RecyclerView subs = picker.findViewById(R.id.recyclerview_category);
        AppHost.await(() -> subs.getAdapter() != null && subs.getAdapter().getItemCount() > 0);
        SellerFlow.layout(subs);
        rowOf(subs, exact(subs, "Cotton Fabric")).findViewById(R.id.checkbox).performClick();
        picker.findViewById(R.id.btn_save).performClick();
        // The picker's save finishes it at once, so no wait is needed here.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result code and intent are handed to the wizard under the original request.
        shadow.receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Cotton Fabric", ((EditText) spec.getView().findViewById(R.id.edt_search_category)).getText().toString());
        RecyclerView specs = spec.getView().findViewById(R.id.recyclerview);
        // Picking the subcategory loads its specification options, and the test waits for all
        // three rows before tapping one.
        AppHost.await(() -> specs.getAdapter() != null && specs.getAdapter().getItemCount() == 3);
        SellerFlow.layout(specs);
        // "Cotton" is the option chosen, and btn_click then moves the wizard on to additional
        // info.
        exact(specs, "Cotton").performClick();
        specs.findViewById(R.id.btn_click).performClick();
        AppHost.idle();

        SellProductAdditionalInfoFragment info = step(screen, SellProductAdditionalInfoFragment.class);
        type(info, R.id.edt_product_code, "J49-1");
        type(info, R.id.edt_payment_terms, "Advance");
        type(info, R.id.edt_supply_ability, "1000 meter per week");
        type(info, R.id.edt_delivery_time, "5 days");
        type(info, R.id.edt_packing_details, "Rolls");
        type(info, R.id.edt_dispatch_location, "Jaipur");
        // Saving additional info opens the image step, which each test then handles itself.
        info.getView().findViewById(R.id.btn_save_product).performClick();
        AppHost.idle();
    }

    /** Taps a picture slot, then camera or gallery in the sheet; returns the picker's request. */
    static Intent choose(SellAddProductActivity screen, View slot, int option) {
        slot.performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppHost.idle();
        return shadowOf(screen).peekNextStartedActivityForResult().intent;
    }

    /** What the device gives: the granted permissions, and a media store for camera pictures. */
    static void deviceServices() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // TestMediaStore stands in for the system media store, so the camera flow can create rows
        // under MediaStore.AUTHORITY.
        org.robolectric.Robolectric.setupContentProvider(com.fenridor.sell.TestMediaStore.class, android.provider.MediaStore.AUTHORITY);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Only media rows 1 to 5 get streams. Each row is backed by its own cache file, so a
        // picture written to row n can be read back from the same row.
        for (int n = 1; n <= 5; n++) {
            Uri row = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(n)).build();
            java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + n + ".jpg");
            shadowOf(resolver).registerOutputStreamSupplier(row, () -> {
                try {
                    // The supplier cannot throw a checked exception, so a file that cannot be
                    // opened is turned into an unchecked one.
                    return new java.io.FileOutputStream(file);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            shadowOf(resolver).registerInputStreamSupplier(row, () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * Takes the first product whose name matches, then reads it through the buyer-side details
     * call. If no product matches, get(0) throws.
     */
    static ProductModel buyerView(String name) {
        String id = SellerFlow.products(name).get(0).getId();
        return SellerFlow.call(SellerFlow.api().getProductDetails(id, "3")).getData().get(0);
    }

    /** J49 (with J50): a new product through the four steps, primary from the camera, three gallery pictures of which one is removed. */
    @Test
    public void j49_addProductThroughFourSteps() {
        // Must run before the wizard starts so that the camera and gallery flows find their
        // permissions and media store.
        deviceServices();
        SellAddProductActivity screen = (SellAddProductActivity) SellerFlow.speedDial(SellerFlow.startSignedIn(), R.id.add_product);
        firstSteps(screen, "J49 Block Print Cotton");

        SellProductImageFragment images = step(screen, SellProductImageFragment.class);
        Intent camera = choose(screen, images.getView().findViewById(R.id.img_primary), R.id.linear_camera);
        // The camera option asks for an image capture. The result below carries only a small
        // bitmap in the "data" extra, the way a camera returns a picture when no output Uri is
        // given.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap thumb = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        thumb.eraseColor(Color.rgb(200, 60, 40));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
        AppHost.idle();
        RecyclerView grid = images.getView().findViewById(R.id.recyclerview_fetch);
        SellerFlow.layout(grid);
        // The grid is laid out first so that its secondary picture slot has a view to tap.
        Intent gallery = choose(screen, grid.findViewById(R.id.img_secondary), R.id.linear_gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Three pictures come back as ClipData items, the way a gallery that allows several picks
        // returns them. The first is raw with an empty label.
        android.content.ClipData picked = android.content.ClipData.newRawUri("", galleryPicture("one.jpg"));
        picked.addItem(new android.content.ClipData.Item(galleryPicture("two.jpg")));
        picked.addItem(new android.content.ClipData.Item(galleryPicture("three.jpg")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, result);
        AppHost.idle();
        SellerFlow.layout(grid);
        // After the three gallery pictures the grid must hold four items, and the item at position
        // 1 is removed next.
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relative_remove).performClick();
        AppHost.idle();

        // The image step's save sends the product, and the wizard finishes once the server has
        // accepted it.
        images.getView().findViewById(R.id.btn_save).performClick();
        AppHost.await(screen::isFinishing);

        // The values are read back from the server, proving that all four steps reached it and not
        // just the wizard's fields.
        ProductModel p = buyerView("J49 Block Print Cotton");
        assertEquals("240", p.getSellPrice());
        assertEquals("Meter", p.getProductUnit());
        assertEquals("1", p.getBscategory());
        assertEquals("Jaipur", p.getDispatchLocation());
        assertTrue(p.getProductDetails().contains("Hand block printed"));
        // One of the three gallery pictures was removed before saving, and the server must end up
        // with two images.
        assertEquals(2, p.getProductImages().size());
    }

    /** J49: edit a product from My products: new name, one picture removed, the server keeps both. */
    @Test
    public void j49_editProductAndRemoveImage() {
        deviceServices();
        com.fenridor.activity.DrawerActivity drawer = SellerFlow.startSignedIn();
        // SellerFlow.addProduct creates the product outside the wizard, and the next line checks
        // that it starts with one image.
        SellerFlow.addProduct("J49 Edit Voile");
        assertEquals(1, buyerView("J49 Edit Voile").getProductImages().size());
        SellerFlow.drawer(drawer, R.id.nav_manage_product);
        Fragment mine = SellerFlow.fragment(drawer, "SellProductFragment");
        RecyclerView list = mine.getView().findViewById(R.id.recyclerview_product);
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        SellerFlow.rowWithText(list, "J49 Edit Voile").findViewById(R.id.btn_edit).performClick();
        // The edit button opens the same wizard activity from the drawer, already filled from the
        // product.
        SellAddProductActivity screen = (SellAddProductActivity) AppHost.next(drawer);

        SellProductDetailsFragment details = step(screen, SellProductDetailsFragment.class);
        // Waits for the categories so that the category field below shows the product's category
        // name.
        AppHost.await(() -> loadedCategories(details) > 0);
        EditText name = details.getView().findViewById(R.id.edt_product_name);
        assertEquals("J49 Edit Voile", name.getText().toString());
        assertEquals("Cotton Collection", ((EditText) details.getView().findViewById(R.id.edt_product_category)).getText().toString());
        name.setText("J49 Edit Voile Dyed");
        type(details, R.id.edt_min_order, "25");
        ((RichEditor) details.getView().findViewById(R.id.editor)).setHtml("<p>Dyed cotton voile, light and soft.</p>");
        details.getView().findViewById(R.id.btn_save_product).performClick();
        AppHost.idle();

        SellProductCategortSpaFragment spec = step(screen, SellProductCategortSpaFragment.class);
        RecyclerView specs = spec.getView().findViewById(R.id.recyclerview);
        AppHost.await(() -> specs.getAdapter() != null && specs.getAdapter().getItemCount() == 3);
        SellerFlow.layout(specs);
        // Choosing "Silk" changes the specification, and btn_click moves the wizard on as in
        // firstSteps.
        exact(specs, "Silk").performClick();
        specs.findViewById(R.id.btn_click).performClick();
        AppHost.idle();
        SellProductAdditionalInfoFragment info = step(screen, SellProductAdditionalInfoFragment.class);
        info.getView().findViewById(R.id.btn_save_product).performClick();
        AppHost.idle();

        SellProductImageFragment images = step(screen, SellProductImageFragment.class);
        RecyclerView grid = images.getView().findViewById(R.id.recyclerview_fetch);
        // With one stored image the grid must hold two items before the item at position 0 is
        // removed.
        AppHost.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        SellerFlow.layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relative_remove).performClick();
        // The wait is on the server before save is tapped, so removing a picture while editing
        // must reach the server straight away.
        AppHost.await(() -> buyerView("J49 Edit Voile").getProductImages().isEmpty());
        images.getView().findViewById(R.id.btn_save).performClick();
        AppHost.await(screen::isFinishing);

        ProductModel p = buyerView("J49 Edit Voile Dyed");
        assertEquals("J49 Edit Voile Dyed", p.getProductName());
        assertTrue(p.getProductDetails().contains("Dyed cotton voile"));
        assertEquals("25", p.getMinOrder());
        assertEquals(0, p.getProductImages().size());
        // The edit must update the existing product rather than add a new one, so only one product
        // matches the old name prefix.
        assertEquals(1, SellerFlow.products("J49 Edit").size());
    }

    /**
     * The index of the wizard's ViewPager page. 0 means the wizard is still on the details step.
     */
    static int page(SellAddProductActivity screen) {
        return ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager_add_product)).getCurrentItem();
    }

    /** J49 rules: step 1 stops at the first missing field and at a short description; the image step sends nothing before steps 1 and 2. */
    @Test
    public void j49_stepChecksStopTheWizard() {
        SellAddProductActivity screen = (SellAddProductActivity) SellerFlow.speedDial(SellerFlow.startSignedIn(), R.id.add_product);
        SellProductDetailsFragment details = step(screen, SellProductDetailsFragment.class);
        View save = details.getView().findViewById(R.id.btn_save_product);
        com.google.android.material.textfield.TextInputLayout categoryLayout = details.getView().findViewById(R.id.layout_product_category);
        // With every field empty, the first check to fail is the category, and its error is the
        // one shown.
        save.performClick();
        AppHost.idle();
        assertEquals("Select Product Category", String.valueOf(categoryLayout.getError()));
        assertEquals(0, page(screen));

        AppHost.await(() -> loadedCategories(details) > 0);
        details.getView().findViewById(R.id.edt_product_category).requestFocus();
        AppHost.idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        SellerFlow.rowWithText(rows, "Silk Collection").findViewById(R.id.rel_row).performClick();
        AppHost.idle();
        // Choosing a category clears its error before the next save is tried.
        assertTrue(android.text.TextUtils.isEmpty(categoryLayout.getError()));
        type(details, R.id.edt_product_name, "J49 Checked");
        save.performClick();
        AppHost.idle();
        // With a name typed, the next error shown is for the missing sell price.
        assertEquals("Enter Product Sell Prices",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) details.getView().findViewById(R.id.layout_sell_prices)).getError()));
        type(details, R.id.edt_sell_prices, "100");
        type(details, R.id.edt_unit_type, "Piece");
        type(details, R.id.edt_min_order, "5");
        ((RichEditor) details.getView().findViewById(R.id.editor)).setHtml("<b>Too short</b>");
        save.performClick();
        AppHost.idle();
        assertEquals(0, page(screen));
        assertTrue(!app.util.PrefsHelper.getBoolean(screen, "Step-1"));

        // Jumps straight to the image step without steps 1 and 2 being done, to show that its save
        // then sends nothing.
        screen.openFragment(new SellProductImageFragment());
        SellProductImageFragment images = step(screen, SellProductImageFragment.class);
        images.getView().findViewById(R.id.btn_save).performClick();
        AppHost.idle();
        assertTrue(!screen.isFinishing());
        // No product with this name may exist on the server, checking what was stored and not only
        // the screen.
        assertTrue(SellerFlow.products("J49 Checked").isEmpty());
    }

    /** J50 rules: the picker keeps the given subcategory checked, refuses none and more than three. */
    @Test
    public void j50_searchCategorySelectionLimits() {
        SellerFlow.startSignedIn();
        // The picker is launched on its own. The "sub_category_id" extra marks which subcategory
        // should come already checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCategoryActivity.class).putExtra("sub_category_id", "2");
        SearchCategoryActivity picker = (SearchCategoryActivity) AppHost.launch(intent);
        RecyclerView subs = picker.findViewById(R.id.recyclerview_category);
        AppHost.await(() -> subs.getAdapter() != null && subs.getAdapter().getItemCount() == 7);
        // a search matches the category's name too, whatever its case
        androidx.appcompat.widget.SearchView search = picker.findViewById(R.id.search_view);
        search.setQuery("garments", false);
        // With the query "garments" the list narrows from seven rows to two, and clearing the
        // query brings all seven back.
        assertEquals(2, subs.getAdapter().getItemCount());
        search.setQuery("", false);
        android.widget.CheckBox silk = SellerFlow.rowWithText(subs, "Silk Fabric").findViewById(R.id.checkbox);
        assertTrue(silk.isChecked());
        // Unticking the only checked row leaves nothing chosen, so this save must be refused and
        // the picker stays open.
        silk.performClick();
        picker.findViewById(R.id.btn_save).performClick();
        assertTrue(!picker.isFinishing());

        // Four ticks give four choices, one over the limit of three, so the next save is refused
        // too.
        for (String name : new String[]{"Cotton Fabric", "Sarees", "Kurtis", "Cotton Yarn"}) {
            SellerFlow.rowWithText(subs, name).findViewById(R.id.checkbox).performClick();
        }
        picker.findViewById(R.id.btn_save).performClick();
        assertTrue(!picker.isFinishing());

        // Unticking one leaves three, which the picker accepts and then finishes at once.
        SellerFlow.rowWithText(subs, "Cotton Yarn").findViewById(R.id.checkbox).performClick();
        picker.findViewById(R.id.btn_save).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Each extra lists its values comma-joined with no spaces, in the same order: Cotton
        // Fabric, then Sarees, then Kurtis.
        assertEquals("1,3,4", result.getStringExtra("subcategory_id"));
        // There is one category entry per chosen subcategory, so a category appears twice when two
        // chosen subcategories share it.
        assertEquals("1,2,2", result.getStringExtra("category_id"));
        assertEquals("Cotton Fabric,Sarees,Kurtis", result.getStringExtra("name"));
    }
}

/*
 * Drives the four-step company profile of a signed-in seller inside the drawer: firm details,
 * contact, business and statutory. Each step is a child fragment of SellCompanyProfileFragment,
 * found once it has a view. Each test fills fields, opens option dialogs through their focus
 * handlers and answers picture and address requests with prepared results. Saves are confirmed by
 * the toast they raise, and the profile is opened a second time to show what the server kept. The
 * drawer started by start() is shared by every helper that needs the activity.
 */
package com.fenridor.sell.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.sell.SellerApp;
import com.fenridor.sell.model.Usermodel.UserDetailsModel;
import com.fenridor.services.FetchAddressIntentService;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Company profile in four steps (jobs.md F: J51). */
@RunWith(RobolectricTestRunner.class)
public class SellCompanyProfileFragmentTest {

    /**
     * Set by start(). The picture helper needs it to read the started request and to deliver the
     * result.
     */
    private DrawerActivity drawer;

    /**
     * Location permissions are granted as well because the statutory step asks for the device
     * location.
     */
    private void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A finger-driven device is in touch mode: closing a dialog gives no field the focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Every test must call start() before anything else, because drawer stays null until this
        // line runs.
        drawer = SellerApp.startSeller();
    }

    private SellCompanyProfileFragment openProfile() {
        return SellerApp.openDrawerItem(drawer, R.id.nav_company_profile, SellCompanyProfileFragment.class);
    }

    /**
     * Unlike the wizard, the steps here live in the profile's child fragment manager, so they are
     * searched there.
     */
    private static <T extends Fragment> T step(SellCompanyProfileFragment profile, Class<T> cls) {
        return AppHost.await(() -> {
            for (Fragment f : profile.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    return cls.cast(f);
                }
            }
            return null;
        });
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void type(Fragment f, int id, String value) {
        ((EditText) f.getView().findViewById(id)).setText(value);
    }

    /**
     * A field with no error reads as "null" here, not as an empty string.
     */
    private static String error(Fragment f, int id) {
        return String.valueOf(((TextInputLayout) f.getView().findViewById(id)).getError());
    }

    /**
     * Waits until the latest toast equals the expected one. If it never does, the failure reports
     * the toast that was actually shown.
     */
    private void save(Fragment f, String expectedToast) {
        f.getView().findViewById(R.id.btn_save_profile).performClick();
        try {
            AppHost.await(() -> expectedToast.equals(SellerApp.latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("latest toast: " + SellerApp.latestToast(), e);
        }
    }

    /** Taps the picture button and hands back a picked image file, as the gallery would. */
    private void pickPicture(Fragment f, int buttonId) throws Exception {
        // The button must start a content request. The picked file is then handed back as a file
        // Uri in the result's data.
        f.getView().findViewById(buttonId).performClick();
        Intent pick = SellerApp.started(drawer);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The 8 by 8 PNG is written and the stream closed before the result is delivered, so the
        // app reads a complete file.
        File image = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(drawer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppHost.idle();
    }

    /** A row of an option dialog's list, laid out for tapping. */
    private static View row(RecyclerView list, int row) {
        // Scrolling and then laying out at an exact 1000 by 1000 makes the row's view holder
        // exist. A row still not laid out would give null here.
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Opens an option dialog through the field's focus handler; taps the rows; submits when multi-choice. */
    private static void choose(Fragment f, int fieldId, boolean multi, int... rows) {
        View field = f.getView().findViewById(fieldId);
        // The focus listener is called directly, so the dialog opens whether or not the field
        // could take focus in touch mode.
        field.getOnFocusChangeListener().onFocusChange(field, true);
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        for (int r : rows) {
            row(list, r).findViewById(R.id.rel_row).performClick();
            AppHost.idle();
        }
        // Multi-choice dialogs take their choice only on submit. For single-choice fields the row
        // taps are all that is done.
        if (multi) {
            dialog.findViewById(R.id.btn_submit).performClick();
            AppHost.idle();
        }
    }

    /** The rows of a field's option dialog that are not checked yet (the dialog is opened and closed). */
    private static int[] unchecked(Fragment f, int fieldId) {
        View field = f.getView().findViewById(fieldId);
        field.getOnFocusChangeListener().onFocusChange(field, true);
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        java.util.List<Integer> rows = new ArrayList<>();
        for (int r = 0; r < list.getAdapter().getItemCount(); r++) {
            if (!((android.widget.CheckBox) row(list, r).findViewById(R.id.chk_box)).isChecked()) {
                rows.add(r);
            }
        }
        dialog.dismiss();
        AppHost.idle();
        return rows.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * The step gets the loaded profile as a serialized list under "USERDETAILS". Its first entry
     * is the seller's user record.
     */
    private static UserDetailsModel loadedUser(Fragment step) {
        @SuppressWarnings("unchecked")
        ArrayList<UserDetailsModel> users = (ArrayList<UserDetailsModel>) step.getArguments().getSerializable("USERDETAILS");
        return users.get(0);
    }

    // J51: each of the four steps is saved and the next load of the profile shows it.
    @Test
    public void j51_fourStepsSavedAndShownOnNextLoad() throws Exception {
        start();
        SellCompanyProfileFragment profile = openProfile();

        SellProfileFormDetailsFragment firm = step(profile, SellProfileFormDetailsFragment.class);
        // Waiting for the state to be filled shows that the stored profile has loaded before any
        // field is changed.
        AppHost.await(() -> text(firm, R.id.edt_state).equals("Gujarat"));
        assertEquals("Surat", text(firm, R.id.edt_city));
        assertEquals("Patel Textiles", text(firm, R.id.edt_company_firm));
        type(firm, R.id.edt_establishment_year, "2011");
        type(firm, R.id.edt_website, "https://patel-textiles.test/new");
        pickPicture(firm, R.id.btn_company_logo);
        // The first step's save is confirmed by an "OK" toast, where the other steps raise their
        // own messages.
        save(firm, "OK");

        SellProfileContactProfileFragment contact = step(profile, SellProfileContactProfileFragment.class);
        AppHost.await(() -> text(contact, R.id.auto_designation).equals("Owner"));
        type(contact, R.id.edt_phone_number, "0261-2345678");
        type(contact, R.id.edt_contact_person2, "Meena Patel");
        type(contact, R.id.edt_contact_mobile2, "9000000051");
        type(contact, R.id.auto_designation2, "manager");
        save(contact, "Contact details updated successfully");

        SellProfileBusinessProfileFragment business = step(profile, SellProfileBusinessProfileFragment.class);
        AppHost.await(() -> text(business, R.id.edt_promoter).equals("Ravi Patel"));
        // four types are refused; one unticked in the same dialog, the three are taken
        choose(business, R.id.edt_Primary_business_type, true, 0, 1, 2, 3);
        assertEquals("Select No more than 3 Business", SellerApp.latestToast());
        Dialog types = ShadowDialog.getLatestDialog();
        // Unticking row 1 in the same dialog leaves rows 0, 2 and 3, which the submit accepts.
        row(types.findViewById(R.id.recyclerview), 1).findViewById(R.id.rel_row).performClick();
        types.findViewById(R.id.btn_submit).performClick();
        AppHost.idle();
        // Right after the choice the names are joined with ", ", but after the reload the same
        // field shows them joined with a bare comma.
        assertEquals("Manufacturer, Retailer, Exporter", text(business, R.id.edt_Primary_business_type));
        choose(business, R.id.edt_secound_business_type, true, 1);
        // opening either dialog again and closing it without submitting keeps the choice
        unchecked(business, R.id.edt_Primary_business_type);
        unchecked(business, R.id.edt_secound_business_type);
        choose(business, R.id.edt_owner_type, false, 2);
        choose(business, R.id.edt_number_of_employee, false, 1);
        choose(business, R.id.edt_annual_turnover, false, 1);
        type(business, R.id.edt_business_deal1, "Printed cotton fabric");
        type(business, R.id.edt_business_deal2, "Silk sarees with zari");
        type(business, R.id.edt_business_deal3, "Cotton kurtis for retail");
        type(business, R.id.edt_company_key, "Surat maker of printed cotton and silk fabrics, sarees and kurtis.");
        type(business, R.id.edt_business_profile, "Patel Textiles makes printed cotton fabric, silk fabric, silk sarees and "
                + "cotton kurtis in Surat and supplies wholesalers across India.");
        pickPicture(business, R.id.btn_profile_picture);
        save(business, "Business profile updated successfully");
        // Reads the server's stored record to confirm that the business types arrived as three
        // comma-joined ids.
        assertEquals("1,3,4", AppHost.server().user("9876543210").get("bstype"));

        SellProfileStatutoryProfileFragment statutory = step(profile, SellProfileStatutoryProfileFragment.class);
        type(statutory, R.id.edt_gstin, "24ABCDE1234F1Z6");
        type(statutory, R.id.edt_pan_no, "ABCDE1234F");
        type(statutory, R.id.edt_dgft_code, "0512345678");
        // The location comes from Google's location service and the address from the platform
        // geocoder, neither of which answers here: the location is handed to the fragment's
        // listener, and the address service's reply to the receiver it was started with.
        Location here = new Location("gps");
        here.setLatitude(21.1702);
        here.setLongitude(72.8311);
        // The location is handed straight to the fragment's listener, which starts the address
        // lookup service.
        statutory.onLocationChanged(here);
        // Other services may have been started first, so the queue is read until the address
        // service's intent comes up.
        Intent lookup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!lookup.getComponent().getClassName().equals(FetchAddressIntentService.class.getName())) {
            lookup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The fragment must send the same location under "LOCATION_DATA_EXTRA", checked to within
        // 1e-9 degrees.
        assertEquals(21.1702, ((Location) lookup.getParcelableExtra("LOCATION_DATA_EXTRA")).getLatitude(), 1e-9);
        Bundle reply = new Bundle();
        reply.putString("RESULT_DATA_KEY", "Ring Road, Surat, Gujarat 395002, India");
        ((ResultReceiver) lookup.getParcelableExtra("RECEIVER")).send(FetchAddressIntentService.SUCCESS_RESULT, reply);
        // The receiver's reply must reach the map-location text before the statutory step is
        // saved.
        AppHost.await(() -> text(statutory, R.id.txt_map_location).equals("Ring Road, Surat, Gujarat 395002, India"));
        save(statutory, "OK");

        // Opening the profile again loads everything from the server, so each assertion below
        // checks stored data.
        profile = openProfile();
        SellProfileFormDetailsFragment firm2 = step(profile, SellProfileFormDetailsFragment.class);
        AppHost.await(() -> text(firm2, R.id.edt_establishment_year).equals("2011"));
        assertEquals("https://patel-textiles.test/new", text(firm2, R.id.edt_website));
        // The address was never edited, so it must come back unchanged.
        assertEquals("12 Ring Road, Surat", text(firm2, R.id.edt_address));
        // A non-empty logo thumbnail shows that the picked logo was uploaded and stored.
        assertFalse(loadedUser(firm2).getQimageT().isEmpty());

        SellProfileContactProfileFragment contact2 = step(profile, SellProfileContactProfileFragment.class);
        AppHost.await(() -> text(contact2, R.id.auto_designation2).equals("Manager"));
        assertEquals("0261-2345678", text(contact2, R.id.edt_phone_number));
        assertEquals("Meena Patel", text(contact2, R.id.edt_contact_person2));
        assertEquals("Ravi Patel", text(contact2, R.id.edt_contact_person));

        SellProfileBusinessProfileFragment business2 = step(profile, SellProfileBusinessProfileFragment.class);
        AppHost.await(() -> text(business2, R.id.edt_Primary_business_type).equals("Manufacturer,Retailer,Exporter"));
        assertEquals("Importer", text(business2, R.id.edt_secound_business_type));
        assertEquals("Private Limited", text(business2, R.id.edt_owner_type));
        assertEquals("11 to 50", text(business2, R.id.edt_number_of_employee));
        assertEquals("50 Lakh to 5 Crore", text(business2, R.id.edt_annual_turnover));
        assertEquals("Silk sarees with zari", text(business2, R.id.edt_business_deal2));
        assertFalse(loadedUser(business2).getProfileimageThumb().isEmpty());

        SellProfileStatutoryProfileFragment statutory2 = step(profile, SellProfileStatutoryProfileFragment.class);
        assertEquals("24ABCDE1234F1Z6", text(statutory2, R.id.edt_gstin));
        assertEquals("ABCDE1234F", text(statutory2, R.id.edt_pan_no));
        assertEquals("0512345678", text(statutory2, R.id.edt_dgft_code));
    }

    // J51 rules: each step's checks stop the save and say why: a 5-digit pincode, a city not from
    // the suggestions, a malformed e-mail, a fourth business type, a short key description, a
    // malformed PAN.
    @Test
    public void j51_stepChecksStopTheSave() {
        start();
        SellCompanyProfileFragment profile = openProfile();
        SellProfileFormDetailsFragment firm = step(profile, SellProfileFormDetailsFragment.class);
        AppHost.await(() -> text(firm, R.id.edt_city).equals("Surat"));
        // Five digits where six are required. The error is read right after the click, so this
        // check must run at once on the click.
        type(firm, R.id.edt_pincode, "39500");
        firm.getView().findViewById(R.id.btn_save_profile).performClick();
        assertEquals("Enter Valid  6 digits Pincode", error(firm, R.id.layout_pincode));
        type(firm, R.id.edt_pincode, "395002");
        // A city typed by hand rather than chosen from the suggestions is refused, even after the
        // pincode has been corrected.
        type(firm, R.id.edt_city, "Atlantis");
        firm.getView().findViewById(R.id.btn_save_profile).performClick();
        assertEquals("Enter City", error(firm, R.id.layout_city));

        SellProfileContactProfileFragment contact = step(profile, SellProfileContactProfileFragment.class);
        AppHost.await(() -> text(contact, R.id.auto_designation).equals("Owner"));
        type(contact, R.id.edt_email, "ravi@patel");
        contact.getView().findViewById(R.id.btn_save_profile).performClick();
        assertEquals("Enter Valid Email", error(contact, R.id.layout_email));

        SellProfileBusinessProfileFragment business = step(profile, SellProfileBusinessProfileFragment.class);
        AppHost.await(() -> text(business, R.id.edt_promoter).equals("Ravi Patel"));
        // Ticks every row that is not yet ticked, which must go over three. The toast appears and
        // the dialog stays open, so it is closed by hand.
        choose(business, R.id.edt_Primary_business_type, true, unchecked(business, R.id.edt_Primary_business_type));
        assertEquals("Select No more than 3 Business", SellerApp.latestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // One primary and one secondary type are chosen so that only the short key description is
        // left to fail.
        choose(business, R.id.edt_Primary_business_type, true, 0);
        choose(business, R.id.edt_secound_business_type, true, 0);
        type(business, R.id.edt_business_deal1, "Printed cotton fabric");
        type(business, R.id.edt_business_deal2, "Silk sarees with zari");
        type(business, R.id.edt_business_deal3, "Cotton kurtis for retail");
        type(business, R.id.edt_company_key, "Too short");
        business.getView().findViewById(R.id.btn_save_profile).performClick();
        assertEquals("Key Description Minimum 50 Character", error(business, R.id.layout_company_key));

        SellProfileStatutoryProfileFragment statutory = step(profile, SellProfileStatutoryProfileFragment.class);
        // The GSTIN is emptied so that the PAN of four letters, four digits and one letter is what
        // stops the save.
        type(statutory, R.id.edt_gstin, "");
        type(statutory, R.id.edt_pan_no, "ABCD1234F");
        statutory.getView().findViewById(R.id.btn_save_profile).performClick();
        AppHost.idle();
        // This message is found anywhere on the drawer's screen rather than as a field error, and
        // the "OK" save toast must not appear.
        assertTrue(AppHost.visibleTexts(drawer).contains("Enter Valid PAN Number"));
        assertFalse("OK".equals(SellerApp.latestToast()));
    }

    // J51 server error: an e-mail that belongs to another account is refused with the server's
    // message and the next load still shows the seller's own.
    @Test
    public void j51_contactEmailOfAnotherAccountIsRefused() {
        start();
        SellCompanyProfileFragment profile = openProfile();
        SellProfileContactProfileFragment contact = step(profile, SellProfileContactProfileFragment.class);
        AppHost.await(() -> text(contact, R.id.auto_designation).equals("Owner"));
        type(contact, R.id.edt_email, "noor@noor-fabrics.test");
        // The email passes the screen's checks, and the refusal comes back as the server's message
        // in a toast.
        save(contact, "This email belongs to another account");
        SellProfileBusinessProfileFragment business = step(profile, SellProfileBusinessProfileFragment.class);
        AppHost.await(() -> text(business, R.id.edt_promoter).equals("Ravi Patel"));
        // its option lists load one after the other behind a loading dialog: leave once they are in
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Reopening reloads from the server, and the email field must still hold the seller's own
        // address.
        profile = openProfile();
        SellProfileContactProfileFragment again = step(profile, SellProfileContactProfileFragment.class);
        AppHost.await(() -> text(again, R.id.auto_designation).equals("Owner"));
        assertEquals("ravi@patel-textiles.test", text(again, R.id.edt_email));
    }
}

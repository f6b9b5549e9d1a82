/*
 * Runs the seller's inquiry screens end to end. Each test signs in, opens the inquiry inbox from
 * the drawer, finds a seed or freshly inserted inquiry in today's list by its details text, and
 * opens its details screen. From there the tests check the shown fields, the intents that call,
 * mail, chat and follow-up actions start, the contact-saving operations, and the follow-up create
 * form with its history, list and badge. firstInbox keeps the inbox from the last openTodayInquiry
 * so its badge can be read before a later reopen.
 */
package com.fenridor.sell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.sell.SellerApp;
import com.fenridor.sell.fragment.FollowUpFragment;
import com.fenridor.sell.fragment.InquiryFragment;
import com.fenridor.sell.fragment.SellInquiryFragment;
import com.fenridor.sell.model.inquiryModel.InquiryDataDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Inquiry details and follow-ups (jobs.md F: J41 details and contact actions, J42 history, J43 new follow-up, J39 list). */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailActivityTest {

    /**
     * Details text of the seed inquiry; today's list is matched on this, not on a row position.
     */
    private static final String TODAY_INQUIRY = "Need 500 meter in blue print.";

    private DrawerActivity drawer;
    /**
     * Set by openTodayInquiry and read for the badge count before a follow-up is added.
     */
    private SellInquiryFragment firstInbox;

    private SellInquiryFragment openInbox() {
        // Signs in and starts the drawer again, replacing the earlier drawer field, so later
        // started-intent checks on drawer use the newest one.
        drawer = SellerApp.startSeller();
        return SellerApp.openDrawerItem(drawer, R.id.nav_inquire, SellInquiryFragment.class);
    }

    /** Opens the inbox and taps today's seed inquiry; returns its details screen once loaded. */
    private InquiryDetailActivity openTodayInquiry() {
        return openTodayInquiry(TODAY_INQUIRY);
    }

    private InquiryDetailActivity openTodayInquiry(String details) {
        SellInquiryFragment inbox = openInbox();
        firstInbox = inbox;
        InquiryFragment list = SellerApp.child(inbox, R.id.frame_inquiry, InquiryFragment.class);
        ListView today = list.getView().findViewById(R.id.lvTodayInquiry);
        // The lambda yields null until today's list holds a row with these exact details, then
        // yields that row's index.
        int row = AppHost.await(() -> {
            List<Object> rows = SellerApp.rows(today);
            for (int i = 0; i < rows.size(); i++) {
                if (details.equals(((InquiryDataDetailsModel) rows.get(i)).getDetails())) {
                    return i;
                }
            }
            return null;
        });
        // The click goes to the row's inner layout, whose listener starts the details screen.
        SellerApp.rowView(today, row).findViewById(R.id.followup_lin_mainLL).performClick();
        InquiryDetailActivity detail = (InquiryDetailActivity) AppHost.launch(SellerApp.started(drawer));
        // Waiting for the details text shows that the screen has loaded this inquiry before any
        // field is read.
        AppHost.await(() -> text(detail, R.id.inquiry_details_txt_details).equals(details));
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String badge(SellInquiryFragment inbox, int tab) {
        AHBottomNavigation bar = inbox.getView().findViewById(R.id.bottom_navigation);
        // The second child of a tab view is read as the badge; hidden counts as null, and await
        // then keeps polling.
        TextView badge = (TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private static int historySize(FollowUpFormActivity form) {
        RecyclerView history = form.findViewById(R.id.recyclerView);
        // A hidden list, such as when the empty-history message is shown instead, or a list
        // without an adapter counts as 0 entries.
        return history.getVisibility() == View.VISIBLE && history.getAdapter() != null ? history.getAdapter().getItemCount() : 0;
    }

    // J41: a tapped inquiry shows its details; call logs the call and opens the dialer; e-mail
    // opens mailto.
    @Test
    public void j41_detailsCallAndEmail() {
        InquiryDetailActivity detail = openTodayInquiry();
        assertEquals("Asha Mehta", text(detail, R.id.inquiry_details_txt_name));
        assertEquals("Mumbai", text(detail, R.id.inquiry_details_txt_city));
        // The number field may carry extra text around the number, so only containment is checked.
        assertTrue(text(detail, R.id.inquiry_details_txt_number).contains("9123456780"));

        detail.findViewById(R.id.inquiry_call).performClick();
        // The call tap starts a dial intent for the buyer's number.
        Intent dial = SellerApp.started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().contains("9123456780"));

        detail.findViewById(R.id.inquiry_details_txt_email).performClick();
        Intent mail = SellerApp.started(detail);
        assertEquals("mailto:asha@mehta-boutique.test", mail.getData().toString());
        // Quantity and unit are shown together as one string.
        assertEquals("500 Meter", text(detail, R.id.inquiry_details_txt_qty));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.inquiry_details_lin_qty).getVisibility());
    }

    // J41: a buyer's inquiry sent as the inquiry form sends it, without e-mail or quantity, shows
    // neither row, and a tap where the e-mail would be opens nothing.
    @Test
    public void j41_inquiryWithoutEmailOrQuantityHidesThoseRows() {
        java.util.Map<String, String> form = new java.util.HashMap<>();
        // The field set matches what the buyer-side inquiry form sends, with e-mail and quantity
        // left out.
        for (String[] kv : new String[][]{{"rid", "1"}, {"pid", ""}, {"profile_select_id", "0"}, {"name", "Farhan Ali"},
                {"mobile", "9811122233"}, {"email", ""}, {"details", "Please share your catalogue."}, {"register_id", ""},
                {"city", "Pune"}, {"device_id_info", "2"}, {"inquiry_page", ""}, {"country_id", "1"}}) {
            form.put(kv[0], kv[1]);
        }
        AppHost.server();
        // The inquiry is inserted straight through the API, so it appears in today's list once the
        // inbox loads.
        com.fenridor.sell.SellerFlow.call(com.fenridor.sell.SellerFlow.api().insertInquiry(com.fenridor.sell.SellerFlow.header(), form));
        InquiryDetailActivity detail = openTodayInquiry("Please share your catalogue.");
        assertEquals(View.GONE, detail.findViewById(R.id.inquiry_details_lin_email).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.inquiry_details_lin_qty).getVisibility());
        detail.findViewById(R.id.inquiry_details_txt_email).performClick();
        // No intent was queued by the tap, so the hidden e-mail field starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // J41: the WhatsApp sheet lists only the installed variants and sends the chat link to the
    // chosen one.
    @Test
    public void j41_whatsappShareListsInstalledVariants() {
        // Installs only the business variant, with an icon, so the sheet has exactly one entry to
        // show.
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        business.applicationInfo = new ApplicationInfo();
        business.applicationInfo.packageName = business.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(business);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(business.packageName,
                new android.graphics.drawable.ColorDrawable(0xff25d366));

        InquiryDetailActivity detail = openTodayInquiry();
        detail.findViewById(R.id.inquiry_details_txt_whatsapp).performClick();
        AppHost.idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView apps = sheet.findViewById(R.id.recycler_view_whatsapp);
        assertEquals(1, apps.getAdapter().getItemCount());
        // The sheet's list needs a measure and layout pass before it has a child view to click.
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 300);
        apps.getChildAt(0).performClick();
        Intent open = SellerApp.started(detail);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.whatsapp.w4b", open.getPackage());
        // The chat link carries the buyer's number as its phone parameter and goes to the chosen
        // package.
        assertTrue(open.getData().toString().startsWith("http://api.whatsapp.com/send?phone="));
        assertTrue(open.getData().toString().contains("9123456780"));
    }

    // J41: save number asks first, then (permission held) saves the buyer as a contact through
    // ContactSaver, and adds the support contact once.
    @Test
    public void j41_saveNumberAsContact() {
        // With both contact permissions already granted the flow goes straight from the confirm
        // dialog to saving, with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS);
        InquiryDetailActivity detail = openTodayInquiry();
        detail.findViewById(R.id.inquiry_save_number).performClick();
        AppHost.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Save", SellerApp.latestToast());
        List<ContentProviderOperation> ops = shadowOf(detail.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY);
        // All operations are sent in one batch to the contacts authority; three are recorded, and
        // the preference flag then notes that the number was saved.
        assertEquals(3, ops.size());
        assertTrue(app.util.PrefsHelper.getBoolean(detail, "SAVENUMBER"));
    }

    // J42, J43, J39: follow-up now opens the history; a new follow-up (status, date, time, remark)
    // is saved, the history reloads with it, the follow-up list shows the inquiry and the badge
    // counts it.
    @Test
    public void j43_createFollowUpShowsInHistoryListAndBadge() {
        InquiryDetailActivity detail = openTodayInquiry();
        // Badge of the follow-up tab, index 1, read before the new follow-up so the later count
        // can be compared to it.
        int badgeBefore = Integer.parseInt(AppHost.await(() -> badge(firstInbox, 1)));
        detail.findViewById(R.id.inquiry_details_img_followupNow).performClick();
        FollowUpFormActivity form = (FollowUpFormActivity) AppHost.launch(SellerApp.started(detail));
        assertEquals("Asha Mehta", text(form, R.id.followupTrackList_txt_name));
        // The history screen has its own call action, which also dials the buyer.
        form.findViewById(R.id.inquiry_details_txt_call).performClick();
        Intent dial = SellerApp.started(form);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().contains("9123456780"));
        // Waits until the history has loaded either as a list or as the empty message, so before
        // is read after that load.
        AppHost.await(() -> {
            AppHost.idle();
            return form.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE
                    || form.findViewById(R.id.txt_noFollowupTrackFound).getVisibility() == View.VISIBLE;
        });
        int before = historySize(form);

        form.findViewById(R.id.inquiry_details_img_followupNow).performClick();
        Intent createIntent = SellerApp.started(form);
        CreateFollowupTrackActivity create = (CreateFollowupTrackActivity) AppHost.launch(createIntent);
        Spinner status = create.findViewById(R.id.followup_details_spn_status);
        // The status choices come from a load; three entries show that it has finished.
        AppHost.await(() -> status.getAdapter() != null && status.getAdapter().getCount() == 3);
        status.setSelection(0);
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow keeps the chosen date in the future whatever day the test runs.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        create.findViewById(R.id.followup_details_txt_datePicker).performClick();
        SellerApp.pickDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 hours and 5 minutes is shown in 12-hour form, "9:05 AM".
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("9:05 AM", text(create, R.id.followup_details_txt_time));
        ((EditText) create.findViewById(R.id.followup_details_edt_remark)).setText("Call back with rates");
        create.findViewById(R.id.followup_details_btn_submit).performClick();
        // The form finishes once the server accepts the follow-up, and it sets RESULT_OK before
        // doing so.
        AppHost.await(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Hands the create screen's result back to the history screen, which reloads; the new
        // entry makes the count before plus one.
        SellerApp.returnResult(form, createIntent, create);
        AppHost.await(() -> historySize(form) == before + 1);

        SellInquiryFragment inbox = openInbox();
        // Reopening the inbox reloads the badge, which now counts one more follow-up.
        assertEquals(String.valueOf(badgeBefore + 1), AppHost.await(() -> badge(inbox, 1)));
        View followUpTab = ((AHBottomNavigation) inbox.getView().findViewById(R.id.bottom_navigation)).getChildAt(1);
        // The tab is tapped until the follow-up fragment is attached and has a view.
        FollowUpFragment followUps = SellerApp.tapUntil(followUpTab, () -> {
            androidx.fragment.app.Fragment f = inbox.getChildFragmentManager().findFragmentById(R.id.frame_inquiry);
            return f instanceof FollowUpFragment && f.getView() != null ? (FollowUpFragment) f : null;
        });
        ListView list = followUps.getView().findViewById(R.id.followup_lis_followup);
        int row = AppHost.await(() -> {
            // The adapter may be null or still short while the list loads; the lambda yields null
            // until a row shows the remark.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                TextView remark = SellerApp.rowView(list, i).findViewById(R.id.followup_txt_details);
                if ("Call back with rates".equals(remark.getText().toString())) {
                    return i;
                }
            }
            return null;
        });
        SellerApp.rowView(list, row).findViewById(R.id.ivCall).performClick();
        // The row sits in a fragment of the drawer, so the drawer is the activity that starts the
        // dial.
        Intent rowDial = SellerApp.started(drawer);
        assertEquals(Intent.ACTION_DIAL, rowDial.getAction());
        assertTrue(rowDial.getData().toString().contains("9123456780"));
        SellerApp.rowView(list, row).findViewById(R.id.followup_lin_mainLL).performClick();
        Intent again = SellerApp.started(drawer);
        assertEquals(InquiryDetailActivity.class.getName(), again.getComponent().getClassName());
        // Tapping the row body opens the details screen again, with the inquiry id passed as an
        // extra.
        assertNotNull(again.getStringExtra("inquiry_id"));
    }

    // J43 rules: no date (for a status that needs one) or no remark is refused before sending.
    @Test
    public void j43_createFollowUpNeedsDateAndRemark() {
        InquiryDetailActivity detail = openTodayInquiry();
        detail.findViewById(R.id.inquiry_details_img_followupNow).performClick();
        FollowUpFormActivity form = (FollowUpFormActivity) AppHost.launch(SellerApp.started(detail));
        form.findViewById(R.id.inquiry_details_img_followupNow).performClick();
        CreateFollowupTrackActivity create = (CreateFollowupTrackActivity) AppHost.launch(SellerApp.started(form));
        Spinner status = create.findViewById(R.id.followup_details_spn_status);
        AppHost.await(() -> status.getAdapter() != null && status.getAdapter().getCount() == 3);
        // Status 0 with a remark but no date picked is refused with the date message.
        status.setSelection(0);
        ((EditText) create.findViewById(R.id.followup_details_edt_remark)).setText("No date");
        create.findViewById(R.id.followup_details_btn_submit).performClick();
        assertEquals("Please select date", SellerApp.latestToast());

        // Status 1 with an empty remark and still no date is refused with the remark message.
        status.setSelection(1);
        ((EditText) create.findViewById(R.id.followup_details_edt_remark)).setText("");
        create.findViewById(R.id.followup_details_btn_submit).performClick();
        assertEquals("Please enter remark", SellerApp.latestToast());
        // After both refusals the screen stays open.
        assertFalse(create.isFinishing());
    }
}

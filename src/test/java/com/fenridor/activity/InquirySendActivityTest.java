/*
 * Exercises the inquiry form from two entry points: the quote button on a product list row, and
 * the drawer's post-your-requirement item for a signed-in buyer. Buyer sets up the session and the
 * screens, and fields are filled with setText. Success is read three ways: the thank-you dialog,
 * the form finishing with RESULT_OK after about two seconds, and the seller's own inquiry list
 * fetched through SellRepository. The form's result is then fed back to the opener with
 * receiveResult to check how the opener reacts.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.host.AppHost;
import app.network.ResponseCallback;
import app.network.SellRepository;
import com.fenridor.R;
import com.fenridor.sell.model.inquiryModel.InquiryDataDetailsModel;
import com.fenridor.sell.model.inquiryModel.InquiryResponseModel;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J22: send an inquiry about a product, or post a requirement. */
@RunWith(RobolectricTestRunner.class)
public class InquirySendActivityTest {

    /**
     * Works for EditText fields as well, since they are TextViews.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * An unset error reads as an empty string, so tests can assert that a field has no error with
     * a plain equals.
     */
    private static String error(Activity a, int layout) {
        CharSequence e = ((TextInputLayout) a.findViewById(layout)).getError();
        return e == null ? "" : e.toString();
    }

    /** The seller's own inquiry list today, as the seller's app asks for it. */
    private static String sellerInquiriesToday(String sellerId) {
        // The callback runs asynchronously, so the reply is parked in an AtomicReference and the
        // test waits until it has been set.
        AtomicReference<Object> reply = new AtomicReference<>();
        // Only the seller id varies between calls; the other arguments are fixed.
        new SellRepository(Buyer.app()).fetchInquiry("inquiryList", sellerId, 0, "", "", "", new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                reply.set(result);
            }
        });
        InquiryResponseModel model = (InquiryResponseModel) AppHost.await(reply::get);
        StringBuilder out = new StringBuilder();
        // Only today's entries are read, since the inquiry was sent moments earlier; each becomes
        // name:details| so a contains check matches one whole entry.
        for (InquiryDataDetailsModel m : model.getData().getToday()) {
            out.append(m.getName()).append(':').append(m.getDetails()).append('|');
        }
        return out.toString();
    }

    /** The thank-you dialog (not the loading spinner) is up. */
    private static boolean thankYouShown() {
        // Null until some dialog has been shown.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.av_from_code) != null;
    }

    /** Quote from a product row: the inquiry form for that product. */
    private static InquirySendActivity quote(ProductListActivity list) {
        // productRow comes from ProductListActivityTest; the quote button on row 0 starts the form
        // for that product, and next() returns it.
        ProductListActivityTest.productRow(list, 0).findViewById(R.id.btn_guote).performClick();
        return (InquirySendActivity) AppHost.next(list);
    }

    /** J22: signed out, an inquiry about a product reaches its seller; thank you, then the result goes back to the product list. */
    @Test
    public void j22_inquiryAboutAProductReachesTheSeller() {
        DrawerActivity drawer = Buyer.startSignedOut();
        ProductListActivity list = Buyer.productList(drawer, 2, 0);
        ProductListActivityTest.productRow(list, 0).findViewById(R.id.btn_guote).performClick();
        // peek leaves the request queued so AppHost.next can still open it; its intent is kept for
        // the receiveResult call at the end.
        ShadowActivity.IntentForResult opened = shadowOf(list).peekNextStartedActivityForResult();
        assertEquals(123, opened.requestCode);
        InquirySendActivity form = (InquirySendActivity) AppHost.next(list);
        assertEquals("Polyester Filament Yarn", ((TextView) form.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.linear_title).getVisibility());
        // City is boxed like the form's other fields
        assertEquals(form.findViewById(R.id.edt_name).getPaddingTop(), form.findViewById(R.id.edt_city).getPaddingTop());
        type(form, R.id.edt_name, "Karan Shah");
        type(form, R.id.edt_company_mobile, "9811122233");
        type(form, R.id.edt_company_email, "karan@shah-traders.example");
        type(form, R.id.edt_city, "Surat");
        type(form, R.id.edt_details, "Need 3 ton of bright yarn every month.");
        form.findViewById(R.id.btn_register).performClick();

        // The thank-you dialog shows before the form closes; advancing two seconds of main-looper
        // time runs the delayed finish, after which the result is RESULT_OK.
        AppHost.await(InquirySendActivityTest::thankYouShown);
        assertFalse(form.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The seller's list must hold an entry with exactly this name and requirement, which shows
        // the inquiry reached the server under that seller.
        assertTrue(sellerInquiriesToday("2").contains("Karan Shah:Need 3 ton of bright yarn every month.|"));

        // Handing the form's result back to the product list sets the list's own result to
        // RESULT_OK, passing the success on to whatever opened it.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    /** J22: name, phone (8 to 14 characters), city and requirement are checked in that order; the first failure stops the send. */
    @Test
    public void j22_formValidation() {
        DrawerActivity drawer = Buyer.startSignedOut();
        InquirySendActivity form = quote(Buyer.productList(drawer, 0, 0));
        // With every field empty, the first check, name, fails and stops the rest.
        form.findViewById(R.id.btn_register).performClick();
        assertEquals("Please Enter Name", error(form, R.id.layout_name));

        type(form, R.id.edt_name, "Karan Shah");
        // Five characters is under the eight-character minimum, so the phone check fails, and
        // city, checked later, is still free of errors.
        type(form, R.id.edt_company_mobile, "98111");
        form.findViewById(R.id.btn_register).performClick();
        assertEquals("Please Enter Valid  Phone Number", error(form, R.id.layout_company_mobile));
        assertEquals("", error(form, R.id.layout_edt_city));

        type(form, R.id.edt_company_mobile, "9811122233");
        // A ten-digit phone passes, so the next check in order, city, is the one that reports.
        form.findViewById(R.id.btn_register).performClick();
        assertEquals("Please Enter City", error(form, R.id.layout_edt_city));

        type(form, R.id.edt_city, "Surat");
        form.findViewById(R.id.btn_register).performClick();
        assertEquals("Please Enter Requirement", error(form, R.id.layout_details));
        // After idling, the requirement message can be found among the window's visible texts as
        // well as on the field's layout.
        AppHost.idle();
        assertTrue(Buyer.texts(form.getWindow().getDecorView()).contains("Please Enter Requirement"));
        // No thank-you dialog and no finish confirm that the failed check stopped the send.
        assertFalse(thankYouShown());
        assertFalse(form.isFinishing());
    }

    /** J22: the server's 400 field errors (here the e-mail) are shown, and the form stays open. */
    @Test
    public void j22_serverFieldErrorsShown() {
        DrawerActivity drawer = Buyer.startSignedOut();
        InquirySendActivity form = quote(Buyer.productList(drawer, 0, 0));
        type(form, R.id.edt_name, "Karan Shah");
        type(form, R.id.edt_company_mobile, "9811122233");
        // An incomplete e-mail is not among the fields checked locally, so the form sends it and
        // the server refuses it.
        type(form, R.id.edt_company_email, "karan@");
        type(form, R.id.edt_city, "Surat");
        type(form, R.id.edt_details, "Price for 100 meter?");
        form.findViewById(R.id.btn_register).performClick();
        // The server's field message is waited for as text in the form's view tree, not as a
        // dialog.
        AppHost.await(() -> Buyer.texts(form.getWindow().getDecorView()).contains("Please enter a valid email"));
        // Advancing past the success delay shows the form stays open, and seller 1's list shows
        // nothing was stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(form.isFinishing());
        assertFalse(sellerInquiriesToday("1").contains("Price for 100 meter?"));
    }

    /** J22: signed in, "post your requirement" from the drawer: name and contacts come from the session; the drawer returns home after. */
    @Test
    public void j22_postARequirementFromTheDrawer() {
        // Signing in first gives the form a session to take the name and contacts from.
        Buyer.signIn(Buyer.BUYER, Buyer.BUYER_PASSWORD);
        DrawerActivity drawer = (DrawerActivity) Buyer.start();
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        // onNavigationItemSelected is called directly with the menu item, the handler a real tap
        // reaches.
        drawer.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_post_your_requirement));
        ShadowActivity.IntentForResult opened = shadowOf(drawer).peekNextStartedActivityForResult();
        assertEquals(123, opened.requestCode);
        InquirySendActivity form = (InquirySendActivity) AppHost.next(drawer);
        // In requirement mode the product title is hidden and the name and mobile fields are
        // hidden but prefilled from the session, so only city and requirement are typed.
        assertEquals(View.VISIBLE, form.findViewById(R.id.linear_tell_us).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.linear_title).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.layout_name).getVisibility());
        assertEquals("Asha Mehta", ((TextView) form.findViewById(R.id.edt_name)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.layout_company_mobile).getVisibility());
        type(form, R.id.edt_city, "Mumbai");
        type(form, R.id.edt_details, "Looking for 1000 printed cotton sarees.");
        form.findViewById(R.id.btn_register).performClick();
        AppHost.await(InquirySendActivityTest::thankYouShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());

        // The shell's page is removed first, so a HomeFragment found afterwards can only come from
        // handling the form's result.
        drawer.getSupportFragmentManager().beginTransaction().remove(Buyer.content(drawer)).commitNow();
        shadowOf(drawer).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        AppHost.idle();
        assertTrue(Buyer.content(drawer) instanceof com.fenridor.fragment.HomeFragment);
    }
}

/*
 * Robolectric tests for the seller tools screen, reached through the drawer. Each test starts an
 * activity into the drawer field and opens the screen with open(). It then drives the add-reseller
 * dialog with addDialog and finds rows with row(), acting on their copy and SMS controls and
 * checking toasts, the clipboard and TextInputLayout errors. open() needs drawer to be set first.
 * The fragment it returns must already have a view, because the helpers call getView() directly.
 */
package com.fenridor.sell.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.sell.SellerApp;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Resellers (jobs.md F: J52): list, add, copy invite, send SMS. */
@RunWith(RobolectricTestRunner.class)
public class SellerToolsFragmentTest {

    /**
     * Set by the first line of each test and read by open() and by the clipboard lookup; it is
     * null until then.
     */
    private DrawerActivity drawer;

    private SellerToolsFragment open() {
        return SellerApp.openDrawerItem(drawer, R.id.nav_seller_tools, SellerToolsFragment.class);
    }

    /**
     * Clicks the add button, fills the dialog's name and mobile fields and presses its add button.
     * The host is idled after each click, so the dialog is shown and the submission handled before
     * anything is read.
     */
    private static Dialog addDialog(SellerToolsFragment tools, String name, String mobile) {
        tools.getView().findViewById(R.id.btn_add_reseller).performClick();
        AppHost.idle();
        // ShadowDialog.getLatestDialog gives the dialog shown most recently, so this is the add
        // dialog only when the click before it opened one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edt_mobile)).setText(mobile);
        dialog.findViewById(R.id.btn_add).performClick();
        AppHost.idle();
        // The dialog is returned whether or not it was dismissed; callers tell a successful add
        // from a validation failure by isShowing().
        return dialog;
    }

    /** The row showing the mobile number, once the list is laid out with it. */
    private static View row(SellerToolsFragment tools, String mobile) {
        RecyclerView list = tools.getView().findViewById(R.id.recyclerView_seller_list);
        return AppHost.await(() -> {
            // The list is measured at exactly 1080 pixels wide and at most 4000 high, then laid
            // out by hand, so its adapter binds rows as children. Only rows that fit in those 4000
            // pixels exist, so the search sees just that first stretch of the list, not every
            // adapter item.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView number = list.getChildAt(i).findViewById(R.id.txt_mobile_number);
                if (mobile.equals(number.getText().toString())) {
                    return list.getChildAt(i);
                }
            }
            // No bound row shows the mobile yet. The measure, layout and search all sit inside the
            // lambda, so any run of it lays the list out afresh before searching.
            return null;
        });
    }

    // J52: add a reseller (name and 10-digit mobile); it is listed with its code; copy puts the
    // invite on the clipboard; SMS sends it and the list reloads.
    @Test
    public void j52_addCopyAndSendSms() {
        drawer = SellerApp.startSeller();
        SellerToolsFragment tools = open();
        Dialog dialog = addDialog(tools, "Kiran Shah", "9000000052");
        // A successful add dismisses the dialog; in the validation test below, a rejected entry
        // leaves it showing.
        assertTrue(!dialog.isShowing());
        AppHost.await(() -> "Reseller added successfully".equals(SellerApp.latestToast()));

        tools = open();
        View row = row(tools, "9000000052");
        assertEquals("Kiran Shah", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        String code = ((TextView) row.findViewById(R.id.txt_pin_number)).getText().toString();
        // Only the RS prefix of the generated code is fixed; the full code is read back and reused
        // below in the invite check.
        assertTrue(code.startsWith("RS"));

        row.findViewById(R.id.txt_code_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) drawer.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip is the invite text. It must greet the reseller by
        // name and carry both the mobile number and the code read from the row.
        String invite = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(invite.contains("Hi Kiran Shah"));
        assertTrue(invite.contains("9000000052"));
        assertTrue(invite.contains(code));

        row.findViewById(R.id.txt_send_sms).performClick();
        AppHost.await(() -> "SMS sent to 9000000052".equals(SellerApp.latestToast()));
        // After the SMS the list reloads, so the row is looked up again to show the reseller is
        // still listed.
        row(tools, "9000000052");
    }

    // J52 rules: the name is checked before the mobile, the mobile must be 10 characters, the
    // dialog stays open on either; a seller without resellers sees the empty view.
    @Test
    public void j52_addValidationAndEmptyList() {
        // Signs in as a second seller whose account has no resellers, so the list starts empty.
        drawer = SellerApp.startSignedIn("noor@noor-fabrics.test", "654321");
        SellerToolsFragment tools = open();
        View empty = tools.getView().findViewById(R.id.av_from_code);
        // Waits for the empty view to become visible before the toast is read, so the toast check
        // follows the list load.
        AppHost.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No reseller found", SellerApp.latestToast());

        // Both fields are invalid here (no name, a 5-digit mobile), yet only the name error may
        // appear, because the name is checked first.
        Dialog dialog = addDialog(tools, "", "12345");
        assertTrue(dialog.isShowing());
        // String.valueOf turns a null error into the text "null", so both the equality and the
        // inequality checks still work when no error is set.
        assertEquals("Please Enter Name", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.layout_name)).getError()));
        assertNotEquals("Please Enter Valid 10 Digit Phone Number",
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.layout_mobile)).getError()));

        ((EditText) dialog.findViewById(R.id.edt_name)).setText("Ali");
        // With a name given, the same 5-character mobile now fails the 10-character rule and the
        // dialog stays open.
        dialog.findViewById(R.id.btn_add).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Please Enter Valid 10 Digit Phone Number",
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.layout_mobile)).getError()));
    }
}

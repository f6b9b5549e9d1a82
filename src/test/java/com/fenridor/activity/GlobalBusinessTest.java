/*
 * Walks the signed-out directory from the country list to a category, then to its company list and
 * on to an inquiry about one company. DirectoryFlow finds rows by their text, taps a view inside a
 * row and takes the activity or intent each tap produced. Each screen comes from the one before,
 * so a failing step stops everything after it. The inquiry form is launched from the captured
 * intent, filled and submitted, and the test ends once the thank-you dialog is up.
 */
package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.host.AppHost;

/** J25 a country's textile-industry categories, J26 the companies of a country and category. */
@RunWith(RobolectricTestRunner.class)
public class GlobalBusinessTest {

    @Test
    public void j25_j26_countryCategoryCompaniesThenInquiry() {
        DrawerActivity drawer = DirectoryFlow.drawerSignedOut();
        RecyclerView countries = DirectoryFlow.rows(drawer, R.id.recyclerview_country);
        // Rows are picked by their visible name rather than by position, so the order the server
        // returns does not matter.
        DirectoryFlow.tap(countries, DirectoryFlow.rowWithText(countries, R.id.txt_country_name, "India"), R.id.card_main);

        Activity industry = DirectoryFlow.opened(drawer);
        assertTrue(industry instanceof TextileIndustryActivity);
        RecyclerView categories = DirectoryFlow.rows(industry, R.id.recyclerview_textile_industry_cetegory);
        DirectoryFlow.tap(categories, DirectoryFlow.rowWithText(categories, R.id.txt_category_name, "Fabric Suppliers"), R.id.card_main);

        Activity companies = DirectoryFlow.opened(industry);
        assertTrue(companies instanceof CountryCompaniesActivity);
        RecyclerView list = DirectoryFlow.rows(companies, R.id.recyclerView_companies);
        // Sellers in India with fabrics: Patel Textiles (Surat); Noor Fabrics is in the UAE.
        assertEquals(Arrays.asList("Patel Textiles"), DirectoryFlow.texts(list, R.id.txt_name));
        // Position 0 is the only company, as the check just above shows.
        DirectoryFlow.tap(list, 0, R.id.txt_send_inquiry);

        Intent inquiry = DirectoryFlow.started(companies);
        assertEquals(InquirySendActivity.class.getName(), inquiry.getComponent().getClassName());
        // The company's register id travels as a string extra; 1 is the listed company's id in the
        // fake data.
        assertEquals("1", inquiry.getStringExtra("COMPANY_REGISTER_ID"));
        Activity form = AppHost.launch(inquiry);
        ((EditText) form.findViewById(R.id.edt_name)).setText("Asha Buyer");
        ((EditText) form.findViewById(R.id.edt_company_mobile)).setText("9000011111");
        ((EditText) form.findViewById(R.id.edt_company_email)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.edt_city)).setText("Pune");
        ((EditText) form.findViewById(R.id.edt_details)).setText("Need 500 metres of cotton");
        form.findViewById(R.id.btn_register).performClick();
        // Only a showing dialog that contains av_from_code counts, the thank-you dialog, so a
        // dialog shown earlier during the request is not taken for success.
        assertNotNull(AppHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.av_from_code) != null ? ShadowDialog.getLatestDialog() : null));
    }
}

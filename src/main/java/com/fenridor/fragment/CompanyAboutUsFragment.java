/*
 * Reads the company list from the arguments, shows the first entry and wires taps on the numbers,
 * website, map and "send inquiry". showCompany fills each row through helpers. showRow hides a row
 * whose value is blank and otherwise shows the trimmed value. showPerson does the same for a
 * contact person, keyed on the person's name. join builds comma-separated text from the non-blank
 * parts. dialOnClick attaches a dial action only when there is a number.
 */
package com.fenridor.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.activity.InquirySendActivity;
import com.fenridor.model.company.CompanyModel;

import java.util.ArrayList;

import app.util.NetworkUtil;
import app.util.PrefsHelper;

/**
 * "About us" tab of the company page: contact persons, numbers, address, business facts, profile,
 * website and rating of the company in argument "CompanyModel". Rows without a value are hidden.
 * Numbers open the dialer, the website the browser, the map row a map at the company's position
 * and "send inquiry" the inquiry form for this company.
 */
public class CompanyAboutUsFragment extends Fragment {

    RelativeLayout relative_map;
    TextView txt_company_name;
    TextView txt_person_name;
    TextView txt_address;
    LinearLayout linear_person_1;
    LinearLayout linear_person_2;
    TextView txt_person_post_1;
    TextView txt_person_post_2;
    TextView txt_person_name_1;
    TextView txt_person_name_2;
    TextView txt_person_conatct_1;
    TextView txt_person_conatct_2;
    LinearLayout linera_contact;
    TextView txt_contact_number;
    LinearLayout linar_address;
    TextView txt_reg_address;
    LinearLayout linear_business;
    TextView txt_business_type;
    LinearLayout linear_number_of_employee;
    TextView txt_number_of_employee;
    LinearLayout linear_establish;
    TextView txt_year_establish;
    LinearLayout linear_toun_over;
    TextView txt_toun_over;
    LinearLayout linear_company_profile;
    TextView txt_company_profile;
    TextView txt_send_sms;
    TextView txt_company_name_rating;
    LinearLayout linear_website;
    TextView txt_website;
    LinearLayout linear_main;
    RatingBar ratingbar;
    Button btn_review;

    public CompanyAboutUsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_about_us, container, false);
        ButterKnife.bind(this, view);

        // Arguments must be set; a null or empty list hides the whole content instead of showing
        // blank rows.
        ArrayList<CompanyModel> companyModels = (ArrayList<CompanyModel>) getArguments().getSerializable("CompanyModel");
        if (companyModels != null && companyModels.size() > 0) {
            showCompany(companyModels.get(0));
        } else {
            linear_main.setVisibility(View.GONE);
        }
        return view;
    }

    private void showCompany(final CompanyModel company) {
        // Prefixing "" turns a null company name into the text "null" before formatting rather
        // than passing null.
        String companyName = NetworkUtil.formatText("" + company.getCompany());
        txt_company_name.setText(companyName);
        txt_company_name_rating.setText(companyName);
        txt_person_name.setText(TextUtils.isEmpty(company.getCperson()) ? "" : NetworkUtil.formatText(company.getCperson()));

        // Blank parts are skipped, so city "Pune", state " " and country "India" give two
        // formatted parts with a single ", " between them.
        String location = join(company.getCityName(), company.getStateName(), company.getCountryName());
        txt_address.setText(location);

        showPerson(linear_person_1, txt_person_name_1, txt_person_post_1, txt_person_conatct_1,
                company.getCperson(), company.getCdesignation(), company.getCmobile());
        // The second row shows only when cperson2 has a value; within a shown row, the designation
        // and mobile may be blank.
        showPerson(linear_person_2, txt_person_name_2, txt_person_post_2, txt_person_conatct_2,
                company.getCperson2(), company.getCdesignation2(), company.getCmobile2());

        // The landline is preferred. With phoneno blank, the first person's mobile is used; with
        // both blank, the row is hidden and no dialer is attached.
        String phone = !TextUtils.isEmpty(company.getPhoneno()) ? company.getPhoneno() : company.getCmobile();
        showRow(linera_contact, txt_contact_number, phone);
        dialOnClick(txt_contact_number, phone);

        // Address, city and state come first, and the pincode follows " - " without formatting.
        // For example, "12 Main Rd", "Pune", "" and "411001" give the two formatted parts joined
        // by ", ", then " - 411001". With only a pincode, the text is the pincode alone.
        String address = join(company.getAddress(), company.getCityName(), company.getStateName());
        if (!TextUtils.isEmpty(company.getPincode())) {
            address = TextUtils.isEmpty(address) ? company.getPincode() : address + " - " + company.getPincode();
        }
        showRow(linar_address, txt_reg_address, address);

        // bstype2 is used only when bstype is blank.
        String business = !TextUtils.isEmpty(company.getBstype()) ? company.getBstype() : company.getBstype2();
        showRow(linear_business, txt_business_type, business);
        showRow(linear_number_of_employee, txt_number_of_employee, company.getNumberOfEmployee());
        showRow(linear_establish, txt_year_establish, company.getEstablishmentYear());
        showRow(linear_toun_over, txt_toun_over, company.getAnnualTurnover());

        if (!TextUtils.isEmpty(company.getCprofile())) {
            linear_company_profile.setVisibility(View.VISIBLE);
            // The profile holds HTML markup, so it is rendered as styled text rather than shown
            // raw.
            txt_company_profile.setText(Html.fromHtml(company.getCprofile()));
        } else {
            linear_company_profile.setVisibility(View.GONE);
        }

        showRow(linear_website, txt_website, company.getWebsite());
        txt_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = company.getWebsite().trim();
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        // Float.parseFloat throws on null or non-numeric text, and that falls back to 0 stars;
        // "4.5" gives four and a half stars.
        float rating = 0f;
        try {
            rating = Float.parseFloat(company.getUserrating());
        } catch (Exception e) {
            rating = 0f;
        }
        ratingbar.setRating(rating);
        // Indicator mode makes the bar display-only, so the user cannot change the rating.
        ratingbar.setIsIndicator(true);
        // No API operation takes a review, so there is nothing for the review button to send.
        btn_review.setVisibility(View.GONE);

        final String lat = company.getViewOnGoogleMapLat();
        final String lng = company.getViewOnGoogleMapLng();
        // Both coordinates are required; they go into the query unchanged, as "lat,lng".
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            relative_map.setVisibility(View.VISIBLE);
            relative_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.co.in/maps?q=" + lat + "," + lng)));
                }
            });
        } else {
            relative_map.setVisibility(View.GONE);
        }

        txt_send_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inquiry is tied to this company's id, and the company name travels as the
                // product name. The price is empty and NOTREGISTER is true. The address comes from
                // the stored "COMPANY_REGISTER_AREA" rather than from the company. The page tag
                // reads "<company>-CompanyAboutUs-send_inquiry", and the form starts for a result
                // with request code 123.
                startActivityForResult(new Intent(getActivity(), InquirySendActivity.class)
                        .putExtra("COMPANY_REGISTER_ID", company.getId())
                        .putExtra("NOTREGISTER", true)
                        .putExtra("PRODUCTNAME", company.getCompany())
                        .putExtra("PRODUCTPRICRS", "")
                        .putExtra("COMPANYADDRESS", PrefsHelper.getString(getContext(), "COMPANY_REGISTER_AREA"))
                        .putExtra("INQUIRY_SEND_PAGE", company.getCompany() + "-CompanyAboutUs-send_inquiry"), 123);
            }
        });
    }

    private void showPerson(LinearLayout row, TextView name, TextView post, TextView contact,
                            String personName, String designation, String mobile) {
        // The name alone decides whether the row shows; a person with only a mobile number is
        // hidden.
        if (TextUtils.isEmpty(personName)) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        name.setText(NetworkUtil.formatText(personName));
        post.setText(TextUtils.isEmpty(designation) ? "" : designation);
        contact.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
        dialOnClick(contact, mobile);
    }

    private void dialOnClick(TextView view, final String number) {
        // A blank number gets no listener, so tapping the text does nothing.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
    }

    private static void showRow(LinearLayout row, TextView text, String value) {
        // TextUtils.isEmpty covers null and "", and the trim check catches values made only of
        // whitespace.
        if (TextUtils.isEmpty(value) || value.trim().isEmpty()) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            text.setText(value.trim());
        }
    }

    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part) && !part.trim().isEmpty()) {
                // The separator goes before every part except the first, so no comma appears at
                // the start or the end.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(NetworkUtil.formatText(part.trim()));
            }
        }
        return builder.toString();
    }
}

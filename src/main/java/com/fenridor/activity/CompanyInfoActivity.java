/*
 * Fetches one company by the company_id extra. On success showCompany fills the header, writes the
 * company's id and address into preferences, records the visit in the local Company table and
 * builds three tabs from the loaded list. All of this runs from the Retrofit callback, so the tabs
 * exist only after a successful load. Offline or after a failed response, the screen keeps an
 * empty header and no tabs.
 */
package com.fenridor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.adpter.FragmentTabAdapter;
import com.fenridor.database.DatabaseCompanyModel;
import com.fenridor.fragment.CompanyAboutUsFragment;
import com.fenridor.fragment.CompanyCategoryFragment;
import com.fenridor.fragment.CompanyTopProductFragment;
import com.fenridor.model.company.CompanyModel;
import com.fenridor.model.company.CompanyResponceModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Company page opened with extra "company_id". It loads the company, remembers it in the local
 * Company table (the recently viewed suppliers), stores the prefs company_id, COMPANY_REGISTERID
 * and COMPANY_REGISTER_AREA that the company product screens read, and shows the tabs products,
 * categories and about us, each with argument "CompanyModel" (the loaded list).
 */
public class CompanyInfoActivity extends BaseActivity {

    private ViewPager viewpager_company;
    private TabLayout tab_layout_company;
    private ImageView img_company_logo;
    private TextView txt_company_title;
    private TextView txt_company_location;

    /**
     * Never null after onCreate, because a missing extra becomes "".
     */
    private String companyId = "";
    /**
     * Replaced by the server list on success and handed to every tab as its argument.
     */
    private ArrayList<CompanyModel> companyModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewpager_company = findViewById(R.id.viewpager_company);
        tab_layout_company = findViewById(R.id.tab_layout_company);
        img_company_logo = findViewById(R.id.img_company_logo);
        txt_company_title = findViewById(R.id.txt_company_title);
        txt_company_location = findViewById(R.id.txt_company_location);

        companyId = getIntent().getStringExtra("company_id");
        if (companyId == null) {
            companyId = "";
        }
        // The tabs read the company id from preferences.
        PrefsHelper.putString(getApplicationContext(), "company_id", companyId);

        // Offline, no request is made and the screen only shows a failure toast.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadCompany();
        } else {
            ToastHelper.INSTANCE.showFailure(this, getString(R.string.error), true);
        }
    }

    private void loadCompany() {
        // Shown before the call; both callbacks dismiss it.
        progressDialog.show();
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // The stored USER_ID goes along, or "" when none is saved.
        service.getCompanyDetails(companyId, PrefsHelper.getString(getApplicationContext(), "USER_ID"))
                .enqueue(new Callback<CompanyResponceModel>() {
                    @Override
                    public void onResponse(Call<CompanyResponceModel> call, Response<CompanyResponceModel> response) {
                        // Dismissed before parsing so the dialog closes even when reading the body
                        // throws.
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                CompanyResponceModel model = response.body();
                                // Success needs an HTTP success, a body code of 200 and at least
                                // one company. Only the first company is shown.
                                if (model.getCode() == 200 && model.getData() != null && model.getData().size() > 0) {
                                    companyModels = new ArrayList<>(model.getData());
                                    showCompany(companyModels.get(0));
                                } else {
                                    ToastHelper.INSTANCE.showFailure(CompanyInfoActivity.this, "" + model.getMessage(), true);
                                }
                            } else {
                                ToastHelper.INSTANCE.showFailure(CompanyInfoActivity.this, getString(R.string.technical_error), true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.INSTANCE.showFailure(CompanyInfoActivity.this, getString(R.string.technical_error), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<CompanyResponceModel> call, Throwable t) {
                        try {
                            progressDialog.dismiss();
                            ToastHelper.INSTANCE.showFailure(CompanyInfoActivity.this, getString(R.string.error), true);
                            System.out.println("Error" + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showCompany(CompanyModel company) {
        // The server's id replaces the extra when present. These writes overwrite the value stored
        // in onCreate before setupTabs builds the tabs that read it.
        String registerId = TextUtils.isEmpty(company.getId()) ? companyId : company.getId();
        PrefsHelper.putString(getApplicationContext(), "company_id", registerId);
        PrefsHelper.putString(getApplicationContext(), "COMPANY_REGISTERID", registerId);
        PrefsHelper.putString(getApplicationContext(), "COMPANY_REGISTER_AREA", companyAddress(company));

        txt_company_title.setText(NetworkUtil.formatText("" + company.getCompany()));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(NetworkUtil.formatText("" + company.getCompany()));
        }
        // With both parts the line reads "City, State", and with only a city it shows just the
        // city. With no city the line is hidden, even when a state exists.
        if (!TextUtils.isEmpty(company.getCityName()) && !TextUtils.isEmpty(company.getStateName())) {
            txt_company_location.setText(NetworkUtil.formatText(company.getCityName()) + ", " + NetworkUtil.formatText(company.getStateName()));
        } else if (!TextUtils.isEmpty(company.getCityName())) {
            txt_company_location.setText(NetworkUtil.formatText(company.getCityName()));
        } else {
            txt_company_location.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(company.getQimage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loading_img_category)
                        .error(R.drawable.loading_img_category))
                .into(img_company_logo);

        // Recording runs before the tabs, but its database errors are caught inside, so the tabs
        // are built either way.
        saveViewedCompany(company);
        setupTabs();
    }

    /**
     * Same shape as the product list's inquiry address: "company | first area part, city", or
     * "company | city" without an area.
     */
    private String companyAddress(CompanyModel company) {
        String city = TextUtils.isEmpty(company.getCityName()) ? "" : NetworkUtil.formatText(company.getCityName());
        // Only the text before the first comma of the area is kept. For company "name", area
        // "Sector 5, Gandhinagar, Gujarat" and city "gandhinagar", the result is "name | Sector 5,
        // Gandhinagar". The company text is not reformatted.
        if (!TextUtils.isEmpty(company.getAreaaGoogleamp())) {
            String[] area = company.getAreaaGoogleamp().split(",");
            return company.getCompany() + " | " + area[0] + ", " + city;
        }
        return company.getCompany() + " | " + city;
    }

    private void setupTabs() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(withCompany(new CompanyTopProductFragment()), "Products");
        adapter.addFragment(withCompany(new CompanyCategoryFragment()), "Categories");
        adapter.addFragment(withCompany(new CompanyAboutUsFragment()), "About Us");
        // A limit of 2 with three pages keeps every tab alive once created, so switching tabs does
        // not rebuild them.
        viewpager_company.setOffscreenPageLimit(2);
        viewpager_company.setAdapter(adapter);
        tab_layout_company.setupWithViewPager(viewpager_company);
    }

    private androidx.fragment.app.Fragment withCompany(androidx.fragment.app.Fragment fragment) {
        Bundle bundle = new Bundle();
        // Every fragment gets the same companyModels under the key CompanyModel, so this must run
        // after companyModels is filled.
        bundle.putSerializable("CompanyModel", companyModels);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds or refreshes the company in the local Company table, newest time last, which the
     * recently viewed suppliers lists read back.
     */
    private void saveViewedCompany(CompanyModel c) {
        DatabaseCompanyModel row = new DatabaseCompanyModel(c.getId(), c.getCompany(), c.getAlias(), c.getCperson(),
                c.getCdesignation(), c.getCmobile(), c.getCperson2(), c.getCmobile2(), c.getCdesignation2(),
                c.getPhoneno(), c.getFaxno(), c.getEmail(), c.getEmailSecondary(), c.getWebsite(), c.getAddress(),
                c.getPincode(), c.getAreaaGoogleamp(), c.getKeyDescriptionProfile(), c.getCprofile(),
                c.getEstablishmentYear(), c.getBstype2(), c.getCompanyOwnershipType(), c.getNumberOfEmployee(),
                c.getAnnualTurnover(), c.getQimage(), c.getQimageT(), c.getBdeal1(), c.getBdeal2(), c.getBdeal3(),
                c.getBdeal4(), c.getBdeal5(), c.getTaxGstno(), c.getTaxDgftno(), c.getViewOnGoogleMapLng(),
                c.getViewOnGoogleMapLat(), c.getUserrating(), c.getProfileimageThumb(), c.getBscategory(),
                c.getBcategory(), c.getPackageId(), c.getSubcategoryName(), c.getCategoryNameCommaValue(),
                c.getServicesStamp(), c.getCityName(), c.getStateName(), c.getCountryName(), c.getCountryCode(),
                text(c.getMarketName()), c.getBstype(), text(c.getFacebookUrl()), text(c.getTwitterUrl()),
                text(c.getGoogleplusUrl()), text(c.getInstagramUrl()), text(c.getYoutubeUrl()),
                text(c.getLinkedinUrl()), text(c.getPintrestUrl()), text(c.getWordpressUrl()),
                text(c.getBlogspotUrl()));
        // The owner fields come from the stored session and are "" when none is saved.
        row.setUser_id(PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        row.setUser_type(PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
        // A later visit gives a text that sorts after an earlier one.
        row.setTime(NetworkUtil.getCurrentTime());
        try {
            // A database failure is printed and ignored so the page still opens.
            getDatabaseHelper().getCompany().createOrUpdate(row);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String text(Object value) {
        // Turns a non-text value into its string form and keeps null as null.
        return value == null ? null : value.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

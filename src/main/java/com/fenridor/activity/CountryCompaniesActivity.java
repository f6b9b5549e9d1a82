/*
 * Lists the companies that match a country and category given in the intent, loaded from the
 * server when the screen opens, and lets the user send an inquiry to any of them. initData reads
 * the extras, sets the title and calls loadCompanies only when a network is available.
 * loadCompanies fills the companies field and calls setupCompanyList only for a non-empty list.
 * The progress dialog, API service and snackbar helper used here come from BaseActivity.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.CountryCompaniesAdapter;
import com.fenridor.model.CountryCompanies.CountryCompaniesModel;
import com.fenridor.model.CountryCompanies.CountryCompaniesResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import image.ImageLoader;
import retrofit2.Call;
import retrofit2.Callback;
import app.util.Logger;
import app.util.NetworkUtil;

public class CountryCompaniesActivity extends BaseActivity {
    @BindView(R.id.recyclerView_companies) RecyclerView recyclerView_companies;

    /**
     * All three are set from intent extras in initData.
     */
    private String categoryId = "";
    private String countryId = "";
    private String categoryName = "";
    /**
     * Replaced by the server list; inquiry positions from the adapter index into it.
     */
    private ArrayList<CountryCompaniesModel> companies;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_companies);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Requests the companies through the inherited apiService, with the dialog shown until a
     * response or failure arrives.
     */
    private void loadCompanies() {
        progressDialog.show();
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> params = new HashMap<>();
        params.put("country_id", countryId);
        // City is sent blank, so only country and category narrow the result.
        params.put("city_id", "");
        params.put("category_id", categoryId);
        for (String key : params.keySet()) {
            String value = params.get(key);
            Log.d("Map=key", key + "==" + value);
        }
        apiService.getCompaniesByCountryCategory(requestHeaders,params).enqueue(new Callback<CountryCompaniesResponceModel>() {
            @Override
            public void onResponse(Call<CountryCompaniesResponceModel> call, Response<CountryCompaniesResponceModel> response) {
                // Dismissed first, so the dialog closes before any parsing.
                progressDialog.dismiss();
                CountryCompaniesResponceModel companiesModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        // Codes other than 200 show the server message in a snackbar.
                        if (companiesModel.getCode() == 200) {
                            companies =(ArrayList<CountryCompaniesModel>) companiesModel.getData();
                            // A null or empty list shows nothing and no message.
                            if(companies!=null && companies.size()>0){
                                setupCompanyList();
                            }

                        } else {
                            showSnackbar(companiesModel.getMessage());
                        }
                    } else {
                        showSnackbar(companiesModel.getMessage());
                    }
                } catch (Exception e) {
                    showSnackbar(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CountryCompaniesResponceModel> call, Throwable t) {
                // A failed call only closes the dialog; no message is shown.
                progressDialog.dismiss();
            }
        });

    }
    private void initData() {
    categoryName = getIntent().getStringExtra("category_name");
    // Needs a non-empty category_name extra, whose first letter is upper-cased, e.g. "food"
    // becomes "Food".
    getSupportActionBar().setTitle(categoryName.substring(0, 1).toUpperCase() + categoryName.substring(1));
    if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        companies = new ArrayList<>();
         countryId = getIntent().getStringExtra("country_id");
         categoryId = getIntent().getStringExtra("category_id");
        // Without a network nothing is requested and the list stays empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadCompanies();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupCompanyList() {
        Logger.log("SIZE OF COUNTRY COMPANIES :- "+companies.size());
        recyclerView_companies.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The list is passed to the adapter's constructor and again through submitList.
        CountryCompaniesAdapter companiesAdapter = new CountryCompaniesAdapter(new ImageLoader(), companies);
        recyclerView_companies.setAdapter(companiesAdapter);
        companiesAdapter.submitList(companies);
        companiesAdapter.setListener(new CountryCompaniesAdapter.OnCompanyInquiryListener() {
            @Override
            public void onInquiryClick(int position) {
                // The inquiry targets the whole company: the product fields are blank, and the
                // result comes back under request code 123.
                startActivityForResult(new Intent(CountryCompaniesActivity.this, InquirySendActivity.class)
                        .putExtra("COMPANY_REGISTER_ID", companies.get(position).getId())
                        .putExtra("PRODUCT_ID", "")
                        .putExtra("NOTREGISTER", true)
                        .putExtra("PRODUCTNAME", "")
                        .putExtra("PRODUCTPRICRS", "")
                        .putExtra("COMPANYADDRESS", "")
                        .putExtra("INQUIRY_SEND_PAGE", "Country-Category-Company List "), 123);
            }
        });

    }
}

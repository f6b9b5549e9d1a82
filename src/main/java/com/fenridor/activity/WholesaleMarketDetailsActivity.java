/*
 * Shows one wholesale market's details. It reads a market list, the selected market id and a name
 * from the launching Intent, then fills the header, location, type, speciality, description and a
 * per-day opening-hours spinner from the entry whose id matches. When online, it fetches market
 * categories and shows them in a two-column grid. Tapping a category opens ProductListActivity;
 * the contact button opens InquirySendActivity for a result, and a successful result is passed
 * back to this screen's caller. It relies on BaseActivity.onCreate for progressDialog and
 * apiService.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.ui.CategoryImageOptions;
import app.util.Logger;
import app.util.NetworkUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenridor.R;
import com.fenridor.adpter.MarketCategoryAdapter;
import com.fenridor.model.MarketCategory.MarketCategoryName;
import com.fenridor.model.MarketCategory.MarketCategoryResponceModel;
import com.fenridor.model.WholeseMarketCity.WholesaleMarketCityList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholesaleMarketDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_market)
    ImageView img_market;

    @BindView(R.id.txt_market_name)
    TextView txt_market_name;

    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.txt_market_type)
    TextView txt_market_type;

    @BindView(R.id.txt_market_speciality)
    TextView txt_market_speciality;

    @BindView(R.id.btn_contact_company)
    Button btn_contact_company;

    @BindView(R.id.spinner_time)
    MaterialSpinner spinner_time;

    @BindView(R.id.txt_details_title)
    TextView txt_details_title;

    @BindView(R.id.txt_details)
    TextView txt_details;

    @BindView(R.id.txt_market_open_close_time)
    TextView txt_market_open_close_time;

    @BindView(R.id.relative_market_category)
    RelativeLayout relative_market_category;

    @BindView(R.id.txt_market_category)
    TextView txt_market_category;

    @BindView(R.id.recyclerView_market_category)
    RecyclerView recyclerView_market_category;

    /**
     * Compared case-insensitively with each list entry's getId() to pick the market to display.
     */
    private String marketId = "";
    private String marketName = "";
    /**
     * Taken from the first element of the category response and sent as category_id when a
     * category is tapped; stays empty if the response has no id.
     */
    private String categoryId = "";

    private ArrayList<WholesaleMarketCityList> marketCities;
    private ArrayList<MarketCategoryName> categories;
    private ArrayList<String> timeSlots;
    /**
     * Indexes 0 to 6 map Monday to Sunday; timeSlots uses the same order, so a spinner index and a
     * dayNames index name the same day.
     */
    private String[] dayNames = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_market_details);
        // Binding must follow setContentView so the views exist, and setupData uses them.
        ButterKnife.bind(this);
        setupData();
    }

    private void setupData() {
        marketCities = new ArrayList<>();
        categories = new ArrayList<>();

        // Replaces the list created above with the Intent's list; if the extra is absent this is
        // null and no market details are filled.
        marketCities = (ArrayList<WholesaleMarketCityList>) getIntent().getSerializableExtra("model");
        marketName = getIntent().getStringExtra("name");
        marketId = getIntent().getStringExtra("id");

        getSupportActionBar().setTitle(marketName.substring(0, 1).toUpperCase() + marketName.substring(1));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (marketCities != null && marketCities.size() > 0) {
            Logger.log("DATA SIZE :-" + marketCities.size());
            populateMarketDetails();
        }

        timeSlots = new ArrayList<>();

        // The category section stays hidden until setupCategoryAdapter runs with at least one
        // category.
        relative_market_category.setVisibility(View.GONE);

        btn_contact_company.setOnClickListener(this);

        // Without a network no request is made, so the category section stays hidden.
        if (NetworkUtil.isNetworkAvailable(this)) {
            fetchCategories();
        }

    }

    private void populateMarketDetails() {

        // Every entry whose id matches writes to the views, so with duplicate ids the last match
        // wins; empty fields leave the views' existing text.
        for (WholesaleMarketCityList marketCity : marketCities) {
            if (marketCity.getId().equalsIgnoreCase(marketId)) {
                if (!TextUtils.isEmpty(marketCity.getMarket())) {
                    txt_market_name.setText(marketCity.getMarket().toUpperCase());
                    btn_contact_company.setText("Contact " + marketCity.getMarket());
                    txt_market_open_close_time.setText("Opening And Closing Timings For " + marketCity.getMarket());
                }

                if (!TextUtils.isEmpty(marketCity.getCityId())) {
                    marketCity.getCityId();
                }

                if (!TextUtils.isEmpty(marketCity.getMarketImg())) {
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getApplicationContext());
                    circularProgressDrawable.setStrokeWidth(5f);
                    circularProgressDrawable.setCenterRadius(25f);
                    circularProgressDrawable.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
                    circularProgressDrawable.start();

                    // Loading and error both show the same placeholder drawable.
                    Glide.with(getApplicationContext()).load(marketCity.getMarketImg()).apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(img_market);
                }

                if (!TextUtils.isEmpty(marketCity.getAreaa())) {
                    // Only the area is tested for emptiness; the city is appended as it is.
                    txt_location.setText("Location :- " + marketCity.getAreaa() + ", " + marketCity.getCity());
                }

                if (!TextUtils.isEmpty(marketCity.getMarketSpeciality())) {
                    txt_market_speciality.setText("Market Speciality :- " + marketCity.getMarketSpeciality());
                }

                if (!TextUtils.isEmpty(marketCity.getMarketType())) {
                    txt_market_type.setText("Market Type :- " + marketCity.getMarketType());
                }

                if (!TextUtils.isEmpty(marketCity.getDetails1())) {
                    // The description is rendered as HTML, and its title and text are shown or
                    // hidden together.
                    txt_details.setText(Html.fromHtml(marketCity.getDetails1()));
                    txt_details.setVisibility(View.VISIBLE);
                    txt_details_title.setVisibility(View.VISIBLE);
                } else {
                    txt_details.setVisibility(View.GONE);
                    txt_details_title.setVisibility(View.GONE);
                }

                // Rebuilt for each matching entry, so the spinner gets exactly seven slots: five
                // weekday slots, then Saturday, then Sunday.
                timeSlots = new ArrayList<>();
                if (!TextUtils.isEmpty(marketCity.getMonToFriTime())) {
                    // Monday to Friday share one value; for example, "9-5" gives "Monday : 9-5"
                    // through "Friday : 9-5".
                    timeSlots.add(0, dayNames[0] + " : " + marketCity.getMonToFriTime());
                    timeSlots.add(1, dayNames[1] + " : " + marketCity.getMonToFriTime());
                    timeSlots.add(2, dayNames[2] + " : " + marketCity.getMonToFriTime());
                    timeSlots.add(3, dayNames[3] + " : " + marketCity.getMonToFriTime());
                    timeSlots.add(4, dayNames[4] + " : " + marketCity.getMonToFriTime());
                } else {
                    for (int i = 0; i < 5; i++) {
                        timeSlots.add(i, dayNames[i] + " : Closed");
                    }
                }


                if (!TextUtils.isEmpty(marketCity.getSatTime())) {
                    timeSlots.add(5, dayNames[5] + " : " + marketCity.getSatTime());
                } else {
                    // With no Saturday time, Saturday reuses the weekday value instead of showing
                    // Closed.
                    timeSlots.add(5, dayNames[5] + " : " + marketCity.getMonToFriTime());
                }

                if (!TextUtils.isEmpty(marketCity.getSunTime())) {
                    timeSlots.add(6, dayNames[6] + " : " + marketCity.getSunTime());
                } else {
                    timeSlots.add(6, dayNames[6] + " : Closed");
                }
                Logger.log("DAYS COUNT :- " + timeSlots.size());

                spinner_time.setItems(timeSlots);
                spinner_time.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

                    @Override
                    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                    }

                });

                spinner_time.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
                    @Override
                    public void onNothingSelected(MaterialSpinner spinner) {

                    }
                });

                // Preselect today's opening hours
                String currentDayName = new SimpleDateFormat("EEEE").format(new Date());
                Logger.log("TODAY DAYS :- " + currentDayName);
                // The format uses the device's default locale, so a match needs that locale to
                // produce English day names. On a Wednesday, for example, index 2 is selected;
                // with no match, no index is set here.
                for (int i = 0; i < dayNames.length; i++) {
                    if (dayNames[i].equalsIgnoreCase(currentDayName)) {
                        spinner_time.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }
    }

    private void fetchCategories() {
        // Shown before the request and dismissed in both callbacks.
        progressDialog.show();
        apiService.getMarketCategories().enqueue(new Callback<MarketCategoryResponceModel>() {
            @Override
            public void onResponse(Call<MarketCategoryResponceModel> call, Response<MarketCategoryResponceModel> response) {
                progressDialog.dismiss();
                // The body can be null for an unsuccessful response. The resulting exception, like
                // one from an empty data list, is caught below and its message passed to
                // showMessage.
                MarketCategoryResponceModel responceModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (responceModel.getCode() == 200) {
                            // Only the first data element is used, both for the category list and
                            // for categoryId.
                            categories = (ArrayList<MarketCategoryName>) responceModel.getData().get(0).getCategory();
                            if (!TextUtils.isEmpty(responceModel.getData().get(0).getId())) {
                                categoryId = responceModel.getData().get(0).getId();
                            }
                            if (categories != null && categories.size() > 0) {
                                setupCategoryAdapter();
                            }
                        } else {
                            showMessage(responceModel.getMessage());
                        }
                    } else {
                        showMessage(responceModel.getMessage());
                    }
                } catch (Exception e) {
                    showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<MarketCategoryResponceModel> call, Throwable t) {
                // On a network failure only the dialog is closed; no message is shown and the
                // category section stays hidden.
                progressDialog.dismiss();
            }
        });
    }

    private void setupCategoryAdapter() {
        relative_market_category.setVisibility(View.VISIBLE);
        txt_market_category.setText(marketName + " Most Famous Tredning Product By Category");
        // Two columns per row.
        recyclerView_market_category.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        MarketCategoryAdapter marketCategoryAdapter = new MarketCategoryAdapter(new CategoryImageOptions(), categories, getApplicationContext());
        recyclerView_market_category.setAdapter(marketCategoryAdapter);
        Logger.log("MARKET CATEGORY SIZE :-" + categories.size());
        marketCategoryAdapter.submitList(categories);
        marketCategoryAdapter.setOnItemClickListener(new MarketCategoryAdapter.CategoryClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sends the tapped category's id and name as the subcategory, an empty city id,
                // and the categoryId saved from the response.
                startActivity(new Intent(WholesaleMarketDetailsActivity.this, ProductListActivity.class).putExtra("subcategory_id", categories.get(position).getId()).putExtra("subcategory_name", categories.get(position).getName()).putExtra("city_id", "").putExtra("category_id", categoryId));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code onClick uses for the inquiry screen; its success is reported to
        // this activity's caller with an empty Intent.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn_contact_company) {
            // Company, product and price fields are sent empty with NOTREGISTER true. The address
            // and page label are read back from the views populateMarketDetails filled; for
            // example, market "abc" gives "ABC-Market Details Page".
            startActivityForResult(new Intent(WholesaleMarketDetailsActivity.this, InquirySendActivity.class).putExtra("COMPANY_REGISTER_ID", "").putExtra("PRODUCT_ID", "").putExtra("NOTREGISTER", true).putExtra("PRODUCTNAME", "").putExtra("PRODUCTPRICRS", "").putExtra("COMPANYADDRESS", txt_location.getText().toString()).putExtra("INQUIRY_SEND_PAGE", txt_market_name.getText().toString() + "-Market Details Page"), 123);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in setupData closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

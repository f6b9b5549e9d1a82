/*
 * Lists the wholesale markets of the country named by the "market_name" and "market_id" intent
 * extras in a two-column grid. onCreate reads the extras, sets the title, and calls initData,
 * which makes one request, guarded by a network check, that returns the country list. A tapped
 * item opens WholesaleMarketCityActivity with that item's title and city id.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.WholesaleMarketCountryAdapter;
import com.fenridor.model.WholesaleMarketCountry.WholeseMarketCountryList;
import com.fenridor.model.WholesaleMarketCountry.WholeseMarketCountryListResponce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import app.util.NetworkUtil;
import retrofit2.Call;
import retrofit2.Callback;

public class WholesaleMarketCountryActivity extends BaseActivity {
    @BindView(R.id.recyclerview_market_country)
    RecyclerView recyclerview_market_country;
    /**
     * Kept in a field so the click listener can read the tapped item by adapter position.
     */
    private ArrayList<WholeseMarketCountryList> countries;
    private String marketName = "";
    /**
     * Comes from the "market_id" extra and is sent as the country_id query parameter.
     */
    private String marketId = "";

    /**
     * Requests the countries for marketId, builds the grid when the server returns code 200 with
     * at least one entry, and otherwise shows the server message.
     */
    private void fetchCountries() {
        // Dismissed in both onResponse and onFailure.
        progressDialog.show();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("country_id", marketId);
        for (String key : map.keySet()) {
            Log.d("Map=key", key + "==" + map.get(key));
        }
        apiService.getWholesaleMarketCountries(headerMap, map).enqueue(new Callback<WholeseMarketCountryListResponce>() {
            @Override
            public void onResponse(final Call<WholeseMarketCountryListResponce> call, final Response<WholeseMarketCountryListResponce> response) {
                progressDialog.dismiss();
                final WholeseMarketCountryListResponce wholeseMarketCountryListModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        // A successful HTTP response with a non-200 body code shows the body's
                        // message and leaves the grid empty.
                        if (wholeseMarketCountryListModel.getCode() == 200) {
                            countries = (ArrayList<WholeseMarketCountryList>) wholeseMarketCountryListModel.getData();
                            if (countries != null && countries.size() > 0) {
                                setupCountryAdapter();
                            }
                        } else {
                            showSnackbar(wholeseMarketCountryListModel.getMessage());
                        }
                    } else {
                        showSnackbar(wholeseMarketCountryListModel.getMessage());
                    }
                } catch (Exception e) {
                    showSnackbar(e.getMessage());
                }
            }

            // A network failure only closes the dialog; nothing is shown to the user.
            @Override
            public void onFailure(final Call<WholeseMarketCountryListResponce> call, final Throwable throwable) {
                progressDialog.dismiss();
            }
        });
    }

    private void initData() {
        countries = new ArrayList<>();
        // With no network no request is made and the grid stays empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            fetchCountries();
        }
    }

    private void setupCountryAdapter() {
        recyclerview_market_country.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        WholesaleMarketCountryAdapter adapter = new WholesaleMarketCountryAdapter(getApplicationContext(), countries);
        recyclerview_market_country.setAdapter(adapter);
        adapter.setListener(new WholesaleMarketCountryAdapter.WholesaleMarketCountryClickListener() {
            @Override
            public void onCountryClick(final int position) {
                // The title and city id passed here are the extras WholesaleMarketCityActivity
                // reads in its initData.
                startActivity(new Intent(WholesaleMarketCountryActivity.this,WholesaleMarketCityActivity.class)
                        .putExtra("city_name",countries.get(position).getPageNameTitle())
                        .putExtra("city_id",countries.get(position).getCityId())
                );
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_market_country);
        ButterKnife.bind(this);
        marketName = getIntent().getStringExtra("market_name");
        marketId = getIntent().getStringExtra("market_id");

        // The title is changed only when a non-empty name was passed; "asia" becomes "Asia", with
        // only the first character upper-cased.
        if (!TextUtils.isEmpty(marketName)) {
            getSupportActionBar().setTitle(marketName.substring(0, 1).toUpperCase() + marketName.substring(1));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

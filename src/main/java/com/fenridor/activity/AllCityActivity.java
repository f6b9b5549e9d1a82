/*
 * Shows a three-column grid of cities. The list comes from the "allcity" intent extra when that
 * holds any items, and otherwise from the directory API when the network is up. onCreate binds
 * views and then calls initData, which chooses between the extra and fetchCities. Both paths end
 * in setupRecyclerView, which shuffles the list and makes item clicks open CityCategoryActivity.
 * progressDialog and apiService are inherited from BaseActivity.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.HomeIndiaDirectoryAdapter;
import com.fenridor.model.IndiaCategory.CityCategoryMainModel;
import com.fenridor.model.IndiaCategory.CityCategoryMainResponceModel;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

import app.util.NetworkUtil;
import app.util.PrefsHelper;

public class AllCityActivity extends BaseActivity {


    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;
    private ArrayList<CityCategoryMainModel> cityList;
    private HomeIndiaDirectoryAdapter adapter;
    /**
     * Set from the list size each time setupRecyclerView runs, and passed to the adapter.
     */
    private int cityCount = 0;

    private void initData() {
        getSupportActionBar().setTitle(NetworkUtil.formatText(getString(R.string.home_tittle)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        cityList = new ArrayList<>();
        cityList = (ArrayList<CityCategoryMainModel>) getIntent().getSerializableExtra("allcity");
        if (cityList != null && cityList.size() > 0) {
            setupRecyclerView();
        }
        else {
            // With no network and no usable extra, nothing is fetched and the grid stays empty
            // without any message.
            if (NetworkUtil.isNetworkAvailable(this)) {
                fetchCities();
            }
        }
    }

    private void fetchCities() {
        progressDialog.show();
        apiService.getIndiaDirectory().enqueue(new Callback<CityCategoryMainResponceModel>() {
            @Override
            public void onResponse(Call<CityCategoryMainResponceModel> call, Response<CityCategoryMainResponceModel> response) {
                // The body is read before the dialog is dismissed, and any exception raised while
                // reading it below lands in the catch, which shows the exception's message
                // instead.
                CityCategoryMainResponceModel model = response.body();
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // A successful HTTP status is not enough: the body carries its own code,
                        // and only 200 puts data on screen. A null or empty list then shows
                        // nothing and no message.
                        if (model.getCode() == 200) {
                            cityList = (ArrayList<CityCategoryMainModel>) model.getData();
                            if (cityList != null && cityList.size() > 0) {
                                setupRecyclerView();
                            }

                        } else {
                            PrefsHelper.showMessage(getApplicationContext(), model.getMessage());
                        }
                    } else {
                        PrefsHelper.showMessage(getApplicationContext(), model.getMessage());
                    }
                } catch (Exception e) {
                    PrefsHelper.showMessage(getApplicationContext(), e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CityCategoryMainResponceModel> call, Throwable t) {
                progressDialog.dismiss();
                PrefsHelper.showMessage(getApplicationContext(), t.getMessage());
            }
        });
    }

    private void setupRecyclerView() {
        recyclerview_city.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // Shuffles cityList in place, so the order differs on each visit. The click handler
        // indexes this same list by adapter position, so it relies on the adapter showing items in
        // this order.
        Collections.shuffle(cityList);
        cityCount = cityList.size();
        adapter = new HomeIndiaDirectoryAdapter(getApplicationContext(), cityList, cityCount);
        recyclerview_city.setAdapter(adapter);
        adapter.setOnCityClickListener(new HomeIndiaDirectoryAdapter.OnCityClickListener() {
            @Override
            public void onItemClick(int position) {
                // Along with the chosen city's id, name and icon, the whole shuffled list is
                // passed as "model".
                startActivity(new Intent(AllCityActivity.this, CityCategoryActivity.class).putExtra("id", cityList.get(position).getId()).putExtra("name", cityList.get(position).getName()).putExtra("icon", cityList.get(position).getIcon()).putExtra("model", cityList));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_city);
        // Binding must follow setContentView and come before initData, because setupRecyclerView
        // uses recyclerview_city.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply finishes this activity, returning to the previous entry on the back stack.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

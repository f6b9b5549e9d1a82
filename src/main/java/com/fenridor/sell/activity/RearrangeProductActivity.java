/*
 * Lists the company's product categories so the user can pick one whose products to reorder. It
 * sends the same category request as ManageProductCategoryActivity, but only once from onCreate,
 * not on resume. Tapping a category opens ReArrangeProductListActivity with that category's id and
 * name, and an empty list shows a looping animation instead of rows.
 */
package com.fenridor.sell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;
import com.fenridor.sell.adapter.RearrangeProductCategoryAdapter;
import com.fenridor.sell.model.CompanyCategoryModel.CompanyCategoryResponceModel;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import app.network.ApiService;
import retrofit2.Response;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

public class RearrangeProductActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView_category)
    RecyclerView recyclerView_category;

    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;

    private ArrayList<SellCategoryModel> categoryList;
    private LoadingDialog loadingDialog;
    /**
     * The stored user id, sent as company_id in the category request.
     */
    String registerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rearrange_product);
        getSupportActionBar().setTitle("Rearrange Product");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ButterKnife.bind(this);

        loadingDialog = LoadingDialog.create(this);
        categoryList = new ArrayList<>();
        registerId = PrefsHelper.getString(getApplicationContext(), "USER_ID");

        // Loaded only here, so coming back from the product grid does not refresh the list.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            loadCategories(registerId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadCategories(String companyId) {

        av_from_code.setVisibility(View.GONE);

        Logger.log("USER_ID" + companyId);
        loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> map = new HashMap<>();
        map.put("company_id", companyId);
        map.put("is_status", "2");
        map.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));

        ApiClient.getClient().create(ApiService.class).getCompanyCategories(header, map).enqueue(new Callback<CompanyCategoryResponceModel>() {

            @Override
            public void onResponse(Call<CompanyCategoryResponceModel> call, Response<CompanyCategoryResponceModel> response) {
                CompanyCategoryResponceModel companyResponceModel = response.body();
                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Only code 200 builds the list; any other code closes the dialog and
                        // leaves the screen empty.
                        if (companyResponceModel.getCode().intValue() == 200) {
                            categoryList = (ArrayList<SellCategoryModel>) companyResponceModel.getData();
                            recyclerView_category.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            // The adapter is local because nothing else in this class uses it
                            // after the listener is set.
                            RearrangeProductCategoryAdapter companyCategoryAdapter = new RearrangeProductCategoryAdapter(RearrangeProductActivity.this, categoryList);
                            recyclerView_category.setAdapter(companyCategoryAdapter);
                            companyCategoryAdapter.setOnCategoryClickListener(new RearrangeProductCategoryAdapter.CategoryClickListener() {
                                @Override
                                public void onCategoryClick(String categoryId, String categoryName) {
                                    startActivity(new Intent(RearrangeProductActivity.this, ReArrangeProductListActivity.class)
                                            .putExtra("category_id", categoryId)
                                            .putExtra("categoryName", categoryName)
                                    );
                                }
                            });

                            // A zero-length result shows the "empty_status.json" animation looping
                            // in place of rows.
                            if (categoryList.size() == 0) {
                                av_from_code.setVisibility(View.VISIBLE);
                                av_from_code.setAnimation("empty_status.json");
                                av_from_code.playAnimation();
                                av_from_code.loop(true);
                            } else {
                                av_from_code.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        // A non-2xx HTTP status shows the message from the parsed body.
                        ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), companyResponceModel.getMessage(), Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading or binding closes the dialog and shows the
                    // technical-error text.
                    loadingDialog.dismiss();

                    Logger.log("Error" + e.getMessage());

                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), getResources().getString(R.string.technical_error), Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<CompanyCategoryResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    // Transport failures show the generic error string.
                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), getResources().getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}

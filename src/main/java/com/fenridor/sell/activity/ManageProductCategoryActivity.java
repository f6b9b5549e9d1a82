/*
 * Lists the company's product categories and lets the user add a category, open one for editing or
 * delete one. onCreate binds the views and reads the stored USER_ID, and onResume asks the server
 * for the categories every time the screen comes to the front, so changes made in
 * SellEditCategoryActivity appear on return. Row taps and delete taps come back through the
 * adapter's listener and index into categoryList. A delete that returns code 200 empties the shown
 * list and calls loadCategories again, which builds a fresh adapter. An empty result swaps the
 * rows for a looping Lottie animation.
 */
package com.fenridor.sell.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.sell.adapter.SellManageCategoryAdapter;
import com.fenridor.sell.model.CompanyCategoryModel.CompanyCategoryResponceModel;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import app.network.ApiService;
import retrofit2.Response;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

/**
 * The activity is its own click listener, but only the add-category row is registered with it.
 */
public class ManageProductCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView_manage_product_category)
    RecyclerView recyclerView_manage_product_category;

    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;

    @BindView(R.id.relative_add_category)
    RelativeLayout relative_add_category;

    /**
     * Replaced by the server's list on every successful load; the adapter callbacks read this
     * field when a tap happens, so a position indexes the list most recently loaded.
     */
    private ArrayList<SellCategoryModel> categoryList;
    private LoadingDialog loadingDialog;
    /**
     * The stored user id, sent as "company_id" when loading and as "register_id" when deleting.
     */
    private String registerId = "";
    /**
     * Stays null until the first code-200 load; the delete path can only start from this adapter's
     * callback, so it is set by the time deleteCategory's success branch notifies it.
     */
    private SellManageCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_product_category);
        getSupportActionBar().setTitle("Manage Product Category ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ButterKnife.bind(this);
        relative_add_category.setOnClickListener(this);
        loadingDialog = LoadingDialog.create(this);
        categoryList = new ArrayList<>();
        // Read once here, so a later change to the stored USER_ID is not seen until the activity
        // is recreated.
        registerId = PrefsHelper.getString(getApplicationContext(), "USER_ID");

    }

    @Override
    public void onClick(View view) {
        if (view == relative_add_category) {
            // "edit" false opens the edit screen with no category values; the row-tap path passes
            // true together with the category's current fields.
            startActivity(new Intent(ManageProductCategoryActivity.this, SellEditCategoryActivity.class)
                    .putExtra("edit", false));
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

    @Override
    protected void onResume() {
        super.onResume();
        // Loading sits in onResume rather than onCreate so it also runs after returning from the
        // edit screen; with no network nothing is requested and the rows already shown stay.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            loadCategories(registerId);
        }
    }


    private void loadCategories(String companyId) {

        // Hides the empty-state animation while the request runs; the response decides whether it
        // comes back.
        av_from_code.setVisibility(View.GONE);

        Log.d("USER_ID", companyId);
        loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> map = new HashMap<>();
        map.put("company_id", companyId);
        // The same fixed "is_status" and "profile_select_id" values are sent by
        // RearrangeProductActivity for the same call.
        map.put("is_status", "2");
        map.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));

        // enqueue returns at once and Retrofit delivers the callbacks later on the main thread, so
        // the views can be touched inside them.
        ApiClient.getClient().create(ApiService.class).getCompanyCategories(header, map).enqueue(new Callback<CompanyCategoryResponceModel>() {

            @Override
            public void onResponse(Call<CompanyCategoryResponceModel> call, Response<CompanyCategoryResponceModel> response) {
                CompanyCategoryResponceModel companyResponceModel = response.body();
                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Only code 200 rebuilds the list; any other code in a successful HTTP
                        // response just dismisses the dialog and keeps the previous rows.
                        if (companyResponceModel.getCode().intValue() == 200) {
                            // The cast expects getData to return an ArrayList; any other list type
                            // throws here and lands in the catch below as a technical-error toast.
                            categoryList = (ArrayList<SellCategoryModel>) companyResponceModel.getData();
                            // A new layout manager and adapter are installed on every load, so the
                            // old adapter is dropped rather than updated.
                            recyclerView_manage_product_category.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            adapter = new SellManageCategoryAdapter(ManageProductCategoryActivity.this, categoryList);
                            recyclerView_manage_product_category.setAdapter(adapter);
                            adapter.setCategoryListener(new SellManageCategoryAdapter.OnCategoryActionListener() {
                                @Override
                                public void onCategoryClick(int position) {
                                    // Passes the tapped category's id, name, image and details
                                    // along with "edit" true so the edit screen opens pre-filled.
                                    startActivity(new Intent(ManageProductCategoryActivity.this, SellEditCategoryActivity.class)
                                            .putExtra("id", categoryList.get(position).getId())
                                            .putExtra("category_name", categoryList.get(position).getCategoryName())
                                            .putExtra("profile_images", categoryList.get(position).getProfileImages())
                                            .putExtra("details", categoryList.get(position).getDetails())
                                            .putExtra("edit", true));
                                }

                                @Override
                                public void onDeleteClick(int position) {
                                    // With no network the delete tap is ignored without any
                                    // message.
                                    if (NetworkUtil.isNetworkAvailable(ManageProductCategoryActivity.this)) {
                                        deleteCategory(categoryList.get(position).getId());
                                    }
                                }
                            });

                            // For example, a company with zero categories gets the animation from
                            // the "empty_status.json" asset looping in place of the list.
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
                    // Any exception while reading the body or binding the list closes the dialog
                    // and shows the technical-error text.
                    loadingDialog.dismiss();

                    Log.d("Error", e.getMessage());

                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), getResources().getString(R.string.technical_error), Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<CompanyCategoryResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    // Transport failures such as no connection or a timeout show the generic error
                    // string.
                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), getResources().getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends register_id and category_id. On code 200 it shows the server's message and then
     * reloads through loadCategories, which opens the loading dialog again.
     */
    private void deleteCategory(String categoryId) {

        loadingDialog.show();
        try {

            Map<String, String> header = new HashMap<>();
            header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> map = new HashMap<>();
            map.put("register_id", registerId);
            map.put("category_id", categoryId);

            // Logs every request parameter as key==value.
            Set ks = map.keySet();
            for (Object k : ks) {
                Log.d("Map=key", ((String) k) + "==" + map.get(k));
            }

            ApiClient.getClient().create(ApiService.class).deleteCategory(header, map).enqueue(new Callback<CommanModel>() {

                @Override
                public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                    try {
                        CommanModel commanResponceModel = response.body();
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            if (commanResponceModel.getCode().intValue() == 200) {
                                ToastHelper.INSTANCE.showSuccess(ManageProductCategoryActivity.this, commanResponceModel.getMessage(), Boolean.TRUE);
                                // Clearing and notifying removes the old rows at once, so stale
                                // positions can't be tapped while the reload is in flight.
                                categoryList.clear();
                                adapter.notifyDataSetChanged();
                                loadCategories(registerId);
                            }

                        } else {
                            // Both branches show response.message(), the HTTP reason phrase, not
                            // the body's message.
                            if (commanResponceModel.getCode().intValue() == 400) {
                                ToastHelper.INSTANCE.showFailure(ManageProductCategoryActivity.this, response.message(), Boolean.TRUE);
                            } else {
                                ToastHelper.INSTANCE.showFailure(ManageProductCategoryActivity.this, response.message(), Boolean.TRUE);
                            }
                        }
                    } catch (Exception e) {
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(ManageProductCategoryActivity.this, getString(R.string.technical_error),
                                Boolean.TRUE);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<CommanModel> call, Throwable t) {
                    try {
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(ManageProductCategoryActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                        System.out.println("Error" + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            // Covers only building and enqueuing the request, because the callbacks run later
            // outside this try.
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(this, "Input Filed Required", Boolean.TRUE);
        }


    }

}

/*
 * Shows a company's product categories in a drag-to-reorder list and posts the new order back to
 * the server. onCreate reads the USER_ID preference and, when online, fetchCategories loads the
 * list. On a 200 code the list fills a ReArrangeCategoryAdapter, an ItemTouchHelper is attached,
 * and onStartDrag passes drag starts from the adapter to that helper. Tapping save stamps each
 * category with its list index, and saveArrangedOrder sends one entry per category, closing the
 * screen on a 200 reply. categoryAdapter and itemTouchHelper stay null until the first successful
 * load.
 */
package com.fenridor.sell.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.sell.adapter.ReArrangeCategoryAdapter;
import com.fenridor.sell.model.CompanyCategoryModel.CompanyCategoryResponceModel;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import touchhelper.DragStartListener;
import helper.ItemMoveCallback;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;

public class RearrangeProductCategoryActivity extends AppCompatActivity implements DragStartListener,View.OnClickListener {
    /**
     * Stays null until fetchCategories gets a 200 reply, which is why onClick checks it before
     * reading the order.
     */
    ReArrangeCategoryAdapter categoryAdapter;
    private ArrayList<SellCategoryModel> categoryList;
    @BindView(R.id.recyclerView_category)
    RecyclerView recyclerView_category;
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    @BindView(R.id.relative_save)
    RelativeLayout relative_save;
    private LoadingDialog progressDialog;
    /**
     * Filled from the USER_ID preference in onCreate and sent as company_id by both requests.
     */
    String companyId="";
    private ItemTouchHelper itemTouchHelper;
    private ArrayList<SellCategoryModel> arrangedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rearrange_product_category);
        getSupportActionBar().setTitle("Rearrange Product Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run before relative_save gets its listener on the next lines, because the binding
        // is what assigns that field.
        ButterKnife.bind(this);
        arrangedList = new ArrayList<>();
        progressDialog = LoadingDialog.create(this);
        relative_save.setOnClickListener(this);


        categoryList=new ArrayList<>();
        companyId= PrefsHelper.getString(getApplicationContext(), "USER_ID");
        // When offline nothing is requested, so the list, adapter and drag helper are never
        // created.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            fetchCategories(companyId);
        }
    }

    private void fetchCategories(String companyId) {
        Log.d("USER_ID",companyId);
        progressDialog.show();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> fetchCategoryAPIBodyParms = new HashMap<>();
        fetchCategoryAPIBodyParms.put("company_id", companyId);
        fetchCategoryAPIBodyParms.put("is_status", "2");
        fetchCategoryAPIBodyParms.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
        ApiClient.getClient().create(ApiService.class).getCompanyCategories(headerMap,fetchCategoryAPIBodyParms).enqueue(new Callback<CompanyCategoryResponceModel>() {

            @Override
            public void onResponse(Call<CompanyCategoryResponceModel> call, Response<CompanyCategoryResponceModel> response) {
                // A non-2xx reply normally has no body. Because the getCode and getMessage calls
                // below sit inside the try, a null body ends in the catch's technical-error toast.
                CompanyCategoryResponceModel categoryResponceModel = response.body();
                try {
                    // Dismissed first so the spinner closes on every path through this callback,
                    // including the exception path.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A successful reply with any other code changes nothing and shows no
                        // message.
                        if (categoryResponceModel.getCode()==200) {
                            // The cast needs getData to hold an ArrayList at runtime; any other
                            // list type throws ClassCastException, which the catch reports.
                            categoryList = (ArrayList<SellCategoryModel>) categoryResponceModel.getData();

                            recyclerView_category.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            // The onStartDrag method reference lets the adapter's rows begin a
                            // drag through itemTouchHelper, which is assigned a few lines below on
                            // the same thread, so it exists before any touch arrives.
                            categoryAdapter = new ReArrangeCategoryAdapter(RearrangeProductCategoryActivity.this, categoryList,RearrangeProductCategoryActivity.this::onStartDrag);
                            recyclerView_category.setAdapter(categoryAdapter);

                            // Lets the user reorder categories by dragging
                            ItemMoveCallback callback = new ItemMoveCallback(categoryAdapter);
                            itemTouchHelper = new ItemTouchHelper(callback);
                            itemTouchHelper.attachToRecyclerView(recyclerView_category);

                            categoryAdapter.setCategoryClickListener(new ReArrangeCategoryAdapter.ReArrangeCategoryListener() {

                            });
                                // An empty category list shows the looping empty-state animation;
                                // otherwise the animation view is hidden.
                                if (categoryList.size()==0) {
                                    av_from_code.setVisibility(View.VISIBLE);
                                    av_from_code.setAnimation("empty_status.json");
                                    av_from_code.playAnimation();
                                    av_from_code.loop(true);
                                }
                                else {
                                    av_from_code.setVisibility(View.GONE);
                                }
                        }

                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(),categoryResponceModel.getMessage(),Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Log.d("Error", e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(),getResources().getString(R.string.technical_error),Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<CompanyCategoryResponceModel> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // Reached on network or conversion errors, where no response exists to read a
                    // message from.
                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(),getResources().getString(R.string.error),Boolean.TRUE);
                } catch (Exception e) {
                 e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the row to the helper so the drag starts without the usual long-press.
        itemTouchHelper.startDrag(viewHolder);
    }
    @Override
    public void onClick(View view) {
        // Taps before the first successful load are ignored, since there is no adapter to read the
        // order from.
        if (view==relative_save && categoryAdapter != null) {
            arrangedList = categoryAdapter.getArrangedCategories();
            for (int i = 0; i < arrangedList.size(); i++) {
                // Example: the row dragged to third place gets position_product 2. This loop must
                // run before saveArrangedOrder, which sends these values rather than recomputing
                // them.
                arrangedList.get(i).position_product = i;
                Log.d("ARRANGEDATA1",arrangedList.get(i).getCategoryName() + "--"+arrangedList.get(i).getPosition_product());
            }
         // When offline the new positions are kept only in memory and nothing is sent.
         if (NetworkUtil.isNetworkAvailable(RearrangeProductCategoryActivity.this)) {
                saveArrangedOrder();
            }
        }
    }
    private void saveArrangedOrder() {
        progressDialog.show();
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            Map<String, String> params = new HashMap<>();
            params.put("company_id",companyId);
            // The adapter's order is read again; the values sent are the position_product fields
            // stamped in onClick.
            ArrayList<SellCategoryModel> arrangedDataList = categoryAdapter.getArrangedCategories();
            // One "category[id]" entry per category holding its new position
            for (int i = 0; i < arrangedDataList .size(); i++) {
                // Example: a category with id 7 in first place adds the key "category[7]" with the
                // value "0". Two rows with the same id share one HashMap key, and the later row's
                // position wins.
                params.put("category["+ arrangedDataList.get(i).getId()+"]", String.valueOf(arrangedDataList.get(i).getPosition_product()));
            }
            ApiClient.getClient().create(ApiService.class).rearrangeCompanyProductCategories(headers, params).enqueue(new Callback<CommanModel>() {
                @Override
                public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                    try {
                        CommanModel responseModel = response.body();
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            // Only code 200 shows the success toast and closes the screen; other
                            // codes dismiss the spinner and leave the screen open with no message.
                            if (responseModel.getCode()==200) {
                                ToastHelper.INSTANCE.showSuccess(RearrangeProductCategoryActivity.this, responseModel.getMessage(), Boolean.TRUE);
                                finish();
                            }
                        }
                        else {
                            // An unsuccessful reply usually has a null body. In that case getCode
                            // throws, and the catch shows the technical-error toast instead of
                            // either branch here.
                            if (responseModel.getCode()==400) {
                                ToastHelper.INSTANCE.showFailure(RearrangeProductCategoryActivity.this, response.message(), Boolean.TRUE);
                            }
                            else {
                                ToastHelper.INSTANCE.showFailure(RearrangeProductCategoryActivity.this, response.message(), Boolean.TRUE);
                            }
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(RearrangeProductCategoryActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommanModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(RearrangeProductCategoryActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                        System.out.println("Error" + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            // Reached only if building the request throws, before any call is queued.
            ToastHelper.INSTANCE.showFailure(this, "Input Filed Required", Boolean.TRUE);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow closes the screen without saving.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

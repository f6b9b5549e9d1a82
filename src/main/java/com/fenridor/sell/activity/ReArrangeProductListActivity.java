/*
 * Shows the products of one category in a three-column grid, lets the user drag them into a new
 * order and posts that order to the server. The category id and name come from the intent sent by
 * RearrangeProductActivity, and the company id comes from preferences. loadProducts runs once in
 * onCreate and, on code 200, calls setupRecyclerView, which builds the adapter and attaches an
 * ItemTouchHelper through ItemMoveCallback. onStartDrag needs that helper, so drags can start only
 * after a successful load. The save row reads the adapter's arranged list, sends it, and closes
 * the screen on success.
 */
package com.fenridor.sell.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.model.company.CompanyProductDetailsModel;
import com.fenridor.model.company.CompanyProductDetailsResponceModel;
import com.fenridor.sell.adapter.RearrangeProductAdapter;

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

import touchhelper.DragStartListener;
import helper.ItemMoveCallback;

public class ReArrangeProductListActivity extends AppCompatActivity implements DragStartListener, View.OnClickListener {

    @BindView(R.id.recyclerView_product)
    RecyclerView recyclerView_product;

    @BindView(R.id.relative_save)
    RelativeLayout relative_save;

    /**
     * Null until setupRecyclerView runs; onStartDrag depends on it being set.
     */
    private ItemTouchHelper itemTouchHelper;
    RearrangeProductAdapter adapter;
    private LoadingDialog loadingDialog;
    String companyId = "";
    String categoryId = "";
    String categoryName = "";

    /**
     * Replaced by the server's list in loadProducts; the empty list created in onCreate is never
     * handed to an adapter.
     */
    ArrayList<CompanyProductDetailsModel> productList;

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_arrange_product_list);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadingDialog = LoadingDialog.create(this);
        companyId = PrefsHelper.getString(getApplicationContext(), "USER_ID");
        // These extra keys match what RearrangeProductActivity puts when a category is tapped.
        categoryId = getIntent().getStringExtra("category_id");
        categoryName = getIntent().getStringExtra("categoryName");
        getSupportActionBar().setTitle(categoryName);
        relative_save.setOnClickListener(this);

        productList = new ArrayList<>();

        // Without network no request is made, so adapter and itemTouchHelper stay null and the
        // grid stays empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadProducts(companyId, categoryId);

        }
    }

    @Override
    public void onClick(View view) {

        if (view == relative_save) {

            if (NetworkUtil.isNetworkAvailable(this)) {
                saveProductOrder();
            }

        }
    }

    private void setupRecyclerView() {

        // The second argument is the number of columns.
        recyclerView_product.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        adapter = new RearrangeProductAdapter(this, productList);
        recyclerView_product.setAdapter(adapter);
        // The callback receives the adapter, and the helper that wraps it is attached to the grid
        // so touch gestures on the items reach it.
        ItemMoveCallback itemTouchCallback = new ItemMoveCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView_product);
        adapter.setProductClickListener(new RearrangeProductAdapter.RearrangeProductListener() {

        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadProducts(String companyId, String categoryId) {

        loadingDialog.show();
        Logger.log("COMPANY_CATEGORY" + companyId + "-" + categoryId + "-" + this.companyId + "2");
        // Called from onCreate with the field's own value, so both company-id arguments are equal;
        // the last argument is a fixed 2.
        ApiClient.getClient().create(ApiService.class).getCategoryProducts(companyId, categoryId, this.companyId, 2).enqueue(new Callback<CompanyProductDetailsResponceModel>() {

            @Override
            public void onResponse(Call<CompanyProductDetailsResponceModel> call, Response<CompanyProductDetailsResponceModel> response) {

                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        CompanyProductDetailsResponceModel commanResponceModel = response.body();
                        // Code 200 fills the grid and code 400 shows the technical-error toast;
                        // any other code just closes the dialog.
                        if (commanResponceModel.getCode().intValue() == 200) {

                            productList = (ArrayList<CompanyProductDetailsModel>) commanResponceModel.getData();
                            setupRecyclerView();

                        } else if (commanResponceModel.getCode().intValue() == 400) {
                            ToastHelper.INSTANCE.showFailureFromContext(ReArrangeProductListActivity.this, getString(R.string.technical_error),
                                    Boolean.TRUE);
                        }

                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(ReArrangeProductListActivity.this, getString(R.string.technical_error),
                                Boolean.TRUE);
                    }
                } catch (Exception e) {
                    // The dialog was already dismissed at the top of the try, so an exception here
                    // is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompanyProductDetailsResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(ReArrangeProductListActivity.this, getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Posts company_id and one "product[id]" entry per arranged product; on code 200 it shows the
     * server's message and finishes, returning to the category list.
     */
    private void saveProductOrder() {

        loadingDialog.show();

        try {

            Map<String, String> header = new HashMap<>();
            header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> map = new HashMap<>();
            map.put("company_id", companyId);

            // If no load ever succeeded, adapter is null and this call throws into the outer
            // catch, which shows "Input Filed Required".
            ArrayList<CompanyProductDetailsModel> categoryList = adapter.getArrangedProducts();
            for (int i = 0; i < categoryList.size(); i++) {
                // For example, a product with id "17" at position 3 adds the pair "product[17]" =
                // "3"; two products with the same id would leave only the later pair in the map.
                map.put("product[" + categoryList.get(i).getId() + "]", String.valueOf(categoryList.get(i).getPosition_product()));
            }

            ApiClient.getClient().create(ApiService.class).rearrangeProducts(header, map).enqueue(new Callback<CommanModel>() {

                @Override
                public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                    try {
                        CommanModel commanResponceModel = response.body();
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            if (commanResponceModel.getCode().intValue() == 200) {
                                ToastHelper.INSTANCE.showSuccess(ReArrangeProductListActivity.this, commanResponceModel.getMessage(), Boolean.TRUE);
                                finish();
                            }

                        } else {
                            // Both branches show response.message(), the HTTP reason phrase.
                            if (commanResponceModel.getCode().intValue() == 400) {
                                ToastHelper.INSTANCE.showFailure(ReArrangeProductListActivity.this, response.message(), Boolean.TRUE);
                            } else {
                                ToastHelper.INSTANCE.showFailure(ReArrangeProductListActivity.this, response.message(), Boolean.TRUE);
                            }
                        }
                    } catch (Exception e) {
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(ReArrangeProductListActivity.this, getString(R.string.technical_error),
                                Boolean.TRUE);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<CommanModel> call, Throwable t) {
                    try {
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(ReArrangeProductListActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                        System.out.println("Error" + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            // Reached only by errors while building or enqueuing the request, such as the null
            // adapter; the callbacks run later.
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(this, "Input Filed Required", Boolean.TRUE);
        }

    }

}

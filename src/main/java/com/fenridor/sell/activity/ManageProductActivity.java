/*
 * Lists the signed-in seller's products in a paged RecyclerView with search, pull-to-refresh, edit
 * and delete. onCreate wires the search box and the refresh gesture, then requests page 1.
 * loadProducts posts the query; a page-1 reply replaces the list and rebuilds the adapter through
 * setupRecyclerView, whose scroll listener then asks for later pages, which are appended. The
 * paging fields currentPage, isLoading, isLastPage and searchText are shared by every caller and
 * are reset before each fresh page-1 request. Delete goes through a confirmation dialog to
 * deleteProduct, which on success resets paging and reloads page 1.
 */
package com.fenridor.sell.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.sell.adapter.SellCompanyProductPaginationAdapter;
import com.fenridor.sell.model.CompanyProduct.SellCompanyProductModel;
import com.fenridor.sell.model.CompanyProduct.SellCompanyProductResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

import touchhelper.DragStartListener;

import app.util.EndlessScrollListener;
import app.util.KeyboardUtil;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

public class ManageProductActivity extends AppCompatActivity implements DragStartListener {

    @BindView(R.id.recyclerview_product)
    RecyclerView recyclerview_product;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    @BindView(R.id.swap_refreash)
    SwipeRefreshLayout swap_refreash;

    /**
     * Backing list handed to the adapter. A page-1 reply replaces this reference and a new adapter
     * is built on it, while later pages are appended in place, so every clear or append must be
     * followed by notifyDataSetChanged.
     */
    ArrayList<SellCompanyProductModel> products;
    /**
     * Page number that marks a fresh load: loadProducts shows the progress dialog and replaces the
     * list only when asked for this page.
     */
    int firstPage = 1;
    SellCompanyProductPaginationAdapter adapter;
    LinearLayoutManager layoutManager;
    private ItemTouchHelper itemTouchHelper;
    private LoadingDialog progressDialog;

    /**
     * currentPage is the page most recently requested; totalPage comes from the last successful
     * reply and decides when paging stops.
     */
    private int currentPage = 1, totalPage;
    /**
     * Both flags are reported to the scroll listener through the isLoading() and isLastPage()
     * overrides in setupRecyclerView.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * Lower-cased query sent with every page request; an empty string is sent at start and after a
     * refresh.
     */
    private String searchText = "";

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_product);
        getSupportActionBar().setTitle("Manage Product");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ButterKnife.bind(ManageProductActivity.this);
        products = new ArrayList<>();
        ArrayList<SellCompanyProductModel> data = new ArrayList<>();
        progressDialog = LoadingDialog.create(ManageProductActivity.this);
        // Starts a fresh search from page 1 when the keyboard's search, done or enter key fires.
        edt_search.setOnEditorActionListener((v, actionId, event) -> {

            // && binds tighter than ||, so this reads as search, or done, or a key-down of enter.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtil.hideKeyboard(v, ManageProductActivity.this);
                // Paging state is reset and the list emptied before the request, so the page-1
                // reply replaces the list rather than appending to it. adapter is still null until
                // the first reply has arrived, hence the null checks.
                searchText = edt_search.getText().toString().toLowerCase();
                currentPage = firstPage;
                isLoading = false;
                isLastPage = false;
                if (adapter != null) {
                    adapter.stopLoadMore();
                }
                products.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Without a network nothing is requested and the list stays empty.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    loadProducts(PrefsHelper.getString(getApplicationContext(), "USER_ID"), currentPage, searchText);
                }
                return true;
            }
            return false;
        });

        // A pull clears the query and reloads page 1. The gesture's spinner is stopped at once
        // because the page-1 load shows the progress dialog instead.
        swap_refreash.setOnRefreshListener(() -> {
            currentPage = 1;
            searchText = "";
            isLoading = false;
            isLastPage = false;
            edt_search.setText("");
            swap_refreash.setRefreshing(false);
            if (products.size() > 0) {
                products.clear();
                adapter.notifyDataSetChanged();
            }

            if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                loadProducts(PrefsHelper.getString(getApplicationContext(), "USER_ID"), currentPage, searchText);
            }
        });

        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            loadProducts(PrefsHelper.getString(getApplicationContext(), "USER_ID"), currentPage, searchText);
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

    /**
     * Requests one page. per_page carries the page number from currentPage, and callers pass the
     * stored USER_ID as company_id. The reply is applied asynchronously in the callback, which
     * reads and updates the shared paging fields.
     */
    private void loadProducts(String company_id, int per_page, String search_text) {
        try {
            // Only a page-1 load shows the blocking dialog; later pages load without it.
            if (per_page == firstPage) {
                progressDialog.show();
            }
            Map<String, String> headers = new HashMap<>();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            Map<String, String> map = new HashMap<>();
            map.put("company_id", company_id);
            map.put("per_page", String.valueOf(per_page));
            map.put("search_text", search_text);
            map.put("is_seller", "1");
            map.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
            for (String i : map.keySet()) {
                Logger.log("Map=key" + i + "==" + map.get(i));
            }
            ApiService service = ApiClient.getClient().create(ApiService.class);
            service.getSellCompanyProducts(headers, map).enqueue(new Callback<SellCompanyProductResponceModel>() {
                @Override
                public void onResponse(Call<SellCompanyProductResponceModel> call, Response<SellCompanyProductResponceModel> response) {

                    try {
                        av_from_code.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            SellCompanyProductResponceModel res = response.body();
                            try {
                                // HTTP success alone is not enough: the body's own code must also
                                // be 200 before the data is used.
                                if (response.body().getCode() == 200) {
                                    /* check if loaded page is last page*/
                                    totalPage = response.body().getTotalPage();

                                    if (per_page == firstPage) {
                                        products = (ArrayList<SellCompanyProductModel>) res.getData();
                                        setupRecyclerView();

                                        // Page 1 is also the last page when totalPage is 1 or
                                        // less. For example, totalPage 3 enables load-more, while
                                        // totalPage 1 or 0 sets isLastPage.
                                        if (per_page > totalPage || per_page == totalPage) {
                                            isLastPage = true;
                                        } else {
                                            adapter.enableLoadMore();
                                        }
                                    } else {
                                        // A later page is appended. Load-more is switched off,
                                        // then re-enabled unless this page equals totalPage. For
                                        // example, with totalPage 3, page 2 re-enables it and page
                                        // 3 sets isLastPage.
                                        products.addAll(res.getData());
                                        adapter.notifyDataSetChanged();
                                        adapter.disableLoadMore();
                                        // Clearing the flag here lets the scroll listener ask for
                                        // the next page.
                                        isLoading = false;
                                        if (per_page != totalPage) {
                                            adapter.enableLoadMore();
                                        } else {
                                            isLastPage = true;
                                        }
                                    }

                                    // The empty-state animation is shown only when the merged list
                                    // has no items.
                                    if (products.size() == 0) {
                                        av_from_code.setVisibility(View.VISIBLE);
                                        av_from_code.setAnimation("empty_status.json");
                                        av_from_code.playAnimation();
                                        av_from_code.loop(true);
                                    } else {
                                        av_from_code.setVisibility(View.GONE);
                                    }

                                } else {
                                    PrefsHelper.showMessage(getApplicationContext(), res.getMessage());
                                }

                            } catch (Exception exception) {
                                // If res itself is null, this line throws again and the outer
                                // catch shows the HTTP status message.
                                PrefsHelper.showMessage(getApplicationContext(), res.getMessage());
                            }

                        } else {
                            PrefsHelper.showMessage(getApplicationContext(), getString(R.string.technical_error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrefsHelper.showMessage(getApplicationContext(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<SellCompanyProductResponceModel> call, Throwable t) {
                    // A network failure closes the dialog; for a later page the page counter is
                    // stepped back and loading is cleared so the same page can be requested again.
                    progressDialog.dismiss();
                    if (per_page != firstPage) {
                        currentPage = per_page - 1;
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueuing the request throws, before any callback runs.
            PrefsHelper.showMessage(getApplicationContext(), getResources().getString(R.string.api_catch_call));
        }
    }

    /**
     * Runs on every page-1 reply. It binds a new adapter over the current products list, a new
     * layout manager, a scroll listener for later pages and the item action handlers.
     */
    private void setupRecyclerView() {
        adapter = new SellCompanyProductPaginationAdapter(getApplicationContext(), products);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerview_product.setLayoutManager(layoutManager);
        recyclerview_product.setItemAnimator(new DefaultItemAnimator());
        recyclerview_product.setAdapter(adapter);

        recyclerview_product.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // The flag is raised before the request, so isLoading() stays true until a reply
                // clears it or onFailure steps the page back.
                isLoading = true;
                currentPage += 1;
                loadProducts(PrefsHelper.getString(getApplicationContext(), "USER_ID"), currentPage, searchText);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Edit opens SellAddProductActivity in edit mode with the product and subcategory ids;
        // delete asks for confirmation first.
        adapter.setProductActionListener(new SellCompanyProductPaginationAdapter.OnItemActionListener() {
            @Override
            public void onEditProduct(int position, String product_id, String subcategory_id) {
                startActivity(new Intent(getApplicationContext(), SellAddProductActivity.class).putExtra("PRODUCT_ID", product_id).putExtra("ISEDIT", true).putExtra("subcategory_id", subcategory_id));
            }

            @Override
            public void onDeleteProduct(String product_id, String product_name) {
                showDeleteDialog(product_id, product_name);
            }
        });

    }

    /**
     * Builds a title-less dialog with a transparent window so only the layout's own background
     * shows. The buttons are looked up after setContentView, because the views do not exist before
     * it.
     */
    private void showDeleteDialog(String product_id, String product_name) {
        Dialog dialog = new Dialog(ManageProductActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_delete_product);
        dialog.show();
        Button btn_ok = (MaterialButton) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (MaterialButton) dialog.findViewById(R.id.btn_cancel);
        TextView txt_product_name = dialog.findViewById(R.id.txt_product_name);

        txt_product_name.setText("Are you sure For Delete  " + product_name + " ?");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request; with no network, the tap only closes
                // it.
                dialog.dismiss();

                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    deleteProduct(product_id);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shown before the try, so every outcome below, including a synchronous exception, dismisses
     * it.
     */
    private void deleteProduct(String product_id) {
        progressDialog.show();
        try {


            Map<String, String> headers = new HashMap<>();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            Map<String, String> map = new HashMap<>();
            map.put("register_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));
            map.put("product_id", product_id);
            map.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
            for (String i : map.keySet()) {
                Logger.log("Map=key" + i + "==" + map.get(i));
            }
            ApiService service = ApiClient.getClient().create(ApiService.class);
            service.removeProduct(headers, map).enqueue(new Callback<CommanModel>() {
                @Override
                public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {

                    try {
                        CommanModel res = response.body();
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            // On code 200 the list is emptied and paging is reset to page 1,
                            // keeping the current query for the reload. Other codes close the
                            // dialog without a message.
                            if (res.getCode() == 200) {
                                ToastHelper.INSTANCE.showSuccess(ManageProductActivity.this, res.getMessage(), true);
                                products.clear();
                                adapter.notifyDataSetChanged();
                                currentPage = firstPage;
                                isLoading = false;
                                isLastPage = false;
                                if (NetworkUtil.isNetworkAvailable(ManageProductActivity.this)) {
                                    loadProducts(PrefsHelper.getString(ManageProductActivity.this, "USER_ID"), currentPage, searchText);
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            ToastHelper.INSTANCE.showFailure(ManageProductActivity.this, response.message(), true);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        PrefsHelper.showMessage(ManageProductActivity.this, getString(R.string.technical_error));
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommanModel> call, Throwable t) {
                    try {
                        progressDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(ManageProductActivity.this, getString(R.string.technical_error), true);
                        System.out.println("Error" + t.getMessage());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Synchronous failure while building or enqueuing the delete request.
            progressDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(ManageProductActivity.this, "Input Filed Required", true);
        }
    }

}

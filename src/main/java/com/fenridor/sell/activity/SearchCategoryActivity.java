/*
 * Lets the user search a list of main categories, tick up to three, and return the ticked names
 * and ids to the calling activity. onCreate wires the SearchView and starts fetchAllCategories,
 * which marks as checked the categories whose id appears in the sub_category_id extra. Each
 * keystroke rebuilds filteredCategories from allCategories and installs a new adapter. Filtered
 * lists hold the same model objects as allCategories, so is_checked flags set while a filter is
 * active are still seen when the save tap scans allCategories.
 */
package com.fenridor.sell.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;
import com.fenridor.sell.adapter.SearchCategoryAdapter;
import com.fenridor.sell.model.categorymodel.SellMainCategoryModel;
import com.fenridor.sell.model.categorymodel.SellMainCategoryResponceModel;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Response;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;

public class SearchCategoryActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, View.OnClickListener {
    SearchCategoryAdapter categoryAdapter;
    ArrayList<SellMainCategoryModel> allCategories;
    ArrayList<SellMainCategoryModel> filteredCategories;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;
    @BindView(R.id.btn_save)
    MaterialButton btn_save;
    /**
     * subCategoryIds is the comma-separated id list passed in. The other two strings are rebuilt
     * on every save tap.
     */
    String  selectedCategory ="",selectedCategoryId ="", subCategoryIds ="";
    private LoadingDialog progressDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_category);
        ButterKnife.bind(this);
        allCategories = new ArrayList<>();
        filteredCategories = new ArrayList<>();
        progressDialog = LoadingDialog.create(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Expected as comma-separated ids such as "3,8". fetchAllCategories splits it without a
        // null check, so the caller has to supply this extra.
        subCategoryIds  = getIntent().getStringExtra("sub_category_id");
        Logger.log( "category_Id"+ subCategoryIds );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) findViewById(R.id.search_view);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);
            searchView.setOnQueryTextListener(this);
            // Closing the search view finishes without setResult, so the caller receives
            // RESULT_CANCELED.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {
                    PrefsHelper.showMessage(getApplicationContext(), "Close");
                    finish();
                    return true;
                }
            });
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                }
            });
        }
        // Until this load returns, allCategories is empty, so an early save tap only gets the
        // "Please Select" message.
        fetchAllCategories();
        btn_save.setOnClickListener(this);
    }
    private void fetchAllCategories () {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getSellMainCategories().enqueue(new Callback<SellMainCategoryResponceModel>() {
            @Override
            public void onResponse(Call<SellMainCategoryResponceModel> call, Response<SellMainCategoryResponceModel> response) {
                // Dismissed before the body is examined, so the spinner also closes when parsing
                // throws below.
                progressDialog.dismiss();
                SellMainCategoryResponceModel responseModel = response.body();
                try {
                    if (response.isSuccessful()) {
                            allCategories  = (ArrayList<SellMainCategoryModel>) responseModel.getData();
                        // Both fields take the same getData result, so before any typing they may
                        // be one list.
                        filteredCategories = (ArrayList<SellMainCategoryModel>) responseModel.getData();
                        // Pre-check the categories whose ids were passed in
                        String[] subcategory_ID = subCategoryIds.split(",");
                        Arrays.sort(subcategory_ID);
                        for (int i = 0; i < filteredCategories.size(); i++) {
                            for (int j = 0; j < subcategory_ID.length; j++) {
                                if (subcategory_ID[j].equalsIgnoreCase(filteredCategories.get(i).getId())) {
                                    filteredCategories.get(i).is_checked = true;
                                }
                            }
                        }
                        // Goes through the static helper to setupRecyclerView, which builds a new
                        // adapter over filteredCategories.
                        refreshRecyclerView(SearchCategoryActivity.this);
                    }
                    else {
                        ToastHelper.INSTANCE.showFailureFromContext(SearchCategoryActivity.this,response.message(),Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("ERROR" + e.getMessage()) ;
                    ToastHelper.INSTANCE.showFailure((SearchCategoryActivity.this), getResources().getString(R.string.technical_error), Boolean.TRUE);
                }
            }
            @Override
            public void onFailure(Call<SellMainCategoryResponceModel> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(SearchCategoryActivity.this, getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                  e.printStackTrace();
                progressDialog.dismiss();
                }
            }
        });
    }
    /**
     * Case-insensitive substring match against either the name or the category name. Example:
     * "veg" keeps an entry named "Vegetables". An empty query restores every category.
     */
    private void filterCategories(String query) {
        filteredCategories = new ArrayList<>();

        if (query.length() > 0) {
            String filterString = query.toLowerCase();
            for (int i = 0; i < allCategories.size(); i++) {
                String name = allCategories.get(i).getName().toLowerCase();
                String category = allCategories.get(i).getCategoryName().toLowerCase();
                if (name.contains(filterString) || category.contains(filterString)) {
                    filteredCategories.add(allCategories.get(i));
                }
            }
        } else {
            filteredCategories.addAll(allCategories);
        }
        // Set filtered data to RecyclerView
        recyclerview_category.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
         categoryAdapter = new SearchCategoryAdapter(SearchCategoryActivity.this, filteredCategories);
        recyclerview_category.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        categoryAdapter.setSelectionListener(new SearchCategoryAdapter.SearchCategorySelectionListener() {
        });

    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already happens on every keystroke in
        // onQueryTextChange.
        return true;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        filterCategories(newText);
        return true;
    }
    static void refreshRecyclerView(SearchCategoryActivity activity) {
        activity.setupRecyclerView();
    }
    private void setupRecyclerView() {
        recyclerview_category.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        categoryAdapter = new SearchCategoryAdapter(SearchCategoryActivity.this, filteredCategories);
        recyclerview_category.setAdapter(categoryAdapter);
    }
    /**
     * Drops the last character whatever it is, so callers must pass text ending in a comma.
     * Example: "Fruit,Veg," gives "Fruit,Veg". Null or empty input is logged and returned
     * unchanged.
     */
    public String removeTrailingComma(String str) {
        if (str != null && str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        else
            Logger.log("ErrorFailedParse");

        return str;
    }
    /**
     * onClick passes names, then getCategory values, then ids. As a result the "category_id" extra
     * holds the getCategory values and "subcategory_id" holds the ids. Each string is trimmed
     * before its trailing comma is removed.
     */
    public void returnSelection ( String categories, String category_id, String subcategory_id) {
        Intent intent = new Intent();
        intent.putExtra("name",removeTrailingComma(categories.trim()));
        intent.putExtra("category_id",removeTrailingComma(category_id.trim()));
        intent.putExtra("subcategory_id",removeTrailingComma(subcategory_id.trim()));
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    public void onClick(View view) {
        if (view==btn_save) {
            selectedCategory = "";
            selectedCategoryId = "";
            // Each checked category appends its value plus a comma to all three strings and adds
            // one to this count.
            int selectedCategoryCount = 0;
            String categoryData ="";
            for (int i = 0; i < allCategories.size(); i++) {
                if (allCategories.get(i).is_checked) {
                    categoryData = categoryData+allCategories.get(i).name + ",";
                    selectedCategory = selectedCategory+allCategories.get(i).getCategory()+ ",";
                    selectedCategoryId = selectedCategoryId+allCategories.get(i).getId() + ",";

                    selectedCategoryCount++;
                }
            }
            // No ticks gives an empty string and a prompt. Four or more ticks are rejected in the
            // next branch, so only one to three selections are returned.
            if (categoryData.isEmpty()) {
                PrefsHelper.showMessage(getApplicationContext(),"Please Select ");
            }

            else if (selectedCategoryCount >= 4 ) {
                PrefsHelper.showMessage(getApplicationContext(),"Select No more than 3 Category");
            }
            else {
                returnSelection(categoryData,selectedCategory,selectedCategoryId);
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes without a result, just like closing the search view.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

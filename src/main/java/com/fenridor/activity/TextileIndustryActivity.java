/*
 * Shows the textile industry categories for a country as a two-column grid and opens the companies
 * list for a tapped category. onCreate binds the views and calls initFromIntent, which reads the
 * country name and id extras, sets the toolbar title and starts the category request. A successful
 * response with a non-empty list builds the adapter, and each tap passes the category name, its id
 * and the stored country id to CountryCompaniesActivity. The progress dialog, API service and
 * showMessage come from BaseActivity.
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
import com.fenridor.adpter.TextileindustrycetegoryAdapter;
import com.fenridor.model.TextileIndustryCategory.TextileIndustryCategoryModel;
import com.fenridor.model.TextileIndustryCategory.TextileIndustryCategoryResponceModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextileIndustryActivity extends BaseActivity {
    /**
     * Both are filled from the intent in initFromIntent; countryId is then forwarded unchanged
     * with every category tap.
     */
    private String categoryTitle = "", countryId = "";
    /**
     * Starts empty and is replaced by the server list; the click handler indexes this same list,
     * which is the one handed to the adapter.
     */
    private ArrayList<TextileIndustryCategoryModel> categories;
    @BindView(R.id.recyclerview_textile_industry_cetegory)
    RecyclerView recyclerview_textile_industry_cetegory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textile_industry);
        // Binding must come before initFromIntent, because a fast response reaches
        // setupCategoryList, which uses the bound RecyclerView.
        ButterKnife.bind(this);
        initFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog shown here is dismissed in both callbacks, so it closes whether the
     * request succeeds or fails.
     */
    private void loadCategories() {
        // Show Loading view for 'categories'
        progressDialog.show();
        Call<TextileIndustryCategoryResponceModel> apiCall = apiService.getTextileIndustryCategories();
        apiCall.enqueue(new Callback<TextileIndustryCategoryResponceModel>() {
            @Override
            public void onResponse(Call<TextileIndustryCategoryResponceModel> call, Response<TextileIndustryCategoryResponceModel> response) {
                progressDialog.dismiss();
                TextileIndustryCategoryResponceModel model = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (model.getCode() == 200) {
                            // Any exception in this block goes to the catch below and is shown
                            // through showMessage. That includes a null body from an HTTP error,
                            // where the else branch reads the model, and a data list that is not
                            // an ArrayList.
                            categories = (ArrayList) model.getData();
                            // A null or empty list leaves the grid without an adapter and shows no
                            // message.
                            if (categories != null && categories.size() > 0)
                                setupCategoryList();
                        } else {
                            showMessage(model.getMessage());
                        }
                    } else {
                        showMessage(model.getMessage());
                    }
                } catch (Exception ex) {
                    showMessage(ex.getMessage());
                }
            }

            // A transport failure only hides the loading view; no message is shown.
            @Override
            public void onFailure(Call<TextileIndustryCategoryResponceModel> call, Throwable t) {
                // Hide Loading view.
                progressDialog.dismiss();
            }
        });
    }

    private void initFromIntent() {
        // For a name extra of "india" the title becomes "Textile-industry-in-india", and a missing
        // extra yields "Textile-industry-in-null".
        categoryTitle = "Textile-industry-in-" + getIntent().getStringExtra("name");
        countryId = getIntent().getStringExtra("country_id");
        categories = new ArrayList<>();
        // Set the Toolbar Title
        getSupportActionBar().setTitle(categoryTitle.substring(0, 1).toUpperCase() + categoryTitle.substring(1));
        if (getSupportActionBar() != null) {
            // Enable back item on the Actionbar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Called last so the title and the empty list are set before the request starts.
        loadCategories(); //Load the data from the server
    }

    private void setupCategoryList() {
        // Two spans give two categories per row.
        recyclerview_textile_industry_cetegory.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        TextileindustrycetegoryAdapter adapter = new TextileindustrycetegoryAdapter(getApplicationContext(), categories);
        recyclerview_textile_industry_cetegory.setAdapter(adapter);

        adapter.setOnCategoryClickListener(new TextileindustrycetegoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                // The position is taken from the adapter's click and indexes the same categories
                // list, so the extras match the tapped item.
                startActivity(new Intent(TextileIndustryActivity.this, CountryCompaniesActivity.class)
                        .putExtra("category_name", categories.get(position).getName())
                        .putExtra("country_id", countryId)
                        .putExtra("category_id", categories.get(position).getId()));
            }
        });
    }
}

/*
 * Sends the submitted search text, with the stored user id, to the server and fills one products
 * list that the adapter renders. An animation stands in while that list is empty. Row actions
 * arrive through actionListener as positions in the same list. Inquiry taps open
 * InquirySendActivity with extras built from the row. Favourite taps flip the row's flag at once,
 * before any server reply. searchText keeps the last submitted query so a pull to refresh can
 * repeat it.
 */
package com.fenridor.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;
import com.fenridor.adpter.SearchProductListAdapter;
import com.fenridor.model.CommanModel;
import com.fenridor.model.search.SearchModel;
import com.fenridor.model.search.SearchResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product search: the text typed in the toolbar's search box is sent to the server and the
 * matching products are listed. Rows open the product, send an inquiry (quote or contact
 * supplier) or add/remove a favourite; pull to refresh repeats the last search.
 */
public class SearchActivity extends AppCompatActivity {

    RecyclerView recyclerView_search;
    LottieAnimationView av_from_code;
    SwipeRefreshLayout swap_refreash;
    Toolbar toolbar;

    /**
     * Cleared and refilled in place, never replaced, so the adapter's positions index into it.
     */
    private final ArrayList<SearchModel> products = new ArrayList<>();
    private SearchProductListAdapter adapter;
    private LoadingDialog loadingDialog;
    private SellRepository favoriteHelper;
    /**
     * Stays empty until the first non-blank submit, and refresh does nothing before that.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen brings its own toolbar, whatever the theme.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        loadingDialog = LoadingDialog.create(this);
        // Used only when a favourite is removed.
        favoriteHelper = new SellRepository(this);

        recyclerView_search.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchProductListAdapter(this, products);
        recyclerView_search.setAdapter(adapter);
        adapter.setListener(actionListener);

        swap_refreash.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once because the modal loading dialog shows progress
                // instead.
                swap_refreash.setRefreshing(false);
                if (!TextUtils.isEmpty(searchText)) {
                    searchProducts(searchText);
                }
            }
        });

        SearchView searchView = findViewById(R.id.search_view);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Search products");
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank or space-only queries are ignored; the trimmed text is kept for refresh.
                if (!TextUtils.isEmpty(query.trim())) {
                    searchText = query.trim();
                    searchProducts(searchText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the default handling, so no search runs until
                // submit.
                return false;
            }
        });

        // The empty animation shows before any search has run.
        showEmpty(true);
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            av_from_code.setVisibility(View.VISIBLE);
            // Loads the animation asset and loops it until a search returns rows.
            av_from_code.setAnimation("empty_status.json");
            av_from_code.setRepeatCount(ValueAnimator.INFINITE);
            av_from_code.playAnimation();
        } else {
            av_from_code.cancelAnimation();
            av_from_code.setVisibility(View.GONE);
        }
    }

    private void searchProducts(String text) {
        // Offline, nothing is cleared and the previous results stay on screen.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastHelper.INSTANCE.showFailure(this, getString(R.string.error), true);
            return;
        }
        loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        // The authorization header's name and value both come from string resources.
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("search_text", text);
        map.put("user_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));

        ApiService service = ApiClient.getClient().create(ApiService.class);
        service.searchProducts(header, map).enqueue(new Callback<SearchResponceModel>() {
            @Override
            public void onResponse(Call<SearchResponceModel> call, Response<SearchResponceModel> response) {
                loadingDialog.dismiss();
                try {
                    // Cleared first, so an HTTP failure or a non-200 code leaves an empty list and
                    // shows the empty animation.
                    products.clear();
                    if (response.isSuccessful()) {
                        SearchResponceModel model = response.body();
                        // A 200 code with no data also ends with an empty list, without a toast.
                        if (model.getCode() == 200 && model.getData() != null) {
                            products.addAll(model.getData());
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailure(SearchActivity.this, getString(R.string.technical_error), true);
                    }
                    adapter.notifyDataSetChanged();
                    showEmpty(products.isEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(SearchActivity.this, getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<SearchResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(SearchActivity.this, getString(R.string.error), true);
                    System.out.println("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private final SearchProductListAdapter.SearchProductActionListener actionListener = new SearchProductListAdapter.SearchProductActionListener() {
        @Override
        public void onContactSupplierClick(int position) {
            openInquiry(position, "btn_contact_supplier");
        }

        @Override
        public void onQuoteClick(int position) {
            openInquiry(position, "btn_quote");
        }

        @Override
        public void onRemoveFavourite(int position) {
            SearchModel product = products.get(position);
            product.setIsProductFavorite(0);
            adapter.notifyItemChanged(position);
            if (NetworkUtil.isNetworkAvailable(SearchActivity.this)) {
                favoriteHelper.fetchCommon(PrefsHelper.getString(getApplicationContext(), "USER_ID"), product.getId(), new ResponseCallback() {
                    @Override
                    public void onResponse(Object result) {
                        // Only a CommanModel with code 200 raises a toast; any other result is
                        // silent.
                        if (result instanceof CommanModel && ((CommanModel) result).getCode() == 200) {
                            ToastHelper.INSTANCE.showSuccess(SearchActivity.this, ((CommanModel) result).getMessage(), true);
                        }
                    }
                });
            }
        }

        @Override
        public void onProductClick(int position, CardView cardview) {
            Intent intent = new Intent(SearchActivity.this, ProductDescriptionActivity.class);
            intent.putExtra("product_id", products.get(position).getId());
            intent.putExtra("product_name", products.get(position).getProductName());
            // The tapped card is the shared element of the transition, under the name
            // simple_activity_transition.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SearchActivity.this, cardview, "simple_activity_transition");
            startActivity(intent, options.toBundle());
        }

        @Override
        public void onAddFavourite(int position) {
            SearchModel product = products.get(position);
            // Marked favourite at once; a failed request shows a toast but does not reset the
            // flag.
            product.setIsProductFavorite(1);
            adapter.notifyItemChanged(position);
            addToFavorites(product);
        }
    };

    private void openInquiry(int position, String button) {
        SearchModel product = products.get(position);
        String productPrice = "";
        if (!TextUtils.isEmpty(product.getSellPrice())) {
            // Only the whole part of the price is shown: "1250.00" with unit "kg" gives the rupee
            // sign followed by "1250 /kg". A price that starts with a dot leaves the text empty.
            String[] p = product.getSellPrice().split("\\.");
            if (p.length > 0 && !p[0].isEmpty()) {
                productPrice = "\u20B9 " + p[0] + " /" + product.getProductUnit();
            }
        }
        // INQUIRY_SEND_PAGE joins the product name, "Search" and the button id, as in
        // "Pipe-Search-btn_quote".
        startActivityForResult(new Intent(SearchActivity.this, InquirySendActivity.class)
                .putExtra("COMPANY_REGISTER_ID", product.getRegisterId())
                .putExtra("PRODUCT_ID", product.getId())
                .putExtra("NOTREGISTER", true)
                .putExtra("PRODUCTNAME", product.getProductName())
                .putExtra("PRODUCTPRICRS", productPrice)
                .putExtra("COMPANYADDRESS", "")
                .putExtra("INQUIRY_SEND_PAGE", product.getProductName() + "-Search-" + button), 123);
    }

    private void addToFavorites(SearchModel product) {
        String subcategoryId = "";
        if (!TextUtils.isEmpty(product.getSubCategory())) {
            // Only the first id of a comma-separated list is sent: "12,15" gives "12".
            subcategoryId = product.getSubCategory().split(",")[0];
        }
        loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("register_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        map.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
        map.put("category_id", "" + product.getCategory());
        map.put("sub_category_id", subcategoryId);
        map.put("product_id", product.getId());
        map.put("company_id", product.getRegisterId());
        map.put("system_env", "2");
        // Every request field is written to the debug log before sending.
        for (String key : map.keySet()) {
            Logger.log("Map=key" + key + "==" + map.get(key));
        }
        ApiClient.getClient().create(ApiService.class).favoriteProduct(header, map).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        CommanModel model = response.body();
                        // A reply with any other code shows the server's message as a failure.
                        if (model.getCode() == 200) {
                            ToastHelper.INSTANCE.showSuccess(SearchActivity.this, model.getMessage(), true);
                        } else {
                            ToastHelper.INSTANCE.showFailure(SearchActivity.this, "" + model.getMessage(), true);
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailure(SearchActivity.this, getString(R.string.technical_error), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(SearchActivity.this, getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(SearchActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Loads the seller company's categories once when the activity is created and lists them
 * read-only. onCreate attaches an inner adapter that reads straight from the shared categories
 * list. loadCategories refills that list from the server, then tells the adapter to redraw and
 * switches the empty-state animation on or off. The list is the only state the request and the
 * adapter share, and the shown code changes it only inside the Retrofit callback on the main
 * thread.
 */
package com.fenridor.sell.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.sell.model.CompanyCategoryModel.CompanyCategoryResponceModel;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Read-only overview of the categories the seller's company has listed, each with its picture and
 * number of products. An empty list shows the empty-state animation.
 */
public class ListedCategoriesActivity extends AppCompatActivity {

    private RecyclerView recyclerView_listed_categories;
    private LottieAnimationView av_from_code;
    private LoadingDialog loadingDialog;
    /**
     * Final, so the adapter and the callback always see the same instance; it is cleared and
     * refilled in place rather than replaced.
     */
    private final List<SellCategoryModel> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listed_categories);
        // The action bar may be absent depending on the theme, hence the null check before setting
        // the title and up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Listed Categories");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView_listed_categories = findViewById(R.id.recyclerView_listed_categories);
        av_from_code = findViewById(R.id.av_from_code);
        recyclerView_listed_categories.setLayoutManager(new LinearLayoutManager(this));
        // Attached before any data arrives, so the adapter first reports zero rows.
        recyclerView_listed_categories.setAdapter(new ListedCategoryAdapter());
        loadingDialog = LoadingDialog.create(this);
        // When offline no request is made: the list stays empty and showEmpty is never called, so
        // neither a toast nor the animation is triggered here.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadCategories();
        }
    }

    /**
     * Sends the company's categories request with a resource-defined header and three form values,
     * then replaces the list with the reply.
     */
    private void loadCategories() {
        loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        // Both the header name and its value come from string resources. The header map is passed
        // to getCompanyCategories separately from the value map below.
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        // The ids are read from preferences at call time, so they match the user logged in when
        // the screen opens.
        map.put("company_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        map.put("is_status", "2");
        map.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));

        ApiClient.getClient().create(ApiService.class).getCompanyCategories(header, map).enqueue(new Callback<CompanyCategoryResponceModel>() {
            @Override
            public void onResponse(Call<CompanyCategoryResponceModel> call, Response<CompanyCategoryResponceModel> response) {
                // Dismissed first so every branch below, including an exception, leaves the dialog
                // closed.
                loadingDialog.dismiss();
                try {
                    // Cleared before the reply is checked, so a failed or refused reply leaves an
                    // empty list rather than stale rows.
                    categories.clear();
                    if (response.isSuccessful()) {
                        CompanyCategoryResponceModel model = response.body();
                        // A 200 with a null data array and any other code both add nothing, so the
                        // animation shows with no toast. A null body or a null code throws into
                        // the catch, which skips the redraw and the empty check.
                        if (model.getCode().intValue() == 200 && model.getData() != null) {
                            categories.addAll(model.getData());
                        }
                    } else {
                        // An HTTP error shows a toast but still falls through to the redraw with
                        // the emptied list.
                        ToastHelper.INSTANCE.showFailure(ListedCategoriesActivity.this, getString(R.string.technical_error), true);
                    }
                    // Must follow the list change, because the adapter keeps no copy and reads
                    // categories directly.
                    recyclerView_listed_categories.getAdapter().notifyDataSetChanged();
                    showEmpty(categories.isEmpty());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(ListedCategoriesActivity.this, getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<CompanyCategoryResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    // On a transport failure the list and views stay as they were. This toast uses
                    // R.string.error, unlike the technical_error text used in onResponse.
                    ToastHelper.INSTANCE.showFailure(ListedCategoriesActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For example, two loaded rows give false and hide the animation, and zero rows give true and
     * start it.
     */
    private void showEmpty(boolean empty) {
        if (empty) {
            av_from_code.setVisibility(View.VISIBLE);
            // Lottie loads this file from the app assets on every empty result, and it loops until
            // the view is hidden.
            av_from_code.setAnimation("empty_status.json");
            av_from_code.setRepeatCount(ValueAnimator.INFINITE);
            av_from_code.playAnimation();
        } else {
            // GONE rather than INVISIBLE, so the hidden animation takes no space from the list.
            av_from_code.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply finishes this activity and returns to whatever
        // started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner rather than static, so it can read the activity's categories list and hand the
     * activity to Glide.
     */
    private class ListedCategoryAdapter extends RecyclerView.Adapter<ListedCategoryAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listed_category, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position always stays below categories.size(), because getItemCount reads the same
            // list.
            SellCategoryModel category = categories.get(position);
            holder.txt_listed_category_name.setText("" + category.getCategoryName());
            // A null or empty count shows as "0 Products"; a count of "12" gives "12 Products".
            String count = TextUtils.isEmpty(category.getProductCount()) ? "0" : category.getProductCount();
            holder.txt_listed_category_count.setText(count + " Products");
            // Glide ties the load to this activity's lifecycle and shows the same drawable while
            // loading and when the load fails.
            Glide.with(ListedCategoriesActivity.this)
                    .load(category.getProfileImages())
                    .apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category))
                    .into(holder.img_listed_category);
        }

        @Override
        public int getItemCount() {
            // Read live from the list, which is why one notifyDataSetChanged after each refill is
            // enough.
            return categories.size();
        }

        /**
         * Looks up the three views once per inflated row, so binding a recycled row does not
         * search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_listed_category;
            TextView txt_listed_category_name;
            TextView txt_listed_category_count;

            ViewHolder(View itemView) {
                super(itemView);
                img_listed_category = itemView.findViewById(R.id.img_listed_category);
                txt_listed_category_name = itemView.findViewById(R.id.txt_listed_category_name);
                txt_listed_category_count = itemView.findViewById(R.id.txt_listed_category_count);
            }
        }
    }
}

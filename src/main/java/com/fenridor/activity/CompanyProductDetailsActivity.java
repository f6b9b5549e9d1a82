/*
 * Shows the products one company offers in a single category and lets the user open a product,
 * send an inquiry, mark favourites or start a WhatsApp chat about the category. onCreate reads the
 * company and user ids from preferences and the category from the intent, then calls loadProducts
 * only when a network is available. loadProducts stores the server list in productList and wires
 * the adapter's callbacks, which index into that list to reach openInquiry, addFavorite,
 * removeFavorite or the product description screen. A row's favourite flag is changed locally and
 * redrawn before the matching server call is made.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;
import com.fenridor.adpter.CompanyProductDetailsAdapter;
import com.fenridor.model.CommanModel;
import com.fenridor.model.company.CompanyProductDetailsModel;
import com.fenridor.model.company.CompanyProductDetailsResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.ResponseCallback;
import app.network.SellRepository;
import app.tracking.InquiryTracker;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

public class CompanyProductDetailsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview_company_prduct)
    RecyclerView recyclerview_company_prduct;

    /**
     * Reassigned to the server response in loadProducts; every adapter callback position is used
     * as an index into this list, so it must stay the same list the adapter was built with.
     */
    ArrayList<CompanyProductDetailsModel> productList;
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    @BindView(R.id.relative_whatsapp)
    RelativeLayout relative_whatsapp;
    @BindView(R.id.relative_blink)
    RelativeLayout relative_blink;
    /**
     * Loaded from R.anim.blink and started once on relative_blink in onCreate.
     */
    private Animation blinkAnimation;
    /**
     * companyId comes from the preferences key company_id, and the two category values come from
     * the intent extras category_name and category_id.
     */
    String companyId = "", categoryId = "", categoryName = "";
    String userId = "";
    /**
     * Used only by removeFavorite; adding a favourite goes through the API client directly.
     */
    private SellRepository favoriteHelper;
    /**
     * Shown and dismissed only around the addFavorite request; loading the list uses the Lottie
     * view instead.
     */
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_product_details);
        ButterKnife.bind(this);
        progressDialog = LoadingDialog.create(this);
        favoriteHelper = new SellRepository(this);
        productList = new ArrayList<>();

        // The Lottie view acts as the loading indicator: it loops this asset until loadProducts
        // answers, then it is hidden or switched to the empty-state asset.
        av_from_code.setAnimation("glow_loading_old.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);
        companyId = PrefsHelper.getString(getApplicationContext(), "company_id");
        categoryName = getIntent().getStringExtra("category_name");
        categoryId = getIntent().getStringExtra("category_id");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Upper-cases the first letter, e.g. "shoes" becomes "Shoes"; substring(0, 1) needs a
        // non-null, non-empty category_name extra or it throws.
        getSupportActionBar().setTitle(categoryName.substring(0, 1).toUpperCase() + categoryName.substring(1));

        userId = PrefsHelper.getString(getApplicationContext(), "USER_ID");
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        relative_blink.startAnimation(blinkAnimation);

        // Without a network no request is made and the loading animation keeps looping.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            loadProducts(companyId, categoryId);
        }

        relative_whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String uri = getResources().getString(R.string.whatsapp_inquiry_number);
                Intent i = null;
                // The inquiry number comes from a string resource, and the message text goes
                // through Uri.encode so its newline and spaces survive in the query string of the
                // WhatsApp send address.
                Uri data = Uri.parse("https://api.whatsapp.com/send?phone=" + uri + "&text=" + Uri.encode("Inquiry For" + "\nCategory Name :- " + categoryName));
                i = new Intent(Intent.ACTION_VIEW, data);
                startActivity(i);
                // The inquiry is recorded after the chat intent starts, using the name, mobile
                // number, email and user id stored in preferences.
                InquiryTracker.track(PrefsHelper.getString(getApplicationContext(), "NAME"), PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"), PrefsHelper.getString(getApplicationContext(), "EMAIL"), PrefsHelper.getString(getApplicationContext(), "USER_ID"));
            }
        });
    }

    /**
     * Fetches the list asynchronously; Retrofit on Android delivers onResponse and onFailure on
     * the main thread, so the view changes inside them run there.
     */
    private void loadProducts(String companyId, String category) {
        Log.d("ApiDataSend", companyId + "--" + category + "--" + userId);
        ApiClient.getInstance().create(ApiService.class).getCompanyProductsByCategory(companyId, category, userId, 1)
                .enqueue(new Callback<CompanyProductDetailsResponceModel>() {
                    @Override
                    public void onResponse(Call<CompanyProductDetailsResponceModel> call, Response<CompanyProductDetailsResponceModel> response) {
                        // Any exception while handling the reply, such as a null body, is printed
                        // and the rest of the handling is skipped.
                        try {
                            if (response.isSuccessful()) {
                                CompanyProductDetailsResponceModel responseModel = response.body();

                                // Code 200 fills the list and code 400 shows the empty state with
                                // the server message; any other code changes nothing on screen.
                                if (responseModel.getCode() == 200) {
                                    // The field is reassigned, not filled, and the cast requires
                                    // getData to return an ArrayList.
                                    productList = (ArrayList<CompanyProductDetailsModel>) responseModel.getData();
                                    av_from_code.setVisibility(View.GONE);
                                    // A null or empty list leaves the recycler untouched, with
                                    // only the animation hidden.
                                    if (productList != null && productList.size() != 0) {
                                        recyclerview_company_prduct.setVisibility(View.VISIBLE);
                                        recyclerview_company_prduct.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                        CompanyProductDetailsAdapter adapter = new CompanyProductDetailsAdapter(CompanyProductDetailsActivity.this, productList);
                                        recyclerview_company_prduct.setAdapter(adapter);

                                        // Positions passed back by the adapter are used directly
                                        // as indices into productList.
                                        adapter.setListener(new CompanyProductDetailsAdapter.OnProductActionListener() {
                                            @Override
                                            public void onWantToBuyClick(int position) {
                                                openInquiry(position);
                                            }

                                            @Override
                                            public void onProductClick(int position) {
                                                startActivity(new Intent(CompanyProductDetailsActivity.this, ProductDescriptionActivity.class).putExtra("product_id", productList.get(position).getId()).putExtra("product_name", productList.get(position).getProductName()));
                                            }

                                            @Override
                                            public void onBestPricesClick(int position) {
                                                // Both the buy button and the best-prices button
                                                // open the same inquiry screen.
                                                openInquiry(position);
                                            }

                                            @Override
                                            public void onFavouriteRemoved(int position) {
                                                // The row shows as not favourite at once; the
                                                // removal request is sent only when a network is
                                                // available.
                                                productList.get(position).isProductFavorite = 0;
                                                adapter.notifyDataSetChanged();
                                                if (NetworkUtil.isNetworkAvailable(CompanyProductDetailsActivity.this)) {
                                                    removeFavorite(userId, productList.get(position).getId());

                                                }
                                            }

                                            @Override
                                            public void onFavouriteAdded(int position) {
                                                String SubCategory_ID;
                                                try {
                                                    // getSubCategory holds comma-separated ids and only
                                                    // the first is sent, e.g. "14,22" gives "14"; if
                                                    // splitting throws, the raw value is used instead.
                                                    String[] SubCategoryArray = productList.get(position).getSubCategory().split(",");
                                                    Log.d("Subcategory_ID", SubCategoryArray[0]);
                                                    SubCategory_ID = SubCategoryArray[0];
                                                } catch (Exception e) {
                                                    System.out.print("Subcategory_ID" + "--" + productList.get(position).getSubCategory());
                                                    SubCategory_ID = productList.get(position).getSubCategory();
                                                }
                                                // Unlike removal, the add request is made without
                                                // checking the network.
                                                productList.get(position).isProductFavorite = 1;
                                                adapter.notifyDataSetChanged();
                                                // companyId here is the preferences value read in
                                                // onCreate.
                                                addFavorite(productList.get(position).getId(), productList.get(position).getCategory(), SubCategory_ID, companyId);

                                            }
                                        });
                                    }
                                } else if (responseModel.getCode() == 400) {
                                    // Code 400 is treated as an empty result: the list is hidden
                                    // and the Lottie view switches to the looping empty-state
                                    // asset.
                                    recyclerview_company_prduct.setVisibility(View.GONE);

                                    av_from_code.setAnimation("empty_status.json");
                                    av_from_code.playAnimation();
                                    av_from_code.loop(true);
                                    PrefsHelper.showMessage(CompanyProductDetailsActivity.this.getApplicationContext(), responseModel.getMessage());
                                }

                            } else {

                                // An HTTP error status hides the loading view and shows a
                                // technical-error toast; the list is not touched.
                                av_from_code.setVisibility(View.GONE);
                                ToastHelper.INSTANCE.showFailure(CompanyProductDetailsActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CompanyProductDetailsResponceModel> call, Throwable t) {
                        try {
                            System.out.println("Error" + t.getMessage());

                            // A transport failure hides the loading view and shows the generic
                            // error toast.
                            av_from_code.setVisibility(View.GONE);
                            ToastHelper.INSTANCE.showFailure(CompanyProductDetailsActivity.this, getString(R.string.error), Boolean.TRUE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts a favourite for the current user with the dialog shown until a reply or failure
     * arrives; the caller has already set the row's flag and redrawn it.
     */
    private void addFavorite(String product_id, String category, String subcategory, String company_register_id) {
        progressDialog.show();
        Map<String, String> requestHeaders = new HashMap<>();
        // The authorisation header name and value both come from string resources.
        requestHeaders.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> params = new HashMap<>();
        // User id and user type come from preferences, not from this activity's fields.
        params.put("register_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        params.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
        params.put("category_id", category);
        params.put("sub_category_id", subcategory);
        params.put("product_id", product_id);
        params.put("company_id", company_register_id);
        params.put("system_env", "2");

        // Logs every request parameter for debugging.
        for (String key : params.keySet()) {
            String value = params.get(key);
            Log.d("Map=key", key + "==" + value);
        }
        ApiClient.getInstance()
                .create(ApiService.class)
                .favoriteProduct(requestHeaders, params)
                .enqueue(new Callback<CommanModel>() {
                    @Override
                    public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                CommanModel model = response.body();
                                // The dialog is dismissed before the code is checked, so it closes
                                // for any successful HTTP response.
                                progressDialog.dismiss();

                                if (model.getCode() == 200) {

                                    ToastHelper.INSTANCE.showSuccess(CompanyProductDetailsActivity.this, model.getMessage(), Boolean.TRUE);


                                } else {
                                    PrefsHelper.getString(getApplicationContext(), model.getMessage());
                                }

                            } else {
                                progressDialog.dismiss();
                                ToastHelper.INSTANCE.showFailure(CompanyProductDetailsActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                            }

                        } catch (Exception e) {
                            ToastHelper.INSTANCE.showFailure(CompanyProductDetailsActivity.this, getString(R.string.technical_error), Boolean.TRUE);

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommanModel> call, Throwable t) {
                        try {
                            progressDialog.dismiss();
                            System.out.println("Error" + t.getMessage());
                            ToastHelper.INSTANCE.showFailure(CompanyProductDetailsActivity.this, getString(R.string.error), Boolean.TRUE);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Delegates removal to SellRepository.fetchCommon; only a CommanModel reply with code 200
     * gives feedback, and any other reply is ignored. Prefixing "" makes the id a String, a null
     * becoming the text null.
     */
    private void removeFavorite(String user_id, String id) {
        favoriteHelper.fetchCommon("" + user_id, id, new ResponseCallback() {
            @Override
            public void onResponse(Object responseData) {

                if (responseData instanceof CommanModel) {
                    CommanModel model = (CommanModel) responseData;
                    if (model.getCode() == 200) {
                        ToastHelper.INSTANCE.showSuccess(CompanyProductDetailsActivity.this, model.getMessage(), Boolean.TRUE);
                    }
                }

            }
        });
    }

    /**
     * Opens the inquiry form for the product at position and expects a result under request code
     * 123; the company address and register id come from preferences, not from the product.
     */
    public void openInquiry(int position) {
        String companyAddress = "";
        companyAddress = PrefsHelper.getString(getApplicationContext(), "COMPANY_REGISTER_AREA");
        String min_price = "";
        // The price label stays empty when the sell price is empty; otherwise e.g. "1250.75" with
        // unit "kg" gives the rupee sign followed by "1250 /kg".
        if (!TextUtils.isEmpty(productList.get(position).getSellPrice())) {
            String total_price = productList.get(position).getSellPrice();
            // Only the integer part of the price is shown
            String[] split = total_price.split("\\.");
            // A price such as ".50" leaves split[0] empty, so no label is built.
            if (!split[0].isEmpty())
                min_price = "\u20B9 " + split[0] + " /" + productList.get(position).getProductUnit();
        }
        // INQUIRY_SEND_PAGE labels the source as the product name, a dash, the category name and
        // then a fixed screen marker.
        startActivityForResult(new Intent(CompanyProductDetailsActivity.this, InquirySendActivity.class)
                .putExtra("COMPANY_REGISTER_ID", PrefsHelper.getString(getApplicationContext(), "COMPANY_REGISTERID"))
                .putExtra("PRODUCT_ID", productList.get(position).getId())
                .putExtra("NOTREGISTER", true)
                .putExtra("PRODUCTNAME", productList.get(position).getProductName())
                .putExtra("PRODUCTPRICRS", min_price)
                .putExtra("COMPANYADDRESS", companyAddress)
                .putExtra("INQUIRY_SEND_PAGE", productList.get(position).getProductName() + "-" + categoryName + "ComProductDetails" + "-send_inquiry"), 123);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar up arrow enabled in onCreate closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

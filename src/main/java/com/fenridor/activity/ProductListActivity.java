/*
 * Shows a paged list of products for one subcategory, fetched from the server with the current
 * city, coordinates, seller type and category as filters. City changes come back from
 * CityChoiceActivity, while seller type and subcategory are picked from bottom-sheet chips. Each
 * filter change and each pull-to-refresh clears productList and calls loadProducts again. An empty
 * productList is what marks a request as the first page, so the list must be cleared before that
 * call. The first page replaces the product and filter lists and builds the adapter; later pages
 * requested by the scroll listener are appended.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenridor.R;
import com.fenridor.adpter.ProductListAdapter;
import com.fenridor.model.CommanModel;
import com.fenridor.model.product.CityListModel;
import com.fenridor.model.product.ProductListModel;
import com.fenridor.model.product.ProductListResponceModel;
import com.fenridor.model.product.SubCategoryModel;
import com.fenridor.model.product.TypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import app.util.EndlessScrollListener;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.ResponseCallback;
import app.network.SellRepository;
import app.tracking.InquiryTracker;

/**
 * Also acts as the click listener for the city, subcategory, seller type and layout toggle views
 * that onCreate registers; the WhatsApp button and swipe refresh have their own listeners.
 */
public class ProductListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.relative_city)
    RelativeLayout relative_city;

    @BindView(R.id.txt_city_name)
    TextView txt_city_name;

    @BindView(R.id.recyclerview_productList)
    RecyclerView recyclerview_productList;

    @BindView(R.id.relative_seller_type)
    RelativeLayout relative_seller_type;

    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;

    @BindView(R.id.relative_whatsapp)
    RelativeLayout relative_whatsapp;

    @BindView(R.id.txt_seller_type)
    TextView txt_seller_type;

    @BindView(R.id.linear_filter)
    LinearLayout linear_filter;

    @BindView(R.id.relative_filter)
    RelativeLayout relative_filter;

    @BindView(R.id.relative_blink)
    RelativeLayout relative_blink;
    /**
     * Loaded from R.anim.blink in onCreate and started once on relative_blink; this class never
     * stops it.
     */
    private Animation blinkAnimation;

    /**
     * Modal progress shown only around the add-to-favorites request; product pages use the Lottie
     * view av_from_code as their loading indicator instead.
     */
    private LoadingDialog loadingDialog;
    private String userId = "";
    private String subCategoryName = "";
    private String subCategoryId = "";
    /**
     * Sent as id_city. It is cleared to empty when the city screen returns a location rather than
     * a city, so only the coordinates then narrow the results.
     */
    private String cityId = "";
    /**
     * Sent as id_filter. Empty means no seller type filter, and choosing the "All" chip sets it to
     * "0".
     */
    private String sellerTypeId = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Sent as category_id with each page request; replaced by the chosen subcategory's category
     * when the subcategory filter changes.
     */
    private String categoryId = "";
    /**
     * These four lists are reassigned from the response each time a page loads into an empty
     * productList; typeList and subCategoryList supply the filter chips.
     */
    ArrayList<CityListModel> cityList;
    ArrayList<ProductListModel> productList;
    ArrayList<TypeModel> typeList;
    ArrayList<SubCategoryModel> subCategoryList;
    private ProductListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Layout mode handed to ProductListAdapter, either "1" or "2"; onClick flips it and rebuilds
     * the adapter.
     */
    private String viewType = "1";
    /**
     * Set true when the scroll listener asks for more rows, and cleared when a later page, a 404
     * or a failure comes back, so the listener does not start a second request while one is
     * pending.
     */
    private boolean isLoading = false;
    /**
     * Set true only by a 400 reply; every filter change and refresh puts it back to false so
     * paging can resume.
     */
    private boolean isLastPage = false;
    /**
     * Checked in loadMoreItems before another page is requested; loadProducts sets it true on each
     * first page.
     */
    private boolean hasMore = true;

    @BindView(R.id.relative_subcategory)
    RelativeLayout relative_subcategory;

    @BindView(R.id.txt_subcategory_name)
    TextView txt_subcategory_name;

    @BindView(R.id.img_change_design)
    ImageView img_change_design;

    @BindView(R.id.relative_chage_design)
    RelativeLayout relative_chage_design;

    @BindView(R.id.swap_refreash)
    SwipeRefreshLayout swap_refreash;

    /**
     * Performs the remove-favorite request; it is created in onCreate with this activity.
     */
    private SellRepository favoriteHelper;

    /**
     * Posts an add-favorite request for one product. The category, first subcategory id and the
     * product's register id (sent as company_id) come from the tapped row. The row already shows
     * as favorite before this call.
     */
    private void addToFavorites(String productId, String categoryId, String subCategoryId, String companyId) {
        // Shown before the request is queued and dismissed in the success, error and failure paths
        // of the callback.
        loadingDialog.show();
        {
            Map<String, String> header = new HashMap<String, String>();
            header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            Map<String, String> so = new HashMap<>();
            // Account ids are read from stored preferences at the moment of the tap, not from the
            // userId field captured in onCreate.
            so.put("register_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));
            so.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
            so.put("category_id", categoryId);
            so.put("sub_category_id", subCategoryId);
            so.put("product_id", productId);
            so.put("company_id", companyId);
            so.put("system_env", "2");
            // Logs each body entry so the exact request can be checked in the log.
            for (String key : so.keySet()) {
                Logger.log("Map=key" + key + "==" + so.get(key));
            }
            final ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            apiService.favoriteProduct(header, so).enqueue(new retrofit2.Callback<CommanModel>() {
                @Override
                public void onResponse(retrofit2.Call<CommanModel> call, Response<CommanModel> response) {
                    try {
                        if (response.isSuccessful()) {
                            CommanModel commanModel = response.body();
                            loadingDialog.dismiss();
                            // HTTP success still carries an app-level code. Only 200 gives the
                            // success toast; any other code shows the server's own message.
                            if (commanModel.getCode() == 200) {
                                ToastHelper.INSTANCE.showSuccess(ProductListActivity.this, commanModel.getMessage(), Boolean.TRUE);
                            } else {
                                PrefsHelper.showMessage(getApplicationContext(), commanModel.getMessage());
                            }
                        } else {
                            // A non-2xx reply shows a generic technical error without reading the
                            // body.
                            loadingDialog.dismiss();
                            ToastHelper.INSTANCE.showFailure(ProductListActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                        }
                    } catch (Exception e) {
                        ToastHelper.INSTANCE.showFailure(ProductListActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<CommanModel> call, final Throwable t) {
                    try {
                        loadingDialog.dismiss();
                        System.out.println("Error" + t.getMessage());
                        ToastHelper.INSTANCE.showFailure(ProductListActivity.this, getString(R.string.error), Boolean.TRUE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Delegates to SellRepository.fetchCommon with the user and product ids. The callback reacts
     * only to a CommanModel whose code is 200, so any other outcome gives the user no message.
     */
    private void removeFromFavorites(String userId, String productId) {
        favoriteHelper.fetchCommon("" + userId, productId,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object result) {
                        if (result instanceof CommanModel) {
                            CommanModel data = (CommanModel) result;
                            if (data.getCode() == 200) {
                                ToastHelper.INSTANCE.showSuccess(ProductListActivity.this, data.getMessage(), Boolean.TRUE);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Builds a new layout manager and adapter over the current productList. It runs after each
     * first page and after each layout toggle, and does nothing while the list is empty.
     */
    private void setupProductList() {
        if (productList.size() > 0) {
            layoutManager = new LinearLayoutManager(this);
            recyclerview_productList.setLayoutManager(layoutManager);
            adapter = new ProductListAdapter(this, productList, viewType);
            recyclerview_productList.setAdapter(adapter);
            // The listener reads isLastPage and isLoading live through these overrides, so the
            // fields set by loadProducts and the filter handlers decide when the next page is
            // requested.
            recyclerview_productList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                @Override
                protected void loadMoreItems() {
                    if (hasMore) {
                        // Marked as loading before the request so further scroll events are
                        // ignored until the response clears the flag.
                        isLoading = true;
                        loadProducts();
                    }
                }
            });
            // Each callback receives the adapter position and indexes straight into productList,
            // so the list and adapter contents must stay in step.
            adapter.setActionListener(new ProductListAdapter.ProductActionListener() {
                @Override
                public void onFavouriteClick(int position) {
                    String subcategoryId = "";
                    try {
                        // Products can carry several comma-separated subcategory ids; only the
                        // first is sent. For example, "12,15" gives "12", and a value without
                        // commas is used whole.
                        String[] arrayOfString = productList.get(position).getSubCategory().split(",");
                        subcategoryId = arrayOfString[0];
                        Logger.log("Subcategory_ID" + subcategoryId);
                    } catch (Exception e) {
                        System.out.print("Subcategory_ID--" + productList.get(position).getSubCategory());
                        subcategoryId = productList.get(position).getSubCategory();
                    }
                    // The row is marked and rebound at once, before the server answers.
                    productList.get(position).isProductFavorite = 1;
                    adapter.notifyItemChanged(position);
                    addToFavorites(productList.get(position).getId(), productList.get(position).getCategory(), subcategoryId, productList.get(position).getRegisterId());
                }

                @Override
                public void onUnfavouriteClick(int position) {
                    String subcategoryId = "";
                    try {
                        String[] arrayOfString = productList.get(position).getSubCategory().split(",");
                        subcategoryId = arrayOfString[0];
                        Logger.log("Subcategory_ID" + subcategoryId);
                    } catch (Exception e) {
                        System.out.print("Subcategory_ID--" + productList.get(position).getSubCategory());
                        subcategoryId = productList.get(position).getSubCategory();
                    }
                    productList.get(position).isProductFavorite = 0;
                    adapter.notifyItemChanged(position);
                    // The flag is cleared and the row rebound even when offline, but the removal
                    // request is only sent when the network is available.
                    if (NetworkUtil.isNetworkAvailable(ProductListActivity.this)) removeFromFavorites(userId, productList.get(position).getId());
                }

                @Override
                public void onWhatsappClick(int position) {
                    String whatsAppNumber = PrefsHelper.getString(getApplicationContext(), "whatsapp");
                    // Uri.encode percent-encodes the message so its newlines and spaces survive in
                    // the query string; the phone number is inserted as stored.
                    String url = "https://api.whatsapp.com/send?phone=" + whatsAppNumber + "&text=" + Uri.encode("Inquiry For\nProduct Name :- " + productList.get(position).getProductName() + "\nCompany Name :- " + productList.get(position).getRegCompany());
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    // The inquiry is tracked right after the chat is launched, using the stored
                    // profile values.
                    InquiryTracker.track(PrefsHelper.getString(getApplicationContext(), "NAME"), PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"), PrefsHelper.getString(getApplicationContext(), "EMAIL"), PrefsHelper.getString(getApplicationContext(), "USER_ID"));

                }

                @Override
                public void onQuoteClick(int position) {
                    String companyAddress = null;
                    // Only the first comma-separated part of the area is kept. For example,
                    // company "Acme", area "Sector 5, Phase 2" and city "pune" give "Acme | Sector
                    // 5, " followed by the formatted city.
                    if (!TextUtils.isEmpty(productList.get(position).getRegArea())) {
                        String[] area = productList.get(position).getRegArea().split(",");
                        companyAddress = productList.get(position).getRegCompany() + " | " + area[0] + ", " + NetworkUtil.formatText(productList.get(position).getCityName());
                    } else {
                        companyAddress = productList.get(position).getRegCompany() + " | " + NetworkUtil.formatText(productList.get(position).getCityName());
                    }
                    String productPrice = "";
                    if (!TextUtils.isEmpty(productList.get(position).getSellPrice())) {
                        String s = productList.get(position).getSellPrice();
                        // Drops the decimals by splitting on a literal dot. For example, "1500.00"
                        // with unit "kg" gives "₹ 1500 /kg", while ".50" leaves an empty first
                        // part, so no price is sent.
                        String[] p = s.split("\\.");
                        if (p[0] != null && !p[0].isEmpty()) {
                            productPrice = "₹ " + p[0] + " /" + productList.get(position).getProductUnit();
                        } else {
                            productPrice = "";
                        }
                    }
                    Intent in = new Intent(ProductListActivity.this, InquirySendActivity.class);
                    in.putExtra("COMPANY_REGISTER_ID", productList.get(position).getRegisterId());
                    in.putExtra("PRODUCT_ID", productList.get(position).getId());
                    in.putExtra("NOTREGISTER", true);
                    in.putExtra("PRODUCTNAME", productList.get(position).getProductName());
                    in.putExtra("PRODUCTPRICRS", productPrice);
                    in.putExtra("COMPANYADDRESS", companyAddress);
                    in.putExtra("INQUIRY_SEND_PAGE", productList.get(position).getProductName() + "-" + subCategoryName+" SubCat-btn_quote");
                    // Request code 123 is matched in onActivityResult to pass a completed inquiry
                    // back to this screen's caller.
                    startActivityForResult(in, 123);
                }

                @Override
                public void onContactSupplierClick(int position) {
                    String companyAddress = null;
                    if (!TextUtils.isEmpty(productList.get(position).getRegArea())) {
                        String[] area = productList.get(position).getRegArea().split(",");
                        companyAddress = productList.get(position).getRegCompany() + " | " + area[0] + ", " + NetworkUtil.formatText(productList.get(position).getCityName());
                    } else {
                        companyAddress = productList.get(position).getRegCompany() + " | " + NetworkUtil.formatText(productList.get(position).getCityName());
                    }
                    String productPrice = "";
                    if (!TextUtils.isEmpty(productList.get(position).getSellPrice())) {
                        String s = productList.get(position).getSellPrice();
                        String[] p = s.split("\\.");
                        if (p[0] != null && !p[0].isEmpty()) {
                            productPrice = "₹ " + p[0] + " /" + productList.get(position).getProductUnit();
                        } else {
                            productPrice = "";
                        }
                    }
                    // Sends the same extras as onQuoteClick; only the INQUIRY_SEND_PAGE tag
                    // differs, naming the contact supplier button.
                    startActivityForResult(new Intent(ProductListActivity.this, InquirySendActivity.class).putExtra("COMPANY_REGISTER_ID", productList.get(position).getRegisterId()).putExtra("PRODUCT_ID", productList.get(position).getId()).putExtra("NOTREGISTER", true).putExtra("PRODUCTNAME", productList.get(position).getProductName()).putExtra("PRODUCTPRICRS", productPrice).putExtra("COMPANYADDRESS", companyAddress).putExtra("INQUIRY_SEND_PAGE", productList.get(position).getProductName() + "-" + subCategoryName+" SubCat-btn_contact_supplier"), 123);
                }

                @Override
                public void onCompanyInfoClick(int position) {
                    // The product's register id is what identifies the company on the info screen.
                    startActivity(new Intent(ProductListActivity.this, CompanyInfoActivity.class).putExtra("company_id", productList.get(position).getRegisterId()));
                }

                @Override
                public void onDetailsClick(int position, CardView shareElement) {
                    Intent intent = new Intent(ProductListActivity.this, ProductDescriptionActivity.class);

                    intent.putExtra("product_id", productList.get(position).getId());
                    intent.putExtra("product_name", productList.get(position).getProductName());

                    // Create scene transition option
                    androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(ProductListActivity.this, shareElement, "simple_activity_transition");

                    // Start with animation
                    startActivity(intent, options.toBundle());
                }
            });
        }
    }

    /**
     * Type "1" lists seller types and "2" lists subcategories; any other value leaves an empty
     * chip group. Chips are created fresh each time the dialog opens and carry only the name,
     * which is later matched back to a model.
     */
    private void showFilterDialog(String type) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_select_category);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        ChipGroup chipGroup = dialog.findViewById(R.id.chip_group);
        if (type.equalsIgnoreCase("2")) {
            txt_title.setText("Select Subcategory");
            for (SubCategoryModel model : subCategoryList) {
                Chip chip = new Chip(chipGroup.getContext());
                chip.setText(model.getName());
                chip.setClickable(true);
                chip.setCheckable(true);
                chipGroup.addView(chip);
            }
        } else if (type.equalsIgnoreCase("1")) {
            txt_title.setText("Select Seller Type");

            // Add "All" option at the BEGINNING, once
            if (typeList.isEmpty() || !"0".equals(typeList.get(0).getId())) {
                typeList.add(0, new TypeModel("0", "All"));
            }

            for (TypeModel model : typeList) {
                Chip chip = new Chip(chipGroup.getContext());
                chip.setText(model.getName());
                chip.setClickable(true);
                chip.setCheckable(true);
                chipGroup.addView(chip);
            }
        }


        // Make the chips single-selection
        chipGroup.setSingleSelection(true);

        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                Chip chip = group.findViewById(checkedId);
                // The lookup gives null when the change leaves no chip checked; the dialog then
                // stays open.
                if (chip != null) {


                    if (type.equalsIgnoreCase("1")) {

                        // Names are compared without case. Each model whose name matches triggers
                        // its own reset and reload.
                        for (TypeModel model : typeList) {
                            if (model.getName().equalsIgnoreCase(chip.getText().toString())) {
                                sellerTypeId = model.getId();
                                txt_seller_type.setText("Seller Type\n" + model.getName());
                                // Resetting paging and emptying the list before loadProducts makes
                                // the request go out as page "0" and lets the response replace the
                                // lists and the adapter.
                                isLoading = false;
                                isLastPage = false;
                                if (productList.size() > 0) {
                                    productList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                if (NetworkUtil.isNetworkAvailable(ProductListActivity.this))
                                    loadProducts();
                            }
                        }
                    } else if (type.equalsIgnoreCase("2")) {
                        for (SubCategoryModel model : subCategoryList) {
                            if (model.getName().equalsIgnoreCase(chip.getText().toString())) {
                                subCategoryId = model.getId();
                                categoryId = model.getCategory();

                                // Reset seller type filter when subcategory changes
                                sellerTypeId = ""; // Reset to show all
                                txt_seller_type.setText("Seller Type");

                                subCategoryName = model.getName();
                                // Capitalises only the first letter for the title; for example
                                // "bricks" becomes "Bricks".
                                getSupportActionBar().setTitle(subCategoryName.substring(0, 1).toUpperCase() + subCategoryName.substring(1));
                                isLoading = false;
                                isLastPage = false;
                                if (productList.size() > 0) {
                                    productList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                if (NetworkUtil.isNetworkAvailable(ProductListActivity.this))
                                    loadProducts();
                            }
                        }
                    }
                    // Closes after any non-null chip is chosen, whether or not a model matched it.
                    dialog.dismiss();
                    Logger.log("SELECTED :- " + chip.getText().toString());
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // Passes success up to whoever started this screen, so it can tell an inquiry was sent
            // from here.
            setResult(RESULT_OK, new Intent());
        } else if (requestCode == 1234 && resultCode == RESULT_OK) {
            txt_city_name.setText(data.getStringExtra("cityname"));
            // A type of "1" means a specific city was chosen, so its id is kept along with its
            // coordinates. Any other type keeps only the coordinates and clears the city id.
            if (data.getStringExtra("type").equalsIgnoreCase("1")) {
                cityId = data.getStringExtra("cityid");
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
            } else {
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                cityId = "";
            }
            // Same reset as the other filters, so the reload starts again from the first page.
            isLoading = false;
            isLastPage = false;
            if (productList.size() > 0) {
                productList.clear();
                adapter.notifyDataSetChanged();
            }
            if (NetworkUtil.isNetworkAvailable(ProductListActivity.this)) loadProducts();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == relative_city) {
            startActivityForResult(new Intent(ProductListActivity.this, CityChoiceActivity.class), 1234);
        } else if (v == relative_subcategory) {
            showFilterDialog("2");
        } else if (v == relative_seller_type) {
            showFilterDialog("1");
        } else if (v == relative_chage_design) {
            if (viewType.equalsIgnoreCase("1")) {
                // Context.getDrawable(int) needs API 21, so on older devices the tap leaves the
                // layout unchanged. The icon shows the other mode, and setupProductList rebuilds
                // the adapter with the new viewType.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    img_change_design.setImageDrawable(getDrawable(R.drawable.ic_laptop));
                    viewType = "2";
                    setupProductList();
                }
            } else if (viewType.equalsIgnoreCase("2")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    img_change_design.setImageDrawable(getDrawable(R.drawable.ic_format_list_bulleted_black_24dp));
                    viewType = "1";
                    setupProductList();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        loadingDialog = LoadingDialog.create(this);
        // The loading animation loops until the first response hides or replaces it.
        av_from_code.setAnimation("glow_loading_old.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);
        subCategoryId = getIntent().getStringExtra("subcategory_id");
        subCategoryName = getIntent().getStringExtra("subcategory_name");
        categoryId = getIntent().getStringExtra("category_id");
        // Sent as login_user_id with every page request and used when removing favorites.
        userId = PrefsHelper.getString(getApplicationContext(), "USER_ID");
        cityId = getIntent().getStringExtra("city_id");
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        getSupportActionBar().setTitle(subCategoryName.substring(0, 1).toUpperCase() + subCategoryName.substring(1));

        productList = new ArrayList<>();
        typeList = new ArrayList<>();
        cityList = new ArrayList<>();
        subCategoryList = new ArrayList<>();
        favoriteHelper = new SellRepository(this);
        relative_city.setOnClickListener(this);
        relative_seller_type.setOnClickListener(this);
        relative_subcategory.setOnClickListener(this);
        relative_chage_design.setOnClickListener(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The first page is only requested when online. Otherwise the loading animation keeps
        // playing until the user refreshes.
        if (NetworkUtil.isNetworkAvailable(this)) loadProducts();

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        relative_blink.startAnimation(blinkAnimation);

        swap_refreash.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is dismissed at once; the cleared list makes loadProducts
                // show the Lottie loader instead.
                swap_refreash.setRefreshing(false);
                isLoading = false;
                isLastPage = false;
                if (productList.size() > 0) {
                    productList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (NetworkUtil.isNetworkAvailable(ProductListActivity.this)) loadProducts();

            }
        });
        relative_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String whatsAppNumber = PrefsHelper.getString(getApplicationContext(), "whatsapp");
                // Unlike the per-row version, this message names only the subcategory.
                String url = "https://api.whatsapp.com/send?phone=" + whatsAppNumber + "&text=" + Uri.encode("Inquiry For\nCategory Name :- " + subCategoryName);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                InquiryTracker.track(PrefsHelper.getString(getApplicationContext(), "NAME"), PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"), PrefsHelper.getString(getApplicationContext(), "EMAIL"), PrefsHelper.getString(getApplicationContext(), "USER_ID"));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_description, menu);
        menu.findItem(R.id.nav_fevourite).setVisible(false);
        menu.findItem(R.id.nav_share).setVisible(false);
        menu.findItem(R.id.nav_fevourite_list).setVisible(false);
        menu.findItem(R.id.nav_home).setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.nav_search:
                startActivity(new Intent(ProductListActivity.this, SearchActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends one page request with the current filters and applies the reply. Whether it is the
     * first page depends only on productList being empty. The first page replaces the lists and
     * adapter, later pages append, and 404 or 400 replies end paging or show the empty state.
     */
    public void loadProducts() {
        // The full-screen loader appears only for a first page.
        if (productList.size() == 0) av_from_code.setVisibility(View.VISIBLE);

        Map<String, String> header = new HashMap<String, String>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> so = new HashMap<>();
        so.put("subcategory_id", subCategoryId);
        // Null or empty filters are sent as empty strings, so every key is always present in the
        // request.
        if (TextUtils.isEmpty(cityId)) so.put("id_city", "");
        else so.put("id_city", cityId);

        if (TextUtils.isEmpty(sellerTypeId)) {
            so.put("id_filter", "");
        } else {
            so.put("id_filter", sellerTypeId);
        }
        if (TextUtils.isEmpty(latitude)) so.put("city_current_lat", "");
        else so.put("city_current_lat", latitude);
        if (TextUtils.isEmpty(longitude)) so.put("city_current_lng", "");
        else so.put("city_current_lng", longitude);
        so.put("login_user_id", userId);
        // page_count counts rows, not pages. For example, an empty list sends "0", and with 20
        // rows loaded it sends "21".
        if (productList.size() == 0) so.put("page_count", "0");
        else so.put("page_count", String.valueOf(productList.size() + 1));
        if (!TextUtils.isEmpty(categoryId)) {
            so.put("category_id", categoryId);
        } else {
            so.put("category_id", "");
        }
        for (String key : so.keySet()) {
            Logger.log("Map=key" + key + "==" + so.get(key));
        }
        final ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        // Retrofit on Android delivers these callbacks on the main thread, so views and lists are
        // touched here directly.
        apiService.getSubcategoryProducts(header, so).enqueue(new retrofit2.Callback<ProductListResponceModel>() {
            @Override
            public void onResponse(retrofit2.Call<ProductListResponceModel> call, Response<ProductListResponceModel> response) {
                try {
                    // The body is read before the status check; for non-2xx replies Retrofit
                    // leaves it null, hence the null checks in the outer else branch.
                    ProductListResponceModel productListResponceModel = response.body();
                    if (response.isSuccessful()) {
                        av_from_code.setVisibility(View.GONE);
                        av_from_code.clearAnimation();
                        if (productListResponceModel.getCode() == 200) {
                            // For a first page, productList is switched to the response's own
                            // list, and setupProductList then builds the adapter over that list.
                            // Later pages add to it with addAll.
                            if (productList.size() == 0) {
                                typeList = new ArrayList<>();
                                subCategoryList = new ArrayList<>();
                                cityList = new ArrayList<>();
                                hasMore = true;
                                productList = (ArrayList<ProductListModel>) productListResponceModel.getData();
                                typeList = (ArrayList<TypeModel>) productListResponceModel.getType();
                                subCategoryList = (ArrayList<SubCategoryModel>) productListResponceModel.getSubCategory();
                                cityList = (ArrayList<CityListModel>) productListResponceModel.getCity();
                                setupProductList();
                                adapter.enableLoadMore();
                            } else {
                                // The new rows are appended to the list the adapter already holds,
                                // so a data change notice is enough to show them.
                                productList.addAll(productListResponceModel.getData());
                                adapter.notifyDataSetChanged();
                                adapter.disableLoadMore();
                                // Cleared only after the rows are in place, letting the scroll
                                // listener request the next page.
                                isLoading = false;
                                adapter.enableLoadMore();
                            }

                        } else if (productListResponceModel.getCode() == 404) {
                            // A 404 is handled as the end of results. It clears the loading flag,
                            // and if rows already exist it removes the footer; otherwise it shows
                            // the empty-status animation.
                            isLoading = false;
                            // The footer holds the last row's place, so that row is bound again as a product.
                            if (productList.size() > 0) {
                                adapter.disableLoadMore();
                                adapter.notifyItemChanged(productList.size() - 1);
                            } else {
                                av_from_code.setVisibility(View.GONE);
                                av_from_code.setVisibility(View.VISIBLE);
                                av_from_code.setAnimation("empty_status.json");
                                av_from_code.playAnimation();
                                av_from_code.loop(true);
                            }
                        } else if (productListResponceModel.getCode() == 400) {
                            // A 400 shows the empty-status animation and sets isLastPage, so the
                            // scroll listener stops asking for more.
                            av_from_code.setVisibility(View.VISIBLE);
                            av_from_code.setAnimation("empty_status.json");
                            av_from_code.playAnimation();
                            av_from_code.loop(true);
                            isLastPage = true;
                            adapter.disableLoadMore();
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other app code shows the server's message and leaves the list as
                            // it is.
                            PrefsHelper.showMessage(getApplicationContext(), productListResponceModel.getMessage());
                        }
                    } else {
                        // For non-2xx replies the body is usually null, so this normally falls
                        // through to the last branch, which shows the HTTP status message.
                        if (productListResponceModel != null && productListResponceModel.getCode() == 404) {
                            isLoading = false;
                            if (productList.size() > 0) adapter.disableLoadMore();
                            else {
                                av_from_code.setVisibility(View.GONE);
                                av_from_code.setVisibility(View.VISIBLE);
                                av_from_code.setAnimation("empty_status.json");
                                av_from_code.playAnimation();
                                av_from_code.loop(true);
                            }
                        } else if (productListResponceModel != null && productListResponceModel.getCode() == 400) {
                            av_from_code.setVisibility(View.VISIBLE);
                            av_from_code.setAnimation("empty_status.json");
                            av_from_code.playAnimation();
                            av_from_code.loop(true);
                            PrefsHelper.showMessage(getApplicationContext(), productListResponceModel.getMessage());
                        } else {
                            av_from_code.setVisibility(View.GONE);
                            av_from_code.setVisibility(View.VISIBLE);
                            av_from_code.setAnimation("empty_status.json");
                            av_from_code.playAnimation();
                            av_from_code.loop(true);
                            ToastHelper.INSTANCE.showFailure(ProductListActivity.this, response.message(), Boolean.TRUE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(ProductListActivity.this, getString(R.string.technical_error), Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ProductListResponceModel> call, final Throwable t) {
                try {
                    isLoading = false;
                    av_from_code.setVisibility(View.GONE);
                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(ProductListActivity.this, getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}

/*
 * Builds a home screen from two sources: a chain of REST calls and three local ORMLite tables.
 * When the view is created, every section card is hidden, a looping loading animation starts, the
 * category request is sent, and the local tables are read straight away. The remote loads run one
 * after another, each starting only when the one before succeeds: categories, then the city
 * directory, then wholesale markets, then countries. Each section's card is shown only when its
 * own data arrives. Taps go either to one shared onClick, which compares view identity, or to
 * per-adapter listeners that open activities or swap in a fragment.
 */
package com.fenridor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.fenridor.R;
import com.fenridor.activity.AllCityActivity;
import com.fenridor.activity.CityCategoryActivity;
import com.fenridor.activity.CompanyInfoActivity;
import com.fenridor.activity.DatabaseCategoryActivity;
import com.fenridor.activity.DatabaseCompanyActivity;
import com.fenridor.activity.DatabaseProductListActivity;
import com.fenridor.activity.InquirySendActivity;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.activity.ProductListActivity;
import com.fenridor.activity.SearchActivity;
import com.fenridor.activity.TextileIndustryActivity;
import com.fenridor.activity.WholesaleMarketCountryActivity;
import com.fenridor.adpter.DatabaseProductAdapter1;
import com.fenridor.adpter.DatabaseSubcategoryAdapter;
import com.fenridor.adpter.DatabaseSupplierAdapter;
import com.fenridor.adpter.HomeCategoryAdpter;
import com.fenridor.adpter.HomeCountryAdapter;
import com.fenridor.adpter.HomeIndiaDirectoryAdapter;
import com.fenridor.adpter.WholesaleMarketAdapter;
import com.fenridor.database.DatabaseCompanyModel;
import com.fenridor.database.DatabaseProductList;
import com.fenridor.database.DatabaseSubcategoryModel;
import com.fenridor.database.Database_Helper;
import com.fenridor.model.IndiaCategory.CityCategoryMainModel;
import com.fenridor.model.IndiaCategory.CityCategoryMainResponceModel;
import com.fenridor.model.WholesaleMarket.WholesaleMarketList;
import com.fenridor.model.WholesaleMarket.WholesaleMarketListResponceModel;
import com.fenridor.model.category.CategoryModel;
import com.fenridor.model.category.CategoryResponceModel;
import com.fenridor.model.country.CountryModel;
import com.fenridor.model.country.CountryResponceModel;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import com.j256.ormlite.dao.Dao;

import retrofit2.Call;
import retrofit2.Callback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.facebook.appevents.AppEventsLogger;

import retrofit2.Response;

/**
 * Fragment for the home screen; it implements View.OnClickListener so that one handler serves the
 * nine views registered in initialize.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Bound views stay null until ButterKnife.bind runs in onCreateView, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.linear_main)
    LinearLayout linear_main;
    @BindView(R.id.recyclerview_category_home)
    RecyclerView recyclerview_category_home;
    @BindView(R.id.img_quote)
    ImageView img_quote;
    @BindView(R.id.relative_city)
    RecyclerView relative_city;
    @BindView(R.id.txt_view_more)
    TextView txt_view_more;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;
    @BindView(R.id.recyclerview_market)
    RecyclerView recyclerview_market;
    @BindView(R.id.recyclerview_country)
    RecyclerView recyclerview_country;
    @BindView(R.id.linear_search)
    LinearLayout linear_search;
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    @BindView(R.id.recyclerview_related_iteam)
    RecyclerView recyclerview_related_iteam;
    @BindView(R.id.recyclerview_product_interest)
    RecyclerView recyclerview_product_interest;
    @BindView(R.id.recyclerview_related_subcategory)
    RecyclerView recyclerview_related_subcategory;
    @BindView(R.id.recyclerview_related_company)
    RecyclerView recyclerview_related_company;
    /**
     * Every section card is hidden in initialize and shown only by the loader that fills it, so a
     * failed load leaves its card hidden.
     */
    @BindView(R.id.card_wholesale_market)
    CardView card_wholesale_market;
    @BindView(R.id.card_global_business)
    CardView card_global_business;
    @BindView(R.id.card_india_best_directory)
    CardView card_india_best_directory;
    @BindView(R.id.card_category)
    CardView card_category;
    /**
     * The previous and next cards share one action in onClick: both open the full city list.
     */
    @BindView(R.id.card_previous)
    CardView card_previous;
    @BindView(R.id.card_next)
    CardView card_next;
    @BindView(R.id.txt_view_product_interest)
    TextView txt_view_product_interest;
    @BindView(R.id.txt_view_product_interest2)
    TextView txt_view_product_interest2;
    @BindView(R.id.txt_view_subcategory)
    TextView txt_view_subcategory;
    @BindView(R.id.card_product_interest)
    CardView card_product_interest;
    @BindView(R.id.card_related_subcategory)
    CardView card_related_subcategory;
    @BindView(R.id.card_related_company)
    CardView card_related_company;
    @BindView(R.id.txt_view_related_company)
    TextView txt_view_related_company;


    /**
     * Lists filled from network responses; each is replaced by the response's list, and the click
     * listeners read these fields when a tap happens.
     */
    private ArrayList<CountryModel> countries;
    private ArrayList<CityCategoryMainModel> cityCategories;
    private ArrayList<WholesaleMarketList> wholesaleMarkets;
    private List<CategoryModel> categories;

    /**
     * The city adapter is kept in a field, unlike the other network adapters, which are local to
     * their setup methods.
     */
    private HomeIndiaDirectoryAdapter cityAdapter;

    /**
     * Rows read from the local tables in loadRelatedData; the adapters and their click listeners
     * index into these same lists.
     */
    private ArrayList<DatabaseProductList> products;
    private ArrayList<DatabaseSubcategoryModel> subcategories;
    private ArrayList<DatabaseCompanyModel> companies;

    private DatabaseProductAdapter1 productAdapter;
    private DatabaseSupplierAdapter supplierAdapter;
    private DatabaseSubcategoryAdapter subcategoryAdapter;

    /**
     * Assigned in initialize, so getDatabaseHelper returns this instance instead of asking
     * OpenHelperManager.
     */
    private Database_Helper databaseHelper = null;

    private Dao<DatabaseProductList, Integer> productDao;
    private Dao<DatabaseSubcategoryModel, Integer> subcategoryDao;
    private Dao<DatabaseCompanyModel, Integer> companyDao;

    /**
     * ButterKnife.bind must run before initialize, because initialize sets listeners, visibility
     * and the animation on the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        initialize();
        return view;
    }


    /**
     * Sets up empty lists, starts the loader animation, sends the first request, wires the click
     * targets, hides all cards, then fills the local-data sections.
     */
    private void initialize() {
        // Created before loadRelatedData runs, so the lazy branch in getDatabaseHelper is skipped.
        databaseHelper = new Database_Helper(getContext());

        countries = new ArrayList<>();
        companies = new ArrayList<>();
        products = new ArrayList<>();
        subcategories = new ArrayList<>();
        // Starts empty so that the previous/next tap can pass a non-null list even before the city
        // directory response arrives.
        cityCategories = new ArrayList<>();

        // The animation loops until a category response or failure hides it; later requests in the
        // chain do not touch it.
        av_from_code.setAnimation("glow_loading_old.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);

        categories = new ArrayList<>();
        new ArrayList<>();
        wholesaleMarkets = new ArrayList<>();

        //call Api Method Category
        loadCategories();

        linear_search.setOnClickListener(this);
        img_quote.setOnClickListener(this);
        card_next.setOnClickListener(this);
        card_previous.setOnClickListener(this);
        txt_view_more.setOnClickListener(this);
        txt_view_product_interest.setOnClickListener(this);
        txt_view_product_interest2.setOnClickListener(this);
        txt_view_subcategory.setOnClickListener(this);
        txt_view_related_company.setOnClickListener(this);

        // enqueue only schedules the request, so these cards are hidden before any callback can
        // show them.
        card_category.setVisibility(View.GONE);
        card_wholesale_market.setVisibility(View.GONE);
        card_india_best_directory.setVisibility(View.GONE);
        card_global_business.setVisibility(View.GONE);
        card_product_interest.setVisibility(View.GONE);
        card_related_subcategory.setVisibility(View.GONE);
        card_related_company.setVisibility(View.GONE);

        //call table data
        loadRelatedData();
    }

    /**
     * Starts the remote chain. Success needs both an HTTP 2xx status and a body code of 200, and
     * only then is the city directory requested. Any other outcome ends the chain, so none of the
     * later network cards appear.
     */
    private void loadCategories() {
        Call<CategoryResponceModel> call = ApiClient.getInstance()
                .create(ApiService.class)
                .getAllCategories();
        call.enqueue(new Callback<CategoryResponceModel>() {
            @Override
            public void onResponse(Call<CategoryResponceModel> call, Response<CategoryResponceModel> response) {
                //HideProgress Bar fro category
                av_from_code.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // Checks the code carried in the JSON body, which is separate from the
                        // HTTP status tested above.
                        if (response.body().getCode() == 200) {
                            //show category main cardview
                            card_category.setVisibility(View.VISIBLE);
                            linear_main.setVisibility(View.VISIBLE);

                            CategoryResponceModel model = response.body();
                            // The field is replaced by the response list, and the adapter and its
                            // listener below share that same list, so click positions match the
                            // rows shown.
                            categories = model.getData();
                            Logger.log("category..." + categories.size());
                            // Three-column vertical grid for the category tiles.
                            recyclerview_category.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
                            HomeCategoryAdpter adapter = new HomeCategoryAdpter(HomeFragment.this, categories);
                            recyclerview_category.setAdapter(adapter);
                            adapter.setOnCategoryActionListener(new HomeCategoryAdpter.OnCategoryActionListener() {
                                // The adapter's "more" tile opens the full category fragment, the
                                // same action as the view-more text in onClick.
                                @Override
                                public void onMoreClick(int position) {
                                    getActivity().setTitle(getString(R.string.all_categories));
                                    showFragment(new CategoryFragment());
                                }

                                @Override
                                public void onCategoryClick(int position) {

                                    // Logs a Facebook app event carrying the tapped category's
                                    // name before navigating.
                                    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Category Name", categories.get(position).getName());
                                    logger.logEvent("fb_mobile_content_view", bundle);

                                    getActivity().setTitle(categories.get(position).getName());
                                    // The subcategory fragment gets the id and name as arguments
                                    // and replaces the home fragment in the shared container, so
                                    // back returns here.
                                    Fragment fragment = new SubCategoryFragment();
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("category_id", categories.get(position).getId());
                                    bundle1.putString("category_name", categories.get(position).getName());
                                    fragment.setArguments(bundle1);
                                    showFragment(fragment);
                                }
                            });

                            //call City Category Api method
                            loadCityCategories();

                        }
                        else {
                            // An HTTP success whose body code is not 200 hides the main layout and
                            // the category card, then shows the HTTP status message.
                            linear_main.setVisibility(View.GONE);
                            card_category.setVisibility(View.GONE);
                            ToastHelper.INSTANCE.showInfo(getActivity(), response.message(), true);
                        }
                    } else {
                        ToastHelper.INSTANCE.showInfo(getActivity(), response.message(), true);
                    }
                } catch (Exception e) {

                    // Any exception in the handler, for example from a missing body, only hides
                    // the loader; no message is shown.
                    av_from_code.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponceModel> call, Throwable t) {
                try {
                    av_from_code.setVisibility(View.GONE);
                    ToastHelper.INSTANCE.showInfo(getActivity(), "Server Side Error", true);
                    System.out.print("Erroe" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Last link in the chain, called only from setupMarketList. It runs only when the wholesale
     * market list was non-empty, so any earlier failure leaves the global business card hidden.
     */
    private void loadCountries() {

        Call<CountryResponceModel> call = ApiClient.getInstance()
                .create(ApiService.class)
                .getCountries();
        call.enqueue(new Callback<CountryResponceModel>() {
            @Override
            public void onResponse(Call<CountryResponceModel> call, Response<CountryResponceModel> response) {

                try {
                    if (response.isSuccessful()) {
                        // Unlike the other loaders, this tests the HTTP status itself, so only an
                        // exact 200 passes; another 2xx code shows nothing and no message.
                        if (response.code() == 200) {

                            //show card view global trading business
                            card_global_business.setVisibility(View.VISIBLE);

                            CountryResponceModel model = response.body();
                            countries = (ArrayList<CountryModel>) model.getData();
                            if (countries != null && countries.size() > 0)
                                setupCountryList();

                            Logger.log("SizeOfCountry---" + countries.size() + "\n" + model.getMessage());
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), response.message(), true);
                    }
                } catch (Exception e) {
                    // Any exception in the handler is turned into a generic technical-error toast.
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<CountryResponceModel> call, Throwable t) {
                try {
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.error), true);
                    System.out.println("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The list is shuffled in place before the adapter gets it, so the country order changes on
     * each load. The click listener reads the same shuffled list, so positions still match.
     */
    private void setupCountryList() {
        recyclerview_country.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Collections.shuffle(countries);
        HomeCountryAdapter adapter = new HomeCountryAdapter(getContext(), countries);
        recyclerview_country.setAdapter(adapter);
        adapter.setOnCountryClickListener(new HomeCountryAdapter.OnCountryClickListener() {
            @Override
            public void onItemClick(int position) {
                // TextileIndustryActivity receives the tapped country's name and id.
                startActivity(new Intent(getContext(), TextileIndustryActivity.class)
                        .putExtra("name", countries.get(position).getName())
                        .putExtra("country_id", countries.get(position).getId()));
            }
        });
    }

    /**
     * Second link: fetches the city directory and, on body code 200, always requests wholesale
     * markets next, even when the directory list is empty. Errors are shown through
     * PrefsHelper.showMessage.
     */
    private void loadCityCategories() {
        Call<CityCategoryMainResponceModel> call = ApiClient.getInstance()
                .create(ApiService.class).
                        getIndiaDirectory();
        call.enqueue(new Callback<CityCategoryMainResponceModel>() {
            @Override
            public void onResponse(Call<CityCategoryMainResponceModel> call, Response<CityCategoryMainResponceModel> response) {
                // The body is read before the try, so its message can be shown on both the non-200
                // path and the non-2xx path.
                CityCategoryMainResponceModel model = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (model.getCode() == 200) {
                            card_india_best_directory.setVisibility(View.VISIBLE);
                            cityCategories = (ArrayList<CityCategoryMainModel>) model.getData();
                            // The grid is set up only when there are entries; the card itself was
                            // already made visible above.
                            if (cityCategories != null && cityCategories.size() > 0)
                                setupCityDirectory();

                            // Runs whether or not the directory had entries, so an empty directory
                            // does not stop the chain.
                            loadWholesaleMarkets();
                        } else
                            PrefsHelper.showMessage(getContext(), model.getMessage());
                    } else
                        PrefsHelper.showMessage(getContext(), model.getMessage());
                } catch (Exception e) {

                    // An exception's message is shown to the user instead of being logged.
                    PrefsHelper.showMessage(getContext(), e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CityCategoryMainResponceModel> call, Throwable t) {
                PrefsHelper.showMessage(getContext(), t.getMessage());
            }
        });
    }

    /**
     * Third link: fetches wholesale markets and shows their card on body code 200. Countries are
     * requested only from setupMarketList, so an empty list, a non-200 code or a transport failure
     * here also means no country section.
     */
    private void loadWholesaleMarkets() {
        Call<WholesaleMarketListResponceModel> call = ApiClient.getInstance()
                .create(ApiService.class).
                        getWholesaleMarkets();
        call.enqueue(new Callback<WholesaleMarketListResponceModel>() {
            @Override
            public void onResponse(Call<WholesaleMarketListResponceModel> call, Response<WholesaleMarketListResponceModel> response) {
                WholesaleMarketListResponceModel model = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (model.getCode() == 200) {
                            card_wholesale_market.setVisibility(View.VISIBLE);
                            wholesaleMarkets = (ArrayList<WholesaleMarketList>) model.getData();
                            if (wholesaleMarkets != null && wholesaleMarkets.size() > 0)
                                setupMarketList();
                        } else
                            PrefsHelper.showMessage(getContext(), model.getMessage());
                    } else
                        PrefsHelper.showMessage(getContext(), model.getMessage());
                } catch (Exception e) {
                    PrefsHelper.showMessage(getContext(), e.getMessage());
                }
            }

            // A transport failure ends the chain here with nothing shown.
            @Override
            public void onFailure(Call<WholesaleMarketListResponceModel> call, Throwable t) {

            }
        });
    }

    /**
     * Two-column grid of markets. Setting it up also triggers the country request, which makes
     * this method the point where the chain continues.
     */
    private void setupMarketList() {
        recyclerview_market.setLayoutManager(new GridLayoutManager(getContext(), 2));
        WholesaleMarketAdapter adapter = new WholesaleMarketAdapter(getContext(), wholesaleMarkets);
        recyclerview_market.setAdapter(adapter);

        //call countries api method
        loadCountries();

        adapter.setListener(new WholesaleMarketAdapter.WholesaleMarketClickListener() {
            @Override
            public void onMarketClick(int position) {
                // The extras use the market's page title as its name and its country id as
                // market_id.
                startActivity(new Intent(getContext(), WholesaleMarketCountryActivity.class)
                        .putExtra("market_name", wholesaleMarkets.get(position).getPageNameTitle())
                        .putExtra("market_id", wholesaleMarkets.get(position).getCountryId()));
            }
        });
    }


    /**
     * Three-column grid of city categories, shuffled in place first, so the tiles and the list
     * later passed to AllCityActivity share the same shuffled order.
     */
    private void setupCityDirectory() {
        relative_city.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Collections.shuffle(cityCategories);
        // The third argument is passed to the adapter as given.
        cityAdapter = new HomeIndiaDirectoryAdapter(getContext(), cityCategories, 6);
        relative_city.setAdapter(cityAdapter);
        cityAdapter.setOnCityClickListener(new HomeIndiaDirectoryAdapter.OnCityClickListener() {
            @Override
            public void onItemClick(int position) {
                // Along with the tapped entry's id, name and icon, the whole shuffled list is sent
                // as the "model" extra; this uses the Serializable overload of putExtra, since
                // ArrayList is Serializable.
                startActivity(new Intent(getContext(), CityCategoryActivity.class)
                        .putExtra("id", cityCategories.get(position).getId())
                        .putExtra("name", cityCategories.get(position).getName())
                        .putExtra("icon", cityCategories.get(position).getIcon())
                        .putExtra("model", cityCategories));
            }
        });
    }


    //show related data
    private void loadRelatedData() {
        // Reads the product, subcategory and company tables one after another on the calling
        // thread, from onCreateView. Each non-empty table is reversed from queryForAll order,
        // shown in a two-column grid, and its card is made visible. A SQLException from any step
        // skips the tables after it, and their cards stay hidden as set in initialize.
        try {
            //get data from Products
            productDao = getDatabaseHelper().getproduct();
            products = new ArrayList<>();
            products = (ArrayList<DatabaseProductList>) productDao.queryForAll();
            if (products != null && products.size() > 0) {
                card_product_interest.setVisibility(View.VISIBLE);
                // Reversing puts the rows that queryForAll returns last at the top of the section.
                Collections.reverse(products);
                recyclerview_product_interest.setLayoutManager(new GridLayoutManager(getContext(), 2));
                productAdapter = new DatabaseProductAdapter1(getContext(), products);
                recyclerview_product_interest.setAdapter(productAdapter);
                // The listener reads the products field at tap time; that field holds the reversed
                // list given to the adapter, so positions line up.
                productAdapter.setClickListener(new DatabaseProductAdapter1.ProductGridClickListener() {
                    @Override
                    public void onProductClick(int position) {
                        Intent intent = new Intent(getContext(), ProductDescriptionActivity.class);
                        intent.putExtra("product_id", products.get(position).getId());
                        intent.putExtra("product_name", products.get(position).getProductName());
                        startActivity(intent);
                    }

                    @Override
                    public void onQuoteClick(int position) {
                        // Builds the company line as "company | first area, city". For example, a
                        // regArea of "Ring Road,Sector 5" gives "Ring Road" as the area part; an
                        // empty regArea drops the area part and keeps "company | city".
                        String mync = "";
                        if (!TextUtils.isEmpty(products.get(position).getRegArea())) {
                            String[] mydata = products.get(position).getRegArea().split(",");
                            mync = products.get(position).getRegCompany() + " | " + mydata[0] + ", " + NetworkUtil.formatText(products.get(position).getCityName());
                        } else {
                            mync = products.get(position).getRegCompany() + " | " + NetworkUtil.formatText(products.get(position).getCityName());
                        }

                        // Price keeps only the part before the first dot. For example, sellPrice
                        // "450.00" with unit "Meter" becomes "₹ 450 /Meter", while ".50" leaves an
                        // empty first part, so the price stays empty.
                        String SetPrice = "";
                        if (!TextUtils.isEmpty(products.get(position).getSellPrice())) {
                            String[] productPriceArray = products.get(position).getSellPrice().split("\\.");
                            if (!productPriceArray[0].isEmpty()) {
                                SetPrice = "₹ " + productPriceArray[0] + " /" + products.get(position).getProductUnit();
                            }
                        }

                        // Opens the inquiry screen for a result with request code 123. It passes
                        // the product's register id, product id and name, the price and address
                        // built above, NOTREGISTER set to true, and a page label made of the
                        // product name plus a fixed suffix.
                        startActivityForResult(new Intent(getContext(), InquirySendActivity.class).putExtra("COMPANY_REGISTER_ID", products.get(position).getRegisterId()).putExtra("PRODUCT_ID", products.get(position).getId()).putExtra("NOTREGISTER", true).putExtra("PRODUCTNAME", products.get(position).getProductName()).putExtra("PRODUCTPRICRS", SetPrice).putExtra("COMPANYADDRESS", mync).putExtra("INQUIRY_SEND_PAGE", products.get(position).getProductName() + "--" + "btn_contact_supplier Home Page Interest"), 123);
                    }

                    @Override
                    public void onMoreClick(int position) {
                        // Reuses the "view more" text's click so that the more tile and the text
                        // both go through onClick to the same product list screen.
                        txt_view_product_interest.performClick();
                    }
                });

            } else {
                card_product_interest.setVisibility(View.GONE);
            }

            //get data from subcategory
            subcategoryDao = getDatabaseHelper().getsubcategory();
            subcategories = new ArrayList<>();
            subcategories = (ArrayList<DatabaseSubcategoryModel>) subcategoryDao.queryForAll();
            // Logs the subcategory count read from the table.
            Logger.log("SIZE OF CATEGORY :- " + subcategories.size());
            if (subcategories != null && subcategories.size() > 0) {
                card_related_subcategory.setVisibility(View.VISIBLE);
                Collections.reverse(subcategories);
                recyclerview_related_subcategory.setLayoutManager(new GridLayoutManager(getContext(), 2));
                subcategoryAdapter = new DatabaseSubcategoryAdapter(getContext(), subcategories, true);
                recyclerview_related_subcategory.setAdapter(subcategoryAdapter);
                subcategoryAdapter.setClickListener(new DatabaseSubcategoryAdapter.SubcategoryClickListener() {
                    @Override
                    public void onSubcategoryClick(int position, CardView cardContainer) {
                        // ProductListActivity gets the subcategory's id and name plus its parent
                        // category id.
                        startActivity(new Intent(getActivity(), ProductListActivity.class)
                                .putExtra("subcategory_id", subcategories.get(position).getId())
                                .putExtra("subcategory_name", subcategories.get(position).getName())
                                .putExtra("category_id", subcategories.get(position).getCategory_id()));

                    }
                });

            } else {
                card_related_subcategory.setVisibility(View.GONE);
            }

            //get Company Data
            companyDao = getDatabaseHelper().getCompany();
            companies = new ArrayList<>();
            companies = (ArrayList<DatabaseCompanyModel>) companyDao.queryForAll();
            if (companies != null && companies.size() > 0) {
                card_related_company.setVisibility(View.VISIBLE);
                Collections.reverse(companies);
                recyclerview_related_company.setLayoutManager(new GridLayoutManager(getContext(), 2));
                supplierAdapter = new DatabaseSupplierAdapter(getContext(), companies);
                recyclerview_related_company.setAdapter(supplierAdapter);
                supplierAdapter.setClickListener(new DatabaseSupplierAdapter.SupplierClickListener() {
                    @Override
                    public void onSupplierClick(int position) {
                        // Only the company id is passed; the company screen works from that id.
                        startActivity(new Intent(getContext(), CompanyInfoActivity.class)
                                .putExtra("company_id", companies.get(position).getId()));
                    }
                });

            } else {
                card_related_company.setVisibility(View.GONE);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily gets a helper from OpenHelperManager only if none is set; since initialize assigns
     * one first, that branch is not taken in this class's own flow.
     */
    private Database_Helper getDatabaseHelper() {
        if (databaseHelper == null)
            databaseHelper = OpenHelperManager.getHelper(getContext(), Database_Helper.class);
        return databaseHelper;
    }

    /**
     * Compares view identity against the bound fields; a view not listed here does nothing.
     */
    @Override
    public void onClick(View view) {

        if (view == linear_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        } else if (view == img_quote) {
            startActivity(new Intent(getContext(), InquirySendActivity.class));
        } else if (view == card_previous || view == card_next) {
            // Sends cityCategories as it stands at tap time: the empty list from initialize before
            // the directory arrives, or the shuffled list after it does.
            startActivity(new Intent(getContext(), AllCityActivity.class).putExtra("allcity", cityCategories));
        } else if (view == txt_view_more) {
            // Same action as the category adapter's "more" tile: sets the title, then replaces
            // this fragment with the full category list.
            getActivity().setTitle(getString(R.string.all_categories));
            showFragment(new CategoryFragment());
        } else if (view == txt_view_product_interest || view == txt_view_product_interest2) {
            startActivity(new Intent(getContext(), DatabaseProductListActivity.class));
        } else if (view == txt_view_related_company) {
            startActivity(new Intent(getContext(), DatabaseCompanyActivity.class));
        } else if (view == txt_view_subcategory) {
            startActivity(new Intent(getContext(), DatabaseCategoryActivity.class));
        }
    }

    /**
     * Replaces whatever is in the frame_haff container with the given fragment and adds the
     * transaction to the back stack, so pressing back restores this home fragment.
     */
    public void showFragment(Fragment fragment2) {
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_haff, fragment2).addToBackStack(null).commit();
    }


}

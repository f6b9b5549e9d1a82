/*
 * Shows the wholesale markets of one city, named by the "city_name" and "city_id" intent extras,
 * then that city's top-selling products and top sellers. The three requests run one after another:
 * initData calls fetchMarketCities, a non-empty market list goes to setupMarketCities, which calls
 * fetchTopSellingProducts, and a successful product response calls fetchTopSellers. A non-200 code
 * on the market request skips the grid and goes straight to the products. Each list is kept in a
 * field, and each adapter's click listener reads the tapped item from that field by position.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.TopSellerAdapter;
import com.fenridor.adpter.TopsellingProductAdapter;
import com.fenridor.adpter.WholesaleMarketCityAdapter;
import com.fenridor.model.TopSeller.TopSellerModel;
import com.fenridor.model.TopSeller.TopSellerResponceModel;
import com.fenridor.model.TopSellingProduct.TopSellingProductModel;
import com.fenridor.model.TopSellingProduct.TopSellingProductResponceModel;
import com.fenridor.model.WholeseMarketCity.WholesaleMarketCityList;
import com.fenridor.model.WholeseMarketCity.WholesaleMarketCityListResponce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import app.util.NetworkUtil;
import app.util.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import app.tracking.InquiryTracker;

public class WholesaleMarketCityActivity extends BaseActivity {
    @BindView(R.id.recyclerview_market_city)
    RecyclerView recyclerview_market_city;
    @BindView(R.id.relative_top_selling_product)
    RelativeLayout relative_top_selling_product;
    @BindView(R.id.recyclerview_top_trending_product)
    RecyclerView recyclerview_top_trending_product;
    @BindView(R.id.relative_top_suppliers_wholesalers)
    RelativeLayout relative_top_suppliers_wholesalers;
    @BindView(R.id.txt_top_suppliers_wholesalers)
    TextView txt_top_suppliers_wholesalers;
    @BindView(R.id.recyclerview_top_suppliers_wholesalers)
    RecyclerView recyclerview_top_suppliers_wholesalers;
    /**
     * Click listeners index these lists by adapter position, so each must stay the same list its
     * adapter was built with; each fetch replaces its field before building a new adapter.
     */
    private ArrayList<WholesaleMarketCityList> cities;
    private ArrayList<TopSellingProductModel> topSellingProducts;
    private ArrayList<TopSellerModel> topSellers;
    /**
     * Both are overwritten from the intent in initData; cityId goes as city_id in all three
     * requests, and cityName is used in the action bar title and in the suppliers heading.
     */
    private String cityName = "";
    private String cityId = "";
    private TopsellingProductAdapter adapter;
    private TopSellerAdapter topSellerAdapter;

    /**
     * Requests the top sellers for cityId and shows their section only when the server returns
     * code 200 with at least one seller; otherwise the section is hidden and the server message is
     * shown.
     */
    private void fetchTopSellers() {
        Map<String, String> headerMap = new HashMap<String, String>();
        // Every request in this class sends the same authorization header, with its name and value
        // read from string resources.
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("city_id", cityId);
        // Logs each query parameter, here only city_id, at debug level.
        for (String key : map.keySet()) {
            Log.d("Map=key", key + "==" + map.get(key));
        }
        apiService.getTopSellers(headerMap, map).enqueue(new Callback<TopSellerResponceModel>() {
            @Override
            public void onResponse(final Call<TopSellerResponceModel> call, final Response<TopSellerResponceModel> response) {
                // Read before the try block, so a body that is null on a successful response is
                // only used inside the try, where the exception is caught.
                final TopSellerResponceModel topSellerResponceModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        // The body's own code must be 200 as well as the HTTP status being
                        // successful; a successful response with another code hides the section.
                        if (topSellerResponceModel.getCode() == 200) {
                            // The cast needs getData to return an ArrayList; any other List type
                            // throws ClassCastException, which the catch below turns into a
                            // snackbar.
                            topSellers = (ArrayList<TopSellerModel>) topSellerResponceModel.getData();
                            if (topSellers != null && topSellers.size() > 0) {
                                relative_top_suppliers_wholesalers.setVisibility(View.VISIBLE);
                                setupTopSellers();
                            } else {
                                showSnackbar(topSellerResponceModel.getMessage());
                                relative_top_suppliers_wholesalers.setVisibility(View.GONE);
                            }
                        } else {
                            relative_top_suppliers_wholesalers.setVisibility(View.GONE);
                            showSnackbar(topSellerResponceModel.getMessage());
                        }
                    }
                } catch (Exception e) {
                    showSnackbar(e.getMessage());
                }
            }

            // On a network failure nothing changes, so the section keeps the GONE state set in
            // initData.
            @Override
            public void onFailure(final Call<TopSellerResponceModel> call, final Throwable throwable) {
            }
        });
    }

    /**
     * Requests the top-selling products for cityId, shows or hides their section the same way as
     * fetchTopSellers, and then starts the seller request.
     */
    private void fetchTopSellingProducts() {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("city_id", cityId);
        for (String key : map.keySet()) {
            Log.d("Map=key", key + "==" + map.get(key));
        }
        apiService.getTopSellingProducts(headerMap, map).enqueue(new Callback<TopSellingProductResponceModel>() {
            @Override
            public void onResponse(final Call<TopSellingProductResponceModel> call, final Response<TopSellingProductResponceModel> response) {
                final TopSellingProductResponceModel topSellingProductResponceModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (topSellingProductResponceModel.getCode() == 200) {
                            topSellingProducts = (ArrayList<TopSellingProductModel>) topSellingProductResponceModel.getData();
                            if (topSellingProducts != null && topSellingProducts.size() > 0) {
                                relative_top_selling_product.setVisibility(View.VISIBLE);
                                setupTopSellingProducts();
                            } else {
                                showSnackbar(topSellingProductResponceModel.getMessage());
                                relative_top_selling_product.setVisibility(View.GONE);
                            }
                        } else {
                            relative_top_selling_product.setVisibility(View.GONE);
                            showSnackbar(topSellingProductResponceModel.getMessage());
                        }
                        // Runs after any successful HTTP response, whatever the body code or list
                        // size, so sellers load even when the product section stays hidden.
                        fetchTopSellers();
                    }
                } catch (Exception e) {
                    showSnackbar(e.getMessage());
                }
            }

            // A failed product request also means the sellers are never requested.
            @Override
            public void onFailure(final Call<TopSellingProductResponceModel> call, final Throwable throwable) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Requests the wholesale markets for cityId and starts the rest of the chain; it is the only
     * method here that shows the progress dialog.
     */
    private void fetchMarketCities() {
        // Both onResponse and onFailure dismiss the dialog, so it does not stay open for the later
        // product and seller requests.
        progressDialog.show();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("city_id", cityId);
        for (String key : map.keySet()) {
            Log.d("Map=key", key + "==" + map.get(key));
        }
        apiService.getWholesaleMarketCities(headerMap, map).enqueue(new Callback<WholesaleMarketCityListResponce>() {
            @Override
            public void onResponse(final Call<WholesaleMarketCityListResponce> call, final Response<WholesaleMarketCityListResponce> response) {
                progressDialog.dismiss();
                final WholesaleMarketCityListResponce wholesaleMarketCityListModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (wholesaleMarketCityListModel.getCode() == 200) {
                            cities = (ArrayList<WholesaleMarketCityList>) wholesaleMarketCityListModel.getData();
                            // Code 200 with an empty or null list leaves the grid empty and makes
                            // no further requests, so the product and seller sections stay hidden.
                            if (cities != null && cities.size() > 0) {
                                setupMarketCities();
                            }
                        } else {
                            // A non-200 code skips the market grid but still loads the products
                            // and, through them, the sellers.
                            fetchTopSellingProducts();
                        }

                    } else {
                        showSnackbar(wholesaleMarketCityListModel.getMessage());
                    }
                } catch (Exception e) {
                    showSnackbar(e.getMessage());
                }
            }

            @Override
            public void onFailure(final Call<WholesaleMarketCityListResponce> call, final Throwable throwable) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads the city from the intent, prepares the screen and starts loading; it runs after view
     * binding because it touches bound views.
     */
    private void initData() {
        topSellers = new ArrayList<>();
        topSellingProducts = new ArrayList<>();
        cityName = getIntent().getStringExtra("city_name");
        cityId = getIntent().getStringExtra("city_id");

        // Both sections start hidden and are shown only by their fetch methods once data arrives.
        relative_top_selling_product.setVisibility(View.GONE);
        relative_top_suppliers_wholesalers.setVisibility(View.GONE);

        // Upper-cases only the first character, for example "surat" becomes "Surat"; the rest of
        // the name is kept as given.
        getSupportActionBar().setTitle(cityName.substring(0, 1).toUpperCase() + cityName.substring(1));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // With no network nothing is requested and both sections stay hidden.
        if (NetworkUtil.isNetworkAvailable(this)) {
            fetchMarketCities();
        }
    }

    /**
     * Builds the seller grid from the topSellers field; a tap opens the company screen for that
     * seller.
     */
    private void setupTopSellers() {
        // Two columns.
        recyclerview_top_suppliers_wholesalers.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        topSellerAdapter = new TopSellerAdapter(getApplicationContext(), topSellers);
        recyclerview_top_suppliers_wholesalers.setAdapter(topSellerAdapter);
        topSellerAdapter.setOnSellerClickListener(new TopSellerAdapter.OnSellerClickListener() {
            @Override
            public void onSellerClick(final int position) {
                startActivity(new Intent(WholesaleMarketCityActivity.this, CompanyInfoActivity.class).putExtra("company_id", topSellers.get(position).getId()));
            }
        });
    }

    /**
     * Builds the vertical product list and wires its five actions: contact supplier, quote,
     * company info, details and WhatsApp.
     */
    private void setupTopSellingProducts() {
        recyclerview_top_trending_product.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new TopsellingProductAdapter(getApplicationContext(), topSellingProducts);
        recyclerview_top_trending_product.setAdapter(adapter);
        // Appends to whatever text the view currently holds, for example "Top Suppliers" becomes
        // "Top Suppliers Surat"; a second call would append the name again.
        txt_top_suppliers_wholesalers.setText(txt_top_suppliers_wholesalers.getText().toString()+" "+cityName);
        adapter.setListener(new TopsellingProductAdapter.TopsellingProductClickListener() {
            @Override
            public void onContactSupplierClick(final int position) {
                // The address line is the company name, " | ", then the city name passed through
                // NetworkUtil.formatText.
                String companyAddr = topSellingProducts.get(position).getRegCompany() + " | " + NetworkUtil.formatText(topSellingProducts.get(position).getCityName());
                // With a sell price of 250 and unit "kg" this gives "₹ 250 /kg"; a null price
                // gives an empty string and the unit is dropped.
                String productPriceRs = (topSellingProducts.get(position).getSellPrice() != null) ? "₹ " + topSellingProducts.get(position).getSellPrice() + " /" + topSellingProducts.get(position).getProductUnit() : "";
                // Starts the inquiry screen with request code 123; the NOTREGISTER flag is always
                // true from this screen.
                startActivityForResult(new Intent(WholesaleMarketCityActivity.this, InquirySendActivity.class)
                        .putExtra("COMPANY_REGISTER_ID", topSellingProducts.get(position).getRegisterId())
                        .putExtra("PRODUCT_ID", topSellingProducts.get(position).getId())
                        .putExtra("NOTREGISTER", true)
                        .putExtra("PRODUCTNAME", topSellingProducts.get(position).getProductName())
                        .putExtra("PRODUCTPRICRS", productPriceRs)
                        .putExtra("COMPANYADDRESS", companyAddr)
                        .putExtra("INQUIRY_SEND_PAGE", topSellingProducts.get(position).getProductName() + "- City Category Top Selling Product-btn_contact_supplier"), 123);
            }

            @Override
            public void onQuoteClick(final int position) {
                String companyAddr = topSellingProducts.get(position).getRegCompany() + " | " + NetworkUtil.formatText(topSellingProducts.get(position).getCityName());
                String productPriceRs = (topSellingProducts.get(position).getSellPrice() != null) ? "₹ " + topSellingProducts.get(position).getSellPrice() + " /" + topSellingProducts.get(position).getProductUnit() : "";
                startActivityForResult(new Intent(WholesaleMarketCityActivity.this, InquirySendActivity.class)
                        .putExtra("COMPANY_REGISTER_ID", topSellingProducts.get(position).getRegisterId())
                        .putExtra("PRODUCT_ID", topSellingProducts.get(position).getId())
                        .putExtra("NOTREGISTER", true)
                        .putExtra("PRODUCTNAME", topSellingProducts.get(position).getProductName())
                        .putExtra("PRODUCTPRICRS", productPriceRs)
                        .putExtra("COMPANYADDRESS", companyAddr)
                        .putExtra("INQUIRY_SEND_PAGE", topSellingProducts.get(position).getProductName() + "- City Category Top Selling Product-btn_contact_supplier"), 123);
            }

            @Override
            public void onCompanyInfoClick(final int position) {
                // The product's register id is passed as company_id, the same key that
                // setupTopSellers fills with a seller id.
                startActivity(new Intent(WholesaleMarketCityActivity.this, CompanyInfoActivity.class).putExtra("company_id", topSellingProducts.get(position).getRegisterId()));
            }

            @Override
            public void onDetailsClick(final int position, final CardView view) {
                Intent i = new Intent(WholesaleMarketCityActivity.this, ProductDescriptionActivity.class);
                i.putExtra("product_id",topSellingProducts.get(position).getId());
                i.putExtra("product_name",topSellingProducts.get(position).getProductName());
                startActivity(i);
            }

            @Override
            public void onWhatsappClick(final int position) {
                // The target number is read from preferences under "whatsapp" and put into the
                // link without encoding.
                String phone = PrefsHelper.getString(getApplicationContext(),"whatsapp");
                String message = "Inquiry For\n" +
                        "Product Name :- "+topSellingProducts.get(position).getProductName()+"\n" +
                        "Company Name :- "+topSellingProducts.get(position).getRegCompany();
                // Uri.encode escapes the spaces and newlines in the message so they survive as a
                // single text query parameter.
                Intent sendIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://api.whatsapp.com/send?phone=" + phone + "&text=" +
                                Uri.encode(message)));
                startActivity(sendIntent);

                // The inquiry is recorded with the user's name, mobile number, email and id from
                // preferences, after the WhatsApp view has been started.
                InquiryTracker.track(PrefsHelper.getString(getApplicationContext(), "NAME"), PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"), PrefsHelper.getString(getApplicationContext(), "EMAIL"), PrefsHelper.getString(getApplicationContext(), "USER_ID"));
            }
        });
    }

    /**
     * Fills the two-column market grid, then starts the product request, so products load only
     * when at least one market was returned.
     */
    private void setupMarketCities() {
        recyclerview_market_city.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        WholesaleMarketCityAdapter adapter = new WholesaleMarketCityAdapter(getApplicationContext(), cities);
        recyclerview_market_city.setAdapter(adapter);
        // Loads the top selling products, which in turn loads the top sellers
        fetchTopSellingProducts();
        adapter.setListener(new WholesaleMarketCityAdapter.WholesaleMarketCityClickListener() {
            @Override
            public void onMarketCityClick(final int position) {
                // Passes the whole cities list as "model" along with the tapped market's id and
                // name.
                startActivity(new Intent(WholesaleMarketCityActivity.this, WholesaleMarketDetailsActivity.class).putExtra("model", cities).putExtra("id", cities.get(position).getId()).putExtra("name", cities.get(position).getMarket()));
            }
        });
    }


    /**
     * ButterKnife.bind must run before initData, because initData and the fetch callbacks use the
     * bound views.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_market_city);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow, enabled in initData, closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one product fetched from the backend by the "product_id" extra, and lets the user favorite
 * it, share a screenshot, send inquiries and open related or similar products. onCreate binds the
 * views and calls initViews, which starts the loading animation and, when a network is available,
 * requests the details. The response callback stores the list in productModels, and populateViews
 * fills the screen, wires the lists and image pager, and saves the product locally and under the
 * Firebase "Product" node. Favorite, inquiry and save steps read productModels index 0, so they
 * depend on that fetch. After layout, the description is shrunk and trimmed on delayed handler
 * posts until it fits its card.
 */
package com.fenridor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.fenridor.R;
import com.fenridor.adpter.ProductSpecAdapter;
import com.fenridor.adpter.RelatedProductListAdapter;
import com.fenridor.adpter.SimulerProductListAdapter;
import com.fenridor.database.DatabaseProductList;
import com.fenridor.database.Database_Helper;
import com.fenridor.model.CommanModel;
import com.fenridor.model.product.ProductImageModel;
import com.fenridor.model.product.ProductModel;
import com.fenridor.model.product.ProductResponceModel;
import com.fenridor.model.product.RelatedProductModel;
import com.fenridor.model.product.SimilarProductModel;
import com.fenridor.sell.model.Filter;
import com.fenridor.sell.model.FilterSort;
import com.fenridor.util.ReadMoreTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;

import app.tracking.InquiryTracker;

import retrofit2.Response;

/**
 * Serves as the click listener for the five views registered in initViews, and hosts the pager
 * adapter, menu handling, network calls and the description-fitting passes.
 */
public class ProductDescriptionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Header image, loaded from the product's 500 image URL in populateViews, and only while the
     * activity is started.
     */
    @BindView(R.id.htab_header)
    ImageView imgproduct;

    @BindView(R.id.img_tag)
    ImageView img_tag;

    @BindView(R.id.img_tarde_mark)
    ImageView img_tarde_mark;

    @BindView(R.id.txt_product_name)
    TextView txt_product_name;

    @BindView(R.id.txt_rs)
    TextView txt_rs;

    @BindView(R.id.txt_pices)
    TextView txt_pices;

    @BindView(R.id.linear_rs)
    LinearLayout linear_rs;

    @BindView(R.id.txt_mrp)
    TextView txt_mrp;

    @BindView(R.id.txt_off)
    TextView txt_off;

    @BindView(R.id.linear_ask_prices)
    LinearLayout linear_ask_prices;

    @BindView(R.id.txt_company_name)
    TextView txt_company_name;

    @BindView(R.id.txt_address)
    TextView txt_address;

    @BindView(R.id.txt_product_specification)
    TextView txt_product_specification;

    @BindView(R.id.txt_send_inquery)
    TextView txt_send_inquery;

    /**
     * Description view; adjustTextSize and ensureTrimmedDetails change its text size and trim line
     * count, and read its line count and line height.
     */
    @BindView(R.id.txt_product_details)
    ReadMoreTextView txt_product_details;

    @BindView(R.id.txt_company_info)
    TextView txt_company_info;

    @BindView(R.id.txt_related_product)
    TextView txt_related_product;

    @BindView(R.id.recyclerview_product_related)
    RecyclerView recyclerview_product_related;

    @BindView(R.id.txt_similar_product)
    TextView txt_similar_product;


    @BindView(R.id.linear_simular_product)
    LinearLayout linear_simular_product;

    @BindView(R.id.linear_related_product)
    LinearLayout linear_related_product;

    @BindView(R.id.recyclerview_simular_related)
    RecyclerView recyclerview_simular_related;

    /**
     * Pager for the product photos; populateViews gives it an ImagePagerAdapter and links it to
     * the tab_layout indicator.
     */
    @BindView(R.id.photos_viewpager)
    ViewPager pager;

    @BindView(R.id.relative_blink)
    RelativeLayout relative_blink;

    @BindView(R.id.recyclerview_product_spec)
    RecyclerView recyclerview_product_spec;

    @BindView(R.id.linear_product_details)
    LinearLayout linear_product_details;

    @BindView(R.id.relative_loader)
    RelativeLayout relative_loader;

    /**
     * Card around the description; its height and padding are compared with the text height to
     * decide whether trimming must go on.
     */
    @BindView(R.id.card_product_details)
    CardView card_product_details;

    @BindView(R.id.relative_whatsapp)
    RelativeLayout relative_whatsapp;

    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.linear_company)
    LinearLayout linear_company;

    @BindView(R.id.card_company)
    CardView card_company;

    @BindView(R.id.card_specification)
    CardView card_specification;

    /**
     * Looping loading animation, hidden by either response callback of loadProductDetails and
     * again in populateViews.
     */
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;

    @BindView(R.id.txt_title_product_details)
    TextView txt_title_product_details;

    @BindView(R.id.txt_title_product_specification)
    TextView txt_title_product_specification;


    /**
     * Filled by shareImage with the one screenshot URI being shared.
     */
    private ArrayList<Uri> imageUris;
    /**
     * Set by onCreateOptionsMenu; the favorite toggle and populateViews read its item at index 1
     * as the favorite icon, so the menu must exist before they run.
     */
    private Menu optionsMenu;
    /**
     * Replaced by the response list in loadProductDetails; index 0 is the product on screen.
     */
    ArrayList<ProductModel> productModels;
    /**
     * Keeps the empty list from initViews unless the response carries related products.
     */
    ArrayList<RelatedProductModel> relatedProducts;
    /**
     * Backs ImagePagerAdapter; populateViews replaces it with the product's image list and then
     * inserts the main image at position 0.
     */
    ArrayList<ProductImageModel> productImages;
    ArrayList<SimilarProductModel> similarProducts;
    private Animation blinkAnimation;
    /**
     * Company id of the shown product; stays "" until populateViews sets it, so a company click
     * before then passes an empty id.
     */
    private String registerId = "";
    /**
     * Integer part of the MRP string; 0 until populateViews parses one, and used only for the
     * discount percentage.
     */
    private int mrpPrice;
    /**
     * Integer part of the sell price; stays 0 when there is no usable sell price, which hides the
     * discount.
     */
    private int sellPrice;
    private PermissionHelper permissionHelper;
    private LoadingDialog progressDialog;
    /**
     * Current step of adjustTextSize, starting at 1 and raised to at most 4.
     */
    private int textSizeStep = 1;
    /**
     * Repository used only by removeFavorite.
     */
    private SellRepository favoriteApi;
    /**
     * Replaced with a new Handler on each trimming pass in ensureTrimmedDetails.
     */
    private Handler handler;
    private Runnable trimRunnable;
    /**
     * Requested through permissionHelper before a screenshot is written to public storage.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * True between this instance's onStart and onStop.
     */
    private boolean isStarted;
    /**
     * 1 when the shown product is a favorite; it decides whether the menu toggle removes or adds.
     * It is copied from the server flag and changed only after a successful add or remove.
     */
    private int favoriteState;
    /**
     * Read from the "product_name" extra; it becomes the share text and part of the screenshot
     * file name and inquiry page tags.
     */
    private String productName = "";
    /**
     * Read from the "product_id" extra and used for the details request and for removing the
     * favorite.
     */
    private String productId = "";
    /**
     * Built in initViews, so getDatabaseHelper's fallback runs only if this is still null.
     */
    private Database_Helper databaseHelper = null;
    /**
     * Points at the "Product" node; populateViews pushes one entry per load under it.
     */
    DatabaseReference databaseReference;

    /**
     * Content view must be set before ButterKnife binds, and binding must come before initViews,
     * which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_description);
        ButterKnife.bind(ProductDescriptionActivity.this);
        initViews();
    }

    /**
     * Tells the sources apart by view identity, since this activity is the shared listener.
     */
    @Override
    public void onClick(View v) {
        // The company card and the company info text both open the company page with registerId.
        if (v == card_company) {
            startActivity(new Intent(ProductDescriptionActivity.this, CompanyInfoActivity.class).putExtra("company_id", registerId));
        } else if (v == txt_send_inquery) {
            // openInquiry reads productModels index 0, so it needs the details to have loaded.
            openInquiry();
        } else if (v == txt_company_info) {
            startActivity(new Intent(ProductDescriptionActivity.this, CompanyInfoActivity.class).putExtra("company_id", registerId));
        } else if (v == relative) {

        } else if (v == relative_whatsapp) {
            // Phone number for the chat link comes from the "whatsapp" preference.
            String whatsApp = PrefsHelper.getString(getApplicationContext(), "whatsapp");
            // Builds a chat send link with that number and encoded text naming the product and
            // company as the two text views currently show them.
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://api.whatsapp.com/send?phone=" + whatsApp + "&text=" + Uri.encode("Inquiry For" + "\nProduct Name :- " + txt_product_name.getText().toString().trim() + "\nCompany Name :- " + txt_company_name.getText().toString())));
            startActivity(sendIntent);
            // After starting the chat, tracks the inquiry with the user's stored name, mobile
            // number, email and user id.
            InquiryTracker.track(PrefsHelper.getString(getApplicationContext(), "NAME"), PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"), PrefsHelper.getString(getApplicationContext(), "EMAIL"), PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        }
    }

    /**
     * Prepares helpers, empty lists, the action bar, listeners and animations, then starts the
     * details request; nothing is shown until populateViews runs.
     */
    private void initViews() {

        // Created here, so getDatabaseHelper returns this instance rather than one from
        // OpenHelperManager.
        databaseHelper = new Database_Helper(getApplicationContext());
        favoriteApi = new SellRepository(this);
        imageUris = new ArrayList<>();
        permissionHelper = new PermissionHelper(this);
        progressDialog = LoadingDialog.create(this);
        // Lists start non-null and empty so the menu check and the size checks in populateViews
        // work before or without data.
        productModels = new ArrayList<>();
        relatedProducts = new ArrayList<>();
        productModels = new ArrayList<>();
        similarProducts = new ArrayList<>();
        productImages = new ArrayList<>();
        // Both extras come from the launching intent; getStringExtra gives null when an extra is
        // absent.
        productName = getIntent().getStringExtra("product_name");
        productId = getIntent().getStringExtra("product_id");
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Details stay hidden until populateViews makes them visible for a non-empty response.
        linear_product_details.setVisibility(View.GONE);
        Logger.log("product_id" + productId);
        // The loading animation loops until a response or failure callback hides it.
        av_from_code.setAnimation("glow_loading_old.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);
        txt_company_info.setOnClickListener(this);
        txt_send_inquery.setOnClickListener(this);
        card_company.setOnClickListener(this);
        relative.setOnClickListener(this);
        relative_whatsapp.setOnClickListener(this);
        // The blink animation runs on relative_blink for as long as the view keeps it.
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        relative_blink.startAnimation(blinkAnimation);

        databaseReference = FirebaseDatabase.getInstance().getReference("Product");

        // With no network no request is made, so the loader keeps playing and the details stay
        // hidden.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            loadProductDetails(productId);
        }

    }

    /**
     * Pager adapter over the outer productImages list, read at call time; each page shows one 500
     * image and opens the full-screen viewer on tap.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // Page count follows the current list, which includes the main image that
            // populateViews inserts at the front.
            return productImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page key is the inflated view that instantiateItem returns, so identity is the
            // test.
            return view == ((View) object);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The inflater is fetched again for each page.
            inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.image_slide, container, false);

            ImageView myImage = view.findViewById(R.id.image_slide);
            RelativeLayout relativeLayout = view.findViewById(R.id.relativelayout);
            // Spinner drawable shown as the Glide placeholder while the image loads.
            CircularProgressDrawable loader = new CircularProgressDrawable(ProductDescriptionActivity.this);
            loader.setStrokeWidth(5f);
            loader.setCenterRadius(25f);
            loader.setColorSchemeColors(getApplicationContext().getResources().getColor(R.color.colorAccent));
            loader.start();
            ProductImageModel productImageModel = productImages.get(position);
            // Entries with an empty 500 URL get no load, so their page shows the layout's default
            // image view.
            if (!TextUtils.isEmpty(productImageModel.getProductImages500())) {
                Glide.with(getApplicationContext()).load(productImageModel.getProductImages500()).apply(new RequestOptions().placeholder(loader).error(R.drawable.img_not_found)).into(myImage);
            }

            // Tapping a page opens FullImageViewActivity with the whole list and the tapped
            // position.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ProductDescriptionActivity.this, FullImageViewActivity.class).putExtra("productImageModels", productImages).putExtra("position", position));
                }
            });

            // The page must be added to the container and the same view returned so
            // isViewFromObject can match it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view when the pager drops it.
            container.removeView((View) object);
        }
    }

    /**
     * Keeps the menu so the favorite icon can be changed later; the favorite item sits at index 1
     * in menu_product_description.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_description, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home and search return true here; the other handled items fall through to the superclass
        // call.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // finishAfterTransition lets a shared-element return transition run before finishing.
            androidx.core.app.ActivityCompat.finishAfterTransition(ProductDescriptionActivity.this);
            return true;
        }


        if (id == R.id.nav_search) {
            startActivity(new Intent(ProductDescriptionActivity.this, SearchActivity.class));
            return true;
        } else if (id == R.id.nav_fevourite) {

            // A favorite is removed: the icon switches to unselected at once, but the request goes
            // out only with a network, and favoriteState drops to 0 only after the server reports
            // code 200.
            if (favoriteState == 1) {
                optionsMenu.getItem(1).setIcon(androidx.core.content.ContextCompat.getDrawable(ProductDescriptionActivity.this, R.drawable.ic_favorite));
                if (NetworkUtil.isNetworkAvailable(ProductDescriptionActivity.this)) {
                    removeFavorite(productId);
                }
            } else if (!productModels.isEmpty()) {
                addFavorite();
                optionsMenu.getItem(1).setIcon(androidx.core.content.ContextCompat.getDrawable(ProductDescriptionActivity.this, R.drawable.ic_fev_selected));
            }

        } else if (id == R.id.nav_share) {
            // The screenshot is written to public storage, so both storage permissions are
            // requested first; the answer comes back through onRequestPermissionsResult.
            permissionHelper.request(storagePermissions, new PermissionHelper.PermissionResultListener() {
                @Override
                public void onGranted() {
                    shareScreenshot();
                }

                @Override
                public void onDenied() {
                   PrefsHelper.showMessage(getApplicationContext(),"No permission");
                }
            });
        } else if (id == R.id.nav_home) {
            Intent intent = new Intent(ProductDescriptionActivity.this, DrawerActivity.class);
            // NEW_TASK with CLEAR_TASK leaves the drawer screen as the only activity in a fresh
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drops the last character, so "Red,Blue," becomes "Red,Blue"; null or empty input is logged
     * and returned unchanged.
     */
    public String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            Logger.log("ErrorFailedParse");
            return s;
        } else {
            return s.substring(0, s.length() - 1);
        }
    }

    /**
     * Opens the inquiry form for the shown product with request code 123, using the name, ids and
     * address from productModels index 0 and the views.
     */
    public void openInquiry() {
        String companyAddress = txt_address.getText().toString();
        // Joins the two price views, so "₹ 499" and " / Pcs" give "₹ 499 / Pcs"; both are blank
        // when no price was shown.
        String productPriceRS = txt_rs.getText().toString() + txt_pices.getText().toString();
        // The page tag is the product name followed by "-ProductDetails-send_inquiry".
        startActivityForResult(new Intent(ProductDescriptionActivity.this, InquirySendActivity.class).putExtra("COMPANY_REGISTER_ID", productModels.get(0).getRegisterId()).putExtra("PRODUCT_ID", productModels.get(0).getId()).putExtra("NOTREGISTER", true).putExtra("PRODUCTNAME", productModels.get(0).getProductName()).putExtra("PRODUCTPRICRS", productPriceRS).putExtra("COMPANYADDRESS", companyAddress).putExtra("INQUIRY_SEND_PAGE", productModels.get(0).getProductName() + "-" + "ProductDetails-send_inquiry"), 123);
    }

    /**
     * Opens the inquiry form for the related product at the given position with request code 123.
     */
    public void openRelatedInquiry(int position) {

        String companyAddress;
        // With a company name such as "North, Depot", the first comma part is "North", giving
        // "North, Depot | North, " and the formatted city.
        if (!TextUtils.isEmpty(relatedProducts.get(position).getRegCompany())) {
            String[] divide = relatedProducts.get(position).getRegCompany().split(",");
            companyAddress = relatedProducts.get(position).getRegCompany() + " | " + divide[0] + ", " + NetworkUtil.formatText(relatedProducts.get(position).getCityName());
        } else {
            // Without a company name the address starts with that empty or null name, then " | "
            // and the city.
            companyAddress = relatedProducts.get(position).getRegCompany() + " | " + NetworkUtil.formatText(relatedProducts.get(position).getCityName());
        }
        String productPriceRS = "";
        // Sell price "1200.50" splits on the dot to "1200" and gives "₹ 1200 /Box"; an empty
        // integer part, as in ".50", leaves the price string empty.
        if (!TextUtils.isEmpty(relatedProducts.get(position).getSellPrice())) {
            String[] separated = relatedProducts.get(position).getSellPrice().split("\\.");
            String rs = separated[0];
            if (!rs.isEmpty()) {
                productPriceRS = "₹ " + separated[0] + " " + "/" + relatedProducts.get(position).getProductUnit();
            }
        }

        // Company id comes from the shown product at index 0, while product id and name come from
        // the related entry.
        startActivityForResult(new Intent(ProductDescriptionActivity.this, InquirySendActivity.class).putExtra("COMPANY_REGISTER_ID", productModels.get(0).getRegisterId()).putExtra("PRODUCT_ID", relatedProducts.get(position).getId()).putExtra("NOTREGISTER", true).putExtra("PRODUCTNAME", relatedProducts.get(position).getProductName()).putExtra("PRODUCTPRICRS", productPriceRS).putExtra("COMPANYADDRESS", companyAddress).putExtra("INQUIRY_SEND_PAGE", relatedProducts.get(position).getProductName() + "-" + productName + "ProductDetails,Related Product-send_inquiry_related"), 123);
    }

    /**
     * Same address and price building as openRelatedInquiry, but for the similar product list.
     */
    public void openSimilarInquiry(int position) {

        String companyAddress;
        if (!TextUtils.isEmpty(similarProducts.get(position).getRegCompany())) {
            String[] divide = similarProducts.get(position).getRegCompany().split(",");
            companyAddress = similarProducts.get(position).getRegCompany() + " | " + divide[0] + ", " + NetworkUtil.formatText(similarProducts.get(position).getCityName());
        } else {
            companyAddress = similarProducts.get(position).getRegCompany() + " | " + NetworkUtil.formatText(similarProducts.get(position).getCityName());
        }
        String productPriceRS = "";
        if (!TextUtils.isEmpty(similarProducts.get(position).getSellPrice())) {
            String[] separated = similarProducts.get(position).getSellPrice().split("\\.");
            String rs = separated[0];
            if (!rs.isEmpty()) {
                productPriceRS = "₹ " + separated[0] + " " + "/" + similarProducts.get(position).getProductUnit();
            }
        }

        // Here the company id is the similar entry's own getRegId.
        startActivityForResult(new Intent(ProductDescriptionActivity.this, InquirySendActivity.class).putExtra("COMPANY_REGISTER_ID", similarProducts.get(position).getRegId()).putExtra("PRODUCT_ID", similarProducts.get(position).getId()).putExtra("NOTREGISTER", true).putExtra("PRODUCTNAME", similarProducts.get(position).getProductName()).putExtra("PRODUCTPRICRS", productPriceRS).putExtra("COMPANYADDRESS", companyAddress).putExtra("INQUIRY_SEND_PAGE", similarProducts.get(position).getProductName() + "-" + productName + "ProductDetails,Related Product-send_inquiry_related"), 123);
    }


    /**
     * Turns "name:value" pairs separated by commas into one spec row per distinct name. Each piece
     * needs a colon, since index 1 of its split is read; "Color:Red:Dark" keeps only "Red".
     */
    private void setupSpecifications(String pfilterValue) {
        String[] valuesSeparated = pfilterValue.split(",");
        ArrayList<Filter> filterArrayList = new ArrayList<>();
        ArrayList<FilterSort> filterSort = new ArrayList<>();

        for (int i = 0; i < valuesSeparated.length; i++) {
            String[] filterKeyValue = valuesSeparated[i].split(":");
            Filter filter = new Filter(filterKeyValue[0], filterKeyValue[1]);
            filterArrayList.add(filter);
        }

        // Groups values by name, ignoring case. The inner scan appends every matching value and
        // records the last match; names already grouped at an earlier index are skipped. Example:
        // "Color:Red,Color:Blue,Size:M" collects "Red,Blue," at i=0 and skips i=1. It then
        // collects "M," at i=2, giving rows Color=Red,Blue and Size=M.
        for (int i = 0; i < filterArrayList.size(); i++) {

            // Set when the same name, ignoring case, appeared at an earlier index, so it was
            // already grouped.
            boolean grouped = false;
            for (int k = 0; k < i; k++) {
                if (filterArrayList.get(i).getName().equalsIgnoreCase(filterArrayList.get(k).getName())) {
                    grouped = true;
                }
            }
            if (grouped) {
                continue;
            }
            String value = "";
            int last = i;
            for (int j = 0; j < filterArrayList.size(); j++) {
                if (filterArrayList.get(i).getName().equalsIgnoreCase(filterArrayList.get(j).getName())) {
                    value = value + filterArrayList.get(j).getValue() + ",";
                    last = j;
                }
            }
            // The name is read at the last matching index, which matched case-insensitively.
            // removeLastChar drops the trailing comma the loop appended.
            filterSort.add(new FilterSort(filterArrayList.get(last).getName(), removeLastChar(value)));
        }
        // The adapter gets one FilterSort row per distinct name.
        recyclerview_product_spec.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ProductSpecAdapter productSpecAdapter = new ProductSpecAdapter(this, filterSort);
        recyclerview_product_spec.setAdapter(productSpecAdapter);

    }


    /**
     * Sends a favorite request for the shown product built from productModels index 0, so the
     * details must have loaded.
     */
    public void addFavorite() {

        // The dialog is dismissed in both response branches and in onFailure.
        progressDialog.show();
        Map<String, String> headerMap = new HashMap<>();
        // Authorization header name and value both come from string resources.
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> paramsfp = new HashMap<>();
        // Requester id and profile type come from stored preferences.
        paramsfp.put("register_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        paramsfp.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));

        // Category is sent only when present.
        if (!TextUtils.isEmpty(productModels.get(0).getProductCategory())) {
            paramsfp.put("category_id", productModels.get(0).getProductCategory());
        }

        // Sub category "12,15" is sent as "12"; if split throws, for example on a null value, the
        // catch sends the raw value.
        try {
            String[] sub_category = productModels.get(0).getBscategory().split(",");
            Logger.log("Subcategory_ID" + sub_category[0]);
            paramsfp.put("sub_category_id", sub_category[0]);
        } catch (Exception e) {
            System.out.print("Subcategory_ID--" + productModels.get(0).getBscategory());
            paramsfp.put("sub_category_id", productModels.get(0).getBscategory());
        }

        paramsfp.put("product_id", productModels.get(0).getId());
        paramsfp.put("company_id", productModels.get(0).getRegisterId());
        // system_env is sent as "2" here and in sendInquiry.
        paramsfp.put("system_env", "2");

        for (String key : paramsfp.keySet()) {
            Logger.log("Map=key" + key + "==" + paramsfp.get(key));
        }

        ApiService service = ApiClient.getInstance().create(ApiService.class);
        // enqueue runs the request in the background; Retrofit on Android delivers the callbacks
        // on the main thread, so they can touch views.
        Call<CommanModel> userlogin = service.favoriteProduct(headerMap, paramsfp);

        userlogin.enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(@NonNull Call<CommanModel> call, @NonNull Response<CommanModel> response) {

                try {

                    if (response.isSuccessful()) {
                        CommanModel model = response.body();
                        progressDialog.dismiss();
                        // Code 200 in the body means success; setting the model flag and
                        // favoriteState to 1 makes the next toggle remove.
                        if (model.getCode() == 200) {
                            ToastHelper.INSTANCE.showSuccess(ProductDescriptionActivity.this, model.getMessage(), true);

                            productModels.get(0).isProductFavorite = 1;
                            favoriteState = 1;

                        } else {
                            // Any other code shows the server's message and leaves the state as it
                            // was.
                            PrefsHelper.showMessage(getApplicationContext(), model.getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        // A non-2xx HTTP status shows the technical error toast.
                        ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.technical_error), true);
                    }
                } catch (Exception e) {
                    // Catches failures while reading the body, for example a null body.
                    ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.technical_error), true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommanModel> call, @NonNull Throwable t) {
                try {
                    // Network or parse failure: the dialog is dismissed and a generic error is
                    // shown.
                    progressDialog.dismiss();
                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the product by id together with the stored user id; only a successful response
     * leads to populateViews.
     */
    private void loadProductDetails(String productId) {
        Logger.log("Api_product_details" + productId);
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        Call<ProductResponceModel> responseApiCall = apiService.getProductDetails(productId,PrefsHelper.getString(getApplicationContext(),"USER_ID"));
        responseApiCall.enqueue(new Callback<ProductResponceModel>() {
            @Override
            public void onResponse(@NonNull Call<ProductResponceModel> call, @NonNull Response<ProductResponceModel> response) {

                try {
                    // The body is read before the status check; an exception anywhere in this
                    // block, including one thrown inside populateViews, ends in the technical
                    // error toast.
                    ProductResponceModel model = response.body();
                    if (response.isSuccessful()) {
                        av_from_code.setVisibility(View.GONE);
                        relative_loader.setVisibility(View.GONE);
                        // The data list is cast to ArrayList and replaces productModels.
                        productModels = (ArrayList<ProductModel>) model.getData();
                        Logger.log("productModelSize..." + productModels.size());

                        // Runs inside this try, so a number parse failure in populateViews is
                        // caught here.
                        populateViews();
                    } else {
                        ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, model.getMessage(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("Error :- " + e.getMessage());
                    ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductResponceModel> call, @NonNull Throwable t) {
                try {
                    // On failure the loaders hide but the details section stays hidden.
                    av_from_code.setVisibility(View.GONE);
                    relative_loader.setVisibility(View.GONE);

                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Removes a favorite through SellRepository with the stored user id and the given product id;
     * the callback acts only on a CommanModel with code 200.
     */
    private void removeFavorite(String productId) {

        // Concatenating with "" turns a null preference into the text "null".
        favoriteApi.fetchCommon("" + PrefsHelper.getString(getApplicationContext(), "USER_ID"), productId, new ResponseCallback() {
            @Override
            public void onResult(Object data) {
                if (data instanceof CommanModel) {
                    CommanModel model = (CommanModel) data;
                    // Success clears the flag on productModels index 0 and favoriteState, so the
                    // next menu toggle adds again.
                    if (model.getCode() == 200) {
                        ToastHelper.INSTANCE.showSuccess(ProductDescriptionActivity.this, model.getMessage(), true);
                        productModels.get(0).isProductFavorite = 0;
                        favoriteState = 0;
                    }
                }
            }
        });
    }

    /**
     * Fills every section from productModels index 0, wires the related and similar lists and the
     * pager, starts the description fitting, then saves the product locally and remotely.
     */
    private void populateViews() {
        if (productModels.size() != 0 && !productModels.isEmpty()) {
            linear_product_details.setVisibility(View.VISIBLE);
            av_from_code.setVisibility(View.GONE);
            // One spinner drawable serves as the placeholder for the stamp, tag and header loads.
            CircularProgressDrawable loader = new CircularProgressDrawable(this);
            loader.setStrokeWidth(5f);
            loader.setCenterRadius(25f);
            loader.setColorSchemeColors(getApplication().getResources().getColor(R.color.colorAccent));
            loader.start();

            // Image loads are skipped while the activity is stopped, so a response that arrives
            // then leaves these images unloaded.
            if (!TextUtils.isEmpty(productModels.get(0).getSupplierStamp()) && isStarted) {
                // The stamp URL is a resource prefix, the stamp lowercased with spaces turned to
                // hyphens, and the png suffix; "Gold Seller" becomes "gold-seller".
                Glide.with(ProductDescriptionActivity.this).load(getApplicationContext().getResources().getString(R.string.tag_stemp_image_load) + productModels.get(0).getSupplierStamp().toLowerCase().replace(" ", "-") + getApplicationContext().getResources().getString(R.string.image_extend_png)).apply(new RequestOptions().placeholder(loader).error(R.drawable.img_not_found)).into(img_tarde_mark);
            }
            if (!TextUtils.isEmpty(productModels.get(0).getSupplierTag()) && isStarted) {
                // Tag images add "-tag", so "Gold Seller" becomes "gold-seller-tag".
                Glide.with(ProductDescriptionActivity.this).load(getApplicationContext().getResources().getString(R.string.tag_stemp_image_load) + productModels.get(0).getSupplierTag().toLowerCase().replace(" ", "-") + "-tag" + getApplicationContext().getResources().getString(R.string.image_extend_png)).apply(new RequestOptions().placeholder(loader).error(R.drawable.img_not_found)).into(img_tag);
            }
            if (!TextUtils.isEmpty(productModels.get(0).getProductImages500()) && isStarted) {
                String productImages = productModels.get(0).getProductImages500();
                Glide.with(getApplicationContext()).load(productImages).apply(new RequestOptions().placeholder(loader).error(R.drawable.img_not_found)).into(imgproduct);
            }
            if (!TextUtils.isEmpty(productModels.get(0).getProductName())) {
                txt_product_name.setText("" + productModels.get(0).getProductName());
            }


            // With no sell price at all, neither price block's visibility is changed.
            if (!TextUtils.isEmpty(productModels.get(0).getSellPrice())) {

                // "499.00" splits to "499", shown as "₹ 499" with " / " and the unit, and
                // sellPrice becomes 499; non-digit text makes Integer.valueOf throw.
                String[] separated = productModels.get(0).getSellPrice().split("\\.");
                String rs = separated[0];

                if (!rs.isEmpty()) {
                    linear_rs.setVisibility(View.VISIBLE);
                    linear_ask_prices.setVisibility(View.GONE);
                    txt_rs.setText("₹ " + separated[0]);
                    txt_pices.setText(" / " + productModels.get(0).getProductUnit());
                    sellPrice = Integer.valueOf(separated[0]);
                } else {
                    linear_rs.setVisibility(View.GONE);
                    linear_ask_prices.setVisibility(View.VISIBLE);
                }
            }


            if (!TextUtils.isEmpty(productModels.get(0).getMrpPrice())) {
                String[] separated = productModels.get(0).getMrpPrice().split("\\.");
                String rs = separated[0];

                if (!rs.isEmpty()) {
                    // The MRP is shown struck through via the paint flag.
                    mrpPrice = Integer.valueOf(separated[0]);
                    txt_mrp.setText("₹ " + separated[0]);
                    txt_mrp.setPaintFlags(txt_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (sellPrice != 0 && mrpPrice != 0 && sellPrice < mrpPrice) {
                        try {
                            // Integer math truncates: sell 450 and MRP 600 give 45000 / 600 = 75,
                            // so OFF is 25 and the text is "(25 % OFF)". Sell 1 and MRP 1000 give
                            // 0, so OFF is 100 and the label is hidden.
                            int OFF = 100 - ((sellPrice * 100) / mrpPrice);
                            if (OFF != 0 && OFF < 100) {
                                txt_off.setText("(" + String.valueOf(OFF) + " % OFF" + ")");
                            } else {
                                txt_off.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            System.out.println("Catch" + e.getMessage());

                        }

                    } else {
                        txt_off.setVisibility(View.GONE);
                        txt_mrp.setVisibility(View.GONE);
                    }
                } else {
                    txt_off.setVisibility(View.GONE);
                    txt_mrp.setVisibility(View.GONE);
                }
            }


            // The text view shows the raw spec string with commas turned to tabs, while
            // setupSpecifications builds the grouped list.
            if (!TextUtils.isEmpty(productModels.get(0).getPfilterValue())) {
                txt_product_specification.setText("" + productModels.get(0).getPfilterValue().replace(",", "\t"));

                setupSpecifications(productModels.get(0).getPfilterValue());

            } else {
                // No spec string hides the card, the text and its title.
                card_specification.setVisibility(View.GONE);
                txt_product_specification.setVisibility(View.GONE);
                txt_title_product_specification.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(productModels.get(0).getRegCompany())) {
                txt_company_name.setText("" + productModels.get(0).getRegCompany());
            }

            if (!TextUtils.isEmpty(productModels.get(0).getCityName())) {
                // City and state pass through NetworkUtil.formatText and are joined with ", ".
                txt_address.setText("" + NetworkUtil.formatText(productModels.get(0).getCityName()) + ", " + NetworkUtil.formatText(productModels.get(0).getStateName()));
            }

            if (!TextUtils.isEmpty(productModels.get(0).getProductDetails())) {
                // The HTML is converted and then joined into a plain String, so the view gets text
                // without spans.
                txt_product_details.setText("" + Html.fromHtml(productModels.get(0).getProductDetails()));
            } else {
                card_product_details.setVisibility(View.GONE);
                txt_product_details.setVisibility(View.GONE);
                txt_title_product_details.setVisibility(View.GONE);
            }
            // Both branches copy the server flag into favoriteState and set the matching icon on
            // menu item 1.
            if (productModels.get(0).getIsProductFavorite() == 1) {
                favoriteState = productModels.get(0).getIsProductFavorite();
                optionsMenu.getItem(1).setIcon(androidx.core.content.ContextCompat.getDrawable(ProductDescriptionActivity.this, R.drawable.ic_fev_selected));
            } else {
                favoriteState = productModels.get(0).getIsProductFavorite();
                optionsMenu.getItem(1).setIcon(androidx.core.content.ContextCompat.getDrawable(ProductDescriptionActivity.this, R.drawable.ic_favorite));
            }

            // registerId feeds the company clicks and related-favorite requests.
            registerId = productModels.get(0).getRegisterId();
            productModels.get(0).getProductImages();
            // The product's own image list replaces the empty one from initViews.
            productImages = (ArrayList<ProductImageModel>) productModels.get(0).getProductImages();

            // Related and similar lists are taken only when non-empty, so otherwise the empty
            // lists stay and their sections hide below.
            if (!productModels.get(0).getRelatedProduct().isEmpty()) {
                relatedProducts = (ArrayList<RelatedProductModel>) productModels.get(0).getRelatedProduct();
            }
            if (!productModels.get(0).getSimilarProduct().isEmpty()) {
                similarProducts = (ArrayList<SimilarProductModel>) productModels.get(0).getSimilarProduct();
            }
            // The main 125 and 500 images are wrapped as an extra entry and put first, so the
            // pager opens on the header image.
            ProductImageModel productImageModel = new ProductImageModel();
            productImageModel.productImages125 = productModels.get(0).getProductImages125();
            productImageModel.productImages500 = productModels.get(0).getProductImages500();
            productImages.add(0, productImageModel);
            if (!relatedProducts.isEmpty()) {
                // Nested scrolling is off so the list scrolls with the page.
                recyclerview_product_related.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                RelatedProductListAdapter relatedProductListAdapter = new RelatedProductListAdapter(this, relatedProducts);
                recyclerview_product_related.setAdapter(relatedProductListAdapter);
                recyclerview_product_related.setNestedScrollingEnabled(false);
                // The heading reuses the company name view text set above.
                txt_related_product.setText("Related Products From " + txt_company_name.getText().toString());

                relatedProductListAdapter.setListener(new RelatedProductListAdapter.RelatedProductActionListener() {
                    @Override
                    public void onContactSupplierClick(int position) {
                        openRelatedInquiry(position);
                    }

                    @Override
                    public void onQuoteClick(int position) {
                        openRelatedInquiry(position);
                    }

                    @Override
                    public void onCompanyInfoClick(int position) {
                        // Opens the related product's own company by its reg id.
                        startActivity(new Intent(ProductDescriptionActivity.this, CompanyInfoActivity.class).putExtra("company_id", relatedProducts.get(position).getRegId()));
                    }

                    @Override
                    public void onProductClick(int position, String productId, String productName) {
                        // Starts a new instance of this activity for the tapped product, stacked
                        // over the current one.
                        startActivity(new Intent(ProductDescriptionActivity.this, ProductDescriptionActivity.class).putExtra("product_name", productName).putExtra("product_id", productId));

                    }

                    @Override
                    public void onAddFavourite(int position) {

                        String productSubCategoryID;
                        try {
                            // Sub category "12,15" gives "12"; if split throws, the raw value is
                            // used.
                            String[] sub_category = relatedProducts.get(position).getSubCategory().split(",");
                            Logger.log("Subcategory_ID" + sub_category[0]);
                            productSubCategoryID = sub_category[0];
                        } catch (Exception e) {
                            System.out.print("Subcategory_ID--" + relatedProducts.get(position).getSubCategory());
                            productSubCategoryID = relatedProducts.get(position).getSubCategory();
                        }

                        // The heart is shown at once; sendInquiry then posts the favorite with the
                        // shown product's registerId as company id.
                        relatedProducts.get(position).isProductFavorite = 1;
                        relatedProductListAdapter.notifyDataSetChanged();
                        sendInquiry(relatedProducts.get(position).getId(), relatedProducts.get(position).getCategory(), productSubCategoryID, registerId);
                    }

                    @Override
                    public void onRemoveFavourite(int position) {
                        // The local flag clears only with a network, but removeFavorite is called
                        // either way.
                        if (NetworkUtil.isNetworkAvailable(ProductDescriptionActivity.this)) {
                            relatedProducts.get(position).isProductFavorite = 0;
                        }
                        relatedProductListAdapter.notifyDataSetChanged();
                        removeFavorite(relatedProducts.get(position).getId());
                    }
                });

            } else {
                linear_related_product.setVisibility(View.GONE);
                recyclerview_product_related.setVisibility(View.GONE);
            }

            if (!similarProducts.isEmpty()) {
                // Similar products use a two-column grid.
                recyclerview_simular_related.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                SimulerProductListAdapter simulerProductListAdapter = new SimulerProductListAdapter(this, similarProducts);
                recyclerview_simular_related.setAdapter(simulerProductListAdapter);
                recyclerview_simular_related.setNestedScrollingEnabled(false);
                txt_similar_product.setText("Similar Product From Other Seller");
                simulerProductListAdapter.setOnProductActionListener(new SimulerProductListAdapter.OnProductActionListener() {
                    @Override
                    public void onContactSupplierClick(int position) {
                        openSimilarInquiry(position);
                    }

                    @Override
                    public void onCompanyNameClick(int position) {
                        startActivity(new Intent(ProductDescriptionActivity.this, CompanyInfoActivity.class).putExtra("company_id", similarProducts.get(position).getRegId()));
                    }

                    @Override
                    public void onAskPriceClick(int position) {
                        openSimilarInquiry(position);
                    }

                    @Override
                    public void onProductClick(int position, String productId, String productName) {
                        startActivity(new Intent(ProductDescriptionActivity.this, ProductDescriptionActivity.class).putExtra("product_name", productName).putExtra("product_id", productId));

                    }

                    @Override
                    public void onFavouriteClick(int position) {

                    }
                });

            } else {
                linear_simular_product.setVisibility(View.GONE);
                recyclerview_simular_related.setVisibility(View.GONE);
            }

            // The list has at least the inserted main image here, so the pager is set up whenever
            // the list exists.
            if (productImages != null && productImages.size() != 0) {
                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
                pager.setAdapter(imagePagerAdapter);
                TabLayout indicator = (TabLayout) findViewById(R.id.tab_layout);
                // Passing true keeps the indicator tabs in step with adapter changes.
                indicator.setupWithViewPager(pager, true);
            }
        }

        // Each global layout of the description schedules adjustTextSize; the listener is removed
        // once fitting moves to trimming.
        txt_product_details.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Copies the shown product with the user id, user type and current time into a
        // DatabaseProductList row.
        DatabaseProductList databaseProductList = new DatabaseProductList();
        databaseProductList.setId(productModels.get(0).getId());
        databaseProductList.setRegisterId(productModels.get(0).getRegisterId());
        databaseProductList.setProductName(productModels.get(0).getProductName());
        databaseProductList.setProductAlias(productModels.get(0).getProductAlias());
        databaseProductList.setProductImages125(productModels.get(0).getProductImages125());
        databaseProductList.setProductImages250(productModels.get(0).getProductImages500());
        databaseProductList.setMrpPrice(productModels.get(0).getMrpPrice());
        databaseProductList.setSellPrice(productModels.get(0).getSellPrice());
        databaseProductList.setProductUnit(productModels.get(0).getProductUnit());
        databaseProductList.setRegCompany(productModels.get(0).getRegCompany());
        databaseProductList.setRegAlias(productModels.get(0).getRegAlias());
        databaseProductList.setCityName(productModels.get(0).getCityName());
        databaseProductList.setStateName(productModels.get(0).getStateName());
        databaseProductList.setSupplierTag(productModels.get(0).getSupplierTag());
        databaseProductList.setSupplierStamp(productModels.get(0).getSupplierStamp());
        databaseProductList.setIsProductFavorite(productModels.get(0).getIsProductFavorite());
        databaseProductList.setCategory(productModels.get(0).getBcategory());
        databaseProductList.setSubCategory(productModels.get(0).getBscategory());
        databaseProductList.setUser_id(PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        databaseProductList.setUser_type(PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
        databaseProductList.setTime(NetworkUtil.getCurrentTime());

        try {
            // ORMLite createOrUpdate inserts the row or updates the one with the same id, so the
            // local table keeps one row per product.
            getDatabaseHelper().getproduct().createOrUpdate(databaseProductList);
            // push creates a new unique child key on each call, so every load adds another entry
            // under "Product".
            String key = databaseReference.push().getKey();
            databaseReference.child(key).setValue(databaseProductList);

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the helper made in initViews, or obtains one from OpenHelperManager if the field is
     * null.
     */
    private Database_Helper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getApplicationContext(), Database_Helper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (permissionHelper != null) {
                // Forwards the result so the helper can call the onGranted or onDenied listener
                // given in the share request.
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets populateViews load images only while the activity is visible.
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * Captures the window's root view as a bitmap, writes it as a JPEG in the public Downloads
     * folder and passes the file to shareImage.
     */
    private void shareScreenshot() {
        Date now = new Date();
        DateFormat.format("yyyy:MM:dd hh:mm:ss", now);
        try {
            String extr = Environment.getExternalStorageDirectory().toString();
            String mPath = now.toString();
            View v1 = getWindow().getDecorView().getRootView();
            // The drawing cache is copied with createBitmap before being disabled, since disabling
            // releases the cached bitmap.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            String directory_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            File mypath = new File(directory_path);
            // mkdirs creates the Downloads folder when it is missing.
            mypath.mkdirs();
            // The name is the product name, a dash and 0 to 9999, as in "Pipe-4821.jpeg"; a file
            // already at that name is deleted first.
            int random = new Random().nextInt(10000);
            String randomName = productName + "-" + random + ".jpeg";
            File imageFile = new File(mypath, randomName);

            if (imageFile.exists()) {
                imageFile.delete();
            }

            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(imageFile);
                int quality = 100;
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
                outputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

            shareImage(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
    /**
     * Shares the given file as an image with the product name as text, through a chooser.
     */
    private void shareImage(File file) {
        Uri uri = Uri.fromFile(file);
        // imageUris keeps only the image shared last, which goes out as the stream extra.
        imageUris.clear();
        imageUris.add(0,uri);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // NEW_DOCUMENT lets the share target open as its own recents entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TEXT, productName);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(intent, "Share Image Using"));
    }

    /**
     * Posts a favorite request to the same favoriteProduct endpoint as addFavorite, with ids
     * supplied by the caller; on success it only shows a toast and changes no state.
     */
    private void sendInquiry(String productId, String category, String subCategory, String register_id) {

        progressDialog.show();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> paramsfp = new HashMap<>();
        paramsfp.put("register_id", PrefsHelper.getString(getApplicationContext(), "USER_ID"));
        paramsfp.put("profile_select_id", PrefsHelper.getString(getApplicationContext(), "USER_TYPE"));
        // Category and sub category are sent as given, even when null or empty.
        paramsfp.put("category_id", category);
        paramsfp.put("sub_category_id", subCategory);
        paramsfp.put("product_id", productId);
        paramsfp.put("company_id", register_id);
        paramsfp.put("system_env", "2");

        for (String key : paramsfp.keySet()) {
            Logger.log("Map=key" + key + "==" + paramsfp.get(key));
        }

        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<CommanModel> userlogin = service.favoriteProduct(headerMap, paramsfp);

        userlogin.enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(@NonNull Call<CommanModel> call, @NonNull Response<CommanModel> response) {

                try {

                    if (response.isSuccessful()) {
                        CommanModel model = response.body();
                        progressDialog.dismiss();
                        // Code 200 shows the server message as success; other codes show it as a
                        // plain message.
                        if (model.getCode() == 200) {
                            ToastHelper.INSTANCE.showSuccess(ProductDescriptionActivity.this, model.getMessage(), true);

                        } else {
                            PrefsHelper.showMessage(getApplicationContext(), model.getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.technical_error), true);
                    }
                } catch (Exception e) {
                    ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.technical_error), true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommanModel> call, @NonNull Throwable t) {
                try {
                    // Failure dismisses the dialog and shows the generic error.
                    progressDialog.dismiss();
                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(ProductDescriptionActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops further layout passes from scheduling adjustTextSize.
     */
    private void removeLayoutListener() {
        txt_product_details.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * On each global layout, posts adjustTextSize 100 ms later on a new Handler on the main
     * looper, letting the text settle first.
     */
    private android.view.ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new android.view.ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adjustTextSize();
                        }
                    }, 100);

                }
            };

    // Shrinks the description text one size step per layout pass, then hands over to trimming.
    private void adjustTextSize() {

        // Line count and card height come from the last completed layout.
        int lineCount = txt_product_details.getLineCount();
        int heightOfCardView = card_product_details.getHeight();
        // True when the text's lines plus the card's top and bottom padding need more height than
        // the card has.
        boolean isScrollable = (heightOfCardView < (lineCount * txt_product_details.getLineHeight() + card_product_details.getPaddingTop() + card_product_details.getPaddingBottom()));
        Logger.log("Text Line Count : --" + lineCount);

        // Walks one size step per layout pass. Each setTextSize triggers a new layout, and that
        // layout runs this method again after 100 ms. Text over 4 lines on the first pass that
        // does not fit the card goes straight to trimming. Otherwise the size drops to 18, 16, 14 and then
        // 13 sp while the line count stays at or above the step's threshold. Example: 3 lines at
        // step 1 becomes 18 sp; if it still wraps to 2 or more it becomes 16 sp, and so on.
        if (lineCount > 4 && textSizeStep == 1 && isScrollable) {
            // The listener is removed first, so later layouts do not start another size pass
            // during trimming.
            removeLayoutListener();
            ensureTrimmedDetails();
            return;
        } else if (lineCount >= 1 && textSizeStep == 1) {
            textSizeStep++;
            txt_product_details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            Logger.log("Text Size  18");
            return;
        } else if (lineCount >= 2 && textSizeStep == 2) {
            textSizeStep++;
            txt_product_details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            Logger.log("Text Size : 16");
            return;
        } else if (lineCount >= 3 && textSizeStep == 3) {
            textSizeStep++;
            txt_product_details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            Logger.log("Text Size : 14");
            return;
        } else if (lineCount >= 4 && textSizeStep == 4) {
            txt_product_details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            Logger.log("Text Size : 13");
            removeLayoutListener();
        }
        // Also reached when the line count is below the current step's threshold; at step 3 with 2
        // lines the size stays 16 sp and trimming starts.
        ensureTrimmedDetails();
    }

    /**
     * Trims the description one line at a time, re-checking every 100 ms. It stops when
     * isScrollable is false or at most one line remains, and then shows the card. The handler field
     * is replaced on each pass.
     */
    private void ensureTrimmedDetails() {
        // A new Handler and Runnable are made on every pass, replacing the fields.
        handler = new Handler();
        trimRunnable = new Runnable() {
            @Override
            public void run() {
                int heightOfCardView = card_product_details.getHeight();
                // Uses the same fit test as adjustTextSize, read again after each trim.
                boolean isScrollable = (heightOfCardView < (txt_product_details.getLineCount() * txt_product_details.getLineHeight() + card_product_details.getPaddingTop() + card_product_details.getPaddingBottom()));
                Logger.log("isScrollable>--" + isScrollable);
                if (isScrollable) {
                    int lineCount = txt_product_details.getLineCount();
                    // At one line or fewer it stops trimming and shows the card even if the text
                    // still does not fit.
                    if (lineCount <= 1) {
                        showFullDescription();
                        return;
                    }
                    // With 7 lines the trim becomes 6, the description is set again, and another
                    // check is posted 100 ms later.
                    int lineLessCount = lineCount - 1;
                    txt_product_details.setTrimLines(lineLessCount);
                    txt_product_details.setText(Html.fromHtml(productModels.get(0).getProductDetails()), null);
                    // Each pass schedules the next, so trimming stops only through
                    // showFullDescription.
                    ensureTrimmedDetails();
                } else {
                    showFullDescription();
                }
            }
        };

        handler.postDelayed(trimRunnable, 100);
    }

    /**
     * Makes the description and its card visible, including after either was hidden for empty
     * details.
     */
    private void showFullDescription() {
        txt_product_details.setVisibility(View.VISIBLE);
        card_product_details.setVisibility(View.VISIBLE);
    }

}

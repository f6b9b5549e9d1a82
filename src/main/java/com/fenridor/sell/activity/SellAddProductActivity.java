package com.fenridor.sell.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenridor.R;
import com.fenridor.adpter.FragmentTabAdapter;
import com.fenridor.model.product.ProductModel;
import com.fenridor.model.product.ProductResponceModel;
import com.fenridor.sell.fragment.ProductSuccessFragment;
import com.fenridor.sell.fragment.SellProductAdditionalInfoFragment;
import com.fenridor.sell.fragment.SellProductCategortSpaFragment;
import com.fenridor.sell.fragment.SellProductDetailsFragment;
import com.fenridor.sell.fragment.SellProductImageFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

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
 * Adds a product, or edits one (extras "ISEDIT", "PRODUCT_ID", "subcategory_id"), in four steps
 * shown as tabs: details, category and specification, additional info, images. Each step saves
 * its values in preferences and reports here, which moves to the next tab; the image step sends
 * the product and closes the screen. In edit mode the pref EDITPRODUCT is true and every step gets
 * the loaded product as argument "PRODUCTDETAILS".
 */
public class SellAddProductActivity extends AppCompatActivity implements
        SellProductDetailsFragment.OnFragmentInteractionListener,
        SellProductCategortSpaFragment.StepCompletionListener,
        SellProductAdditionalInfoFragment.ProductInfoListener,
        SellProductImageFragment.ProductImageListener {

    private ViewPager viewpager_add_product;
    private TabLayout tab_layout_add_product;
    private View frame_product_success;
    private FragmentTabAdapter adapter;
    private LoadingDialog loadingDialog;

    private boolean isEdit = false;
    private String productId = "";
    private ArrayList<ProductModel> productDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_add_product);

        viewpager_add_product = findViewById(R.id.viewpager_add_product);
        tab_layout_add_product = findViewById(R.id.tab_layout_add_product);
        frame_product_success = findViewById(R.id.frame_product_success);
        loadingDialog = LoadingDialog.create(this);

        isEdit = getIntent().getBooleanExtra("ISEDIT", false);
        productId = getIntent().getStringExtra("PRODUCT_ID");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isEdit ? "Edit Product" : "Add Product");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Every visit starts with no step saved; the image step checks these flags.
        PrefsHelper.putBoolean(getApplicationContext(), "Step-1", Boolean.FALSE);
        PrefsHelper.putBoolean(getApplicationContext(), "Step2", Boolean.FALSE);
        PrefsHelper.putBoolean(getApplicationContext(), "EDITPRODUCT", isEdit);

        if (isEdit) {
            String subcategoryId = getIntent().getStringExtra("subcategory_id");
            if (!TextUtils.isEmpty(subcategoryId)) {
                PrefsHelper.putString(getApplicationContext(), "SELLSUBCATEGORY", subcategoryId);
            }
            if (NetworkUtil.isNetworkAvailable(this)) {
                loadProduct();
            }
        } else {
            setupSteps();
        }
    }

    private void loadProduct() {
        loadingDialog.show();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getProductDetails(productId, PrefsHelper.getString(getApplicationContext(), "USER_ID"))
                .enqueue(new Callback<ProductResponceModel>() {
                    @Override
                    public void onResponse(Call<ProductResponceModel> call, Response<ProductResponceModel> response) {
                        loadingDialog.dismiss();
                        try {
                            ProductResponceModel model = response.body();
                            if (response.isSuccessful() && model.getData() != null && !model.getData().isEmpty()) {
                                productDetails = new ArrayList<>(model.getData());
                                setupSteps();
                            } else {
                                ToastHelper.INSTANCE.showFailure(SellAddProductActivity.this, "" + model.getMessage(), true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.INSTANCE.showFailure(SellAddProductActivity.this, getString(R.string.technical_error), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductResponceModel> call, Throwable t) {
                        try {
                            loadingDialog.dismiss();
                            ToastHelper.INSTANCE.showFailure(SellAddProductActivity.this, getString(R.string.error), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setupSteps() {
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(withProduct(new SellProductDetailsFragment()), "Details");
        adapter.addFragment(withProduct(new SellProductCategortSpaFragment()), "Category");
        adapter.addFragment(withProduct(new SellProductAdditionalInfoFragment()), "Additional Info");
        adapter.addFragment(withProduct(new SellProductImageFragment()), "Images");
        // All four steps stay alive, so values typed in one survive a visit to another.
        viewpager_add_product.setOffscreenPageLimit(3);
        viewpager_add_product.setAdapter(adapter);
        tab_layout_add_product.setupWithViewPager(viewpager_add_product);
    }

    private Fragment withProduct(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCTDETAILS", productDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showStep(int index) {
        if (adapter != null && index < adapter.getCount()) {
            viewpager_add_product.setCurrentItem(index, true);
        }
    }

    /** Step 1 (details) saved: go to category and specification. */
    @Override
    public void onStepCompleted(Fragment fragment) {
        showStep(1);
    }

    /**
     * Steps 2 and 3 move on to the next tab; the image step has sent the product, so the success
     * page shows while the step closes the screen.
     */
    @Override
    public void onProductInfoSaved(Fragment fragment) {
        if (fragment instanceof SellProductCategortSpaFragment) {
            showStep(2);
        } else if (fragment instanceof SellProductAdditionalInfoFragment) {
            showStep(3);
        } else if (fragment instanceof SellProductImageFragment) {
            ProductSuccessFragment success = new ProductSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", 4);
            success.setArguments(bundle);
            frame_product_success.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_product_success, success)
                    .commitAllowingStateLoss();
        }
    }

    /** "Goto" from the image step's checks: show the tab of the step that is missing. */
    @Override
    public void openFragment(Fragment fragment) {
        if (fragment instanceof SellProductDetailsFragment) {
            showStep(0);
        } else if (fragment instanceof SellProductCategortSpaFragment) {
            showStep(1);
        } else if (fragment instanceof SellProductAdditionalInfoFragment) {
            showStep(2);
        } else if (fragment instanceof SellProductImageFragment) {
            showStep(3);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

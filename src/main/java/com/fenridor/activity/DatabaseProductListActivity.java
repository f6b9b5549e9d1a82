/*
 * Shows the stored products as a two-column grid, newest stored first. A tap on a card opens the
 * product description, and the quote button opens an inquiry form. loadProducts reads all rows
 * through the DAO, reverses them and gives them to a list adapter that uses ProductDiffCallback.
 * The listener reads the same reversed list by position to build the extras, including a
 * company/location line and a whole-number price line. Any exception while loading is caught and
 * logged.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.DatabaseProductAdapter;
import com.fenridor.database.DatabaseProductList;

import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Collections;

import app.util.Logger;
import app.util.NetworkUtil;

public class DatabaseProductListActivity extends BaseActivity {

    @BindView(R.id.recyclerview_product_interest)
    RecyclerView recyclerview_product_interest;

    private Dao<DatabaseProductList, Integer> productDao;
    private ArrayList<DatabaseProductList> products;
    private DatabaseProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_database_product_list);

        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Products of your interest");

        //enable back button
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadProducts();
    }

    private void loadProducts() {

        try {

            productDao = getDatabaseHelper().getproduct();

            products = new ArrayList<>();

            // Reversing puts the row stored last at position 0, the same order the adapter shows
            // and the listeners index into.
            products = (ArrayList<DatabaseProductList>) productDao.queryForAll();
            if (products != null && products.size() > 0) {
                // to reverse order of added model
                Collections.reverse(products);

                recyclerview_product_interest.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                // The list goes to the constructor and is then also submitted, so the adapter gets
                // its items through submitList and compares them with ProductDiffCallback.
                productAdapter = new DatabaseProductAdapter(new ProductDiffCallback(), products);
                recyclerview_product_interest.setAdapter(productAdapter);
                productAdapter.submitList(products);

                //item click listener
                productAdapter.setClickListener(new DatabaseProductAdapter.ProductClickListener() {
                    @Override
                    public void onProductClick(int position) {
                        Intent productDescription = new Intent(DatabaseProductListActivity.this, ProductDescriptionActivity.class);
                        // Id and name both come from the reversed list at the tapped position.
                        productDescription.putExtra("product_id", products.get(position).getId());
                        productDescription.putExtra("product_name", products.get(position).getProductName());
                        startActivity(productDescription);
                    }

                    //Quote product
                    @Override
                    public void onQuoteClick(int position) {
                        String companyAddressStr;
                        // With a registered area such as "Sector 5, Block A", only the part before
                        // the first comma is kept, giving "Company | Sector 5, City". With an
                        // empty area the line is just "Company | City".
                        if (!TextUtils.isEmpty(products.get(position).getRegArea())) {
                            String companylocation[] = products.get(position).getRegArea().split(",");
                            companyAddressStr = products.get(position).getRegCompany() + " | " + companylocation[0] + ", " + NetworkUtil.formatText(products.get(position).getCityName());
                        } else {
                            companyAddressStr = products.get(position).getRegCompany() + " | " + NetworkUtil.formatText(products.get(position).getCityName());
                        }

                        String productunitpriceStr = "";
                        if (!TextUtils.isEmpty(products.get(position).getSellPrice())) {
                            // The price is split at the decimal point and only the whole part is
                            // shown: "250.75" with unit "kg" gives the symbol followed by " 250
                            // /kg". A price like ".5" has an empty whole part, so no price text is
                            // sent.
                            String[] dot2 = products.get(position).getSellPrice().split("\\.");
                            if (!dot2[0].isEmpty()) {
                                productunitpriceStr = "\u20b9 " + dot2[0] + " /" + products.get(position).getProductUnit();
                            }
                        }

                        // NOTREGISTER is sent as true. INQUIRY_SEND_PAGE joins the product name
                        // with a fixed source label, and 123 is the request code this activity
                        // would see in its result callback.
                        startActivityForResult(new Intent(DatabaseProductListActivity.this, InquirySendActivity.class)
                                        .putExtra("COMPANY_REGISTER_ID", products.get(position).getRegisterId())
                                        .putExtra("PRODUCT_ID", products.get(position).getId())
                                        .putExtra("NOTREGISTER", true)
                                        .putExtra("PRODUCTNAME", products.get(position).getProductName())
                                        .putExtra("PRODUCTPRICRS", productunitpriceStr)
                                        .putExtra("COMPANYADDRESS", companyAddressStr)
                                        .putExtra("INQUIRY_SEND_PAGE", products.get(position).getProductName() + "--btn_contact_supplier Home Page Interest")
                                , 123);
                    }
                });
            }
        } catch (Exception e) {
            // The catch covers every exception from loading and from setting up the adapter, and
            // it only logs the message.
            Logger.error("Error" + e.getMessage());
        }
    }

    /**
     * Both checks return false for every pair, so DiffUtil treats each item in a submitted list as
     * new rather than as the same item or unchanged.
     */
    public class ProductDiffCallback extends DiffUtil.ItemCallback<DatabaseProductList> {

        @Override
        public boolean areContentsTheSame(DatabaseProductList oldItem, DatabaseProductList newItem) {
            return false;
        }

        @Override
        public boolean areItemsTheSame(DatabaseProductList oldItem, DatabaseProductList newItem) {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and goes back to whatever screen is
        // underneath.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

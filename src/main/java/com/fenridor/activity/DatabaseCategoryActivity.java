/*
 * Shows the subcategories stored in the local database as a two-column grid, with the most
 * recently stored first, and opens a product list for whichever one is tapped. onCreate inflates
 * the layout, binds the view through ButterKnife, sets up the action bar and then calls
 * loadSubcategories. That method reads every row through the DAO from the BaseActivity helper,
 * reverses the rows and hands them to the adapter. The list field is shared with the click
 * listener, which looks items up by adapter position, so the two must stay in the same order.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.DatabaseSubcategoryAdapter;
import com.fenridor.database.DatabaseSubcategoryModel;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class DatabaseCategoryActivity extends BaseActivity {

    @BindView(R.id.recyclerview_related_subcategory)
    RecyclerView recyclerview_related_subcategory;

    private Dao<DatabaseSubcategoryModel, Integer> subcategoryDao;
    private ArrayList<DatabaseSubcategoryModel> subcategories;
    private DatabaseSubcategoryAdapter subcategoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_database_category);

        // Binding has to come after setContentView, because the bound RecyclerView is looked up in
        // the layout that call inflates.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Recommended for you");

        //enable back button
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loading runs directly in onCreate, so the grid is filled before the activity first
        // draws.
        loadSubcategories();
    }

    private void loadSubcategories() {

        try {

            // The DAO comes from the helper supplied by BaseActivity; a SQLException from getting
            // it or from the query goes to the catch below.
            subcategoryDao = getDatabaseHelper().getsubcategory();

            subcategories = new ArrayList<>();

            // queryForAll returns rows in storage order, and the reverse below moves the newest
            // stored row to position 0: rows A, B, C show as C, B, A.
            subcategories = (ArrayList<DatabaseSubcategoryModel>) subcategoryDao.queryForAll();
            // When there are no rows, the RecyclerView gets no layout manager or adapter and stays
            // blank.
            if (subcategories != null && subcategories.size() > 0) {
                // to reverse order of added model
                Collections.reverse(subcategories);

                recyclerview_related_subcategory.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                subcategoryAdapter = new DatabaseSubcategoryAdapter(getApplicationContext(), subcategories, false);
                recyclerview_related_subcategory.setAdapter(subcategoryAdapter);

                //item click listener
                subcategoryAdapter.setClickListener(new DatabaseSubcategoryAdapter.SubcategoryClickListener() {
                    @Override
                    public void onSubcategoryClick(int position, CardView card) {
                        //open subcategory product list activity and send subcategory id, name and category id
                        startActivity(new Intent(DatabaseCategoryActivity.this, ProductListActivity.class).
                                putExtra("subcategory_id", subcategories.get(position).getId())
                                .putExtra("subcategory_name", subcategories.get(position).getName())
                                .putExtra("category_id", subcategories.get(position).getCategory_id()));
                    }
                });
            }
        } catch (SQLException e) {
            // The error is only printed, and the screen is left with an empty grid.
            e.printStackTrace();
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

/*
 * Lists the companies stored in the local database in a two-column grid, newest stored first, and
 * opens the company's info screen when one is tapped. onCreate binds the view, sets the title and
 * back button, then calls loadCompanies. That method reads all rows, reverses them and attaches an
 * adapter and a click listener. The listener uses the same reversed list field that the adapter
 * shows.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.DatabaseSupplierAdapter;
import com.fenridor.database.DatabaseCompanyModel;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class DatabaseCompanyActivity extends BaseActivity {

    @BindView(R.id.recyclerview_related_company)
    RecyclerView recyclerview_related_company;

    private Dao<DatabaseCompanyModel, Integer> companyDao;
    private ArrayList<DatabaseCompanyModel> companies;
    private DatabaseSupplierAdapter companyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_database_company);

        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Related to Supplier you've viewed");

        //enable back button
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadCompanies();
    }

    private void loadCompanies() {

        try {

            // A SQLException from fetching the DAO or from running the query is handled by the
            // catch at the end.
            companyDao = getDatabaseHelper().getCompany();

            companies = new ArrayList<>();

            // Reversing the rows puts the row stored last at the top of the grid, so the
            // listener's position lookups must use this same list.
            companies = (ArrayList<DatabaseCompanyModel>) companyDao.queryForAll();
            // If the table is empty, no adapter is attached and the grid shows nothing.
            if (companies != null && companies.size() > 0) {
                // to reverse order of added model
                Collections.reverse(companies);

                recyclerview_related_company.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                companyAdapter = new DatabaseSupplierAdapter(getApplicationContext(), companies);
                recyclerview_related_company.setAdapter(companyAdapter);

                //item click listener
                companyAdapter.setClickListener(new DatabaseSupplierAdapter.SupplierClickListener() {
                    @Override
                    public void onSupplierClick(int position) {
                        // Only the company id is passed on, so the info screen has to load
                        // everything else itself.
                        startActivity(new Intent(DatabaseCompanyActivity.this, CompanyInfoActivity.class).putExtra("company_id", companies.get(position).getId()));
                    }
                });
            }
        } catch (SQLException e) {
            // Failures are printed and nothing else happens, so the user sees an empty screen.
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

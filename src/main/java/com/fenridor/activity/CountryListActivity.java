/*
 * Shows a country list handed over in the intent and returns the chosen country to the caller. A
 * row tap puts the name, country code and id into the result with RESULT_OK and closes the screen;
 * the back image closes it without setting a result.
 */
package com.fenridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.adpter.CountryAdapter;
import com.fenridor.model.country.CountryModel;

import java.util.ArrayList;

public class CountryListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.recyclerview_country)
    RecyclerView recyclerview_country;

    private ArrayList<CountryModel> countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        ButterKnife.bind(this);
        setupCountryList();
    }

    private void setupCountryList() {
        countries = new ArrayList<>();
        img_back.setOnClickListener(this);
        // The list must arrive as an ArrayList in the serializable extra countryModels; it
        // replaces the empty list made above.
        countries = (ArrayList<CountryModel>) getIntent().getSerializableExtra("countryModels");

        // An empty list leaves the recycler without an adapter.
        if(countries.size()>0) {
            recyclerview_country.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            CountryAdapter adapter = new CountryAdapter(getApplicationContext(), countries);
            recyclerview_country.setAdapter(adapter);

            adapter.setListener(new CountryAdapter.OnCountryClickListener() {
                @Override
                public void onCountryClick(int position) {
                    returnCountryResult(countries.get(position).getName(), countries.get(position).getCountrycode(),countries.get(position).getId());
                }
            });
        }
    }
    /**
     * The result keys are COUNTRYCODE, COUNTRYNAME and ID; finish delivers them to the caller's
     * onActivityResult.
     */
    private void returnCountryResult(String country, String country_code,String id) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("COUNTRYCODE",country_code);
        resultIntent.putExtra("COUNTRYNAME",country);
        resultIntent.putExtra("ID",id);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Leaving this way sets no result, so the caller receives RESULT_CANCELED.
        if (v == img_back) {
            finish();
        }
    }
}

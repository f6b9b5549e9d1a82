/*
 * Shows one city from the list passed in the intent and lets the user step to neighbouring cities.
 * onCreate finds the city whose id matches the id extra and hands its index to showCity. showCity
 * fills the header, rebuilds the category grid and labels the previous and next cards. The index
 * helpers wrap with modulo arithmetic. current stays -1 when the city is not found, which turns
 * stepping off.
 */
package com.fenridor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.adpter.HomeCitySubcategoryAdapter;
import com.fenridor.model.IndiaCategory.CityCategoryMainModel;
import com.fenridor.model.IndiaCategory.CityCategoryNameModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

/**
 * One city of the India directory: its icon, name and category grid. The extras are the city's
 * "id", "name" and "icon" and the whole directory list "model" (already shuffled by the caller);
 * the previous and next cards step through that list, wrapping round at both ends.
 */
public class CityCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView img_city_icon;
    private TextView txt_city_name;
    private RecyclerView recyclerview_city_category;
    private CardView card_previous;
    private CardView card_next;
    private TextView txt_previous_city;
    private TextView txt_next_city;

    /**
     * Starts empty so a missing model extra still leaves a list to search.
     */
    private ArrayList<CityCategoryMainModel> cities = new ArrayList<>();
    /**
     * -1 means the screen shows no city from the list.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_category);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        img_city_icon = findViewById(R.id.img_city_icon);
        txt_city_name = findViewById(R.id.txt_city_name);
        recyclerview_city_category = findViewById(R.id.recyclerview_city_category);
        card_previous = findViewById(R.id.card_previous);
        card_next = findViewById(R.id.card_next);
        txt_previous_city = findViewById(R.id.txt_previous_city);
        txt_next_city = findViewById(R.id.txt_next_city);
        // Categories lay out three per row.
        recyclerview_city_category.setLayoutManager(new GridLayoutManager(this, 3));
        card_previous.setOnClickListener(this);
        card_next.setOnClickListener(this);

        // The cast assumes the caller put an ArrayList of CityCategoryMainModel under "model".
        ArrayList<CityCategoryMainModel> model = (ArrayList<CityCategoryMainModel>) getIntent().getSerializableExtra("model");
        if (model != null) {
            cities = model;
        }
        String id = getIntent().getStringExtra("id");
        // The first city with a matching id wins. A null id extra matches none.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId() != null && cities.get(i).getId().equals(id)) {
                current = i;
                break;
            }
        }
        if (current >= 0) {
            showCity(current);
        } else {
            // The city is not in the list: show what the extras carry.
            showHeader(getIntent().getStringExtra("name"), getIntent().getStringExtra("icon"));
            showCategories(new ArrayList<CityCategoryNameModel>());
            card_previous.setVisibility(View.GONE);
            card_next.setVisibility(View.GONE);
        }
    }

    /**
     * index must lie inside the list; both callers pass a valid index or a wrapped neighbour.
     */
    private void showCity(int index) {
        current = index;
        CityCategoryMainModel city = cities.get(index);
        showHeader(city.getName(), city.getIcon());
        // A null category list shows an empty grid; otherwise the adapter gets its own copied
        // list.
        showCategories(city.getCategory() == null ? new ArrayList<CityCategoryNameModel>() : new ArrayList<>(city.getCategory()));

        // With one city both neighbours would be the city itself, so the cards are hidden.
        boolean several = cities.size() > 1;
        card_previous.setVisibility(several ? View.VISIBLE : View.GONE);
        card_next.setVisibility(several ? View.VISIBLE : View.GONE);
        if (several) {
            txt_previous_city.setText(NetworkUtil.formatText("" + cities.get(previousIndex()).getName()));
            txt_next_city.setText(NetworkUtil.formatText("" + cities.get(nextIndex()).getName()));
        }
    }

    private void showHeader(String name, String icon) {
        // A null or empty name gives a blank title instead of going through formatText.
        String title = TextUtils.isEmpty(name) ? "" : NetworkUtil.formatText(name);
        txt_city_name.setText(title);
        setTitle(title);
        // The same drawable stands in while loading and when the icon fails to load.
        Glide.with(this).load(icon)
                .apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category))
                .into(img_city_icon);
    }

    private void showCategories(ArrayList<CityCategoryNameModel> categories) {
        recyclerview_city_category.setAdapter(new HomeCitySubcategoryAdapter(this, categories));
    }

    private int previousIndex() {
        // Adding the size before the remainder keeps it non-negative. At index 0 of 5 cities, (0 -
        // 1 + 5) % 5 gives 4, the last city.
        return (current - 1 + cities.size()) % cities.size();
    }

    private int nextIndex() {
        // At the last index, 4 of 5, (4 + 1) % 5 wraps to 0.
        return (current + 1) % cities.size();
    }

    @Override
    public void onClick(View view) {
        // Protects the index helpers, which would divide by zero on an empty list, and the
        // fallback view where current is -1.
        if (cities.isEmpty() || current < 0) {
            return;
        }
        if (view == card_previous) {
            showCity(previousIndex());
        } else if (view == card_next) {
            showCity(nextIndex());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

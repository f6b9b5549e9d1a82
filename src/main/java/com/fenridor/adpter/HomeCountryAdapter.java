/*
 * Binds country models to list_country_home rows showing a formatted name and a flag image, and
 * passes the tapped position to an optional listener. The flag URL is not read from the model but
 * built from the country name, so the name alone drives both the text and the image. A plain
 * Context serves inflation, resources and Glide, and the list is held by reference.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.country.CountryModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

/**
 * Shows country tiles with a flag and name, at most six rows.
 */
public class HomeCountryAdapter extends RecyclerView.Adapter<HomeCountryAdapter.BindViewHolder> {
    private Context context;
    private ArrayList<CountryModel> countries;
    private OnCountryClickListener listener;


    public HomeCountryAdapter(Context context, ArrayList<CountryModel> countries) {
        this.context = context;
        this.countries = countries;
    }


    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_country_home, parent, false);
        return new BindViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {

        final CountryModel model = countries.get(position);

        // The name and the flag load sit under one guard, so a null or empty name sets neither.
        if (!TextUtils.isEmpty(model.getName())) {
            holder.txt_country_name.setText(NetworkUtil.formatText(model.getName()));

            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            drawable.setStrokeWidth(5.0f);
            drawable.setCenterRadius(25.0f);
            drawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            drawable.start();
            // Spaces in the name become hyphens before .png is appended, so United States requests
            // United-States.png under the fixed flags path.
            Glide.with(context).load("https://www.catalog-site.example/images/counry-flags/" + model.getName().replace(" ", "-") + ".png").apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(holder.img_flag);

        }
        // The listener is set on every bind regardless of the name, so even a row with no name
        // reports taps.
        holder.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    /**
     * This replaces any earlier listener; passing null turns taps off, because onClick checks for
     * null.
     */
    public void setOnCountryClickListener(OnCountryClickListener listenersss) {
        this.listener = listenersss;
    }

    /**
     * At most six rows; a shorter list gives one row each. An empty list gives none.
     */
    @Override
    public int getItemCount() {
        return Math.min(6, countries.size());
    }

    /**
     * This callback carries the adapter position of the tapped card.
     */
    public interface OnCountryClickListener {
        void onItemClick(int position);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_main)
        CardView card_main;
        @BindView(R.id.img_flag)
        ImageView img_flag;
        @BindView(R.id.txt_country_name)
        TextView txt_country_name;


        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}

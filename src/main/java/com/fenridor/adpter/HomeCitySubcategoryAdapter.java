/*
 * Binds city subcategory models to list_category rows, each with an image and an uppercased,
 * formatted name, and reports the tapped position to an optional listener. It takes a plain
 * Context for inflation, resources and Glide. It loads the image URL the model supplies as is,
 * rather than building one from the name. The list is kept by reference.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.IndiaCategory.CityCategoryNameModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

/**
 * Shows city subcategories in list_category rows, at most six rows.
 */
public class HomeCitySubcategoryAdapter extends RecyclerView.Adapter<HomeCitySubcategoryAdapter.BindViewHolder> {
    private Context context;
    private ArrayList<CityCategoryNameModel> cities;
    private OnSubcategoryClickListener listener;

    public HomeCitySubcategoryAdapter(Context context, ArrayList<CityCategoryNameModel> cities) {
        this.context = context;
        this.cities = cities;
    }


    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_category, parent, false);
        return new BindViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        final CityCategoryNameModel model = cities.get(position);

        // TextUtils.isEmpty treats null and empty alike, so a model with either kind of image URL
        // skips the Glide load entirely.
        if (!TextUtils.isEmpty(model.getCatImage())) {
            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            drawable.setStrokeWidth(5.0f);
            drawable.setCenterRadius(25.0f);
            drawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            drawable.start();
            Glide.with(context).load(model.getCatImage()).apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(holder.media_image1);

        }

        // The name gets the same null-or-empty guard. toUpperCase runs before formatText, so a
        // name of Pune reaches formatText as PUNE.
        if (!TextUtils.isEmpty(model.getName())) {
            holder.primary_text1.setText(NetworkUtil.formatText(model.getName().toUpperCase()));
        }

        // The listener field is read when a tap fires, so setting it after binding still takes
        // effect. With no listener, the tap is ignored.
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
     * This replaces any earlier listener; passing null turns taps off, since onClick checks for
     * null.
     */
    public void setOnSubcategoryClickListener(OnSubcategoryClickListener listenerss) {
        this.listener = listenerss;
    }

    /**
     * At most six rows; a shorter list gives one row each. An empty list gives none.
     */
    @Override
    public int getItemCount() {
        return Math.min(6, cities.size());
    }

    /**
     * This is a single callback carrying the adapter position of the tapped card.
     */
    public interface OnSubcategoryClickListener {
        void onItemClick(int position);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_main)
        CardView card_main;
        @BindView(R.id.linear_layout)
        LinearLayout linear_layout;
        @BindView(R.id.media_image1)
        ImageView media_image1;
        @BindView(R.id.primary_text1)
        TextView primary_text1;


        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}

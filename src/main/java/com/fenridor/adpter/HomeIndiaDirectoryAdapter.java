/*
 * Binds city directory models to list_home_city rows, each with an icon and a lowercased,
 * formatted name, and passes the tapped position to an optional listener. The row cap comes from
 * the caller rather than being a fixed six as in the other home adapters. onBindViewHolder reads
 * each model by position and checks the icon and the name separately, and the click listener is
 * attached on every bind. A plain Context serves inflation, resources and Glide.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.IndiaCategory.CityCategoryMainModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class HomeIndiaDirectoryAdapter extends RecyclerView.Adapter<HomeIndiaDirectoryAdapter.BindViewHolder> {
    private Context context;
    private ArrayList<CityCategoryMainModel> cities;
    private OnCityClickListener listener;
    /**
     * This is fixed at construction. With a cap of 8, 5 cities show 5 rows and 20 cities show 8; a
     * cap of 0 shows nothing.
     */
    private int itemCount;


    /**
     * itemCount caps the row count. Every bound position indexes
     * into cities directly.
     */
    public HomeIndiaDirectoryAdapter(Context context, ArrayList<CityCategoryMainModel> cities, int itemCount) {
        this.context = context;
        this.cities = cities;
        this.itemCount = itemCount;
    }


    @Override
    public HomeIndiaDirectoryAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_home_city, parent, false);
        return new HomeIndiaDirectoryAdapter.BindViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HomeIndiaDirectoryAdapter.BindViewHolder holder, final int position) {

        final CityCategoryMainModel model = cities.get(position);

        // A null or empty icon skips the Glide load. Otherwise loading_img_category covers both
        // the wait and a failed load.
        if (!TextUtils.isEmpty(model.getIcon())) {
            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            drawable.setStrokeWidth(5.0f);
            drawable.setCenterRadius(25.0f);
            drawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            drawable.start();

            Glide.with(context)
                    .load(model.getIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.loading_img_category)
                            .error(R.drawable.loading_img_category))
                    .into(holder.img_city);

        }

        if (!TextUtils.isEmpty(model.getName())) {
            // The name is lowercased before formatText, so NEW DELHI reaches it as new delhi.
            holder.txt_city_name.setText(NetworkUtil.formatText(model.getName().toLowerCase()));
        }

        // The listener is attached on every bind, even when the name or icon is missing. The
        // listener field is read at tap time, so a later setOnCityClickListener still applies.
        holder.relative_city_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Passing null disables taps, because onClick checks for it.
     */
    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * At most itemCount rows; a shorter list gives one row each. An empty list gives none.
     */
    @Override
    public int getItemCount() {
        return Math.min(itemCount, cities.size());
    }

    /**
     * This single callback carries the adapter position of the tapped city row.
     */
    public interface OnCityClickListener {
        void onItemClick(int position);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_city)
        ImageView img_city;
        @BindView(R.id.relative_city_main)
        RelativeLayout relative_city_main;
        @BindView(R.id.txt_city_name)
        TextView txt_city_name;


        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}

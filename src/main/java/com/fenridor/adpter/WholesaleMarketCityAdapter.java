/*
 * Lists market cities in a RecyclerView using the list_wholesale_market_city row. For each
 * position it loads the market image or clears it. It fills the market name, weekday time and city
 * text, falling back to an empty string for each. Card clicks are reported with the position to an
 * optional listener set through setListener.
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
import com.fenridor.model.WholeseMarketCity.WholesaleMarketCityList;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class WholesaleMarketCityAdapter extends RecyclerView.Adapter<WholesaleMarketCityAdapter.BindViewHolder> {
    private Context context;
    /**
     * Kept by reference, so getItemCount and binding always read the caller's current list.
     */
    private ArrayList<WholesaleMarketCityList> cities;
    private WholesaleMarketCityClickListener listener;

    public WholesaleMarketCityAdapter(Context context, ArrayList<WholesaleMarketCityList> cities) {
        this.context = context;
        this.cities = cities;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_market)
        ImageView img_market;
        @BindView(R.id.txt_market_name)
        TextView txt_market_name;
        @BindView(R.id.txt_market_time)
        TextView txt_market_time;
        @BindView(R.id.txt_market_city)
        TextView txt_market_city;
        @BindView(R.id.card_main)
        CardView card_main;

        public BindViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
        }
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        final BindViewHolder holders = holder;
       final WholesaleMarketCityList marketCityList = this.cities.get(position);

        // Placeholder and error share loading_img_category, so a pending load and a failed one
        // show the same drawable.
        if (!TextUtils.isEmpty(marketCityList.getMarketImg())){
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            Glide.with(context).load(marketCityList.getMarketImg())
                    .apply(new RequestOptions().placeholder(R.drawable.loading_img_category)
                            .error(R.drawable.loading_img_category)).into(holders.img_market);
        } else {
            // Besides cancelling the Glide request, the drawable is set to null so no earlier
            // image remains on the recycled view.
            Glide.with(context).clear(holders.img_market);
            holders.img_market.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(marketCityList.getMarket())){
            // Name and city are lowercased before formatText; for example, MAIN MARKET reaches
            // formatText as main market.
            holders.txt_market_name.setText(NetworkUtil.formatText(marketCityList.getMarket().toLowerCase()));
        } else {
            holders.txt_market_name.setText("");
        }
        if (!TextUtils.isEmpty(marketCityList.getMonToFriTime())){
            // The time follows a fixed prefix with no space after the dash; for example, the value
            // 9am-6pm shows as Mon To Fri -9am-6pm.
            holders.txt_market_time.setText("Mon To Fri -" + marketCityList.getMonToFriTime());
        } else {
            holders.txt_market_time.setText("");
        }
        if (!TextUtils.isEmpty(marketCityList.getCity())){
            holders.txt_market_city.setText(NetworkUtil.formatText(marketCityList.getCity().toLowerCase()));
        } else {
            holders.txt_market_city.setText("");
        }
        // listener is read when the click happens, so clicks before setListener is called, or
        // after it is set to null, do nothing.
        holders.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null)listener.onMarketCityClick(position);
            }
        });

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters only; RecyclerView attaches the row itself.
        final View rowView = LayoutInflater.from(context).inflate(R.layout.list_wholesale_market_city, parent, false);
        return new WholesaleMarketCityAdapter.BindViewHolder(rowView);
    }

    public void setListener(WholesaleMarketCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * position is the bind-time adapter index into the cities list.
     */
    public interface WholesaleMarketCityClickListener{
        void onMarketCityClick(int position);
    }
}

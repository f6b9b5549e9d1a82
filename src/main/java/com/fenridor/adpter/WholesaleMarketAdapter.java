/*
 * Shows wholesale markets in a RecyclerView, one list_wholesale_market_list row per item. Each
 * bind loads the market image with Glide, or clears the view when the item has no image. It also
 * sets the formatted page title or an empty string, and sends card clicks with the item's position
 * to an optional listener.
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
import com.fenridor.model.WholesaleMarket.WholesaleMarketList;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class WholesaleMarketAdapter extends RecyclerView.Adapter<WholesaleMarketAdapter.BindViewHolder> {
    private Context context;
    /**
     * Held by reference, so the adapter reads the caller's list directly rather than a copy.
     */
    private ArrayList<WholesaleMarketList> markets;
    private WholesaleMarketClickListener listener;

    public WholesaleMarketAdapter(Context context, ArrayList<WholesaleMarketList> markets) {
        this.context = context;
        this.markets = markets;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_market)
        ImageView img_market;
        @BindView(R.id.txt_market_name)
        TextView txt_market_name;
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
       final WholesaleMarketList marketList = this.markets.get(position);

        // Placeholder and error both use loading_img_category, so a pending load and a failed one
        // show the same drawable.
        if (!TextUtils.isEmpty(marketList.getDetailsImg())){
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            Glide.with(context).load(marketList.getDetailsImg())
                    .apply(new RequestOptions().placeholder(R.drawable.loading_img_category)
                            .error(R.drawable.loading_img_category)).into(holders.img_market);
        } else {
            // Stops a recycled row from keeping an earlier market's image or a pending load into
            // this view.
            Glide.with(context).clear(holders.img_market);
        }
        // The empty fallback keeps recycled rows from showing a previous title. Unlike the city
        // and country adapters, this title is passed to formatText without lowercasing first.
        if (!TextUtils.isEmpty(marketList.getPageNameTitle())){
            holders.txt_market_name.setText(NetworkUtil.formatText(marketList.getPageNameTitle()));
        } else {
            holders.txt_market_name.setText("");
        }
        // The handler reads listener at click time, so setListener may come before or after
        // binding. A null listener makes clicks do nothing.
        holders.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null)listener.onMarketClick(position);
            }
        });

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters only; RecyclerView attaches the row itself.
        final View rowView = LayoutInflater.from(context).inflate(R.layout.list_wholesale_market_list, parent, false);
        return new WholesaleMarketAdapter.BindViewHolder(rowView);
    }

    public void setListener(WholesaleMarketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    /**
     * position is the bind-time adapter index into the markets list.
     */
    public interface WholesaleMarketClickListener{
        void onMarketClick(int position);
    }
}

/*
 * Lists wholesale-market countries in a RecyclerView using the list_wholsemarket_country row. Each
 * bind loads the details image or clears it, and shows the page title lowercased and then
 * formatted, or an empty string. Clicks on the row's main layout are forwarded with the position
 * to an optional listener.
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
import com.fenridor.model.WholesaleMarketCountry.WholeseMarketCountryList;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class WholesaleMarketCountryAdapter extends RecyclerView.Adapter<WholesaleMarketCountryAdapter.BindViewHolder> {
    private Context context;
    /**
     * Held by reference, so the adapter reads the caller's list directly rather than a copy.
     */
    private ArrayList<WholeseMarketCountryList> countries;
    private WholesaleMarketCountryClickListener listener;

    public WholesaleMarketCountryAdapter(Context context, ArrayList<WholeseMarketCountryList> countries) {
        this.context = context;
        this.countries = countries;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.relative_main)
        RelativeLayout relative_main;

        public BindViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
        }
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        final BindViewHolder holders = holder;
       final WholeseMarketCountryList wholeseMarketCountryList = this.countries.get(position);

        // Placeholder and error both use loading_img_category, so a pending load and a failed one
        // look the same.
        if (!TextUtils.isEmpty(wholeseMarketCountryList.getDetailsImg())){
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            Glide.with(context).load(wholeseMarketCountryList.getDetailsImg())
                    .apply(new RequestOptions().placeholder(R.drawable.loading_img_category)
                            .error(R.drawable.loading_img_category)).into(holders.img);
        } else {
            // Cancels any request into the view and then drops its drawable, so a recycled row
            // shows no earlier country's image.
            Glide.with(context).clear(holders.img);
            holders.img.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(wholeseMarketCountryList.getPageNameTitle())){
            // The title is lowercased before formatText, and an empty title leaves the text blank
            // rather than showing a recycled value.
            holders.txt_name.setText(NetworkUtil.formatText(wholeseMarketCountryList.getPageNameTitle().toLowerCase()));
        } else {
            holders.txt_name.setText("");
        }
        // The whole relative_main layout is the click target; listener is read at click time, and
        // while it is null, clicks do nothing.
        holders.relative_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null)listener.onCountryClick(position);
            }
        });

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters only; RecyclerView attaches the row itself.
        final View rowView = LayoutInflater.from(context).inflate(R.layout.list_wholsemarket_country, parent, false);
        return new WholesaleMarketCountryAdapter.BindViewHolder(rowView);
    }

    public void setListener(WholesaleMarketCountryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * position is the bind-time adapter index into the countries list.
     */
    public interface WholesaleMarketCountryClickListener{
        void onCountryClick(int position);
    }
}

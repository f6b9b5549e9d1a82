/*
 * Shows search results in a RecyclerView using the same product_list row layout as the
 * related-product list, but with a reduced row. On every bind it hides the tag, stamp, location
 * and company details and the quote and contact buttons. onBindViewHolder loads the product image
 * with Glide and shows the name, the favourite state and either a whole-rupee price or the
 * ask-price block. It then attaches click handlers that report the row position to a listener.
 * Every handler checks the listener for null, so taps before setListener are ignored.
 */
package com.fenridor.adpter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenridor.R;
import com.fenridor.activity.SearchActivity;
import com.fenridor.model.search.SearchModel;

import app.util.ToastHelper;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class SearchProductListAdapter extends RecyclerView.Adapter<SearchProductListAdapter.BindViewHolder> {

    SearchActivity activity;
    /**
     * Set through setListener; until then every tap is dropped by the null checks.
     */
    private SearchProductActionListener listener;

    /**
     * The caller's list, kept by reference; getItemCount and onBindViewHolder read it directly.
     */
    ArrayList<SearchModel> models;

    public SearchProductListAdapter(SearchActivity activity, ArrayList<SearchModel> models) {
        this.activity = activity;
        this.models = models;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_tag)
        ImageView img_tag;
        @BindView(R.id.relative_details)
        RelativeLayout relative_details;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.img_trade_mark)
        ImageView img_trade_mark;
        @BindView(R.id.txt_company_name)
        TextView txt_company_name;
        @BindView(R.id.txt_location)
        TextView txt_location;
        @BindView(R.id.linear_rs)
        LinearLayout linear_rs;
        @BindView(R.id.txt_rate)
        TextView txt_rate;
        @BindView(R.id.txt_pices)
        TextView txt_pices;
        @BindView(R.id.txt_ask_prices)
        TextView txt_ask_prices;
        @BindView(R.id.linear_ask_prices)
        LinearLayout linear_ask_prices;
        @BindView(R.id.btn_guote)
        TextView btn_guote;
        @BindView(R.id.btn_contact_supplier)
        TextView btn_contact_supplier;
        @BindView(R.id.img_favourite)
        ImageView img_favourite;
        @BindView(R.id.cardview)
        CardView cardview;

        @BindView(R.id.img_location)
        ImageView img_location;

        @BindView(R.id.linear_company_name)
        LinearLayout linear_company_name;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The int parameter is the view type, not a position, and is ignored because all rows share
     * one layout.
     */
    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(activity).inflate(R.layout.product_list, parent, false);
        BindViewHolder bindViewHolder = new BindViewHolder(view);

        return bindViewHolder;
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        final SearchModel model = models.get(position);

        // A fresh spinner on each bind acts as the placeholder while the image loads; failures
        // show img_not_found.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setColorSchemeColors(activity.getResources().getColor(R.color.colorAccent));
        circularProgressDrawable.start();

        Glide.with(activity)
                .load(model.getProductImages250())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.img_not_found))
                .into(holder.img_product);

        // These are hidden unconditionally on each bind, and this adapter never shows them, so
        // search rows carry no tag, location icon, stamp or company name.
        holder.img_tag.setVisibility(View.GONE);
        holder.img_location.setVisibility(View.GONE);
        holder.img_trade_mark.setVisibility(View.GONE);
        holder.linear_company_name.setVisibility(View.GONE);

        // An empty or null name leaves the row's earlier text in place; otherwise the name is
        // lowercased and then capitalized word by word.
        if (!TextUtils.isEmpty(model.getProductName())) {
            holder.txt_name.setText("" + ToastHelper.INSTANCE.capitalizeWords(model.getProductName().toLowerCase()));
        }

        // The location text is hidden as well, so no city appears in search rows.
        holder.txt_location.setVisibility(View.GONE);

        Log.d("FEV", "--" + model.getIsProductFavorite());
        // A flag of 0 shows the unselected favourite icon; any other value shows the selected one.
        if (model.getIsProductFavorite() == 0) {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
            holder.img_favourite.setClickable(true);
        } else {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
            holder.img_favourite.setClickable(false);
        }

        // Only the whole part before the escaped dot is shown: "1250.50" gives "₹ 1250", while
        // ".50" switches to the ask-price block. An empty or null price also shows the ask-price
        // block.
        if (!TextUtils.isEmpty(model.getSellPrice())) {
            String[] separated = model.getSellPrice().split("\\.");
            if (!separated[0].isEmpty()) {
                holder.linear_rs.setVisibility(View.VISIBLE);
                holder.linear_ask_prices.setVisibility(View.GONE);
                holder.txt_rate.setText("₹ " + separated[0]);
                holder.txt_pices.setText(" /" + model.getProductUnit());
            } else {
                holder.linear_rs.setVisibility(View.GONE);
                holder.linear_ask_prices.setVisibility(View.VISIBLE);
            }
        } else {
            holder.linear_rs.setVisibility(View.GONE);
            holder.linear_ask_prices.setVisibility(View.VISIBLE);
        }

        // The listener receives the row's CardView together with the position captured at bind
        // time.
        holder.relative_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onProductClick(position, holder.cardview);
                }
            }
        });

        // The contact and quote buttons are hidden on each bind; their handlers stay attached, but
        // a gone view receives no taps.
        holder.btn_contact_supplier.setVisibility(View.GONE);
        holder.btn_contact_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onContactSupplierClick(position);
                }
            }
        });

        holder.btn_guote.setVisibility(View.GONE);
        holder.btn_guote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onQuoteClick(position);
                }
            }
        });

        holder.img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The flag is read from the model at tap time, and only the icon flips here;
                    // this handler does not update the model's flag itself.
                    if (model.getIsProductFavorite() == 0) {
                        holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                        listener.onAddFavourite(position);
                    } else {
                        holder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
                        listener.onRemoveFavourite(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setListener(SearchProductActionListener listener) {

        this.listener = listener;
    }

    /**
     * Unlike the related-product listener, this one has no company-info callback, and
     * onProductClick gets the card view instead of the product's id and name.
     */
    public interface SearchProductActionListener {
        void onContactSupplierClick(int position);

        void onQuoteClick(int position);

        void onRemoveFavourite(int position);

        void onProductClick(int position, CardView cardview);

        void onAddFavourite(int position);
    }

}

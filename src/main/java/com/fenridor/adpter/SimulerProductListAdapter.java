/*
 * Shows similar products as cards for a ProductDescriptionActivity and turns taps on a card into
 * callbacks. RecyclerView calls onCreateViewHolder to inflate a row, whose views ButterKnife
 * binds. It then calls onBindViewHolder to fill that row from the product at the position: images
 * through Glide, the name, company and location, either a price or an ask-price block, and the
 * favourite state. Clicks go to the single OnProductActionListener set through
 * setOnProductActionListener, with the position captured at bind time. The activity and the
 * product list are shared with the caller and read on each bind.
 */
package com.fenridor.adpter;

import android.graphics.Paint;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.model.product.SimilarProductModel;

import java.util.ArrayList;

import app.util.NetworkUtil;
import app.util.ToastHelper;

public class SimulerProductListAdapter extends RecyclerView.Adapter<SimulerProductListAdapter.BindViewHolder> {

    /**
     * Serves as the Context for inflating rows, starting Glide loads and reading colors and
     * strings.
     */
    ProductDescriptionActivity activity;
    /**
     * Held by reference, so the caller's list is what getItemCount and onBindViewHolder read. Any
     * change to it needs the usual RecyclerView notify call.
     */
    ArrayList<SimilarProductModel> productList;
    /**
     * Stays null until setOnProductActionListener is called. Only the company-name click checks it
     * for null; the card, favourite, ask-price and contact-supplier clicks call it directly, so it
     * has to be set before those rows are tapped.
     */
    private OnProductActionListener listener;

    public SimulerProductListAdapter(ProductDescriptionActivity activity, ArrayList<SimilarProductModel> productList) {
        this.activity = activity;
        this.productList = productList;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.simular_product_list, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {

        final SimilarProductModel product = productList.get(position);
        // A new spinner drawn in the accent color is made on each bind and shown in img_product
        // until the 250 image loads. img_not_found replaces it if the load fails.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(activity);
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(25f);
        progressDrawable.setColorSchemeColors(activity.getResources().getColor(R.color.colorAccent));
        progressDrawable.start();
        Glide.with(activity).load(product.getProductImages250()).apply(new RequestOptions().placeholder(progressDrawable).error(R.drawable.img_not_found)).into(holder.img_product);

        // With no supplier tag, the tag image is set to GONE, so a recycled row does not keep
        // showing an earlier product's tag.
        if (!TextUtils.isEmpty(product.getSupplierTag())) {
            // The tag image address puts the tag between two string resources: lowercased, with
            // spaces turned to hyphens and -tag appended. A tag of "Gold Member" becomes
            // "gold-member-tag" between the prefix and the png extension.
            String str_tag = activity.getResources().getString(R.string.tag_stemp_image_load) + product.getSupplierTag().toLowerCase().replace(" ", "-") + "-tag" + activity.getResources().getString(R.string.image_extend_png);
            holder.img_tag.setVisibility(View.VISIBLE);
            Glide.with(activity).load(str_tag).into(holder.img_tag);
        } else holder.img_tag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(product.getSupplierStamp())) {
            // Uses the same address rule as the tag but without the -tag suffix. With no stamp,
            // Glide.clear cancels any pending load and empties img_trade_mark but leaves it
            // visible.
            String str_tag = activity.getResources().getString(R.string.tag_stemp_image_load) + product.getSupplierStamp().toLowerCase().replace(" ", "-") + activity.getResources().getString(R.string.image_extend_png);
            Glide.with(activity).load(str_tag).into(holder.img_trade_mark);
        } else Glide.with(activity).clear(holder.img_trade_mark);
        if (!TextUtils.isEmpty(product.getProductName())) {
            // The name is lowercased before ToastHelper.capitalizeWords sees it. An empty name
            // sets empty text, so no stale name stays on a recycled row.
            holder.txt_name.setText("" + ToastHelper.INSTANCE.capitalizeWords(product.getProductName().toLowerCase()));
        } else holder.txt_name.setText("");
        if (!TextUtils.isEmpty(product.getRegCompany())) {
            holder.txt_company_name.setText("" + product.getRegCompany());
            // The underline flag is ORed into the existing paint flags, so the other flags are
            // kept.
            holder.txt_company_name.setPaintFlags(holder.txt_company_name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else holder.txt_company_name.setText("");
        holder.txt_company_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, not a fresh adapter
                    // position.
                    listener.onCompanyNameClick(position);
                }
            }
        });
        holder.txt_location.setText("" + NetworkUtil.formatText(product.getCityName()));
        if (!TextUtils.isEmpty(product.getSellPrice())) {
            // Splits the price on a literal dot (the regex is escaped) and shows only the whole
            // part: "1250.00" gives "₹ 1250" followed by " / " and the unit. ".50" leaves an empty
            // whole part and "0.00" leaves "0". Both of these, like an empty price, hide linear_rs
            // and show linear_ask_prices instead.
            String prices[] = product.getSellPrice().split("\\.");
            if (!prices[0].isEmpty()) {
                holder.linear_rs.setVisibility(View.VISIBLE);
                holder.linear_ask_prices.setVisibility(View.GONE);
                if (!prices[0].equalsIgnoreCase("0")) {
                    holder.txt_rate.setText("₹ " + prices[0]);
                    holder.txt_pices.setText(" / " + product.getProductUnit());
                } else {
                    holder.linear_rs.setVisibility(View.GONE);
                    holder.linear_ask_prices.setVisibility(View.VISIBLE);
                }
            } else {
                holder.linear_rs.setVisibility(View.GONE);
                holder.linear_ask_prices.setVisibility(View.VISIBLE);
            }
        } else {
            holder.linear_rs.setVisibility(View.GONE);
            holder.linear_ask_prices.setVisibility(View.VISIBLE);
        }
        // Zero means the product is not a favourite yet, so the outline icon is shown and the
        // image is made clickable. Any other value shows the selected icon.
        if (product.getIsProductFavorite() == 0) {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
            holder.img_favourite.setClickable(true);
        } else {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
            holder.img_favourite.setClickable(false);
        }

        // Listeners are set again on every bind, replacing those left on a recycled holder. This
        // one passes the product's id and name along with the position.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(position, product.getId(), product.getProductName());
            }
        });

        holder.img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected icon is shown and clicks are turned off before the listener is
                // told, so the row shows the tap without waiting on the listener.
                holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                holder.img_favourite.setClickable(false);
                listener.onFavouriteClick(position);
            }
        });

        holder.linear_ask_prices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAskPriceClick(position);
            }
        });

        holder.btn_contact_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContactSupplierClick(position);
            }
        });

    }

    /**
     * Replaces any earlier listener, since the adapter keeps only one.
     */
    public void setOnProductActionListener(OnProductActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Every callback receives the position captured when the row was bound. onProductClick also
     * carries the product's id and name.
     */
    public interface OnProductActionListener {
        void onProductClick(int currentItemPos, String id, String product_name);

        void onFavouriteClick(int currentItemPos);

        void onAskPriceClick(int currentItemPos);

        void onContactSupplierClick(int currentItemPos);

        void onCompanyNameClick(int currentItemPos);
    }

    /**
     * ButterKnife.bind fills the annotated fields while the holder is constructed, so they are set
     * before onBindViewHolder runs.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview)
        CardView cardview;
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
        @BindView(R.id.btn_contact_supplier)
        TextView btn_contact_supplier;
        @BindView(R.id.img_favourite)
        ImageView img_favourite;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

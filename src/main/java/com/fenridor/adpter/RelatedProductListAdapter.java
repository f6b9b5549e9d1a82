/*
 * Shows related products in a RecyclerView and forwards taps on each row to a listener owned by
 * the product description screen. onCreateViewHolder inflates the shared product_list row, and the
 * holder binds its views through ButterKnife. onBindViewHolder then fills those views from the
 * model at the given position, loading the product picture, supplier tag and stamp with Glide. It
 * also attaches click handlers that report the row's position. setListener must be called before
 * any row is tapped, because most handlers call the listener without checking it.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenridor.R;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.model.product.RelatedProductModel;

import com.bumptech.glide.request.RequestOptions;

import app.util.NetworkUtil;
import app.util.ToastHelper;

import java.util.ArrayList;

public class RelatedProductListAdapter extends RecyclerView.Adapter<RelatedProductListAdapter.BindViewHolder> {

    /**
     * Receives every row's tap callbacks and stays null until setListener is called.
     */
    private RelatedProductActionListener listener;

    ProductDescriptionActivity activity;
    /**
     * Kept by reference from the constructor, so getItemCount and onBindViewHolder read the
     * caller's own list, and changes to it appear once the adapter is notified.
     */
    ArrayList<RelatedProductModel> products;

    public RelatedProductListAdapter(ProductDescriptionActivity activity, ArrayList<RelatedProductModel> products) {
        this.activity = activity;
        this.products = products;
    }

    /**
     * Holds the views of one row; the constructor calls ButterKnife.bind, so the fields are filled
     * as soon as the holder exists.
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
        @BindView(R.id.btn_company_info)
        TextView btn_company_info;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The int parameter is the view type that RecyclerView passes, not a row position, and it is
     * ignored because every row uses one layout. The row is inflated without attaching so that
     * RecyclerView can add it itself.
     */
    @Override
    public RelatedProductListAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(activity).inflate(R.layout.product_list, parent, false);
        RelatedProductListAdapter.BindViewHolder bindViewHolder = new RelatedProductListAdapter.BindViewHolder(view);

        return bindViewHolder;
    }

    @Override
    public void onBindViewHolder(final RelatedProductListAdapter.BindViewHolder holder, final int position) {
        final RelatedProductModel product = products.get(position);

        // A new spinner is made on each bind and shown as the placeholder while the product image
        // loads; a failed load shows img_not_found instead.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setColorSchemeColors(activity.getResources().getColor(R.color.colorAccent));
        circularProgressDrawable.start();

        Glide.with(activity)
                .load(product.getProductImages250())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.img_not_found))
                .into(holder.img_product);

        // The tag URL is the shared base string, then the tag lowercased with spaces turned into
        // hyphens, then "-tag" and the png extension, so a tag "Top Seller" contributes
        // "top-seller-tag". Rows without a tag hide the view.
        if (!TextUtils.isEmpty(product.getSupplierTag())) {
            holder.img_tag.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(activity.getResources().getString(R.string.tag_stemp_image_load) + product.getSupplierTag().toLowerCase().replace(" ", "-") + "-tag" +
                            activity.getResources().getString(R.string.image_extend_png))
                    .into(holder.img_tag);
        } else {
            holder.img_tag.setVisibility(View.GONE);
        }

        // The stamp URL is built like the tag URL but without the "-tag" suffix. With no stamp,
        // clearing both the Glide request and the drawable keeps a recycled row from showing the
        // previous product's stamp.
        if (!TextUtils.isEmpty(product.getSupplierStamp())) {
            Glide.with(activity)
                    .load(activity.getResources().getString(R.string.tag_stemp_image_load) + product.getSupplierStamp().toLowerCase().replace(" ", "-") +
                            activity.getResources().getString(R.string.image_extend_png))
                    .into(holder.img_trade_mark);
        } else {
            Glide.with(activity).clear(holder.img_trade_mark);
            holder.img_trade_mark.setImageDrawable(null);
        }

        // The name is lowercased and then capitalized word by word; an empty or null name leaves
        // whatever text the reused row already had.
        if (!TextUtils.isEmpty(product.getProductName())) {
            holder.txt_name.setText("" + ToastHelper.INSTANCE.capitalizeWords(product.getProductName().toLowerCase()));
        }
        if (!TextUtils.isEmpty(product.getRegCompany())) {
            holder.txt_company_name.setText("" + product.getRegCompany());
        }

        holder.txt_location.setText("" + NetworkUtil.formatText(product.getCityName()));

        // Splitting on an escaped dot keeps the whole-rupee part, so "1250.50" shows "₹ 1250"
        // followed by " /" and the unit, while ".50" switches to the ask-price block. An empty or
        // null price changes neither block's visibility.
        if (!TextUtils.isEmpty(product.getSellPrice())) {
            String[] separated = product.getSellPrice().split("\\.");
            if (!separated[0].isEmpty()) {
                holder.linear_rs.setVisibility(View.VISIBLE);
                holder.linear_ask_prices.setVisibility(View.GONE);
                holder.txt_rate.setText("₹ " + separated[0]);
                holder.txt_pices.setText(" /" + product.getProductUnit());
            } else {
                holder.linear_rs.setVisibility(View.GONE);
                holder.linear_ask_prices.setVisibility(View.VISIBLE);
            }
        }

        Log.d("FEV", "--" + product.getIsProductFavorite());
        // A flag of 0 draws the unselected favourite icon; any other value draws the selected one.
        if (product.getIsProductFavorite() == 0) {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
            holder.img_favourite.setClickable(true);
        } else {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
            holder.img_favourite.setClickable(false);
        }

        // position is the value captured when the row was bound, and the product's id and name are
        // sent with it.
        holder.relative_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onProductClick(position, product.getId(), product.getProductName());
            }
        });

        holder.img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read from the model at tap time, and only the icon is switched here;
                // this handler does not update the model's flag itself.
                if (product.getIsProductFavorite() == 0) {
                    holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                    listener.onAddFavourite(position);
                } else {
                    holder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
                    listener.onRemoveFavourite(position);
                }
            }
        });

        holder.btn_guote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onQuoteClick(position);
            }
        });

        holder.btn_contact_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onContactSupplierClick(position);
            }
        });

        holder.btn_company_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only this handler skips the call when no listener has been set.
                if (listener != null) {
                    listener.onCompanyInfoClick(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setListener(RelatedProductActionListener listener) {

        this.listener = listener;
    }

    /**
     * Each callback gets the row position captured when the row was last bound, and onProductClick
     * also gets the product's id and name.
     */
    public interface RelatedProductActionListener {

        void onContactSupplierClick(int position);

        void onQuoteClick(int position);

        void onCompanyInfoClick(int position);

        void onProductClick(int position, String productId, String productname);

        void onAddFavourite(int position);

        void onRemoveFavourite(int position);

    }
}

/*
 * Shows product rows for DatabaseProductList items kept by a ListAdapter, which receives its items
 * through submitList and uses the DiffUtil callback to work out which rows changed.
 * onCreateViewHolder inflates the product row layout and BindViewHolder binds its views through
 * ButterKnife. onBindViewHolder hands the current item and its position to bind, which loads the
 * image with Glide, shows or hides the price block and wires the row and quote taps. Taps reach
 * the screen through the ProductClickListener given to setClickListener and carry the position the
 * row had when it was bound.
 */
package com.fenridor.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.database.DatabaseProductList;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class DatabaseProductAdapter extends ListAdapter<DatabaseProductList, DatabaseProductAdapter.BindViewHolder> {

    /**
     * Read only when a tap happens, so a listener set after rows are bound still gets their
     * clicks; while it is null, taps do nothing.
     */
    private ProductClickListener clickListener;

    /**
     * The callback decides item identity and content equality whenever a new list is submitted.
     */
    public DatabaseProductAdapter(DiffUtil.ItemCallback<DatabaseProductList> diffCallback, ArrayList<DatabaseProductList> products) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int holderPosition) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.bind(getItem(holderPosition), holderPosition);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row's root layout attributes are not turned into layout
        // params here; RecyclerView supplies params when it adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_interest, null);
        return new BindViewHolder(view);
    }

    /**
     * Holds one row's views, which ButterKnife fills in the constructor through the matching
     * binding class.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linar_main)
        RelativeLayout linar_main;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_product_name)
        TextView txt_product_name;
        @BindView(R.id.linear_rs)
        LinearLayout linear_rs;
        @BindView(R.id.txt_rs)
        TextView txt_rs;
        @BindView(R.id.txt_pices)
        TextView txt_pices;
        @BindView(R.id.txt_get_quotes)
        TextView txt_get_quotes;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The image and the price block are set on every path, so a recycled row does not keep the
         * previous product's picture or price.
         */
        public void bind(DatabaseProductList model, final int holderPosition) {

            if (!TextUtils.isEmpty(model.getProductImages250())) {
                // A spinning ring in the accent colour serves as the placeholder while Glide
                // fetches the image.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.itemView.getContext());
                circularProgressDrawable.setStrokeWidth(5.0f);
                circularProgressDrawable.setCenterRadius(25.0f);
                circularProgressDrawable.setColorSchemeColors(itemView.getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();

                // Glide cancels any earlier request on this ImageView before it starts this one,
                // and shows img_not_found if the load fails.
                com.bumptech.glide.Glide.with(this.itemView).load(model.getProductImages250())
                        .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(img_product);
            } else {
                // Clearing cancels a load still pending from the product this recycled view showed
                // before, then the image is blanked.
                com.bumptech.glide.Glide.with(this.itemView).clear(img_product);
                img_product.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(model.getSellPrice())) {

                // Only the whole part before the first dot is shown. For example, "1250.50" splits
                // into ["1250", "50"] and displays "₹ 1250".
                String[] str = model.getSellPrice().split("\\.");

                // A price such as ".50" splits into ["", "50"], so the whole part is empty and the
                // price block is hidden.
                if (!str[0].isEmpty()) {

                    linear_rs.setVisibility(View.VISIBLE);
                    txt_rs.setText("₹ " + str[0]);
                    // The unit follows the amount, e.g. "₹ 1250" and " / kg" when the unit is
                    // "kg".
                    txt_pices.setText(" / " + model.getProductUnit());
                    linear_rs.setVisibility(View.VISIBLE);
                } else {
                    linear_rs.setVisibility(View.GONE);
                }
            } else {
                linear_rs.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getProductName())) {
                txt_product_name.setText(NetworkUtil.formatText(model.getProductName()));
            }

            // A new listener is set on every bind and captures this bind's position, which is the
            // value the callback receives.
            linar_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onProductClick(holderPosition);
                }
            });

            txt_get_quotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onQuoteClick(holderPosition);
                }
            });
        }
    }

    /**
     * Can be called before or after rows are bound, because the listeners read this field only
     * when a tap happens.
     */
    public void setClickListener(ProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Both callbacks receive the position captured at bind time; the caller looks up the item
     * itself.
     */
    public interface ProductClickListener {
        void onProductClick(int position);

        void onQuoteClick(int position);
    }
}

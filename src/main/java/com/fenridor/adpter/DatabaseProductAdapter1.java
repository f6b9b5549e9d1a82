/*
 * Shows at most eight product slots from a plain ArrayList, and the eighth slot becomes a "more"
 * tile that previews later products. getItemCount applies the cap of eight, onCreateViewHolder
 * inflates the shared product row layout, and onBindViewHolder passes bind the item and its
 * position. At position 7, bind hides the product views and shows the tile with up to three
 * previews taken from list indexes 7 to 9; otherwise it fills the product views. Taps go to the
 * ProductGridClickListener given to setClickListener, and onMoreClick is used only by the tile.
 * The list is kept by reference, so changes to it show only once the adapter is notified.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.database.DatabaseProductList;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class DatabaseProductAdapter1 extends RecyclerView.Adapter<DatabaseProductAdapter1.BindViewHolder> {

    /**
     * The caller's list itself; indexes past 7 are read only for the tile's preview images.
     */
    private ArrayList<DatabaseProductList> products;
    private ProductGridClickListener clickListener;

    public DatabaseProductAdapter1(Context context, ArrayList<DatabaseProductList> products) {
        // The same list object the caller passed, not a copy.
        this.products = products;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        // Position is at most 7 here because getItemCount never reports more than eight slots.
        holder.bind(products.get(position), position);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row's root layout attributes are not applied as layout
        // params here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_interest, null);
        return new BindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Twelve products give 8 slots, the last of which is the more tile. Five products give 5
        // slots and no tile, because position 7 is never reached.
        if (products.size() > 8)
            return 8;
        else if (products.size() > 0)
            return products.size();
        return 0;
    }

    /**
     * One slot's views: the regular product views plus the more tile and its three preview images,
     * all in the same layout.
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

        /**
         * Previews for products 8 to 10 of the list, shown only on the more tile.
         */
        @BindView(R.id.img1)
        AppCompatImageView img1;
        @BindView(R.id.img2)
        AppCompatImageView img2;
        @BindView(R.id.img3)
        AppCompatImageView img3;

        /**
         * Shown instead of linar_main on the last slot.
         */
        @BindView(R.id.relative_more)
        RelativeLayout relative_more;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position 7 is the eighth and last slot getItemCount allows, so the tile appears only
         * when there are at least eight products.
         */
        public void bind(DatabaseProductList model, final int position) {

            if (position != 7) {
                // Both visibilities are set on each path, because a holder recycled from the tile
                // slot would otherwise keep the product views hidden.
                linar_main.setVisibility(View.VISIBLE);
                relative_more.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(model.getProductImages250())) {
                    // A spinning ring in the accent colour is the placeholder until Glide
                    // finishes, and img_not_found appears if the load fails.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.itemView.getContext());
                    circularProgressDrawable.setStrokeWidth(5.0f);
                    circularProgressDrawable.setCenterRadius(25.0f);
                    circularProgressDrawable.setColorSchemeColors(itemView.getResources().getColor(R.color.colorAccent));
                    circularProgressDrawable.start();

                    com.bumptech.glide.Glide.with(this.itemView).load(model.getProductImages250())
                            .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(img_product);
                }

                if (!TextUtils.isEmpty(model.getSellPrice())) {

                    // Only the whole part before the first dot is shown, e.g. "999.00" becomes "₹
                    // 999". An empty whole part, as in ".75", hides the price block.
                    String[] str = model.getSellPrice().split("\\.");

                    if (!str[0].isEmpty()) {

                        linear_rs.setVisibility(View.VISIBLE);
                        txt_rs.setText("₹ " + str[0]);
                        txt_pices.setText(" / " + model.getProductUnit());
                        linear_rs.setVisibility(View.VISIBLE);
                    } else {
                        linear_rs.setVisibility(View.GONE);
                    }
                }

                // The name is written only when one is present.
                if (!TextUtils.isEmpty(model.getProductName())) {
                    txt_product_name.setText(NetworkUtil.formatText(model.getProductName()));

                }

                // Each bind replaces the listener, so the callback gets this bind's position.
                linar_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onProductClick(position);
                    }
                });

                txt_get_quotes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onQuoteClick(position);
                    }
                });
            } else {
                // The last slot shows a "more" tile with previews of the following products
                relative_more.setVisibility(View.VISIBLE);
                linar_main.setVisibility(View.GONE);

                // This listener exists only on the tile slot, so onMoreClick always receives 7.
                relative_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onMoreClick(position);
                    }
                });

                // Each preview needs the list to be longer than its own slot cap. img1 shows index
                // 7 when there are at least nine products, img2 shows index 8 with at least ten,
                // and img3 shows index 9 with at least eleven. For example, with ten products img1
                // and img2 load and img3 is left untouched.
                if (products.size() > 8) {
                    if (!TextUtils.isEmpty(products.get(7).getProductImages250())) {
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.itemView.getContext());
                        circularProgressDrawable.setStrokeWidth(5.0f);
                        circularProgressDrawable.setCenterRadius(25.0f);
                        circularProgressDrawable.setColorSchemeColors(itemView.getResources().getColor(R.color.colorAccent));
                        circularProgressDrawable.start();

                        com.bumptech.glide.Glide.with(this.itemView).load(products.get(7).getProductImages250())
                                .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(img1);
                    }

                }
                // Second preview, taken from index 8.
                if (products.size() > 9) {
                    if (!TextUtils.isEmpty(products.get(8).getProductImages250())) {
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.itemView.getContext());
                        circularProgressDrawable.setStrokeWidth(5.0f);
                        circularProgressDrawable.setCenterRadius(25.0f);
                        circularProgressDrawable.setColorSchemeColors(itemView.getResources().getColor(R.color.colorAccent));
                        circularProgressDrawable.start();

                        com.bumptech.glide.Glide.with(this.itemView).load(products.get(8).getProductImages250())
                                .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(img2);
                    }
                }
                // Third preview, taken from index 9.
                if (products.size() > 10) {
                    if (!TextUtils.isEmpty(products.get(9).getProductImages250())) {
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.itemView.getContext());
                        circularProgressDrawable.setStrokeWidth(5.0f);
                        circularProgressDrawable.setCenterRadius(25.0f);
                        circularProgressDrawable.setColorSchemeColors(itemView.getResources().getColor(R.color.colorAccent));
                        circularProgressDrawable.start();

                        com.bumptech.glide.Glide.with(this.itemView).load(products.get(9).getProductImages250())
                                .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(img3);
                    }
                }
            }
        }
    }

    /**
     * The listeners read this field only when a tap happens, so setting it late still takes
     * effect.
     */
    public void setClickListener(ProductGridClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onProductClick and onQuoteClick come from the regular slots at positions 0 to 6; onMoreClick
     * comes only from the tile.
     */
    public interface ProductGridClickListener {
        void onProductClick(int position);

        void onQuoteClick(int position);

        void onMoreClick(int position);
    }
}

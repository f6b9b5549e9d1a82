/*
 * Shows a company's products in a RecyclerView, one company_product_list row per
 * CompanyProductDetailsModel. onCreateViewHolder inflates the row, and BindViewHolder wires its
 * views through Butter Knife. onBindViewHolder then fills image, name, price, unit, minimum order,
 * details and specification from the model at that position, hiding the details and specification
 * sections when their text is empty. Taps on the row, the want-to-buy text, the best-prices text
 * and the favourite icon are passed, with the bound position, to the OnProductActionListener given
 * to setListener. That listener must be set before rows are tapped.
 */
package com.fenridor.adpter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenridor.R;
import com.fenridor.activity.CompanyProductDetailsActivity;
import com.fenridor.model.company.CompanyProductDetailsModel;

import app.util.ToastHelper;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CompanyProductDetailsAdapter extends RecyclerView.Adapter<CompanyProductDetailsAdapter.BindViewHolder> {
    /**
     * Used as the Context for inflating rows, loading images with Glide and reading the accent
     * colour.
     */
    CompanyProductDetailsActivity activity;
    private OnProductActionListener listener;
    /**
     * Held by reference, so whoever changes this list must notify the adapter; getItemCount reads
     * its size on every call.
     */
    ArrayList<CompanyProductDetailsModel> models;

    /**
     * Every callback receives the adapter position the row had when it was last bound, not the
     * model, so the receiver maps it back to the list itself.
     */
    public interface OnProductActionListener {
        void onBestPricesClick(int i);

        void onFavouriteAdded(int i);

        void onFavouriteRemoved(int i);

        void onProductClick(int i);

        void onWantToBuyClick(int i);
    }

    public CompanyProductDetailsAdapter(CompanyProductDetailsActivity activity, ArrayList<CompanyProductDetailsModel> models) {
        this.activity = activity;
        this.models = models;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_call_me_back)
        ImageView img_call_me_back;
        @BindView(R.id.img_favourite)
        ImageView img_favourite;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.linear_product)
        LinearLayout linear_product;
        @BindView(R.id.txt_btn_want_to_buy)
        TextView txt_btn_want_to_buy;
        @BindView(R.id.txt_get_best_prices)
        TextView txt_get_best_prices;
        @BindView(R.id.txt_minimum_order_quantity)
        TextView txt_minimum_order_quantity;
        @BindView(R.id.txt_pices)
        TextView txt_pices;
        @BindView(R.id.txt_product_details)
        TextView txt_product_details;
        @BindView(R.id.txt_product_name)
        TextView txt_product_name;
        @BindView(R.id.txt_product_specification)
        TextView txt_product_specification;
        @BindView(R.id.txt_rs)
        TextView txt_rs;
        @BindView(R.id.txt_title_product_details)
        TextView txt_title_product_details;
        @BindView(R.id.txt_title_product_specification)
        TextView txt_title_product_specification;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        final CompanyProductDetailsModel model = this.models.get(position);
        // A new spinning progress drawable is built on each bind and used as Glide's placeholder
        // until the image arrives; img_not_found replaces it if the load fails.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(this.activity);
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.setCenterRadius(25.0f);
        progressDrawable.setColorSchemeColors(this.activity.getResources().getColor(R.color.colorAccent));
        progressDrawable.start();
        if (!TextUtils.isEmpty(model.getProductImages500())) {
            Glide.with(this.activity).load(model.getProductImages500()).apply(new RequestOptions().placeholder(progressDrawable).error(R.drawable.img_not_found)).into(holder.img_product);
        }
        if (!TextUtils.isEmpty(model.getProductName())) {
            holder.txt_product_name.setText(ToastHelper.INSTANCE.capitalizeWords(model.getProductName().toLowerCase()));
        }
        if (!TextUtils.isEmpty(model.getSellPrice()) && !TextUtils.isEmpty(model.getSellPrice())) {
            // split takes a regex, so the dot is escaped, and only the part before the first dot
            // is shown: "1250.50" gives "₹ 1250", "1250" stays "₹ 1250", and ".50" gives an empty
            // first part, which hides txt_rs.
            String[] str = model.getSellPrice().split("\\.");
            if (!str[0].isEmpty()) {
                holder.txt_rs.setText("\u20b9 " + str[0]);
            } else {
                holder.txt_rs.setVisibility(View.GONE);
            }
        }
        // The flag is an Integer unboxed here, so it must not be null; 0 means not a favourite,
        // and any other value shows the selected icon and marks the icon non-clickable.
        if (model.getIsProductFavorite().intValue() == 0) {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
            holder.img_favourite.setClickable(true);
        } else {
            holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
            holder.img_favourite.setClickable(false);
        }
        if (!TextUtils.isEmpty(model.getProductUnit())) {
            holder.txt_pices.setText(" / " + model.getProductUnit());
        }
        if (!TextUtils.isEmpty(model.getMinOrder())) {
            holder.txt_minimum_order_quantity.setText("Minimum Order Quantity : " + model.getMinOrder());
        }
        if (!TextUtils.isEmpty(model.getProductDetails())) {
            // Html.fromHtml turns the markup into styled text, but joining it to a String keeps
            // only its plain characters, so tags are stripped and no styling is shown; the leading
            // space pads the text.
            String formatedProductDetails = " " + Html.fromHtml("" + model.getProductDetails());
            // Title and body are toggled together so a heading never appears without its text.
            holder.txt_product_details.setVisibility(View.VISIBLE);
            holder.txt_title_product_details.setVisibility(View.VISIBLE);
            holder.txt_product_details.setText(formatedProductDetails);
        } else {
            holder.txt_product_details.setVisibility(View.GONE);
            holder.txt_title_product_details.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getPfilterValue())) {
            String formatedPFilterValue = " " + Html.fromHtml("" + model.getPfilterValue());
            holder.txt_product_specification.setVisibility(View.VISIBLE);
            holder.txt_title_product_specification.setVisibility(View.VISIBLE);
            holder.txt_product_specification.setText(formatedPFilterValue);
        } else {
            holder.txt_product_specification.setVisibility(View.GONE);
            holder.txt_title_product_specification.setVisibility(View.GONE);
        }
        // position is captured when the row is bound; if items are inserted or removed without
        // rebinding this row, the callback reports the old index.
        holder.linear_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyProductDetailsAdapter.this.listener.onProductClick(position);
            }
        });
        holder.txt_btn_want_to_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyProductDetailsAdapter.this.listener.onWantToBuyClick(position);
            }
        });
        holder.txt_get_best_prices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyProductDetailsAdapter.this.listener.onBestPricesClick(position);
            }
        });
        // Only this handler checks for a missing listener. It reads the model's current flag,
        // swaps the icon at once and reports an add or a removal. The model's flag is not changed
        // here, so the next bind picks the icon from whatever value the model holds then.
        holder.img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CompanyProductDetailsAdapter.this.listener != null) {
                    if (model.getIsProductFavorite().intValue() == 0) {
                        holder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                        CompanyProductDetailsAdapter.this.listener.onFavouriteAdded(position);
                        return;
                    }
                    holder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
                    CompanyProductDetailsAdapter.this.listener.onFavouriteRemoved(position);
                }
            }
        });
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout parameters be resolved against it.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.company_product_list, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    public void setListener(OnProductActionListener listener) {
        this.listener = listener;
    }
}

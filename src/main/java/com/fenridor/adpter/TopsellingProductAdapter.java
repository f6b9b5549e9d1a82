/*
 * Shows top-selling products in a RecyclerView, inflating one product_list row per holder and
 * filling it from the model at each position. onBindViewHolder loads the product image and any
 * supplier stamp image with Glide and fills in the name, company and city text. It also switches
 * between a price block and an ask-price block. Clicks on the details area and on four buttons go
 * to one listener set through setListener; while that listener is null, those clicks do nothing.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.TopSellingProduct.TopSellingProductModel;

import java.util.ArrayList;

import app.util.ToastHelper;
import app.util.NetworkUtil;

public class TopsellingProductAdapter extends RecyclerView.Adapter<TopsellingProductAdapter.BindViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read the caller's list
     * as it is at that moment.
     */
    private ArrayList<TopSellingProductModel> products;
    /**
     * Null until setListener is called; each click handler checks it at click time before calling
     * it.
     */
    private TopsellingProductClickListener listener;
    /**
     * Holds one row's views; the annotated fields are filled by the ViewBinding class when the
     * constructor calls ButterKnife.bind.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_tag)
        ImageView img_tag;
        @BindView(R.id.relative_details)
        RelativeLayout relative_details;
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
        @BindView(R.id.relative_whatsapp)
        RelativeLayout relative_whatsapp;
        @BindView(R.id.btn_company_info)
        TextView btn_company_info;
        @BindView(R.id.relative_fav)
        RelativeLayout relative_fav;

        public BindViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
        }
    }

    /**
     * context serves inflating rows, reading colors and strings, and starting every Glide load.
     */
    public TopsellingProductAdapter(Context context, ArrayList<TopSellingProductModel> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        final BindViewHolder holders = holder;
        // This local named products shadows the list field and holds only this row's model.
        final TopSellingProductModel products = this.products.get(position);

        // A fresh spinner is built on each bind and shown as the placeholder while
        // getProductImages250 loads; the stroke width of 5 and center radius of 25 are in pixels.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
        circularProgressDrawable.start();

        // If the load fails, Glide shows img_not_found in place of the spinner.
        Glide.with(context).load(products.getProductImages250())
                .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(holders.img_product);

        // Hidden on every bind; nothing in this adapter makes it visible.
        holders.img_tag.setVisibility(View.GONE);

        // The stamp address is the tag_stemp_image_load string, then the stamp lowercased with
        // spaces turned into hyphens, then the image_extend_png string. For example, the stamp
        // Gold Member gives gold-member as the middle part.
        if (!TextUtils.isEmpty(products.getSupplierStamp())) {
            String img = context.getResources().getString(R.string.tag_stemp_image_load) +
                    products.getSupplierStamp().toLowerCase().replace(" ", "-")
                    + context.getResources().getString(R.string.image_extend_png);
            Glide.with(context).load(img)
                    .into(holders.img_trade_mark);


        } else {
            // Cancels any pending load into the view, so a recycled row does not end up showing
            // another supplier's stamp.
            Glide.with(context).clear(holders.img_trade_mark);
        }
        // Each of the three texts below gets either formatted text or an empty string, so no name,
        // company or city from a recycled row stays visible.
        if (!TextUtils.isEmpty(products.getProductName())) {
            holders.txt_name.setText("" + ToastHelper.INSTANCE.capitalizeWords(products.getProductName().toLowerCase()));
        } else {
            holders.txt_name.setText("");
        }
        if (!TextUtils.isEmpty(products.getRegCompany())) {
            holders.txt_company_name.setText("" + products.getRegCompany());
        } else {
            holders.txt_company_name.setText("");
        }
        if (!TextUtils.isEmpty(products.getCityName())) {
            holders.txt_location.setText("" + NetworkUtil.formatText(products.getCityName()));
        } else {
            holders.txt_location.setText("");
        }

        // Hidden for every row.
        holders.relative_fav.setVisibility(View.GONE);

        // A null sell price selects the ask-price block. Otherwise the rate block reads the rupee
        // sign with the price, then a slash with the unit; for example, price 120 and unit kg show
        // as "₹ 120" and " /kg". Both visibilities are set in each branch so a recycled row
        // switches correctly.
        if (products.getSellPrice() != null) {
            holders.linear_rs.setVisibility(View.VISIBLE);
            holders.linear_ask_prices.setVisibility(View.GONE);
            holders.txt_rate.setText("₹ " + products.getSellPrice());
            holders.txt_pices.setText(" /" + products.getProductUnit());
        } else {
            holders.linear_rs.setVisibility(View.GONE);
            holders.linear_ask_prices.setVisibility(View.VISIBLE);
        }

        // New handlers are attached on each bind and replace the previous ones on the same views.
        // Because they read listener only when clicked, calling setListener after binding still
        // takes effect.
        holders.relative_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // This is the only callback that also receives the row's card view.
                    listener.onDetailsClick(position, holders.cardview);
                }
            }
        });
        holders.btn_contact_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onContactSupplierClick(position);
                }
            }
        });
        holders.btn_guote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onQuoteClick(position);
                }
            }
        });
        holders.img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                }
            }
        });
        holders.relative_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onWhatsappClick(position);
                }
            }
        });
        holders.btn_company_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCompanyInfoClick(position);
                }
            }
        });

    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters but is not attached to, since RecyclerView
        // attaches the row itself.
        final View rowView = LayoutInflater.from(context).inflate(R.layout.product_list, parent, false);
        BindViewHolder holder = new BindViewHolder(rowView);
        return holder;
    }

    /**
     * Can be called at any time, even with null, because the handlers read the field when a click
     * happens.
     */
    public void setListener(TopsellingProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Tracks the current size of the shared products list.
        return products.size();
    }

    /**
     * Every callback receives the bind-time adapter position, which the caller maps back into its
     * own list.
     */
    public interface TopsellingProductClickListener {
        void onDetailsClick(int position, CardView cardView);

        void onContactSupplierClick(int position);

        void onQuoteClick(int position);

        void onWhatsappClick(int position);

        void onCompanyInfoClick(int position);
    }
}

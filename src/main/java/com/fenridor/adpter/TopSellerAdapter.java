/*
 * Lists top sellers as cards with a logo, company name and location, and reports a tap on either
 * the card or its info button as one seller click. onCreateViewHolder inflates a row that
 * ButterKnife binds. onBindViewHolder fills that row from the seller at the position, building the
 * location from up to three parts. Both click paths end in the OnSellerClickListener set through
 * setOnSellerClickListener.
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
import com.fenridor.model.TopSeller.TopSellerModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class TopSellerAdapter extends RecyclerView.Adapter<TopSellerAdapter.BindViewHolder> {

    /**
     * Used to inflate rows, read resources and start Glide loads.
     */
    private Context context;
    /**
     * Held by reference; its size is the item count.
     */
    private ArrayList<TopSellerModel> sellers;
    private OnSellerClickListener listener;

    public TopSellerAdapter(Context context, ArrayList<TopSellerModel> sellers) {
        this.context = context;
        this.sellers = sellers;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_best_seller, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {

        TopSellerModel model = sellers.get(position);

        // The company name is lowercased before NetworkUtil.formatText and is set only when it is
        // non-empty.
        if (!TextUtils.isEmpty(model.getCompany())) holder.txt_company_name.setText(NetworkUtil.formatText(model.getCompany().toLowerCase()));

        // Builds the location inside the text view itself. The city, or empty text, comes first;
        // the state and then the country are each appended after a comma. formatText is applied to
        // the city and state but not to the country. City "Surat", state "Gujarat" and country
        // "India" give "Surat, Gujarat, India", as far as formatText leaves them unchanged. With
        // no city but a state, the text starts with ", ".
        if (!TextUtils.isEmpty(model.getCityName())) holder.txt_location.setText(NetworkUtil.formatText(model.getCityName()));
        else holder.txt_location.setText("");
        if (!TextUtils.isEmpty(model.getStateName()))
            holder.txt_location.setText(holder.txt_location.getText().toString() + ", " + NetworkUtil.formatText(model.getStateName()));
        if (!TextUtils.isEmpty(model.getCountryName()))
            holder.txt_location.setText(holder.txt_location.getText().toString() + ", " + model.getCountryName());

        if (!TextUtils.isEmpty(model.getProductImages125())) {
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(25f);
            progressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            progressDrawable.start();
            // The placeholder and the error image are the same loading drawable. With no image
            // address, img_not_found is loaded through Glide instead, which also replaces any
            // request left on a recycled row.
            Glide.with(context).load(model.getProductImages125()).apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(holder.img_company_logo);
        } else
            Glide.with(context).load(R.drawable.img_not_found).into(holder.img_company_logo);

        holder.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reach the listener only once one is set, and the reported position is the
                // one captured at this bind.
                if (listener != null) {
                    listener.onSellerClick(position);
                }
            }
        });
        holder.btn_company_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info button hands off to the card's click, so both taps run the same
                // listener path and null check.
                holder.card_main.performClick();
            }
        });

    }

    /**
     * Keeps one listener, and a later call replaces it.
     */
    public void setOnSellerClickListener(OnSellerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    public interface OnSellerClickListener {
        void onSellerClick(int currentItemPos);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_main)
        CardView card_main;
        @BindView(R.id.img_company_logo)
        ImageView img_company_logo;
        @BindView(R.id.txt_company_name)
        TextView txt_company_name;
        @BindView(R.id.txt_location)
        TextView txt_location;
        @BindView(R.id.btn_company_info)
        TextView btn_company_info;

        /**
         * ButterKnife.bind fills the annotated fields here, before onBindViewHolder reads them.
         */
        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

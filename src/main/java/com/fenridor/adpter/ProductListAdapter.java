/*
 * Lists products in a RecyclerView and, while paging is on, turns the last row into a load-more
 * footer. getItemViewType picks type 0 for products and 1 for the footer. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it: a product row shows images, name,
 * location and price and forwards each tap to a ProductActionListener with its position. The
 * footer shows a spinner or the error set by setLoadMoreError, and a tap on the error asks
 * ProductListActivity.loadProducts again. The setters never notify the RecyclerView.
 */
package com.fenridor.adpter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.fenridor.activity.ProductListActivity;
import com.fenridor.model.product.ProductListModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.util.NetworkUtil;
import app.util.ToastHelper;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemViewType and affects only the last position. A change appears once that row
     * is rebound or recreated.
     */
    private boolean loadMoreEnabled = false;
    /**
     * Footer state: true shows errorLayout with errorMessage, or R.string.error_msg_unknown when
     * the message is null. False shows the spinner.
     */
    private boolean hasLoadMoreError = false;
    private String errorMessage;
    /**
     * The value "1", in any case, picks product_list_vertical; any other value picks product_list.
     * It must not be null, because onCreateViewHolder calls equalsIgnoreCase on it.
     */
    private String layoutType = "";
    ProductListActivity activity;
    /**
     * Kept by reference, so the size and items are read from the caller's list on every count and
     * bind.
     */
    ArrayList<ProductListModel> models;
    /**
     * Null until setActionListener is called. Every tap handler checks it and does nothing without
     * it.
     */
    private ProductActionListener actionListener;

    public ProductListAdapter(final ProductListActivity activity, ArrayList<ProductListModel> models, String layoutTyp) {
        this.activity = activity;
        this.models = models;
        this.layoutType = layoutTyp;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    public void setActionListener(ProductActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Only stores the flag and the message; the footer shows them on its next bind.
     */
    public void setLoadMoreError(boolean isError, String msg) {
        hasLoadMoreError = isError;
        errorMessage = msg;
    }

    @Override
    public int getItemCount() {
        // The footer is one of these rows: it takes the last model's position rather than being
        // added after it.
        return models.size();
    }

    // The last row turns into the load-more footer while loading is enabled.
    @Override
    public int getItemViewType(int position) {
        // With 10 models and loading enabled, position 9 gets type 1 and models.get(9) is not
        // shown as a product. With loading disabled, all 10 rows are products. An empty list gives
        // -1 here, so no position matches.
        if (position == models.size() - 1 && loadMoreEnabled)
            return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the current flag, and the holder cast below relies on it
        // matching the type the holder was created with.
        int vType = getItemViewType(position);

        switch (vType) {
            case 0: {
                BindViewHolder bindViewHolder = (BindViewHolder) holder;
                final ProductListModel model = models.get(position);

                // A spinning drawable in the accent colour stands in while getProductImages250()
                // loads. img_not_found replaces it if the load fails.
                CircularProgressDrawable nCircularProgressDrawable = new CircularProgressDrawable(activity);
                nCircularProgressDrawable.setStrokeWidth(5f);
                nCircularProgressDrawable.setCenterRadius(25f);
                nCircularProgressDrawable.setColorSchemeColors(activity.getResources().getColor(R.color.colorAccent));
                nCircularProgressDrawable.start();

                Glide.with(activity)
                        .load(model.getProductImages250())
                        .apply(new RequestOptions()
                                .placeholder(nCircularProgressDrawable)
                                .error(R.drawable.img_not_found)
                        ).into(bindViewHolder.img_product);

                // The tag image URL is the tag_stemp_image_load string, then the tag lowercased
                // with spaces turned into hyphens, then "-tag", then image_extend_png. For
                // example, "Top Seller" becomes "top-seller-tag" between the two strings.
                if (!TextUtils.isEmpty(model.getSupplierTag())) {
                    bindViewHolder.img_tag.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(activity.getResources().getString(R.string.tag_stemp_image_load) + model.getSupplierTag().toLowerCase()
                                    .replace(" ", "-") + "-" + "tag" + activity.getResources().getString(R.string.image_extend_png))
                            .into(bindViewHolder.img_tag);
                } else {
                    // Hidden rather than left as it was, so a recycled row does not keep showing
                    // the previous product's tag.
                    bindViewHolder.img_tag.setVisibility(View.GONE);
                }
                // Same scheme without "-tag": "Trust Seal" becomes "trust-seal". An empty stamp
                // clears img_trade_mark's image and leaves its visibility as it was.
                if (!TextUtils.isEmpty(model.getSupplierStamp())) {
                    Glide.with(activity)
                            .load(activity.getResources().getString(R.string.tag_stemp_image_load) + model.getSupplierStamp().toLowerCase()
                                    .replace(" ", "-") + activity.getResources().getString(R.string.image_extend_png))
                            .into(bindViewHolder.img_trade_mark);
                } else {
                    // Cancels any load still pending for this view, so an image requested for the
                    // row's earlier product cannot arrive after the reset.
                    Glide.with(activity).clear(bindViewHolder.img_trade_mark);
                    bindViewHolder.img_trade_mark.setImageDrawable(null);
                }

                // An empty name or company leaves the text the recycled row already held. The name
                // is lowercased before it goes to ToastHelper.INSTANCE.capitalizeWords.
                if (!TextUtils.isEmpty(model.getProductName())) {
                    bindViewHolder.txt_name.setText(""+ ToastHelper.INSTANCE.capitalizeWords(model.getProductName().toLowerCase()));
                }
                if (!TextUtils.isEmpty(model.getRegCompany())) {
                    bindViewHolder.txt_company_name.setText("" + model.getRegCompany());
                }

                if (!TextUtils.isEmpty(model.getRegArea())) {
                    // Only the text before the first comma of the area is kept. An area of "North
                    // Market, Ward 5" shows "North Market, " followed by NetworkUtil.formatText of
                    // the city name.
                    String[] output_city = model.getRegArea().split(",");
                    bindViewHolder.txt_location.setText(output_city[0] + ", " + NetworkUtil.formatText(model.getCityName()));
                } else {
                    bindViewHolder.txt_location.setText("" + NetworkUtil.formatText(model.getCityName()));
                }

                Log.d("FEV", "--" + model.getIsProductFavorite());
                // 0 means the product is not a favourite and shows ic_fevourite; any other value
                // shows ic_fev_selected.
                if (model.getIsProductFavorite() == 0) {
                    bindViewHolder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
                    bindViewHolder.img_favourite.setClickable(true);
                } else {
                    bindViewHolder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                    bindViewHolder.img_favourite.setClickable(false);
                }

                if (!TextUtils.isEmpty(model.getSellPrice())) {
                    // Keeps the part before the first dot: "1250.50" shows "₹ 1250". ".50" gives
                    // an empty part and shows the ask-price layout. An empty price also shows the
                    // ask-price layout.
                    String[] output2 = model.getSellPrice().split("\\.");
                    if (!output2[0].isEmpty()) {
                        bindViewHolder.linear_rs.setVisibility(View.VISIBLE);
                        bindViewHolder.linear_ask_prices.setVisibility(View.GONE);
                        bindViewHolder.txt_rate.setText("₹ " + output2[0]);
                        // The unit follows a slash: a price of "1250.50" with unit "Piece" gives
                        // "₹ 1250" and " /Piece".
                        bindViewHolder.txt_pices.setText(" /" + model.getProductUnit());
                    } else {
                        bindViewHolder.linear_rs.setVisibility(View.GONE);
                        bindViewHolder.linear_ask_prices.setVisibility(View.VISIBLE);
                    }
                } else {
                    bindViewHolder.linear_rs.setVisibility(View.GONE);
                    bindViewHolder.linear_ask_prices.setVisibility(View.VISIBLE);
                }

                // Every listener below is set again on each bind and captures this bind's
                // position, so a recycled row reports its new position. Taps are ignored while
                // actionListener is null.
                bindViewHolder.relative_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onDetailsClick(position, bindViewHolder.cardview);
                        }
                    }
                });


                bindViewHolder.btn_contact_supplier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onContactSupplierClick(position);
                        }
                    }
                });


                bindViewHolder.btn_guote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onQuoteClick(position);
                        }
                    }
                });

                bindViewHolder.img_favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            // The branch follows the model's flag as it was bound, not the icon.
                            // The icon flips at once, but the model is not updated here, so the
                            // choice between favourite and unfavourite changes only after the row
                            // is rebound with new data.
                            if (model.getIsProductFavorite() == 0) {
                                bindViewHolder.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                                actionListener.onFavouriteClick(position);
                            } else {
                                bindViewHolder.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
                                actionListener.onUnfavouriteClick(position);
                            }
                        }
                    }
                });

                bindViewHolder.relative_whatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (actionListener != null) {
                            actionListener.onWhatsappClick(position);
                        }
                    }
                });

                bindViewHolder.btn_company_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onCompanyInfoClick(position);
                        }
                    }
                });
            }
            break;
            case 1: {
                LoadMoreViewHolder loadmoreholder = (LoadMoreViewHolder) holder;
                if (hasLoadMoreError) {
                    loadmoreholder.errorLayout.setVisibility(View.VISIBLE);
                    loadmoreholder.progressBar.setVisibility(View.GONE);
                    loadmoreholder.errorText.setText(errorMessage != null ?
                            errorMessage :
                            activity.getString(R.string.error_msg_unknown));
                } else {
                    loadmoreholder.errorLayout.setVisibility(View.GONE);
                    loadmoreholder.progressBar.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1, so one of the cases below always assigns a holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1: {
                // Inflated against the parent without attaching, so the row root gets its layout
                // params from the RecyclerView, which adds the view itself.
                View view = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(view);
                break;
            }
            case 0: {
                if (layoutType.equalsIgnoreCase("1")) {
                    View view = inflater.inflate(R.layout.product_list_vertical, parent, false);
                    viewHolder = new BindViewHolder(view);
                } else {
                    View view = inflater.inflate(R.layout.product_list, parent, false);
                    viewHolder = new BindViewHolder(view);
                }
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Holder for both product layouts. ButterKnife.bind fills the annotated fields, so each layout
     * must contain every one of these ids.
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
        @BindView(R.id.relative_whatsapp)
        RelativeLayout relative_whatsapp;
        @BindView(R.id.btn_company_info)
        TextView btn_company_info;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder, whose views are looked up with findViewById. As an inner class it can reach
     * the adapter's error state, notifyItemChanged and activity.
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AVLoadingIndicatorView progressBar;
        private ImageButton retryButton;
        private TextView errorText;
        private LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            progressBar = (AVLoadingIndicatorView) itemView.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);

            // Both the retry button and the whole error area route to onClick, so a tap anywhere
            // on the error message retries, not only a tap on the button.
            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both taps clear the error flag and message, rebind the footer and load the page again.
            switch (view.getId()) {
                case R.id.loadmore_errorlayout:
                    setLoadMoreError(false, null);
                    break;
                case R.id.loadmore_retry:
                    setLoadMoreError(false, null);
                    break;
            }
            // The error is cleared first, so this rebind shows the spinner instead of the error
            // while the next page is requested.
            notifyItemChanged(getAdapterPosition());
            activity.loadProducts();
        }
    }

    /**
     * Callbacks for taps on a product row; each receives the adapter position captured when the
     * row was last bound.
     */
    public interface ProductActionListener {
        public void onDetailsClick(int position, CardView view);

        public void onFavouriteClick(int position);

        public void onWhatsappClick(int postion);

        public void onContactSupplierClick(int position);

        public void onQuoteClick(int position);

        public void onUnfavouriteClick(int position);

        public void onCompanyInfoClick(int position);
    }

}

/*
 * Shows a company's products in a RecyclerView, with an optional spinner row at the end for
 * paging. Each product row shows an image, name, plain-text description, a selling price or an
 * ask-for-price block, a discount badge worked out from selling price and MRP, and a favourite
 * icon; taps on details, favourite and contact are reported by position to an
 * OnProductActionListener. showLoadMore, hideLoadMore and setError only change flags that decide
 * how the last position is drawn, and the retry controls in the spinner row clear the error again.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.Html;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.company.CompanyProductModel;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.PrefsHelper;
import app.util.ToastHelper;

import java.util.ArrayList;

public class CompanyProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<CompanyProductModel> products;
    private OnProductActionListener listener;
    /**
     * When true, the last entry of products is drawn as the spinner row instead of as a product.
     */
    private boolean loadMoreEnabled = false;
    /**
     * Chooses between the error message and the spinner in that row.
     */
    private boolean errorShown = false;
    private String errorMessage;

    public CompanyProductAdapter(Context context, ArrayList<CompanyProductModel> products) {
        this.context = context;
        this.products = products;
        PrefsHelper.getString(context, "user_id");
    }

    /**
     * Neither this nor hideLoadMore refreshes the list; the last row changes type only when it is
     * next bound or when the caller notifies the adapter.
     */
    public void showLoadMore() {
        loadMoreEnabled = true;
    }

    public void hideLoadMore() {
        loadMoreEnabled = false;
    }

    public void setListener(OnProductActionListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes only the last position, which is the spinner row while load-more is on. A null
     * message keeps the one stored before, so setError(false, null) from the retry handler shows
     * the spinner without losing the earlier text.
     */
    public void setError(boolean state, String errorMessage) {
        errorShown = state;
        notifyItemChanged(products.size() - 1);

        if (errorMessage != null) {
            this.errorMessage = errorMessage;
        }
    }

    @Override
    public int getItemCount() {
        if (products == null) {
            return 0;
        } else {
            return products.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the spinner row and type 0 a product; with 10 products and load-more on,
        // position 9 is type 1 and positions 0 to 8 are type 0.
        return (position == products.size() - 1 && loadMoreEnabled) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        // getItemViewType only returns 0 or 1, so holder is never left null.
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.list_company_top_product, parent, false);
                holder = new MovieVH(view);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.item_progress, parent, false);
                holder = new LoadMoreViewHolder(progressView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CompanyProductModel model = products.get(position);

        switch (getItemViewType(position)) {
            case 0:
                MovieVH movieVH = (MovieVH) holder;
                // Placeholder spinner with a 5 px stroke, 25 px radius and the accent colour,
                // started so it animates while the image loads.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();
                // The image path only decides whether to load anything; the address actually
                // loaded is getProductImages500().
                if (!TextUtils.isEmpty(model.getImagesPath())) {
                    Glide.with(context).load(model.getProductImages500())
                            .apply(new RequestOptions()
                                    .placeholder(circularProgressDrawable)
                                    .error(R.drawable.img_not_found))
                            .into(movieVH.img_product);
                } else {
                    // Clearing stops any request left by a recycled row and removes its old
                    // picture.
                    Glide.with(context).clear(movieVH.img_product);
                    movieVH.img_product.setImageDrawable(null);
                }

                if (!TextUtils.isEmpty(model.getProductName())) {
                    // The name is lower-cased before ToastHelper.INSTANCE.capitalizeWords receives
                    // it.
                    movieVH.txt_product_name.setText("" + ToastHelper.INSTANCE.capitalizeWords(model.getProductName().toLowerCase()));
                } else {
                    movieVH.txt_product_name.setText("");
                }

                if (!TextUtils.isEmpty(model.getProductDetails())) {
                    // Html.fromHtml parses the markup, and joining the result to an empty string
                    // keeps only its plain text, dropping the styling.
                    movieVH.txt_product_description.setText("" + Html.fromHtml(model.getProductDetails()));
                } else {
                    movieVH.txt_product_description.setText("");
                }
                // Both prices stay 0 unless parsed below, and a selling price of 0 keeps the
                // discount badge hidden.
                int selling_price = 0, mrp_price = 0;
                if (!TextUtils.isEmpty(model.getSellPrice())) {
                    // Only the whole part before the first dot is used: "1250.00" gives 1250,
                    // shown as "₹ 1250" followed by " /" and the unit. A value like ".50" has an
                    // empty whole part and shows the ask-for-price block instead. A whole part
                    // that is not a number makes Integer.valueOf throw.
                    String[] selling_prices = model.getSellPrice().split("\\.");
                    if (!selling_prices[0].isEmpty()) {
                        movieVH.linear_rs.setVisibility(View.VISIBLE);
                        movieVH.linear_ask_prices.setVisibility(View.GONE);
                        selling_price = Integer.valueOf(selling_prices[0]);
                        movieVH.txt_rs.setText("₹ " + selling_prices[0]);
                        movieVH.txt_pices.setText(" /" + model.getProductUnit());
                    } else {
                        movieVH.linear_rs.setVisibility(View.GONE);
                        movieVH.linear_ask_prices.setVisibility(View.VISIBLE);

                    }
                } else {
                    movieVH.linear_rs.setVisibility(View.GONE);
                    movieVH.linear_ask_prices.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(model.getMrpPrice())) {
                    String[] price = model.getMrpPrice().split("\\.");
                    if (!price[0].isEmpty()) {
                        mrp_price = Integer.valueOf(price[0]);
                        if (selling_price != 0) {
                            if (mrp_price != 0) {
                                if (selling_price < mrp_price) {
                                    try {
                                        // Integer division: a selling price of 750 against an MRP
                                        // of 1000 gives 100 - 75 = 25, shown as "25%Off", and 999
                                        // gives 100 - 99 = 1. Since selling is below MRP, h is at
                                        // least 1; it reaches 100 only when the selling price
                                        // times 100 is below the MRP, as with 5 against 1000, and
                                        // then the badge is hidden.
                                        int h = 100 - (selling_price * 100 / mrp_price);
                                        if (h != 0 && h < 100) {
                                            movieVH.relative_off.setVisibility(View.VISIBLE);
                                            movieVH.txt_off.setText(String.valueOf(h) + "%Off");
                                        } else {
                                            movieVH.relative_off.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        System.out.println("Catch" + e.getMessage());
                                    }
                                } else {
                                    // A selling price at or above the MRP shows no badge.
                                    movieVH.relative_off.setVisibility(View.GONE);
                                }
                            } else {
                                movieVH.relative_off.setVisibility(View.GONE);
                            }
                        } else {
                            movieVH.relative_off.setVisibility(View.GONE);
                        }
                    } else {
                        movieVH.relative_off.setVisibility(View.GONE);
                    }
                    Log.d("RATE", "MRP:-" + mrp_price + "Selling" + selling_price);
                } else {
                    movieVH.relative_off.setVisibility(View.GONE);
                }

                Log.d("FEV", "--" + model.getIsProductFavorite());

                // 0 means not a favourite; any other value shows the selected icon.
                if (model.getIsProductFavorite() == 0) {
                    movieVH.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
                    movieVH.img_favourite.setClickable(true);
                } else {
                    movieVH.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                    movieVH.img_favourite.setClickable(false);
                }
                movieVH.relative_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // listener is used without a check here, so it must be set before details
                        // are tapped.
                        listener.onDetailsClick(position);
                    }
                });

                movieVH.img_favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read at tap time and not changed here, so until the model's
                        // flag changes, every tap swaps the icon the same way and sends the same
                        // event.
                        if (listener != null) {
                            if (model.getIsProductFavorite() == 0) {
                                movieVH.img_favourite.setBackgroundResource(R.drawable.ic_fev_selected);
                                listener.onFavouriteAdded(position);
                            } else {
                                movieVH.img_favourite.setBackgroundResource(R.drawable.ic_fevourite);
                                listener.onFavouriteRemoved(position);
                            }
                        }
                    }
                });
                movieVH.btn_contact_supplier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Like the other two callbacks, this reports the position captured
                            // when the row was bound.
                            listener.onContactSupplier(position);
                        }
                    }
                });

                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // In the error state the stored message is shown, or error_msg_unknown when none
                // was stored; otherwise the spinner is shown.
                if (errorShown) {
                    loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                    loadMoreViewHolder.errorText.setText(errorMessage != null ?
                            errorMessage :
                            context.getString(R.string.error_msg_unknown));
                } else {
                    loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Product row holder; its twelve fields are filled by ButterKnife.bind in the constructor.
     */
    protected class MovieVH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_product_name)
        TextView txt_product_name;
        @BindView(R.id.txt_product_description)
        TextView txt_product_description;
        @BindView(R.id.txt_rs)
        TextView txt_rs;
        @BindView(R.id.txt_pices)
        TextView txt_pices;
        @BindView(R.id.relative_details)
        RelativeLayout relative_details;
        @BindView(R.id.linear_ask_prices)
        LinearLayout linear_ask_prices;
        @BindView(R.id.relative_off)
        RelativeLayout relative_off;
        @BindView(R.id.txt_off)
        TextView txt_off;
        @BindView(R.id.linear_rs)
        LinearLayout linear_rs;
        @BindView(R.id.img_favourite)
        ImageView img_favourite;
        @BindView(R.id.btn_contact_supplier)
        TextView btn_contact_supplier;

        public MovieVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Spinner row for paging. It finds its own views with findViewById rather than through
     * ButterKnife, and both the retry button and the error area act as retry.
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

            //set the listeners
            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    // hide the error so the progress shows again
                    setError(false, null);
                    break;
            }
        }
    }

    /**
     * Each method receives the position in products of the tapped row, as captured at bind time.
     */
    public interface OnProductActionListener {
        void onDetailsClick(int position);

        void onFavouriteAdded(int position);

        void onFavouriteRemoved(int position);

        void onContactSupplier(int position);
    }
}

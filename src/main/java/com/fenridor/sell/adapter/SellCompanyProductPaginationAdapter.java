/*
 * Shows a paged list of company products in a RecyclerView, with edit and delete buttons per row
 * that report to an optional listener. While load-more is on, the last list position is drawn as a
 * footer instead of a product, showing a spinner or, after setLoadMoreState(true, msg), an error
 * text; tapping that error switches it back to the spinner. The caller owns the list and the
 * paging: it toggles the footer with enableLoadMore, disableLoadMore or stopLoadMore and has to
 * notify the adapter afterwards, since these setters do not.
 */
package com.fenridor.sell.adapter;

import android.content.Context;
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
import com.google.android.material.button.MaterialButton;
import com.fenridor.R;
import com.fenridor.sell.model.CompanyProduct.SellCompanyProductModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.util.PrefsHelper;
import app.util.ToastHelper;
import com.bumptech.glide.request.RequestOptions;

public class SellCompanyProductPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<SellCompanyProductModel> products;
    /**
     * When true, the last position is rendered as the load-more footer instead of a product.
     */
    private boolean showLoadMore = false;
    private boolean showError = false;
    /**
     * Last non-null message passed to setLoadMoreState; while it is null the footer shows the
     * unknown-error string.
     */
    private String errorMessage;
    private Context context;
    private OnItemActionListener listener;

    public SellCompanyProductPaginationAdapter(Context context, ArrayList<SellCompanyProductModel> products) {
        this.context = context;
        this.products = products;
        PrefsHelper.getString(this.context,"user_id");
    }

    public void enableLoadMore() {
        showLoadMore = true;

    }
    public void disableLoadMore() {
        showLoadMore = false;
    }
    /**
     * Same effect as disableLoadMore; neither notifies the adapter, so the footer changes only on
     * the next rebind.
     */
    public void stopLoadMore() {
        showLoadMore = false;
    }

    public void setProductActionListener(OnItemActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Callbacks for the row buttons; edit also receives the position and the first subcategory id.
     */
    public interface OnItemActionListener
    {
        void onEditProduct(int position, String id,
                           String mSubcategory);
        void  onDeleteProduct(String id, String s);
    }
    /**
     * Only the last position is refreshed, since that is where the footer sits. A null errorMsg
     * keeps the previously stored message.
     */
    public void setLoadMoreState(boolean showError, String errorMsg) {
        this.showError = showError;
        notifyItemChanged(products.size() - 1);
        if (errorMsg != null)
            this.errorMessage = errorMsg;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (products == null) ? 0 : products.size();
    }

    // The last row becomes the load-more footer (type 1) while loading is enabled
    @Override
    public int getItemViewType(int position) {
        // With 10 products and load-more on, positions 0 to 8 are products and position 9 is the
        // footer, so the tenth product is not shown until load-more is turned off.
        return (position == products.size() - 1 && showLoadMore) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The model is fetched for the footer position too, though only product rows use it.
        final SellCompanyProductModel model = products.get(position);
        switch (getItemViewType(position)) {
            case 0:
                final MovieVH movieVH = (MovieVH) holder;

                //=========== Code For Loader =====
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                // A circular spinner in the accent color is Glide's placeholder while the image
                // loads; a failed load shows img_not_found.
                circularProgressDrawable.setStrokeWidth(5);
                circularProgressDrawable.setCenterRadius(25);
                circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();
                Glide.with(context).load(model.getProductImages500())

                        .apply(new RequestOptions().placeholder(circularProgressDrawable)

                                .error(R.drawable.img_not_found)).into(movieVH.img_category);

                // Names are lowercased and then word-capitalized; if that throws, the original
                // casing is passed instead. An empty name sets no text, so a recycled row keeps
                // its earlier name.
                if (!TextUtils.isEmpty(model.getProductName())) {
                    try {
                        movieVH.txt_product_name.setText(ToastHelper.INSTANCE.capitalizeWords(model.getProductName().toLowerCase()));
                    } catch (Exception e) {
                        movieVH.txt_product_name.setText(ToastHelper.INSTANCE.capitalizeWords(model.getProductName()));
                    }
                }

                if (!TextUtils.isEmpty(model.getSellPrice())) {
                    String sellPrice = model.getSellPrice();
                    // Splitting on an escaped dot keeps the whole-rupee part: 1250.50 shows as ₹
                    // 1250 followed by / and the unit. A price that starts with a dot leaves both
                    // rate and unit unset.
                    String [] priceSplit = sellPrice.split("\\.");
                    if (!priceSplit[0].isEmpty()) {
                        movieVH.txt_rate.setText("₹ " + priceSplit[0]);
                        movieVH.txt_pices.setText(" /" + model.getProductUnit());
                    }
                }


                movieVH.btn_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            String mSubcategory;
                            try {
                                // Takes the first comma-separated id, so 12,15 gives 12. If
                                // getSubCategory returns null the split throws, and the catch
                                // passes that null on.
                                String[] result = model.getSubCategory().split(",");
                                Log.d("Subcategory_ID", result[0]);
                                mSubcategory = result[0];
                            }
                            catch (Exception e) {
                                System.out.print("Subcategory_ID--" +model.getSubCategory());
                                mSubcategory = model.getSubCategory();
                            }



                            listener.onEditProduct(position,model.getId(), mSubcategory);
                        }
                    }
                });

                movieVH.btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Delete passes the product id and name, not the position.
                            listener.onDeleteProduct(model.getId(), model.getProductName());
                        }
                    }
                });
                break;

            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // The footer shows either the error layout with its message or the spinner, never
                // both.
                if (showError) {
                    loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                    loadMoreViewHolder.errorText.setText(
                            errorMessage != null ?
                                    errorMessage :
                                    context.getString(R.string.error_msg_unknown));

                } else {
                    loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1;
        // Only types 0 and 1 come from getItemViewType; any other type would return null.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                v1 = inflater.inflate(R.layout.list_company_product, parent, false);
                viewHolder = new MovieVH(v1);
                break;
            case 1:
                v1 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(v1);
                break;
        }
        return viewHolder;
    }

    /**
     * Footer holder; its retry button and the whole error layout share one click handler.
     */
    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AVLoadingIndicatorView progressBar;
        private TextView errorText;
        private LinearLayout errorLayout;
        private ImageButton retryButton;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            progressBar = (AVLoadingIndicatorView) itemView.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);

            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loadmore_errorlayout:
                case R.id.loadmore_retry:
                    // Clears the error and refreshes the footer back to the spinner; it neither
                    // requests the next page nor calls the listener.
                    setLoadMoreState(false, null);
                    break;
            }
        }
    }
    /***** Using ButterKnife for binding view *****/

    protected class  MovieVH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_category)
        ImageView img_category;

        @BindView(R.id.txt_product_name)
        TextView txt_product_name;

        @BindView(R.id.txt_rate)
        TextView txt_rate;

        @BindView(R.id.txt_pices)
        TextView txt_pices;

        @BindView(R.id.btn_edit)
        MaterialButton btn_edit;

        @BindView(R.id.btn_delete)
        MaterialButton btn_delete;

        @BindView(R.id.relative)
        RelativeLayout relative;

        public MovieVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

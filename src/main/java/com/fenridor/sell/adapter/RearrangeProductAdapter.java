/*
 * Backs a reorderable product list in which each row shows the product name, an image loaded with
 * Glide and a two-digit, 1-based count. onItemMove swaps entries in the list passed to the
 * constructor, which the adapter holds without copying, and notifies the move. Nothing in this
 * adapter starts a drag, since it has no drag-start listener. After reordering,
 * getArrangedProducts writes each product's final index into position_product.
 */
package com.fenridor.sell.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.company.CompanyProductDetailsModel;
import com.fenridor.sell.activity.ReArrangeProductListActivity;

import java.util.ArrayList;
import java.util.Collections;

import touchhelper.ItemTouchHelperAdapter;
import app.util.ToastHelper;

public class RearrangeProductAdapter extends RecyclerView.Adapter<RearrangeProductAdapter.BindViewHolder> implements ItemTouchHelperAdapter {

    ReArrangeProductListActivity activity;
    /**
     * Shared with the caller, so swaps reorder the caller's list.
     */
    ArrayList<CompanyProductDetailsModel> products;

    public RearrangeProductAdapter(ReArrangeProductListActivity activity, ArrayList<CompanyProductDetailsModel> products) {
        this.activity = activity;
        this.products = products;
    }

    public void setProductClickListener(RearrangeProductListener listener) {

    }


    /**
     * Stamps 0-based indices, so the first product gets 0. Binding stores position + 1, and
     * whichever ran last is what the caller reads.
     */
    public ArrayList<CompanyProductDetailsModel> getArrangedProducts() {
        for (int position = 0; position < products.size(); position++) {
            CompanyProductDetailsModel product = products.get(position);
            product.position_product = position;
        }
        return products;
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        final CompanyProductDetailsModel product = products.get(position);
        // A null or empty name skips setText, so a recycled row keeps the name it showed before.
        if (!TextUtils.isEmpty(product.getProductName())) {
            holder.txt_product_name.setText(ToastHelper.INSTANCE.capitalizeWords(product.getProductName().toLowerCase()));
        }

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setColorSchemeColors(activity.getResources().getColor(R.color.colorAccent));

        // The same drawable is the placeholder while loading and the fallback when the load fails.
        Glide.with(activity).load(product.getProductImages500())
                .apply(new RequestOptions().placeholder(R.drawable.loading_img_category)
                        .error(R.drawable.loading_img_category)).into(holder.img_product);


        // Shown count is 1-based and zero-padded to two digits
        int pos_product = position + 1;
        // Position 0 gives count 1, shown as "01". Position 9 gives count 10, shown as "10".
        int codeLen = String.valueOf(pos_product).length();
        if (codeLen == 1) {
            product.position_product = pos_product;
            holder.txt_count.setText("0" + pos_product);
        } else {
            product.position_product = pos_product;
            holder.txt_count.setText("" + pos_product);
        }
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_reearrange_product, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A move from 3 to 4 makes those two products trade places while the rest stay put.
        // Out-of-range positions throw IndexOutOfBoundsException.
        Collections.swap(products, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_product_name)
        TextView txt_product_name;
        @BindView(R.id.txt_count)
        TextView txt_count;
        @BindView(R.id.img_product)
        ImageView img_product;

        public BindViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface RearrangeProductListener {

    }
}

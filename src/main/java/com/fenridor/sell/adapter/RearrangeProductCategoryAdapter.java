/*
 * Lists sell categories as plain rows and reports a tapped row's id and name to a
 * CategoryClickListener. The listener is optional and is set after construction through
 * setOnCategoryClickListener. The list is held as passed in, and this adapter never reorders it.
 */
package com.fenridor.sell.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.sell.activity.RearrangeProductActivity;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;

import java.util.ArrayList;

import app.util.ToastHelper;

public class RearrangeProductCategoryAdapter extends RecyclerView.Adapter<RearrangeProductCategoryAdapter.BindViewHolder> {

    RearrangeProductActivity activity;
    ArrayList<SellCategoryModel> categories;
    private CategoryClickListener listener;

    public RearrangeProductCategoryAdapter(RearrangeProductActivity activity, ArrayList<SellCategoryModel> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    /**
     * Can be called before or after rows are bound, because each click handler reads this field
     * when the tap happens.
     */
    public void setOnCategoryClickListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        final SellCategoryModel category = categories.get(position);
        // A null or empty name leaves the text unchanged, which on a recycled row is the previous
        // category's name.
        if (!TextUtils.isEmpty(category.getCategoryName()))
            holder.txt_category_name.setText(ToastHelper.INSTANCE.capitalizeWords(category.getCategoryName().toLowerCase()));


        // The handler captures the category bound at this position, so a tap reports that entry
        // even if the list changes before the next bind.
        holder.linear_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null)
                    listener.onCategoryClick(category.getId(), category.getCategoryName());
            }
        });
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_rearrange_product_category, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_category_name)
        TextView txt_category_name;
        @BindView(R.id.linear_category)
        LinearLayout linear_category;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface CategoryClickListener {
        /**
         * Receives the category id and the raw name, not the capitalized text shown in the row.
         */
        void onCategoryClick(String category_id, String categoryName);
    }
}

/*
 * Lists product categories in a RecyclerView for ManageProductCategoryActivity, each with a
 * word-capitalized name, a product count and a letter avatar built from the name's first
 * character. The delete icon appears only for categories with fewer than one product. Card and
 * delete taps report the row position to an optional listener set through setCategoryListener.
 */
package com.fenridor.sell.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.sell.activity.ManageProductCategoryActivity;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;

import java.util.ArrayList;

import app.util.LetterImageFactory;
import app.util.ToastHelper;

public class SellManageCategoryAdapter extends RecyclerView.Adapter<SellManageCategoryAdapter.BinViewHolder> {
    ManageProductCategoryActivity activity;
    private ArrayList<SellCategoryModel> categories;

    private OnCategoryActionListener listener;

    public SellManageCategoryAdapter(ManageProductCategoryActivity seller, ArrayList<SellCategoryModel> list) {
        activity = seller;
        this.categories = list;
    }

    @Override
    public void onBindViewHolder(BinViewHolder holder, int position) {

        SellCategoryModel model = categories.get(position);


        // Expects a non-null category name; the avatar below also needs at least one character,
        // since charAt(0) throws on an empty name.
        holder.txt_name_category.setText(ToastHelper.INSTANCE.capitalizeWords(model.getCategoryName().toLowerCase()));
        holder.txt_total_product.setText("Total Product:-" + model.getProductCount());

        // The count is parsed as an integer, so 0 shows the delete icon and 3 hides it;
        // non-numeric text throws NumberFormatException.
        if (Integer.valueOf(model.getProductCount()) < 1) {
            holder.img_delete.setVisibility(View.VISIBLE);


        } else {
            holder.img_delete.setVisibility(View.GONE);
        }


        // Listeners are replaced on every bind, so the reported position is the one this view
        // currently shows.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCategoryClick(position);
                }
            }
        });
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });


        holder.img_tag.setImageDrawable(LetterImageFactory.create(activity, String.valueOf(model.getCategoryName().toUpperCase().charAt(0)), true));

    }


    @Override
    public BinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity as context rather than the parent's.
        View view = LayoutInflater.from(activity).inflate(R.layout.sell_list_managecategory, parent, false);
        return new BinViewHolder(view);
    }


    public class BinViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.card_view)
        CardView card_view;

        @BindView(R.id.txt_name_category)
        TextView txt_name_category;

        @BindView(R.id.txt_total_product)
        TextView txt_total_product;


        @BindView(R.id.img_delete)
        ImageView img_delete;

        @BindView(R.id.img_tag)
        ImageView img_tag;


        public BinViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnCategoryActionListener {

        void onCategoryClick(int position);

        void onDeleteClick(int position);
    }

    public void setCategoryListener(OnCategoryActionListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

}

/*
 * Drives a drag-to-reorder list of sell categories, where each row shows a two-digit, 1-based
 * count and the category name. A long press on a row's card hands its holder to the
 * DragStartListener. onItemMove then swaps entries in the backing list and animates the move. The
 * adapter keeps the caller's list rather than a copy, so every swap reorders that same list. Once
 * the drag is done, getArrangedCategories writes each entry's final index into position_product.
 */
package com.fenridor.sell.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.sell.activity.RearrangeProductCategoryActivity;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;

import java.util.ArrayList;
import java.util.Collections;

import touchhelper.DragStartListener;
import touchhelper.ItemTouchHelperAdapter;
import app.util.Logger;
import app.util.ToastHelper;

public class ReArrangeCategoryAdapter extends RecyclerView.Adapter<ReArrangeCategoryAdapter.BindViewHoler> implements ItemTouchHelperAdapter {
    RearrangeProductCategoryActivity activity;
    /**
     * Held by reference, so the caller sees each swap.
     */
    private ArrayList<SellCategoryModel> categories;
    private final DragStartListener listener;

    public ReArrangeCategoryAdapter(RearrangeProductCategoryActivity activity, ArrayList<SellCategoryModel> categories, DragStartListener listener) {
        this.activity = activity;
        this.categories = categories;
        this.listener = listener;
    }

    public void setCategoryClickListener(ReArrangeCategoryListener listener) {
    }

    /**
     * Writes 0-based indices, so the first entry gets 0 and the second gets 1. Binding stores
     * position + 1 instead, so the stored value is whichever of the two ran last.
     */
    public ArrayList<SellCategoryModel> getArrangedCategories() {
        for (int position = 0; position < categories.size(); position++) {
            SellCategoryModel category = categories.get(position);
            category.position_product = position;
            Logger.log("ARRANGEDATA" + categories.get(position).getCategoryName() + "--" + categories.get(position).getPosition_product());
        }
        return categories;
    }


    @Override
    public void onBindViewHolder(final BindViewHoler holder, final int position) {
        final SellCategoryModel category = categories.get(position);

        holder.txt_category_name.setText(ToastHelper.INSTANCE.capitalizeWords(category.getCategoryName().toLowerCase()));


        // Shown count is 1-based and zero-padded to two digits
        int pos_category = position + 1;
        // Position 4 gives count 5, one digit, so "05" is shown. Position 11 gives 12, shown as
        // "12". From 100 on the count just grows to three digits.
        int codeLen = String.valueOf(pos_category).length();
        if (codeLen == 1) {
            category.position_product = pos_category;
            holder.txt_count.setText("0" + pos_category);
        } else {
            category.position_product = pos_category;
            holder.txt_count.setText("" + pos_category);
        }


        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onStartDrag(holder);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public BindViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.sell_list_category_arrange, parent, false);
        return new BindViewHoler(view);

    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping keeps every other entry in place: for a move from 1 to 2, the two entries trade
        // places. A position outside the list throws IndexOutOfBoundsException. Every move returns
        // true.
        Collections.swap(categories, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public class BindViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_count)
        TextView txt_count;
        @BindView(R.id.txt_category_name)
        TextView txt_category_name;
        @BindView(R.id.cardView)
        CardView cardView;

        public BindViewHoler(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, which can assign
            // them because they are package-private.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface ReArrangeCategoryListener {

    }
}

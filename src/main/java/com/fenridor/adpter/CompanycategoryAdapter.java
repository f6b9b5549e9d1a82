/*
 * Lists company categories as company_category_list rows, showing each name and reporting a row
 * tap by position to the OnCategoryClickListener set through setListener. Rows are inflated with
 * the fragment's context, so the fragment must be attached while the list creates holders. The
 * listener must be set before any row is tapped.
 */
package com.fenridor.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.fragment.CompanyCategoryFragment;
import com.fenridor.model.company.CompanyCategoryModel;

import java.util.ArrayList;

import app.util.ToastHelper;

public class CompanycategoryAdapter extends RecyclerView.Adapter<CompanycategoryAdapter.BindViewHolder> {
    ArrayList<CompanyCategoryModel> categories;
    CompanyCategoryFragment fragment;
    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(int i);
    }

    public CompanycategoryAdapter(CompanyCategoryFragment fragment, ArrayList<CompanyCategoryModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_category)
        LinearLayout linear_category;
        @BindView(R.id.txt_name_of_category)
        TextView txt_name_of_category;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        CompanyCategoryModel categoryModel = this.categories.get(position);
        // getCategoryName must not return null, since it is lowercased before capitalizeWords; the
        // name is overwritten on every bind, so recycled rows never keep an old one.
        holder.txt_name_of_category.setText(ToastHelper.INSTANCE.capitalizeWords(categoryModel.getCategoryName().toLowerCase()));
        holder.linear_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time and is passed on even if the list has changed
                // since.
                CompanycategoryAdapter.this.listener.onCategoryClick(position);
            }
        });
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.company_category_list, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counted from the list given to the constructor, which is held by reference.
        return this.categories.size();
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows product specifications as name and value rows in a RecyclerView. The adapter reads the
 * FilterSort list it was given by reference and makes one row per entry. It inflates
 * list_product_spec for each holder and fills the two text views on bind.
 */
package com.fenridor.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.sell.model.FilterSort;

import java.util.ArrayList;

public class ProductSpecAdapter extends RecyclerView.Adapter<ProductSpecAdapter.BindViewHolder> {

    ProductDescriptionActivity activity;
    ArrayList<FilterSort> specs;

    public ProductSpecAdapter(final ProductDescriptionActivity activity, ArrayList<FilterSort> specs) {
        this.activity = activity;
        this.specs = specs;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        FilterSort spec = specs.get(position);
        // The name gets a trailing colon, so "Colour" and "Red" show as "Colour:" and "Red". An
        // empty name or value leaves the text the recycled row already held.
        if (!TextUtils.isEmpty(spec.getName())){
            holder.txt_name.setText(spec.getName() + ":");
        }
        if (!TextUtils.isEmpty(spec.getValue())){
            holder.txt_value.setText(spec.getValue());
        }
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the activity against the parent without attaching, so the row takes its
        // layout params from the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_product_spec, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_value)
        TextView txt_value;

        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

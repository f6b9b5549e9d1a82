/*
 * Shows main categories for search, each with its category and subcategory names, an image fetched
 * from a URL built from the subcategory name, and a checkbox. Selection lives in each model's
 * is_checked flag rather than in the views. A tap flips the flag, and every bind copies the flag
 * back into the checkbox, so recycled rows do not show another item's state. The caller's list is
 * kept without copying, so the caller can read the flags directly to learn what was picked.
 */
package com.fenridor.sell.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.sell.activity.SearchCategoryActivity;
import com.fenridor.sell.model.categorymodel.SellMainCategoryModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.BindViewHolder> {

    SearchCategoryActivity activity;
    ArrayList<SellMainCategoryModel> categories;


    public SearchCategoryAdapter(SearchCategoryActivity activity, ArrayList<SellMainCategoryModel> categories) {
        new SparseBooleanArray();
        this.activity = activity;
        this.categories = categories;

    }

    public void setSelectionListener(SearchCategorySelectionListener listener) {
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        final SellMainCategoryModel category = categories.get(position);
        holder.txt_category_name.setText(NetworkUtil.formatText(category.getCategoryName()));
        holder.txt_subcategory_name.setText(NetworkUtil.formatText(category.getName()));

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setColorSchemeColors(activity.getResources().getColor(R.color.colorAccent));
        circularProgressDrawable.start();

        // Spaces become hyphens and the result sits between two string resources, so "Home Decor"
        // yields prefix + "Home-Decor" + extension. Other characters pass through unchanged.
        String name = category.getName().replace(" ", "-");
        String url = activity.getString(R.string.subcategory_image_load) + name + activity.getString(R.string.image_extend);

        // The subcategory placeholder also stands in when the image fails to load.
        Glide.with(activity).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.loading_img_subcategory)
                        .error(R.drawable.loading_img_subcategory)).into(holder.img_category);

        // Must run on every bind because the holder may have shown another item before.
        holder.bindCheckState(position);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_search_category, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class BindViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_category_name)
        TextView txt_category_name;
        @BindView(R.id.txt_subcategory_name)
        TextView txt_subcategory_name;
        @BindView(R.id.img_category)
        ImageView img_category;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles checkbox clicks. The listener is attached once per holder
            // rather than per bind, and it looks up the row's current position when the click
            // happens.
            checkbox.setOnClickListener(this);
        }

        void bindCheckState(int position) {
            if (categories.get(position).is_checked) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }
        }

        @Override
        public void onClick(View v) {

            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the row is being removed or the adapter has pending updates, so
            // there is no item to toggle.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // A CheckBox has already toggled itself by the time onClick runs, and setting it
            // explicitly keeps the view in step with the model flag.
            if (!categories.get(adapterPosition).is_checked) {
                checkbox.setChecked(true);
                categories.get(adapterPosition).is_checked = true;
            } else {
                checkbox.setChecked(false);
                categories.get(adapterPosition).is_checked = false;
            }

            // Rebinds every row, not only this one, which also reruns each row's image load.
            notifyDataSetChanged();
        }
    }

    public interface SearchCategorySelectionListener {

    }
}

/*
 * Shows subcategories as image cards inside a SubCategoryFragment and reports taps on a card.
 * onCreateViewHolder inflates a row and ButterKnife binds its views. onBindViewHolder then fills
 * or clears that row depending on the model's status. The fragment supplies the context, resources
 * and strings, and also scopes the Glide loads to its lifecycle. Taps go to the one
 * OnSubcategoryClickListener set through setOnSubcategoryClickListener.
 */
package com.fenridor.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.fragment.SubCategoryFragment;
import com.fenridor.model.subcategory.SubcategoryModel;

import java.util.List;

public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.BindViewHolder> {

    SubCategoryFragment fragment;
    /**
     * Held by reference, so the size read in getItemCount must match the list that
     * onBindViewHolder indexes.
     */
    List<SubcategoryModel> subcategories;
    private OnSubcategoryClickListener listener;

    public SubcategoryAdapter(SubCategoryFragment fragment, List<SubcategoryModel> subcategories) {
        this.fragment = fragment;
        this.subcategories = subcategories;
    }


    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_subcategory, viewGroup, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {

        SubcategoryModel model = subcategories.get(position);
        // Only rows whose status is "1" (compared ignoring case) get an image, a name and a click
        // listener. Other rows are cleared.
        if (model.getStatus().equalsIgnoreCase("1")) {
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(fragment.getContext());
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(25f);
            progressDrawable.setColorSchemeColors(fragment.getResources().getColor(R.color.colorAccent));
            progressDrawable.start();
            // The image address puts the name between two string resources, with spaces turned
            // into hyphens and case kept. "Cotton Yarn" becomes "Cotton-Yarn" between the prefix
            // and the extension.
            String name = model.getName().replace(" ", "-");
            String image = fragment.getString(R.string.subcategory_image_load) + name + fragment.getString(R.string.image_extend);
            // The same loading drawable is used as placeholder and as error image, so a failed
            // load looks like one still in progress.
            Glide.with(fragment).load(image).apply(new RequestOptions().placeholder(R.drawable.loading_img_subcategory).error(R.drawable.loading_img_subcategory)).into(holder.media_image);
            holder.primary_text.setText(model.getName());

            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's card view along with the bind-time position. While no
                    // listener is set, a tap does nothing.
                    if (listener != null) {
                        listener.onSubcategoryClick(position, holder.cardview);
                    }
                }
            });
        } else {
            // Clearing the Glide request keeps a late image from an earlier binding off this
            // recycled row. The text and click listener are cleared for the same reason, so the
            // card does nothing when tapped.
            Glide.with(fragment).clear(holder.media_image);
            holder.media_image.setImageDrawable(null);
            holder.primary_text.setText(null);
            holder.cardview.setOnClickListener(null);
        }

    }

    public void setOnSubcategoryClickListener(OnSubcategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    public interface OnSubcategoryClickListener {
        void onSubcategoryClick(int currentItemPos, CardView cardview);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.media_image)
        ImageView media_image;
        @BindView(R.id.primary_text)
        TextView primary_text;
        @BindView(R.id.cardview)
        CardView cardview;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows a list of categories inside a CategoryFragment, one card per CategoryModel, inflating rows
 * with the fragment's context and binding their views through ButterKnife. Only categories whose
 * status is "1" are drawn: Glide fetches an image from an address built from the name, the name is
 * shown in upper case, and tapping the card sets the activity title and reports the row position
 * to the registered OnCategoryClickListener. Any other status leaves a blank card that does
 * nothing when tapped.
 */
package com.fenridor.adpter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.fragment.CategoryFragment;
import com.fenridor.model.category.CategoryModel;

import java.util.List;

public class CategoryAdpter extends RecyclerView.Adapter<CategoryAdpter.BindViewHolder> {
    /**
     * Held by reference, so its current size is the item count.
     */
    List<CategoryModel> categories;
    CategoryFragment fragment;
    private OnCategoryClickListener listener;

    public CategoryAdpter(CategoryFragment fragment, List<CategoryModel> list) {
        this.fragment = fragment;
        this.categories = list;
        DrawerActivity activity = new DrawerActivity();
    }

    @Override
    public CategoryAdpter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_category, parent, false);
        return new CategoryAdpter.BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        final CategoryModel category = categories.get(position);
        // getStatus() must not return null here, since the comparison is called on it.
        if (category.getStatus().equalsIgnoreCase("1")) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(fragment.getContext());
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(fragment.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();
            // Spaces become hyphens, so "Home Decor" gives "Home-Decor", which is placed between
            // the category_image_load and image_extend strings to form the image address.
            final String subcatName = category.getName().replace(" ", "-");
            final String subcatImage = fragment.getString(R.string.category_image_load) + subcatName + fragment.getString(R.string.image_extend);
            Log.d("Image_path", subcatImage);
            // The request is tied to the fragment's lifecycle, and the same drawable is shown
            // while loading and when the load fails.
            Glide.with(fragment)
                    .load(subcatImage)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.loading_img_category)
                            .error(R.drawable.loading_img_category))
                    .into(holder.media_image1);
            holder.primary_text1.setText(category.getName().toUpperCase());
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title uses the name as stored, not the upper-case text on the card.
                    fragment.getActivity().setTitle(category.getName());
                    // listener is called without a check, so setListener must run before any
                    // active card is tapped; the position is the one captured at bind time.
                    listener.onItemClick(position);
                }
            });
        } else {
            // Holders are recycled, so the pending Glide request, image, text and click listener
            // left by an earlier row are cleared here.
            Glide.with(fragment).clear(holder.media_image1);
            holder.media_image1.setImageDrawable(null);
            holder.primary_text1.setText("");
            holder.card_main.setOnClickListener(null);
        }

    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onItemClick(int position);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.media_image1)
        ImageView media_image1;
        @BindView(R.id.primary_text1)
        TextView primary_text1;
        @BindView(R.id.linear_layout)
        LinearLayout linear_layout;
        @BindView(R.id.card_main)
        CardView card_main;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Binds the first categories of a list to home_list_category rows and reports taps on a tile or on
 * its overflow badge to a listener. onBindViewHolder builds an image URL from two string resources
 * around the category name. It loads that URL into two image views with Glide and sets a formatted
 * lowercase title. The list is held by reference, and the fragment supplies the context, the
 * resources and the Glide lifecycle.
 */
package com.fenridor.adpter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.fragment.HomeFragment;
import com.fenridor.model.category.CategoryModel;

import app.util.NetworkUtil;

import java.util.List;

/**
 * Shows up to six category tiles on the home screen. The sixth tile also shows how many categories are
 * left over.
 */
public class HomeCategoryAdpter extends RecyclerView.Adapter<HomeCategoryAdpter.BindViewHolder> {
    HomeFragment fragment;
    List<CategoryModel> categories;
    private HomeCategoryAdpter.OnCategoryActionListener listener;


    public HomeCategoryAdpter(HomeFragment homeFragment, List<CategoryModel> modelList) {
        this.fragment = homeFragment;
        this.categories = modelList;
        new DrawerActivity();
    }

    @Override
    public void onBindViewHolder(HomeCategoryAdpter.BindViewHolder viewHolder, final int i) {
        // A row is filled only when status equals "1", ignoring case. Any other status skips every
        // update below, including the listeners and the badge visibility.
        final CategoryModel model = this.categories.get(i);
        if (model.getStatus().equalsIgnoreCase("1")) {
            CircularProgressDrawable drawable = new CircularProgressDrawable(this.fragment.getContext());
            drawable.setStrokeWidth(5.0f);
            drawable.setCenterRadius(25.0f);
            drawable.setColorSchemeColors(this.fragment.getResources().getColor(R.color.colorAccent));
            drawable.start();
            // Spaces become hyphens, so a name like Home Decor yields Home-Decor between the
            // category_image_load prefix and the image_extend suffix.
            String replace = model.getName().replace(" ", "-");
            String string = this.fragment.getString(R.string.category_image_load) + replace + this.fragment.getString(R.string.image_extend);
            Log.d("Image_path", string);
            Glide.with(this.fragment).load(string).apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(viewHolder.media_image1);
            // The same URL feeds both media_image1 and img_circular, so the two views show one
            // image.
            Glide.with(this.fragment).load(string).apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(viewHolder.img_circular);
            viewHolder.primary_text1.setText(NetworkUtil.formatText(model.getName().toLowerCase()));
            viewHolder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(i);
                }
            });

            viewHolder.relative_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The badge is visible only at position 5, so taps reach here with i equal to
                    // 5.
                    if (listener != null) {
                        listener.onMoreClick(i);
                    }
                }
            });
            // Position 5 is the sixth and last row getItemCount allows. The badge counts the rest:
            // with 10 categories it reads +4, and with exactly 6 it reads +0. With fewer than 6
            // categories, position 5 is never bound.
            if (i != 5) {
                // This is set to GONE explicitly because holders are reused, so a holder that
                // showed the badge at position 5 must hide it at any other position.
                viewHolder.relative_more.setVisibility(View.GONE);
            } else {
                viewHolder.txt_number.setText("+" + String.valueOf(categories.size() - 6));
                viewHolder.relative_more.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public HomeCategoryAdpter.BindViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BindViewHolder(LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.home_list_category, viewGroup, false));
    }

    /**
     * Set this before the first tile tap: the card listener calls it directly, while the badge
     * listener checks for null first.
     */
    public void setOnCategoryActionListener(OnCategoryActionListener listenerr) {
        listener = listenerr;
    }

    /**
     * At most six rows; a shorter list gives one row each.
     */
    @Override
    public int getItemCount() {
        return Math.min(6, this.categories.size());
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface OnCategoryActionListener {
        void onMoreClick(int i);

        void onCategoryClick(int i);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_main)
        CardView card_main;
        @BindView(R.id.img_circular)
        AppCompatImageView img_circular;
        @BindView(R.id.linear_layout)
        LinearLayout linear_layout;
        @BindView(R.id.media_image1)
        ImageView media_image1;

        @BindView(R.id.relative_more)
        RelativeLayout relative_more;
        @BindView(R.id.primary_text1)
        TextView primary_text1;

        @BindView(R.id.txt_number)
        TextView txt_number;


        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}

/*
 * Shows subcategories as image cards, capped at eight when built with limited set to true.
 * onBindViewHolder builds each card's image address from the subcategory name and two string
 * resources, loads it with Glide, sets the name and sends card taps to the
 * SubcategoryClickListener. Rows whose status is not "1" are shown blank and cannot be tapped. The
 * context given to the constructor is used for inflating views, reading resources and calling
 * Glide.
 */
package com.fenridor.adpter;

import android.content.Context;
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

import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.database.DatabaseSubcategoryModel;

import java.util.List;

public class DatabaseSubcategoryAdapter extends RecyclerView.Adapter<DatabaseSubcategoryAdapter.BindViewHolder> {

    List<DatabaseSubcategoryModel> subcategories;
    Context context;
    /**
     * Chooses in getItemCount between the cap of eight and the full list size.
     */
    private Boolean limited = false;

    private SubcategoryClickListener clickListener;

    public DatabaseSubcategoryAdapter(Context context, List<DatabaseSubcategoryModel> subcategories, boolean limited) {
        this.context = context;
        this.subcategories = subcategories;
        this.limited = limited;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView and leaves attaching the view to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_subcategory, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int holderPosition) {
        final DatabaseSubcategoryModel model = subcategories.get(holderPosition);

        // Status "1", compared ignoring case, marks a card as active. getStatus must not return
        // null, or this call throws.
        if (model.getStatus().equalsIgnoreCase("1")) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5.0f);
            circularProgressDrawable.setCenterRadius(25.0f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            // Spaces become hyphens, so the name "Steel Pipes" gives "Steel-Pipes", which sits
            // between the subcategory_image_load prefix and the image_extend suffix.
            String image = model.getName().replace(" ", "-");
            String imageUrl = context.getString(R.string.subcategory_image_load) + image + context.getString(R.string.image_extend);

            // The same loading drawable serves as both placeholder and error image, so a missing
            // image looks the same as one still loading.
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.loading_img_subcategory)
                            .error(R.drawable.loading_img_subcategory))
                    .into(holder.media_image);
            holder.primary_text.setText(model.getName());

            // The card view is passed along with the position so the listener has the tapped view
            // itself.
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onSubcategoryClick(holderPosition, holder.cardview);
                }
            });

        } else {
            // Clears the recycled card's image, text and tap handler, so an inactive row shows
            // nothing left over from an earlier subcategory.
            com.bumptech.glide.Glide.with(context).clear(holder.media_image);
            holder.media_image.setImageDrawable(null);
            holder.primary_text.setText("");
            holder.cardview.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // With limited set, ten subcategories give 8 cards and three give 3; without it, all ten
        // show.
        if (limited) {
            if (subcategories.size() > 8)
                return 8;
            else if (subcategories.size() > 0)
                return subcategories.size();
            return 0;
        } else {
            return subcategories.size();
        }
    }

    /**
     * Row views filled by ButterKnife in the constructor; the adapter sets them directly in
     * onBindViewHolder.
     */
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


    /**
     * The tap handler reads this field only when a tap happens, so it may be set after binding.
     */
    public void setClickListener(SubcategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the bound position and the tapped card.
     */
    public interface SubcategoryClickListener {
        void onSubcategoryClick(int position, CardView cardview);
    }
}

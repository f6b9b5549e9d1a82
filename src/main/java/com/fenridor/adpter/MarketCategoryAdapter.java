/*
 * Shows market categories as clickable cards in a RecyclerView. ListAdapter holds the current list
 * and compares items with the supplied DiffUtil callback. onCreateViewHolder inflates a
 * list_category row for each holder. onBindViewHolder wires the card's tap to the registered
 * CategoryClickListener, then fills the row through BindViewHolder.bind with getItem(position).
 * The holders use the adapter's context to load images.
 */
package com.fenridor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.MarketCategory.MarketCategoryName;

import java.util.ArrayList;

public class MarketCategoryAdapter extends ListAdapter<MarketCategoryName, MarketCategoryAdapter.BindViewHolder> {

    private CategoryClickListener clickListener;
    /**
     * Shared with every BindViewHolder, which is an inner class, for Glide requests and resource
     * lookups.
     */
    private Context context;
    public MarketCategoryAdapter(DiffUtil.ItemCallback<MarketCategoryName> diffCallback, ArrayList<MarketCategoryName> memberArrayList,Context context) {
        super(diffCallback);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        // The click listener is replaced on each bind and reports the position captured at that
        // bind. A tap does nothing while no CategoryClickListener is set.
        holder.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        holder.bind(getItem(position));
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout attributes are not turned into layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category,null);
        return new BindViewHolder(view);
    }


    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.media_image1)
        ImageView media_image1;
        @BindView(R.id.primary_text1)
        TextView primary_text1;
        @BindView(R.id.card_main)
        CardView card_main;

        public BindViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }

        /**
         * An empty name or image leaves whatever a recycled row already showed. A name is shown in
         * upper case, so "fruits" appears as "FRUITS".
         */
        public void bind(MarketCategoryName marketCategory) {
            if (!TextUtils.isEmpty(marketCategory.getName())){
                primary_text1.setText(marketCategory.getName().toUpperCase());
            }
            if (!TextUtils.isEmpty(marketCategory.getImage())){
                CircularProgressDrawable nCircularProgressDrawable = new CircularProgressDrawable(context);
                nCircularProgressDrawable.setStrokeWidth(5f);
                nCircularProgressDrawable.setCenterRadius(25f);
                nCircularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
                nCircularProgressDrawable.start();

                // The same category drawable is the placeholder while the image loads and the
                // fallback when the load fails.
                Glide.with(context).load(marketCategory.getImage()).apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(media_image1);
            }
        }
    }

    public void setOnItemClickListener(CategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CategoryClickListener {
        void onItemClick(int postion);
    }
}

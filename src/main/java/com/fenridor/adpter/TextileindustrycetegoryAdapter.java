/*
 * Lists textile industry categories as cards with an icon and a name, and reports taps on a card.
 * Rows are inflated in onCreateViewHolder and bound by ButterKnife. onBindViewHolder then fills
 * each row from the category at the position. A tap goes, with that position, to the
 * OnCategoryClickListener set through setOnCategoryClickListener, if there is one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.model.TextileIndustryCategory.TextileIndustryCategoryModel;

import java.util.ArrayList;

import app.util.NetworkUtil;

public class TextileindustrycetegoryAdapter extends RecyclerView.Adapter<TextileindustrycetegoryAdapter.BindViewHolder> {

    /**
     * Used to inflate rows, read the accent color and start Glide loads.
     */
    private Context context;
    /**
     * Held by reference; its size is the item count, and onBindViewHolder indexes it by position.
     */
    private ArrayList<TextileIndustryCategoryModel> categories;
    private OnCategoryClickListener listener;

    public TextileindustrycetegoryAdapter(Context context, ArrayList<TextileIndustryCategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_textile_industry_cetegory, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {

        TextileIndustryCategoryModel model = categories.get(position);

        // The name passes through NetworkUtil.formatText only when it is non-empty. An empty name
        // leaves the text view as it was.
        if (!TextUtils.isEmpty(model.getName())) holder.txt_category_name.setText(NetworkUtil.formatText(model.getName()));

        // With an icon address, a spinner in the accent color shows until the image loads, and
        // img_not_found replaces it on failure. With no address, no load is started.
        if (!TextUtils.isEmpty(model.getIcon())) {
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(25f);
            progressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            progressDrawable.start();
            Glide.with(context).load(model.getIcon()).apply(new RequestOptions().placeholder(progressDrawable).error(R.drawable.img_not_found)).into(holder.img_category);
        }

        // Set again on every bind, so a recycled card reports its current position. The null check
        // lets taps pass with no effect before a listener is set.
        holder.card_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCategoryClick(position);
                }
            }
        });

    }

    /**
     * Keeps a single listener, and a later call replaces it.
     */
    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int currentItemPos);
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_main)
        CardView card_main;
        @BindView(R.id.img_category)
        ImageView img_category;
        @BindView(R.id.txt_category_name)
        TextView txt_category_name;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

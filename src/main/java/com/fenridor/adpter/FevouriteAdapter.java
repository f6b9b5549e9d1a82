/*
 * Binds a list of favourite products to RecyclerView rows, each showing a name and an image, and
 * passes taps to a listener the caller sets. The fragment supplies the context for inflation, the
 * resources, and the lifecycle that Glide ties its image loads to. onCreateViewHolder inflates
 * list_fevourite rows, and the holder fills its fields through ButterKnife. onBindViewHolder then
 * fills each row from models by position. Until setOnProductActionListener is called, taps do
 * nothing.
 */
package com.fenridor.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenridor.R;
import com.fenridor.fragment.FevouriteFragment;
import com.fenridor.model.fevourite.FevouriteModel;

import java.util.ArrayList;

public class FevouriteAdapter extends RecyclerView.Adapter<FevouriteAdapter.BindViewHolder> {
    FevouriteFragment fragment;
    /**
     * The caller's list is stored by reference, so later changes to it show only after the caller
     * notifies the adapter.
     */
    ArrayList<FevouriteModel>models;

    private FevouriteAdapter.OnProductActionListener listener;


    public FevouriteAdapter(FevouriteFragment fragmentt, ArrayList<FevouriteModel> models) {
        this.fragment = fragmentt;
        this.models = models;
    }

    @Override
    public void onBindViewHolder(FevouriteAdapter.BindViewHolder viewHolder, final int i) {
        // RecyclerView passes only positions below getItemCount, which here is models.size().
        final FevouriteModel model = this.models.get(i);
        viewHolder.txt_product_name.setText(model.getProductName());
        CircularProgressDrawable drawable = new CircularProgressDrawable(this.fragment.getContext());
        drawable.setStrokeWidth(5.0f);
        drawable.setCenterRadius(25.0f);
        drawable.setColorSchemeColors(this.fragment.getResources().getColor(R.color.colorAccent));
        drawable.start();
        // loading_img_category is shown while the image loads and stays if the load fails.
        Glide.with(this.fragment).load(model.getProductImages500()).apply(new RequestOptions().placeholder(R.drawable.loading_img_category).error(R.drawable.loading_img_category)).into(viewHolder.img_product_img);


        // The listener captures model at bind time, so a tap reports the id and name of the
        // product this row was last bound to.
        viewHolder.relative_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProductClick(model.getId(), model.getProductName());
                }
            }
        });

        viewHolder.img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the product id is passed; whatever follows, such as a list change, happens
                // in the listener.
                if (listener!=null){
                    listener.onFavouriteClick(model.getId());
                }

            }
        });
    }

    @Override
    public FevouriteAdapter.BindViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BindViewHolder(LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.list_fevourite, viewGroup, false));
    }

    public void setOnProductActionListener(OnProductActionListener listeners) {
        this.listener = listeners;
    }

    @Override
    public int getItemCount() {
        // There is one row per model with no cap, unlike the home adapters that stop at six.
        return this.models.size();
    }
    public class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_favourite)
        ImageView img_favourite;
        @BindView(R.id.img_product_img)
        ImageView img_product_img;
        @BindView(R.id.relative_main)
        RelativeLayout relative_main;
        @BindView(R.id.txt_product_name)
        TextView txt_product_name;


        public BindViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

/**
 * These are the callbacks for a row's two tap targets: the whole row and the favourite icon.
 */
public interface OnProductActionListener{
    void onProductClick(String id, String productName);
    void onFavouriteClick(String productId);
}

}

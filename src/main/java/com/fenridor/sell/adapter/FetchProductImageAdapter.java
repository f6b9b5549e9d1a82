/*
 * Shows a product's images in a RecyclerView, followed by one extra tile for adding an image. Each
 * image loads through Glide from the URL returned by getProductImages500, with a spinner as
 * placeholder. Each image's remove area reports the image id, its isIdEdit flag and its position
 * to an OnImageActionListener, and the trailing tile reports add clicks. Any exception during
 * binding is printed and leaves the row as it was.
 */
package com.fenridor.sell.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenridor.R;
import com.fenridor.model.product.ProductImageModel;
import com.fenridor.sell.fragment.SellProductImageFragment;

import java.util.ArrayList;

public class FetchProductImageAdapter extends RecyclerView.Adapter<FetchProductImageAdapter.BindViewHolder> {

    SellProductImageFragment fragment;
    ArrayList<Uri> uris;
    ArrayList<ProductImageModel> images;
    private OnImageActionListener listener;

    /**
     * images is kept by reference, so the caller must notify the adapter after adding or removing
     * entries.
     */
    public FetchProductImageAdapter(SellProductImageFragment fragment, ArrayList<ProductImageModel> images) {
        this.fragment = fragment;
        this.uris = uris;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int i) {
        try {
            // The position equal to the list size is the add tile. With 3 images, positions 0 to 2
            // are images and position 3 is the tile.
            if (i == images.size()) {
                holder.img_secondary.setImageResource(R.drawable.add_image);
                // The remove area is hidden on the add tile, since this holder may have shown an
                // image before.
                holder.relative_remove.setVisibility(View.GONE);
                holder.img_secondary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddImageClick();
                        }
                    }
                });
            } else {
                holder.relative_remove.setVisibility(View.VISIBLE);
                final ProductImageModel model = images.get(i);
                // A new spinner is built on each bind: 5 px stroke, 25 px radius, tinted with
                // colorAccent. It is started before Glide uses it as the placeholder.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(fragment.getContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(fragment.getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();
                Uri imageUri = Uri.parse(model.getProductImages500());
                // Results are cached on disk but not in memory, so a rebind reloads from disk or
                // the network. A failed load shows img_not_found.
                Glide.with(fragment).load(imageUri)
                        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(true)
                        .into(holder.img_secondary);

                holder.relative_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // i is the index captured at bind time, not one read when the click
                            // happens.
                            listener.onImageAction(model.getId(), model.isIdEdit(), i);
                        }
                    }
                });
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_fetch_image_product, parent, false);
        BindViewHolder vh = new BindViewHolder(v);
        return vh;
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public interface OnImageActionListener {
        void onImageAction(String id, boolean isIdEdit, int pos);

        void onAddImageClick();
    }

    @Override
    public int getItemCount() {
        // One is added for the add tile, so an empty image list still shows a single row.
        return images.size() + 1;
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_secondary)
        ImageView img_secondary;

        @BindView(R.id.relative_remove)
        RelativeLayout relative_remove;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Finds the product row views by id, plus the three preview images and the "more" tile, checks
 * each view's type and stores it in DatabaseProductAdapter1.BindViewHolder. ButterKnife.bind in
 * the holder's constructor locates this class by the holder's class name.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class DatabaseProductAdapter1$BindViewHolder_ViewBinding implements Unbinder {
    public DatabaseProductAdapter1$BindViewHolder_ViewBinding(DatabaseProductAdapter1.BindViewHolder target, View source) {
        // If an id is missing, or the view is not the given class, findRequiredViewAsType throws
        // with the quoted field name in the message.
        target.linar_main = Utils.findRequiredViewAsType(source, R.id.linar_main, "field 'linar_main'", RelativeLayout.class);
        target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
        target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        target.linear_rs = Utils.findRequiredViewAsType(source, R.id.linear_rs, "field 'linear_rs'", LinearLayout.class);
        target.txt_rs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txt_rs'", TextView.class);
        target.txt_pices = Utils.findRequiredViewAsType(source, R.id.txt_pices, "field 'txt_pices'", TextView.class);
        target.txt_get_quotes = Utils.findRequiredViewAsType(source, R.id.txt_get_quotes, "field 'txt_get_quotes'", TextView.class);
        // The preview images and the more tile are looked up in the same row layout as the product
        // views. So list_product_interest must contain all eleven ids for this holder to be
        // created.
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", AppCompatImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", AppCompatImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", AppCompatImageView.class);
        target.relative_more = Utils.findRequiredViewAsType(source, R.id.relative_more, "field 'relative_more'", RelativeLayout.class);
    }

    /**
     * Nothing is released; the holder's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

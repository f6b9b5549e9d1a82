/*
 * Finds each view the product row holder needs in its inflated row layout by id, checks its type
 * and stores it in the matching field of DatabaseProductAdapter.BindViewHolder. ButterKnife.bind
 * in the holder's constructor locates this class by the holder's class name.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class DatabaseProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public DatabaseProductAdapter$BindViewHolder_ViewBinding(DatabaseProductAdapter.BindViewHolder target, View source) {
        // If an id is missing from the layout, or the view found is not the given class,
        // findRequiredViewAsType throws with the quoted field name in the message. So a layout
        // mismatch fails when the holder is created, not later as a null view.
        target.linar_main = Utils.findRequiredViewAsType(source, R.id.linar_main, "field 'linar_main'", RelativeLayout.class);
        target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
        target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        target.linear_rs = Utils.findRequiredViewAsType(source, R.id.linear_rs, "field 'linear_rs'", LinearLayout.class);
        target.txt_rs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txt_rs'", TextView.class);
        target.txt_pices = Utils.findRequiredViewAsType(source, R.id.txt_pices, "field 'txt_pices'", TextView.class);
        target.txt_get_quotes = Utils.findRequiredViewAsType(source, R.id.txt_get_quotes, "field 'txt_get_quotes'", TextView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references for its whole life.
     */
    @Override
    public void unbind() {
    }
}

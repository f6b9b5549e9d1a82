/*
 * Fills the view fields of a product-row holder from its item view, one required lookup by view id
 * per field. ButterKnife.bind in MovieVH locates this class by the holder's class name plus the
 * _ViewBinding suffix and calls this constructor. Each lookup fails when the id is absent or the
 * view has another type, and the quoted field name is put into that failure message.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellCompanyProductPaginationAdapter$MovieVH_ViewBinding implements Unbinder {
    public SellCompanyProductPaginationAdapter$MovieVH_ViewBinding(SellCompanyProductPaginationAdapter.MovieVH movieVH, View view) {
        movieVH.img_category = Utils.findRequiredViewAsType(view, R.id.img_category, "field 'img_category'", ImageView.class);
        movieVH.txt_product_name = Utils.findRequiredViewAsType(view, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        movieVH.txt_rate = Utils.findRequiredViewAsType(view, R.id.txt_rate, "field 'txt_rate'", TextView.class);
        movieVH.txt_pices = Utils.findRequiredViewAsType(view, R.id.txt_pices, "field 'txt_pices'", TextView.class);
        movieVH.btn_edit = Utils.findRequiredViewAsType(view, R.id.btn_edit, "field 'btn_edit'", MaterialButton.class);
        movieVH.btn_delete = Utils.findRequiredViewAsType(view, R.id.btn_delete, "field 'btn_delete'", MaterialButton.class);
        movieVH.relative = Utils.findRequiredViewAsType(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    }

    /**
     * Releases nothing; the holder keeps its view references.
     */
    public void unbind() {
    }
}

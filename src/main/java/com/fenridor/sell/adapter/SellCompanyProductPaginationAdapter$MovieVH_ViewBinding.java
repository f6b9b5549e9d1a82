package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

import u0.a_2;

public class SellCompanyProductPaginationAdapter$MovieVH_ViewBinding implements Unbinder {
    public SellCompanyProductPaginationAdapter$MovieVH_ViewBinding(SellCompanyProductPaginationAdapter.MovieVH movieVH, View view) {
        movieVH.img_category = a_2.c(view, R.id.img_category, "field 'img_category'", ImageView.class);
        movieVH.txt_product_name = a_2.c(view, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        movieVH.txt_rate = a_2.c(view, R.id.txt_rate, "field 'txt_rate'", TextView.class);
        movieVH.txt_pices = a_2.c(view, R.id.txt_pices, "field 'txt_pices'", TextView.class);
        movieVH.btn_edit = a_2.c(view, R.id.btn_edit, "field 'btn_edit'", MaterialButton.class);
        movieVH.btn_delete = a_2.c(view, R.id.btn_delete, "field 'btn_delete'", MaterialButton.class);
        movieVH.relative = a_2.c(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    }

    public void unbind() {
    }
}

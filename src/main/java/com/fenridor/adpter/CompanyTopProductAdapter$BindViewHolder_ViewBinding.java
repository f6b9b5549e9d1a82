/*
 * Binds a CompanyTopProductAdapter$BindViewHolder row by looking up its required img_product
 * ImageView through Butter Knife's Utils, which fails, naming the field, if the view is absent;
 * unbind releases nothing.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class CompanyTopProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public CompanyTopProductAdapter$BindViewHolder_ViewBinding(CompanyTopProductAdapter$BindViewHolder target, View source) {
        ImageView productImage = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}

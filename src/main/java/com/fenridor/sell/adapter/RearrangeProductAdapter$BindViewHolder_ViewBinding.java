/*
 * ButterKnife binding for RearrangeProductAdapter.BindViewHolder: the constructor finds the count
 * text, product image and product name text in the row and stores them in the holder, and unbind
 * clears nothing.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class RearrangeProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public RearrangeProductAdapter$BindViewHolder_ViewBinding(RearrangeProductAdapter.BindViewHolder target,
      View source) {
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

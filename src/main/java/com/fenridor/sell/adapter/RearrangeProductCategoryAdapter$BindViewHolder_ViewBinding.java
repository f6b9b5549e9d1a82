/*
 * ButterKnife binding for RearrangeProductCategoryAdapter.BindViewHolder: the constructor finds
 * the name text and the clickable row layout and stores them in the holder.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class RearrangeProductCategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public RearrangeProductCategoryAdapter$BindViewHolder_ViewBinding(RearrangeProductCategoryAdapter.BindViewHolder target,
      View source) {
    // Fails with an error naming the field if the id is absent or of another type.
    target.txt_category_name = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.linear_category = Utils.findRequiredViewAsType(source, R.id.linear_category, "field 'linear_category'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

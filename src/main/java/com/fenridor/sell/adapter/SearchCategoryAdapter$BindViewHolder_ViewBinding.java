/*
 * ButterKnife binding for SearchCategoryAdapter.BindViewHolder: the constructor finds the category
 * image, the two name texts and the selection checkbox in the row and stores them in the holder's
 * fields.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class SearchCategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public SearchCategoryAdapter$BindViewHolder_ViewBinding(SearchCategoryAdapter.BindViewHolder target,
      View source) {
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    target.txt_category_name = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.txt_subcategory_name = Utils.findRequiredViewAsType(source, R.id.txt_subcategory_name, "field 'txt_subcategory_name'", TextView.class);
    // Each required lookup fails with an error naming the field when the id is absent or belongs
    // to a view of another type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}

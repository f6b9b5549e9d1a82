/*
 * Finds a spec row's name and value text views by id for ProductSpecAdapter.BindViewHolder. A
 * missing id, or a view of the wrong type, makes findRequiredViewAsType throw. unbind releases
 * nothing.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class ProductSpecAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public ProductSpecAdapter$BindViewHolder_ViewBinding(ProductSpecAdapter.BindViewHolder target,
      View source) {
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_value = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txt_value'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

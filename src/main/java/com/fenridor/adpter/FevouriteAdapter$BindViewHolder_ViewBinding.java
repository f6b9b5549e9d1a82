/*
 * Fills the four view fields of a FevouriteAdapter row holder from its inflated row view.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding and calls this constructor.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class FevouriteAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public FevouriteAdapter$BindViewHolder_ViewBinding(FevouriteAdapter.BindViewHolder bindViewHolder,
      View view) {
    // Each lookup fails with an error naming the field if its id is missing from the row layout.
    bindViewHolder.txt_product_name = Utils.findRequiredViewAsType(view, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
    bindViewHolder.img_product_img = Utils.findRequiredViewAsType(view, R.id.img_product_img, "field 'img_product_img'", ImageView.class);
    bindViewHolder.relative_main = Utils.findRequiredViewAsType(view, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
    bindViewHolder.img_favourite = Utils.findRequiredViewAsType(view, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

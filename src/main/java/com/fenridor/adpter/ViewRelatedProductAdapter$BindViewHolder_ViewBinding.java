/*
 * Binds a related-product row holder by looking up the required category_img view, as an
 * ImageView, in the row. The lookup fails if that id is missing, and unbind does nothing.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class ViewRelatedProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public ViewRelatedProductAdapter$BindViewHolder_ViewBinding(ViewRelatedProductAdapter$BindViewHolder target,
      View source) {
    ImageView categoryImg = Utils.findRequiredViewAsType(source, R.id.category_img, "field 'category_img'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}

/*
 * ButterKnife binding for SellCompanyProductAdapter$BindViewHolder, whose constructor looks up the
 * required img_category view in the row as an ImageView. unbind has nothing to release.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class SellCompanyProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public SellCompanyProductAdapter$BindViewHolder_ViewBinding(SellCompanyProductAdapter$BindViewHolder target,
      View source) {
    ImageView imageView = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}

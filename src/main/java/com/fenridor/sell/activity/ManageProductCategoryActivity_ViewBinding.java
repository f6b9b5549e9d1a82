/*
 * Connects ManageProductCategoryActivity's three @BindView fields to views in its inflated layout.
 * ButterKnife.bind(this) in onCreate finds this class by the activity's name with _ViewBinding
 * appended and runs the constructor with the activity and its root view.
 */
package com.fenridor.sell.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

import butterknife.internal.Utils;

public class ManageProductCategoryActivity_ViewBinding implements Unbinder {
  public ManageProductCategoryActivity_ViewBinding(ManageProductCategoryActivity target,
      View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.recyclerView_manage_product_category = Utils.findRequiredViewAsType(source, R.id.recyclerView_manage_product_category, "field 'recyclerView_manage_product_category'", RecyclerView.class);
    target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
    target.relative_add_category = Utils.findRequiredViewAsType(source, R.id.relative_add_category, "field 'relative_add_category'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

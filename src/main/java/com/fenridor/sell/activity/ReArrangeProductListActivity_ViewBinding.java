/*
 * Connects ReArrangeProductListActivity's grid RecyclerView and save row to views in its layout
 * when ButterKnife.bind(this) runs in that activity's onCreate.
 */
package com.fenridor.sell.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class ReArrangeProductListActivity_ViewBinding implements Unbinder {
  public ReArrangeProductListActivity_ViewBinding(ReArrangeProductListActivity target,
      View source) {
    // Throws if either id is missing or points to a view of another type.
    target.recyclerView_product = Utils.findRequiredViewAsType(source, R.id.recyclerView_product, "field 'recyclerView_product'", RecyclerView.class);
    target.relative_save = Utils.findRequiredViewAsType(source, R.id.relative_save, "field 'relative_save'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

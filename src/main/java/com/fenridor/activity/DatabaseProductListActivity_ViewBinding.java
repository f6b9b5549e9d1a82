/*
 * Fills DatabaseProductListActivity's RecyclerView field from the inflated view, and the lookup
 * throws if that id is missing from the layout; unbind has nothing to release.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

public class DatabaseProductListActivity_ViewBinding implements Unbinder {
  public DatabaseProductListActivity_ViewBinding(DatabaseProductListActivity target, View source) {
    target.recyclerview_product_interest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview_product_interest, "field 'recyclerview_product_interest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

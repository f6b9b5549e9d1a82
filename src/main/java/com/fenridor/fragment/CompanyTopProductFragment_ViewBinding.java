/*
 * Binds the product RecyclerView of the top-product layout into CompanyTopProductFragment. The
 * lookup throws if the id is missing or is not a RecyclerView, and unbind releases nothing.
 */
package com.fenridor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class CompanyTopProductFragment_ViewBinding implements Unbinder {
  public CompanyTopProductFragment_ViewBinding(CompanyTopProductFragment target, View source) {
    target.recyclerview_top_product = Utils.findRequiredViewAsType(source, R.id.recyclerview_top_product, "field 'recyclerview_top_product'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds the single category RecyclerView of the company-category layout into
 * CompanyCategoryFragment; the lookup throws if the id is missing or not a RecyclerView, and
 * unbind releases nothing.
 */
package com.fenridor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class CompanyCategoryFragment_ViewBinding implements Unbinder {
  public CompanyCategoryFragment_ViewBinding(CompanyCategoryFragment target, View source) {
    target.recyclerview_category = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

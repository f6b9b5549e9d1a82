/*
 * Fills DatabaseCategoryActivity's RecyclerView field from the inflated view, and the lookup
 * throws if that id is missing from the layout; unbind has nothing to release.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

public class DatabaseCategoryActivity_ViewBinding implements Unbinder {
  public DatabaseCategoryActivity_ViewBinding(DatabaseCategoryActivity target, View source) {
    target.recyclerview_related_subcategory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview_related_subcategory, "field 'recyclerview_related_subcategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * ButterKnife binder for CategoryActivity: the constructor looks up recyclerview_category in
 * source and assigns it to the target field, failing if the view is absent or of another type.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fenridor.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    target.recyclerview_category = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
  }

  /**
   * Empty, so the bound field is not nulled when unbinding.
   */
  @Override
  public void unbind() {
  }
}

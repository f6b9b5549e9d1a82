/*
 * ButterKnife binder for AllCityActivity: the constructor finds recyclerview_city in source and
 * assigns it, failing if the view is missing or of another type.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fenridor.R;

public class AllCityActivity_ViewBinding implements Unbinder {
  public AllCityActivity_ViewBinding(AllCityActivity target, View source) {
    target.recyclerview_city = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
  }

  /**
   * Nothing is cleared here, so the field keeps its view reference.
   */
  @Override
  public void unbind() {
  }
}

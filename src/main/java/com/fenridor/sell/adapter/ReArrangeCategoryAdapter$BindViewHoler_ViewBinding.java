/*
 * ButterKnife binding for ReArrangeCategoryAdapter.BindViewHoler: the constructor finds the count
 * text, category name text and card in the inflated row and assigns them to the holder's
 * package-private fields, and unbind clears nothing.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class ReArrangeCategoryAdapter$BindViewHoler_ViewBinding implements Unbinder {
  public ReArrangeCategoryAdapter$BindViewHoler_ViewBinding(ReArrangeCategoryAdapter.BindViewHoler target,
      View source) {
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.txt_category_name = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}

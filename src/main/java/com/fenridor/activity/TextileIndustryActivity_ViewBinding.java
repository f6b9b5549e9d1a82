/*
 * Assigns the textile category RecyclerView in TextileIndustryActivity from the source view,
 * failing with the field name if the ID is absent.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class TextileIndustryActivity_ViewBinding implements Unbinder {
  public TextileIndustryActivity_ViewBinding(TextileIndustryActivity target, View source) {
    target.recyclerview_textile_industry_cetegory = Utils.findRequiredViewAsType(source, R.id.recyclerview_textile_industry_cetegory, "field 'recyclerview_textile_industry_cetegory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

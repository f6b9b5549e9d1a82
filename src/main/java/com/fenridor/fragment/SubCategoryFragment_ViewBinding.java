/*
 * Binds the subcategory grid RecyclerView and the Lottie loading view from the inflated layout
 * into SubCategoryFragment, and throws IllegalStateException if either id is missing or has
 * another type.
 */
package com.fenridor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SubCategoryFragment_ViewBinding implements Unbinder {
  public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
    target.recyclerview_subcategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
    target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
  }

  public void unbind() {
  }
}

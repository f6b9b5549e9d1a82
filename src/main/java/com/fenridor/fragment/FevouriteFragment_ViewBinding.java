/*
 * Fills FevouriteFragment's two view fields by looking up their ids in the inflated view, which is
 * how ButterKnife.bind populates them; unbind leaves the fields set.
 */
package com.fenridor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

import butterknife.internal.Utils;

public class FevouriteFragment_ViewBinding implements Unbinder {
  public FevouriteFragment_ViewBinding(FevouriteFragment target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.recyclerView_fevourite = Utils.findRequiredViewAsType(source, R.id.recyclerView_fevourite, "field 'recyclerView_fevourite'", RecyclerView.class);
    target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Finds SellProductFragment's speed-dial button, product list, Lottie animation and refresh layout
 * by id in the inflated view and assigns them to its fields. ButterKnife.bind in that fragment's
 * onCreateView does this work through this class.
 */
package com.fenridor.sell.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellProductFragment_ViewBinding implements Unbinder {
  public SellProductFragment_ViewBinding(SellProductFragment target, View source) {
    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, and the quoted field name is used in that error.
    target.floatingbtn = Utils.findRequiredViewAsType(source, R.id.speedDial, "field 'floatingbtn'", SpeedDialView.class);
    target.recyclerview_product = Utils.findRequiredViewAsType(source, R.id.recyclerview_product, "field 'recyclerview_product'", RecyclerView.class);
    target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
    target.swap_refreash = Utils.findRequiredViewAsType(source, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds the views of WholesaleMarketCityActivity to its fields when the activity calls
 * ButterKnife.bind.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class WholesaleMarketCityActivity_ViewBinding implements Unbinder {
  /**
   * Looks up each of the six views by id in source and assigns it to the matching field of target;
   * a view that is missing or of another type makes the lookup throw, with the quoted field name
   * in its message.
   */
  public WholesaleMarketCityActivity_ViewBinding(WholesaleMarketCityActivity target, View source) {
    target.recyclerview_market_city = Utils.findRequiredViewAsType(source, R.id.recyclerview_market_city, "field 'recyclerview_market_city'", RecyclerView.class);
    target.relative_top_selling_product = Utils.findRequiredViewAsType(source, R.id.relative_top_selling_product, "field 'relative_top_selling_product'", RelativeLayout.class);
    target.recyclerview_top_trending_product = Utils.findRequiredViewAsType(source, R.id.recyclerview_top_trending_product, "field 'recyclerview_top_trending_product'", RecyclerView.class);
    target.relative_top_suppliers_wholesalers = Utils.findRequiredViewAsType(source, R.id.relative_top_suppliers_wholesalers, "field 'relative_top_suppliers_wholesalers'", RelativeLayout.class);
    target.txt_top_suppliers_wholesalers = Utils.findRequiredViewAsType(source, R.id.txt_top_suppliers_wholesalers, "field 'txt_top_suppliers_wholesalers'", TextView.class);
    target.recyclerview_top_suppliers_wholesalers = Utils.findRequiredViewAsType(source, R.id.recyclerview_top_suppliers_wholesalers, "field 'recyclerview_top_suppliers_wholesalers'", RecyclerView.class);
  }

  /**
   * Does nothing, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}

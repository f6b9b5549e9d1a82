/*
 * Binds the country grid's RecyclerView to WholesaleMarketCountryActivity when the activity calls
 * ButterKnife.bind.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class WholesaleMarketCountryActivity_ViewBinding implements Unbinder {
  public WholesaleMarketCountryActivity_ViewBinding(WholesaleMarketCountryActivity target,
      View source) {
    // The lookup throws if the id is missing from source or is not a RecyclerView.
    target.recyclerview_market_country = Utils.findRequiredViewAsType(source, R.id.recyclerview_market_country, "field 'recyclerview_market_country'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

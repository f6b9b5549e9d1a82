/*
 * Looks up the card, image, name, time and city views of a market-city row by id and stores them
 * in the holder's fields. Each lookup fails if its view is missing or is not of the expected type.
 * The empty unbind leaves all five fields set.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class WholesaleMarketCityAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public WholesaleMarketCityAdapter$BindViewHolder_ViewBinding(WholesaleMarketCityAdapter.BindViewHolder target,
      View source) {
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", CardView.class);
    target.img_market = Utils.findRequiredViewAsType(source, R.id.img_market, "field 'img_market'", ImageView.class);
    target.txt_market_name = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'txt_market_name'", TextView.class);
    // txt_market_time and txt_market_city appear only in this row type, so the city layout must
    // define both ids.
    target.txt_market_time = Utils.findRequiredViewAsType(source, R.id.txt_market_time, "field 'txt_market_time'", TextView.class);
    target.txt_market_city = Utils.findRequiredViewAsType(source, R.id.txt_market_city, "field 'txt_market_city'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills the wholesale market holder's card_main, img_market and txt_market_name fields with the
 * views that have those ids in the row. Each lookup fails if its view is missing or of another
 * type. The unbind method is empty, so all three fields stay set afterwards.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class WholesaleMarketAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public WholesaleMarketAdapter$BindViewHolder_ViewBinding(WholesaleMarketAdapter.BindViewHolder target,
      View source) {
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", CardView.class);
    target.img_market = Utils.findRequiredViewAsType(source, R.id.img_market, "field 'img_market'", ImageView.class);
    target.txt_market_name = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'txt_market_name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

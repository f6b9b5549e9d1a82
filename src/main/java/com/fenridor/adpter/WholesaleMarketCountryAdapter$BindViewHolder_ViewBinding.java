/*
 * Binds the country row holder's relative_main, img and txt_name fields to the views with those
 * ids in the row. Each lookup fails if its view is absent or of another type. The unbind method
 * does nothing, so all three references stay set.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class WholesaleMarketCountryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public WholesaleMarketCountryAdapter$BindViewHolder_ViewBinding(
      WholesaleMarketCountryAdapter.BindViewHolder target, View source) {
    target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

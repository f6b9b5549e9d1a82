/*
 * Fills each view field of a top-selling product row holder with the view that has the matching id
 * in the inflated row, looking each one up by id and required type. A lookup fails if its id is
 * absent from the row or the view is of another type. So a layout change that drops or retypes any
 * of these nineteen ids breaks row creation. The unbind method does nothing, so the holder keeps
 * every view reference after unbinding.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class TopsellingProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind in the holder constructor reaches this constructor once per holder. The
   * quoted field name passed with each id only labels the error raised when that view is missing.
   */
  public TopsellingProductAdapter$BindViewHolder_ViewBinding(TopsellingProductAdapter.BindViewHolder target,
      View source) {
    target.img_tag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'img_tag'", ImageView.class);
    target.relative_details = Utils.findRequiredViewAsType(source, R.id.relative_details, "field 'relative_details'", RelativeLayout.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.img_trade_mark = Utils.findRequiredViewAsType(source, R.id.img_trade_mark, "field 'img_trade_mark'", ImageView.class);
    target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.linear_rs = Utils.findRequiredViewAsType(source, R.id.linear_rs, "field 'linear_rs'", LinearLayout.class);
    target.txt_rate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txt_rate'", TextView.class);
    target.txt_pices = Utils.findRequiredViewAsType(source, R.id.txt_pices, "field 'txt_pices'", TextView.class);
    target.txt_ask_prices = Utils.findRequiredViewAsType(source, R.id.txt_ask_prices, "field 'txt_ask_prices'", TextView.class);
    target.linear_ask_prices = Utils.findRequiredViewAsType(source, R.id.linear_ask_prices, "field 'linear_ask_prices'", LinearLayout.class);
    // The three buttons are looked up as TextView, so in the layout these ids must be TextView or
    // a subclass of it, such as Button.
    target.btn_guote = Utils.findRequiredViewAsType(source, R.id.btn_guote, "field 'btn_guote'", TextView.class);
    target.btn_contact_supplier = Utils.findRequiredViewAsType(source, R.id.btn_contact_supplier, "field 'btn_contact_supplier'", TextView.class);
    target.img_favourite = Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    // cardview is the view that the adapter later hands to onDetailsClick together with the
    // position.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.relative_whatsapp = Utils.findRequiredViewAsType(source, R.id.relative_whatsapp, "field 'relative_whatsapp'", RelativeLayout.class);
    target.btn_company_info = Utils.findRequiredViewAsType(source, R.id.btn_company_info, "field 'btn_company_info'", TextView.class);
    target.relative_fav = Utils.findRequiredViewAsType(source, R.id.relative_fav, "field 'relative_fav'", RelativeLayout.class);
  }

  /**
   * Clears nothing, so all fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}

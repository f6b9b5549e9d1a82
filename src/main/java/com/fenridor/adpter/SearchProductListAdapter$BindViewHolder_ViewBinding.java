/*
 * Fills the eighteen view fields of a search-result row holder by finding each view by resource id
 * in the inflated row and casting it to the field's type. It covers the same views as the
 * related-product binding plus the card container, the location icon and the company-name block,
 * so the product_list layout must contain all eighteen ids. A missing id, or a view of another
 * type, makes construction fail with an error naming the field, rather than leaving it null.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class SearchProductListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  /**
   * Called from the holder's constructor through ButterKnife.bind; source is the row root whose
   * view tree is searched.
   */
  public SearchProductListAdapter$BindViewHolder_ViewBinding(
      SearchProductListAdapter.BindViewHolder target, View source) {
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
    target.btn_guote = Utils.findRequiredViewAsType(source, R.id.btn_guote, "field 'btn_guote'", TextView.class);
    target.btn_contact_supplier = Utils.findRequiredViewAsType(source, R.id.btn_contact_supplier, "field 'btn_contact_supplier'", TextView.class);
    target.img_favourite = Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    // The card, the location icon and the company-name block are the three views that only the
    // search row binds. The adapter hides the last two on every bind and hands the card to its
    // product-click callback.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.img_location = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'img_location'", ImageView.class);
    target.linear_company_name = Utils.findRequiredViewAsType(source, R.id.linear_company_name, "field 'linear_company_name'", LinearLayout.class);
  }

  /**
   * Releases nothing, so the holder's fields still point at their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

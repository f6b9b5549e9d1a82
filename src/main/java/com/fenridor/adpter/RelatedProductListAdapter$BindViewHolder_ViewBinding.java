package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenridor.R;

import bindingutil.ViewFinder;

public class RelatedProductListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public RelatedProductListAdapter$BindViewHolder_ViewBinding(
      RelatedProductListAdapter.BindViewHolder target, View source) {
    // Each lookup passes the field name as text along with the id and the expected view class.
    target.img_tag = ViewFinder.findViewAsType(source, R.id.img_tag, "field 'img_tag'", ImageView.class);
    target.relative_details = ViewFinder.findViewAsType(source, R.id.relative_details, "field 'relative_details'", RelativeLayout.class);
    target.img_product = ViewFinder.findViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_name = ViewFinder.findViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.img_trade_mark = ViewFinder.findViewAsType(source, R.id.img_trade_mark, "field 'img_trade_mark'", ImageView.class);
    target.txt_company_name = ViewFinder.findViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
    target.txt_location = ViewFinder.findViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.linear_rs = ViewFinder.findViewAsType(source, R.id.linear_rs, "field 'linear_rs'", LinearLayout.class);
    target.txt_rate = ViewFinder.findViewAsType(source, R.id.txt_rate, "field 'txt_rate'", TextView.class);
    target.txt_pices = ViewFinder.findViewAsType(source, R.id.txt_pices, "field 'txt_pices'", TextView.class);
    target.txt_ask_prices = ViewFinder.findViewAsType(source, R.id.txt_ask_prices, "field 'txt_ask_prices'", TextView.class);
    target.linear_ask_prices = ViewFinder.findViewAsType(source, R.id.linear_ask_prices, "field 'linear_ask_prices'", LinearLayout.class);
    target.btn_guote = ViewFinder.findViewAsType(source, R.id.btn_guote, "field 'btn_guote'", TextView.class);
    target.btn_contact_supplier = ViewFinder.findViewAsType(source, R.id.btn_contact_supplier, "field 'btn_contact_supplier'", TextView.class);
    target.img_favourite = ViewFinder.findViewAsType(source, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    target.btn_company_info = ViewFinder.findViewAsType(source, R.id.btn_company_info, "field 'btn_company_info'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references for as long as it lives.
   */
  @Override
  public void unbind() {
  }
}

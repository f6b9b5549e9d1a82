/*
 * Fills the twelve view fields of a CompanyProductAdapter.MovieVH by looking up each id inside the
 * given product row view. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType,
 * which throws if the id is absent or the view is not of the expected type, and its message names
 * the field.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class CompanyProductAdapter$MovieVH_ViewBinding implements Unbinder {
  public CompanyProductAdapter$MovieVH_ViewBinding(CompanyProductAdapter.MovieVH target,
      View view) {
    target.img_product = Utils.findRequiredViewAsType(view, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_product_name = Utils.findRequiredViewAsType(view, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
    target.txt_product_description = Utils.findRequiredViewAsType(view, R.id.txt_product_description, "field 'txt_product_description'", TextView.class);
    target.txt_rs = Utils.findRequiredViewAsType(view, R.id.txt_rs, "field 'txt_rs'", TextView.class);
    target.txt_pices = Utils.findRequiredViewAsType(view, R.id.txt_pices, "field 'txt_pices'", TextView.class);
    target.relative_details = Utils.findRequiredViewAsType(view, R.id.relative_details, "field 'relative_details'", RelativeLayout.class);
    // The adapter shows linear_ask_prices and linear_rs in turn: the price block when a selling
    // price exists, the ask-for-price block when it does not.
    target.linear_ask_prices = Utils.findRequiredViewAsType(view, R.id.linear_ask_prices, "field 'linear_ask_prices'", LinearLayout.class);
    target.relative_off = Utils.findRequiredViewAsType(view, R.id.relative_off, "field 'relative_off'", RelativeLayout.class);
    target.txt_off = Utils.findRequiredViewAsType(view, R.id.txt_off, "field 'txt_off'", TextView.class);
    target.linear_rs = Utils.findRequiredViewAsType(view, R.id.linear_rs, "field 'linear_rs'", LinearLayout.class);
    target.img_favourite = Utils.findRequiredViewAsType(view, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    // btn_contact_supplier is looked up as a TextView, so the layout may use any TextView subclass
    // for it, such as a Button.
    target.btn_contact_supplier = Utils.findRequiredViewAsType(view, R.id.btn_contact_supplier, "field 'btn_contact_supplier'", TextView.class);
  }

  @Override
  public void unbind() {
    // The bound views are not kept here, so there is nothing to clear.
  }
}

/*
 * Fills the view fields of a CompanyProductDetailsAdapter.BindViewHolder from an inflated product
 * row: the constructor looks up fourteen views by resource id and assigns each to the field of the
 * same name. Each lookup goes through Butter Knife's Utils.findRequiredViewAsType. If the row
 * layout lacks one of these ids, or holds it as another view type, construction fails with an
 * error that quotes the field description string.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class CompanyProductDetailsAdapter$BindViewHolder_ViewBinding implements Unbinder {
    /**
     * target must be a holder whose row layout contains every id below, and the fields are ready
     * only after this constructor returns, before any bind reads them.
     */
    public CompanyProductDetailsAdapter$BindViewHolder_ViewBinding(CompanyProductDetailsAdapter.BindViewHolder target, View source) {
        // The third argument is only text for the error message when the view is missing or of the
        // wrong type.
        target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
        target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        target.txt_rs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txt_rs'", TextView.class);
        target.txt_pices = Utils.findRequiredViewAsType(source, R.id.txt_pices, "field 'txt_pices'", TextView.class);
        target.txt_title_product_specification = Utils.findRequiredViewAsType(source, R.id.txt_title_product_specification, "field 'txt_title_product_specification'", TextView.class);
        target.txt_product_specification = Utils.findRequiredViewAsType(source, R.id.txt_product_specification, "field 'txt_product_specification'", TextView.class);
        target.txt_get_best_prices = Utils.findRequiredViewAsType(source, R.id.txt_get_best_prices, "field 'txt_get_best_prices'", TextView.class);
        target.txt_btn_want_to_buy = Utils.findRequiredViewAsType(source, R.id.txt_btn_want_to_buy, "field 'txt_btn_want_to_buy'", TextView.class);
        target.txt_title_product_details = Utils.findRequiredViewAsType(source, R.id.txt_title_product_details, "field 'txt_title_product_details'", TextView.class);
        target.txt_product_details = Utils.findRequiredViewAsType(source, R.id.txt_product_details, "field 'txt_product_details'", TextView.class);
        target.txt_minimum_order_quantity = Utils.findRequiredViewAsType(source, R.id.txt_minimum_order_quantity, "field 'txt_minimum_order_quantity'", TextView.class);
        target.linear_product = Utils.findRequiredViewAsType(source, R.id.linear_product, "field 'linear_product'", LinearLayout.class);
        target.img_call_me_back = Utils.findRequiredViewAsType(source, R.id.img_call_me_back, "field 'img_call_me_back'", ImageView.class);
        target.img_favourite = Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    }

    /**
     * unbind leaves every field assigned above in place; nothing is cleared when the binding is
     * released.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Fills each view field of a SimulerProductListAdapter.BindViewHolder from the row view, so the
 * adapter's bind code can use the fields directly. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's class name plus _ViewBinding. It then calls this constructor
 * with the holder and the row view.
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

public class SimulerProductListAdapter$BindViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup searches the row view for the id and casts the result to the field's type. If an
     * id is absent, findRequiredViewAsType throws and puts the quoted field description in its
     * message, so the row layout must contain all fifteen of these ids.
     */
    public SimulerProductListAdapter$BindViewHolder_ViewBinding(SimulerProductListAdapter.BindViewHolder holder, View view) {
        holder.cardview = Utils.findRequiredViewAsType(view, R.id.cardview, "field 'cardview'", CardView.class);
        holder.img_tag = Utils.findRequiredViewAsType(view, R.id.img_tag, "field 'img_tag'", ImageView.class);
        holder.relative_details = Utils.findRequiredViewAsType(view, R.id.relative_details, "field 'relative_details'", RelativeLayout.class);
        holder.img_product = Utils.findRequiredViewAsType(view, R.id.img_product, "field 'img_product'", ImageView.class);
        holder.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
        holder.img_trade_mark = Utils.findRequiredViewAsType(view, R.id.img_trade_mark, "field 'img_trade_mark'", ImageView.class);
        holder.txt_company_name = Utils.findRequiredViewAsType(view, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
        holder.txt_location = Utils.findRequiredViewAsType(view, R.id.txt_location, "field 'txt_location'", TextView.class);
        holder.linear_rs = Utils.findRequiredViewAsType(view, R.id.linear_rs, "field 'linear_rs'", LinearLayout.class);
        holder.txt_rate = Utils.findRequiredViewAsType(view, R.id.txt_rate, "field 'txt_rate'", TextView.class);
        holder.txt_pices = Utils.findRequiredViewAsType(view, R.id.txt_pices, "field 'txt_pices'", TextView.class);
        holder.txt_ask_prices = Utils.findRequiredViewAsType(view, R.id.txt_ask_prices, "field 'txt_ask_prices'", TextView.class);
        holder.linear_ask_prices = Utils.findRequiredViewAsType(view, R.id.linear_ask_prices, "field 'linear_ask_prices'", LinearLayout.class);
        holder.btn_contact_supplier = Utils.findRequiredViewAsType(view, R.id.btn_contact_supplier, "field 'btn_contact_supplier'", TextView.class);
        holder.img_favourite = Utils.findRequiredViewAsType(view, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    }

    /**
     * Nothing is released here, so the holder's fields stay set after this call.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Fills the view fields of a seller-row holder from its item view, one required lookup by view id
 * per field. ButterKnife.bind in BindViewHolder finds this class by the holder's class name plus
 * _ViewBinding and calls this constructor. A missing id or a view of another type fails, and the
 * quoted field name appears in the failure message.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class SellerListAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public SellerListAdapter$BindViewHolder_ViewBinding(SellerListAdapter.BindViewHolder bindViewHolder, View view) {
        bindViewHolder.img_tag = Utils.findRequiredViewAsType(view, R.id.img_tag, "field 'img_tag'", ImageView.class);
        bindViewHolder.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
        bindViewHolder.txt_date = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'txt_date'", TextView.class);
        bindViewHolder.txt_mobile_number = Utils.findRequiredViewAsType(view, R.id.txt_mobile_number, "field 'txt_mobile_number'", TextView.class);
        bindViewHolder.txt_pin_number = Utils.findRequiredViewAsType(view, R.id.txt_pin_number, "field 'txt_pin_number'", TextView.class);
        bindViewHolder.txt_send_sms = Utils.findRequiredViewAsType(view, R.id.txt_send_sms, "field 'txt_send_sms'", TextView.class);
        bindViewHolder.txt_code_copy = Utils.findRequiredViewAsType(view, R.id.txt_code_copy, "field 'txt_code_copy'", TextView.class);
    }

    /**
     * Releases nothing; the holder keeps its view references.
     */
    public void unbind() {
    }
}

/*
 * Fills the card, logo, company name, location and info-button fields of a
 * TopSellerAdapter.BindViewHolder by finding each id in the row view and casting it to the field
 * type. ButterKnife.bind in the holder's constructor calls this. A missing id makes the lookup
 * throw, with the quoted field description in its message.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class TopSellerAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public TopSellerAdapter$BindViewHolder_ViewBinding(TopSellerAdapter.BindViewHolder holder, View view) {
        holder.card_main = Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
        holder.img_company_logo = Utils.findRequiredViewAsType(view, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
        holder.txt_company_name = Utils.findRequiredViewAsType(view, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
        holder.txt_location = Utils.findRequiredViewAsType(view, R.id.txt_location, "field 'txt_location'", TextView.class);
        holder.btn_company_info = Utils.findRequiredViewAsType(view, R.id.btn_company_info, "field 'btn_company_info'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Connects the four views of a company row (name, address, category and the send-inquiry text) to
 * the fields of CountryCompaniesAdapter.BindViewHolder. Each uses Butter Knife's required lookup,
 * so the row layout must contain all four ids as TextViews, or construction fails with the quoted
 * field text; unbind releases nothing.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class CountryCompaniesAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public CountryCompaniesAdapter$BindViewHolder_ViewBinding(CountryCompaniesAdapter.BindViewHolder target, View source) {
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
        target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
        target.txt_send_inquiry = Utils.findRequiredViewAsType(source, R.id.txt_send_inquiry, "field 'txt_send_inquiry'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

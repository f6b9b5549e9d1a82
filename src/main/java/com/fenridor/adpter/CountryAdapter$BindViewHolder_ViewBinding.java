/*
 * Wires a country row into CountryAdapter.BindViewHolder: txt_country_code, txt_country_name and
 * the clickable relative_main container are looked up by id with Butter Knife's required lookup,
 * which fails on a missing or mistyped view. relative_main is read as a LinearLayout, so the
 * layout must declare it as one.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class CountryAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public CountryAdapter$BindViewHolder_ViewBinding(CountryAdapter.BindViewHolder target, View source) {
        target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
        target.txt_country_name = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
        target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

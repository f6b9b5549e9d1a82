/*
 * Wires WholesaleMarketDetailsActivity's view fields to views under a given root. The constructor
 * looks up each id in source, checks its type and assigns it to the matching package-visible field
 * of target. A lookup throws when a required view is absent or of another type, so the layout must
 * contain all thirteen ids with the declared classes.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenridor.R;

public class WholesaleMarketDetailsActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * Each string argument names the field in the exception message; for example, a missing
     * R.id.spinner_time is reported as field 'spinner_time'. Each class argument must match the
     * type of the field it fills, such as MaterialSpinner for spinner_time and RelativeLayout for
     * relative_market_category.
     */
    public WholesaleMarketDetailsActivity_ViewBinding(WholesaleMarketDetailsActivity target, View source) {
        target.img_market = Utils.findRequiredViewAsType(source, R.id.img_market, "field 'img_market'", ImageView.class);
        target.txt_market_name = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'txt_market_name'", TextView.class);
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
        target.txt_market_type = Utils.findRequiredViewAsType(source, R.id.txt_market_type, "field 'txt_market_type'", TextView.class);
        target.txt_market_speciality = Utils.findRequiredViewAsType(source, R.id.txt_market_speciality, "field 'txt_market_speciality'", TextView.class);
        target.btn_contact_company = Utils.findRequiredViewAsType(source, R.id.btn_contact_company, "field 'btn_contact_company'", Button.class);
        target.spinner_time = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'spinner_time'", MaterialSpinner.class);
        target.txt_details_title = Utils.findRequiredViewAsType(source, R.id.txt_details_title, "field 'txt_details_title'", TextView.class);
        target.txt_details = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txt_details'", TextView.class);
        target.txt_market_open_close_time = Utils.findRequiredViewAsType(source, R.id.txt_market_open_close_time, "field 'txt_market_open_close_time'", TextView.class);
        target.relative_market_category = Utils.findRequiredViewAsType(source, R.id.relative_market_category, "field 'relative_market_category'", RelativeLayout.class);
        target.txt_market_category = Utils.findRequiredViewAsType(source, R.id.txt_market_category, "field 'txt_market_category'", TextView.class);
        target.recyclerView_market_category = Utils.findRequiredViewAsType(source, R.id.recyclerView_market_category, "field 'recyclerView_market_category'", RecyclerView.class);
    }
}

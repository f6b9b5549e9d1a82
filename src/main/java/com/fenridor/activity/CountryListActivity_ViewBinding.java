/*
 * Finds the back image and the country recycler in the layout by id and assigns them to the
 * activity, throwing an error that names the field if either is missing; unbind leaves both set.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class CountryListActivity_ViewBinding implements Unbinder {
    public CountryListActivity_ViewBinding(CountryListActivity target, View source) {
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.recyclerview_country = Utils.findRequiredViewAsType(source, R.id.recyclerview_country, "field 'recyclerview_country'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

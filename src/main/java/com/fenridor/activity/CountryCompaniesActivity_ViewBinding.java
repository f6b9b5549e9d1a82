/*
 * Finds the single company recycler in the layout by id and assigns it to the activity; unbind
 * leaves it in place.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class CountryCompaniesActivity_ViewBinding implements Unbinder {
    public CountryCompaniesActivity_ViewBinding(CountryCompaniesActivity target, View source) {
        target.recyclerView_companies = Utils.findRequiredViewAsType(source, R.id.recyclerView_companies, "field 'recyclerView_companies'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

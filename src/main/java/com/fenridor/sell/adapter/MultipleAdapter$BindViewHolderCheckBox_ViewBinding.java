/*
 * Fills the txt_name and recyclerview fields of a MultipleAdapter checkbox row holder by looking
 * up required child views by id; ButterKnife.bind in that holder's constructor reaches this class.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class MultipleAdapter$BindViewHolderCheckBox_ViewBinding implements Unbinder {
    public MultipleAdapter$BindViewHolderCheckBox_ViewBinding(MultipleAdapter.BindViewHolderCheckBox bindViewHolderCheckBox, View view) {
        bindViewHolderCheckBox.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
        bindViewHolderCheckBox.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references for its whole life.
     */
    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}

/*
 * Fills the txt_name and recyclerview fields of a MultipleAdapter radio row holder from its
 * inflated layout; a missing id makes the lookup throw, naming the field.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class MultipleAdapter$BindViewHolderRadio_ViewBinding implements Unbinder {
    public MultipleAdapter$BindViewHolderRadio_ViewBinding(MultipleAdapter.BindViewHolderRadio bindViewHolderRadio, View view) {
        bindViewHolderRadio.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
        bindViewHolderRadio.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    /**
     * No fields are cleared, so the title and nested list stay reachable through the holder.
     */
    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}

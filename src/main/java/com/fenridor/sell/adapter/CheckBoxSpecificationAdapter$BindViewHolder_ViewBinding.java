/*
 * Binds the checkbox and the "other" text field of a CheckBoxSpecificationAdapter.BindViewHolder
 * row with ButterKnife's required lookup. The row layout must provide both ids with matching
 * widget types, or binding throws.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.fenridor.R;

public class CheckBoxSpecificationAdapter$BindViewHolder_ViewBinding implements Unbinder {

    public CheckBoxSpecificationAdapter$BindViewHolder_ViewBinding(CheckBoxSpecificationAdapter.BindViewHolder bindViewHolder, View view) {
        bindViewHolder.checkbox = (AppCompatCheckBox) butterknife.internal.Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        bindViewHolder.edt_other = (EditText) butterknife.internal.Utils.findRequiredViewAsType(view, R.id.edt_other, "field 'edt_other'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Fills the five view fields of a RadioSpecificationAdapter row holder from its inflated layout.
 * Each lookup is required, so a layout lacking any of these ids throws when the holder is built,
 * and the message names the field.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class RadioSpecificationAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public RadioSpecificationAdapter$BindViewHolder_ViewBinding(RadioSpecificationAdapter.BindViewHolder bindViewHolder, View view) {
        bindViewHolder.radio = Utils.findRequiredViewAsType(view, R.id.radio, "field 'radio'", RadioButton.class);
        bindViewHolder.edt_other = Utils.findRequiredViewAsType(view, R.id.edt_other, "field 'edt_other'", EditText.class);
        bindViewHolder.radio_img = Utils.findRequiredViewAsType(view, R.id.radio_img, "field 'radio_img'", ImageView.class);
        bindViewHolder.txt_radio_name = Utils.findRequiredViewAsType(view, R.id.txt_radio_name, "field 'txt_radio_name'", TextView.class);
        bindViewHolder.relative = Utils.findRequiredViewAsType(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    }

    /**
     * No fields are cleared, so the radio, text field, icon, label and container stay reachable
     * through the holder.
     */
    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}

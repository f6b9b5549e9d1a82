/*
 * Assigns the thirteen bound views of SellProductAdditionalInfoFragment from the inflated layout:
 * six TextInputLayout and TextInputEditText pairs plus the save button. ButterKnife.bind finds
 * this class by name and runs the constructor. Each findRequiredViewAsType fails if its id is
 * missing from the layout or the view has a different type.
 */
package com.fenridor.sell.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

public class SellProductAdditionalInfoFragment_ViewBinding implements Unbinder {


    /**
     * Runs inside ButterKnife.bind, before populateFields in onCreateView, so every field used
     * there is already set. The quoted strings only name the field in the failure message.
     */
    public SellProductAdditionalInfoFragment_ViewBinding(SellProductAdditionalInfoFragment target, View source) {
        target.layout_product_code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_product_code, "field 'layout_product_code'", TextInputLayout.class);
        target.edt_product_code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_product_code, "field 'edt_product_code'", TextInputEditText.class);
        target.layout_payment_terms = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_payment_terms, "field 'layout_payment_terms'", TextInputLayout.class);
        target.edt_payment_terms = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_payment_terms, "field 'edt_payment_terms'", TextInputEditText.class);
        target.layout_supply_ability = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_supply_ability, "field 'layout_supply_ability'", TextInputLayout.class);
        target.edt_supply_ability = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_supply_ability, "field 'edt_supply_ability'", TextInputEditText.class);
        target.layout_delivery_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_delivery_time, "field 'layout_delivery_time'", TextInputLayout.class);
        target.edt_delivery_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_delivery_time, "field 'edt_delivery_time'", TextInputEditText.class);
        target.layout_packing_details = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_packing_details, "field 'layout_packing_details'", TextInputLayout.class);
        target.edt_packing_details = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_packing_details, "field 'edt_packing_details'", TextInputEditText.class);
        target.layout_dispatch_location = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_dispatch_location, "field 'layout_dispatch_location'", TextInputLayout.class);
        target.edt_dispatch_location = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_dispatch_location, "field 'edt_dispatch_location'", TextInputEditText.class);
        // The button must be set here because populateFields registers the click listener on it
        // right after binding.
        target.btn_save_product = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_save_product, "field 'btn_save_product'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }

}

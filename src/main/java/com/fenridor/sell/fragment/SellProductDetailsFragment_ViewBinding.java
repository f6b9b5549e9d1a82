/*
 * Connects fifteen view fields of SellProductDetailsFragment to its inflated layout. The
 * constructor finds each view by resource id and assigns it to the field of the same name.
 * Utils.findRequiredViewAsType throws when a view is missing or is not of the expected class, so
 * the layout and these types must match. unbind does nothing, and the fields keep their views.
 */
package com.fenridor.sell.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellProductDetailsFragment_ViewBinding implements Unbinder {

	/**
	 * Each lookup passes a field description, which Utils puts into the exception message when the
	 * view cannot be found or cast.
	 */
	public SellProductDetailsFragment_ViewBinding(SellProductDetailsFragment sellFragmentProductDetails, View view) {
		sellFragmentProductDetails.btn_add_category = Utils.findRequiredViewAsType(view, R.id.btn_add_category, "field 'btn_add_category'", MaterialButton.class);
		sellFragmentProductDetails.layout_product_category = Utils.findRequiredViewAsType(view, R.id.layout_product_category, "field 'layout_product_category'", TextInputLayout.class);
		sellFragmentProductDetails.edt_product_category = Utils.findRequiredViewAsType(view, R.id.edt_product_category, "field 'edt_product_category'", TextInputEditText.class);
		sellFragmentProductDetails.layout_product_name = Utils.findRequiredViewAsType(view, R.id.layout_product_name, "field 'layout_product_name'", TextInputLayout.class);
		sellFragmentProductDetails.edt_product_name = Utils.findRequiredViewAsType(view, R.id.edt_product_name, "field 'edt_product_name'", TextInputEditText.class);
		sellFragmentProductDetails.layout_mrp_prices = Utils.findRequiredViewAsType(view, R.id.layout_mrp_prices, "field 'layout_mrp_prices'", TextInputLayout.class);
		sellFragmentProductDetails.edt_mrp_prices = Utils.findRequiredViewAsType(view, R.id.edt_mrp_prices, "field 'edt_mrp_prices'", TextInputEditText.class);
		sellFragmentProductDetails.layout_sell_prices = Utils.findRequiredViewAsType(view, R.id.layout_sell_prices, "field 'layout_sell_prices'", TextInputLayout.class);
		sellFragmentProductDetails.edt_sell_prices = Utils.findRequiredViewAsType(view, R.id.edt_sell_prices, "field 'edt_sell_prices'", TextInputEditText.class);
		// This field is an AppCompatAutoCompleteTextView rather than a TextInputEditText, so the
		// layout must use that widget for edt_unit_type or the cast check fails.
		sellFragmentProductDetails.edt_unit_type = Utils.findRequiredViewAsType(view, R.id.edt_unit_type, "field 'edt_unit_type'", AppCompatAutoCompleteTextView.class);
		sellFragmentProductDetails.layout_min_order = Utils.findRequiredViewAsType(view, R.id.layout_min_order, "field 'layout_min_order'", TextInputLayout.class);
		sellFragmentProductDetails.edt_min_order = Utils.findRequiredViewAsType(view, R.id.edt_min_order, "field 'edt_min_order'", TextInputEditText.class);
		sellFragmentProductDetails.btn_save_product = Utils.findRequiredViewAsType(view, R.id.btn_save_product, "field 'btn_save_product'", MaterialButton.class);
		// relative is the only field expected to be a RelativeLayout. Changing that container's
		// type in the layout means changing this class argument too.
		sellFragmentProductDetails.relative = Utils.findRequiredViewAsType(view, R.id.relative, "field 'relative'", RelativeLayout.class);
		sellFragmentProductDetails.layout_unit_type = Utils.findRequiredViewAsType(view, R.id.layout_unit_type, "field 'layout_unit_type'", TextInputLayout.class);
	}

	/**
	 * No fields are cleared, so the fragment keeps its view references after unbind is called.
	 */
	public void unbind() {
	}
}

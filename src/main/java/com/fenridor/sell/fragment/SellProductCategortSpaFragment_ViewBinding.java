/*
 * Connects the fragment's three @BindView fields to the inflated layout. The constructor finds
 * each view by id and assigns it, and Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong type. unbind leaves every field set.
 */
package com.fenridor.sell.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellProductCategortSpaFragment_ViewBinding implements Unbinder {

	/**
	 * The lookups run when ButterKnife.bind(this, view) is called from onCreateView, so the fields
	 * can be used right after that.
	 */
	public SellProductCategortSpaFragment_ViewBinding(SellProductCategortSpaFragment sellFragmentProductCategorySpa, View view) {
		sellFragmentProductCategorySpa.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		sellFragmentProductCategorySpa.layout_search_category = Utils.findRequiredViewAsType(view, R.id.layout_search_category, "field 'layout_search_category'", TextInputLayout.class);
		sellFragmentProductCategorySpa.edt_search_category = Utils.findRequiredViewAsType(view, R.id.edt_search_category, "field 'edt_search_category'", TextInputEditText.class);
	}

	public void unbind() {
	}
}

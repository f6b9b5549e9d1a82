package com.fenridor.sell.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

import binding.ViewFinder;

/**
 * Binds the form-details views into the fields of SellProfileFormDetailsFragment. Each ID and
 * class here must match the layout, or that field's lookup fails.
 */
public class SellProfileFormDetailsFragment_ViewBinding implements Unbinder {

  /**
   * Every lookup reads from source. The quoted text names the field that the lookup fills. The
   * fields are set in this order, but no lookup depends on another.
   */
  public SellProfileFormDetailsFragment_ViewBinding(SellProfileFormDetailsFragment target,
      View source) {
    target.layout_company_firm = ViewFinder.findViewAsType(source, R.id.layout_company_firm, "field 'layout_company_firm'", TextInputLayout.class);
    target.edt_company_firm = ViewFinder.findViewAsType(source, R.id.edt_company_firm, "field 'edt_company_firm'", TextInputEditText.class);
    target.layout_establishment_year = ViewFinder.findViewAsType(source, R.id.layout_establishment_year, "field 'layout_establishment_year'", TextInputLayout.class);
    target.edt_establishment_year = ViewFinder.findViewAsType(source, R.id.edt_establishment_year, "field 'edt_establishment_year'", TextInputEditText.class);
    target.layout_address = ViewFinder.findViewAsType(source, R.id.layout_address, "field 'layout_address'", TextInputLayout.class);
    target.edt_address = ViewFinder.findViewAsType(source, R.id.edt_address, "field 'edt_address'", TextInputEditText.class);
    target.layout_locality = ViewFinder.findViewAsType(source, R.id.layout_locality, "field 'layout_locality'", TextInputLayout.class);
    target.edt_locality = ViewFinder.findViewAsType(source, R.id.edt_locality, "field 'edt_locality'", TextInputEditText.class);
    target.layout_city = ViewFinder.findViewAsType(source, R.id.layout_city, "field 'layout_city'", TextInputLayout.class);
    // The city field is the only edit field bound as AppCompatAutoCompleteTextView. The target
    // field's declared type must stay compatible with it.
    target.edt_city = ViewFinder.findViewAsType(source, R.id.edt_city, "field 'edt_city'", AppCompatAutoCompleteTextView.class);
    target.layout_state = ViewFinder.findViewAsType(source, R.id.layout_state, "field 'layout_state'", TextInputLayout.class);
    target.edt_state = ViewFinder.findViewAsType(source, R.id.edt_state, "field 'edt_state'", TextInputEditText.class);
    target.layout_country = ViewFinder.findViewAsType(source, R.id.layout_country, "field 'layout_country'", TextInputLayout.class);
    target.edt_country = ViewFinder.findViewAsType(source, R.id.edt_country, "field 'edt_country'", TextInputEditText.class);
    target.btn_company_logo = ViewFinder.findViewAsType(source, R.id.btn_company_logo, "field 'btn_company_logo'", MaterialButton.class);
    target.img_company_logo = ViewFinder.findViewAsType(source, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
    target.btn_save_profile = ViewFinder.findViewAsType(source, R.id.btn_save_profile, "field 'btn_save_profile'", MaterialButton.class);
    // linear_main is the one LinearLayout here. The other layout_* fields are TextInputLayouts.
    target.linear_main = ViewFinder.findViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
    target.layout_pincode = ViewFinder.findViewAsType(source, R.id.layout_pincode, "field 'layout_pincode'", TextInputLayout.class);
    target.edt_pincode = ViewFinder.findViewAsType(source, R.id.edt_pincode, "field 'edt_pincode'", TextInputEditText.class);
    target.layout_website = ViewFinder.findViewAsType(source, R.id.layout_website, "field 'layout_website'", TextInputLayout.class);
    target.edt_website = ViewFinder.findViewAsType(source, R.id.edt_website, "field 'edt_website'", TextInputEditText.class);
  }
}

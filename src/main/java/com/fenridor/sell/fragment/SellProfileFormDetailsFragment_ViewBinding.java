/*
 * Binds the views of the seller profile form-details layout into a SellProfileFormDetailsFragment
 * as a ButterKnife Unbinder, and releases them again. The constructor looks up each view by its
 * resource id in the given root view, checks it against the expected type and assigns it to the
 * matching fragment field. unbind then drops the link to the fragment and clears every one of
 * those fields, and it may run only once.
 */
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

import butterknife.internal.Utils;

/**
 * One instance serves one bind: unbind uses its target reference to find the fields to clear, and
 * the first unbind drops that reference.
 */
public class SellProfileFormDetailsFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until the first unbind; unbind reads a null here as a repeated
   * call.
   */
  private SellProfileFormDetailsFragment target;

  /**
   * Each lookup searches source's view hierarchy for the id and casts the result. With
   * ButterKnife's Utils, a missing view or one of another type throws IllegalStateException naming
   * the field from the description string, so a layout lacking any of these ids fails at bind
   * time.
   */
  public SellProfileFormDetailsFragment_ViewBinding(SellProfileFormDetailsFragment target,
      View source) {
    this.target = target;

    target.layout_company_firm = Utils.findRequiredViewAsType(source, R.id.layout_company_firm, "field 'layout_company_firm'", TextInputLayout.class);
    target.edt_company_firm = Utils.findRequiredViewAsType(source, R.id.edt_company_firm, "field 'edt_company_firm'", TextInputEditText.class);
    target.layout_establishment_year = Utils.findRequiredViewAsType(source, R.id.layout_establishment_year, "field 'layout_establishment_year'", TextInputLayout.class);
    target.edt_establishment_year = Utils.findRequiredViewAsType(source, R.id.edt_establishment_year, "field 'edt_establishment_year'", TextInputEditText.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", TextInputLayout.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", TextInputEditText.class);
    target.layout_locality = Utils.findRequiredViewAsType(source, R.id.layout_locality, "field 'layout_locality'", TextInputLayout.class);
    target.edt_locality = Utils.findRequiredViewAsType(source, R.id.edt_locality, "field 'edt_locality'", TextInputEditText.class);
    target.layout_city = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layout_city'", TextInputLayout.class);
    // The city field is looked up as an AppCompatAutoCompleteTextView, unlike the other text
    // inputs, so the layout must declare edt_city with a compatible type or the type check fails.
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", AppCompatAutoCompleteTextView.class);
    target.layout_state = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layout_state'", TextInputLayout.class);
    target.edt_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edt_state'", TextInputEditText.class);
    target.layout_country = Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'layout_country'", TextInputLayout.class);
    target.edt_country = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", TextInputEditText.class);
    target.btn_company_logo = Utils.findRequiredViewAsType(source, R.id.btn_company_logo, "field 'btn_company_logo'", MaterialButton.class);
    target.img_company_logo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
    target.btn_save_profile = Utils.findRequiredViewAsType(source, R.id.btn_save_profile, "field 'btn_save_profile'", MaterialButton.class);
    target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
    target.layout_pincode = Utils.findRequiredViewAsType(source, R.id.layout_pincode, "field 'layout_pincode'", TextInputLayout.class);
    target.edt_pincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edt_pincode'", TextInputEditText.class);
    target.layout_website = Utils.findRequiredViewAsType(source, R.id.layout_website, "field 'layout_website'", TextInputLayout.class);
    target.edt_website = Utils.findRequiredViewAsType(source, R.id.edt_website, "field 'edt_website'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be cleared before the fragment's view fields are, so
    // a second call sees null and throws instead of clearing twice.
    SellProfileFormDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the fragment no longer
    // holds these views. Any view field added to the constructor needs a matching line in this
    // list.
    target.layout_company_firm = null;
    target.edt_company_firm = null;
    target.layout_establishment_year = null;
    target.edt_establishment_year = null;
    target.layout_address = null;
    target.edt_address = null;
    target.layout_locality = null;
    target.edt_locality = null;
    target.layout_city = null;
    target.edt_city = null;
    target.layout_state = null;
    target.edt_state = null;
    target.layout_country = null;
    target.edt_country = null;
    target.btn_company_logo = null;
    target.img_company_logo = null;
    target.btn_save_profile = null;
    target.linear_main = null;
    target.layout_pincode = null;
    target.edt_pincode = null;
    target.layout_website = null;
    target.edt_website = null;
  }
}

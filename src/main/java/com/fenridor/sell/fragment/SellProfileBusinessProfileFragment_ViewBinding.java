/*
 * Fills the view fields of a SellProfileBusinessProfileFragment from an inflated layout and later
 * clears them. The constructor looks up each view by its resource id, checks its type and assigns
 * it straight into the fragment's fields. unbind sets all those fields back to null and detaches
 * the fragment. The constructor must run on a view tree that contains every listed id. unbind may
 * be called only once after it, because a second call finds no target and throws.
 */
package com.fenridor.sell.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so that whoever holds this object can release the fragment's view references
 * by calling unbind.
 */
public class SellProfileBusinessProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind,
   * and its nullness is what marks the bindings as still live.
   */
  private SellProfileBusinessProfileFragment target;

  /**
   * source is the root of the inflated layout that every lookup searches. target must already
   * exist, since its fields are written here.
   */
  public SellProfileBusinessProfileFragment_ViewBinding(SellProfileBusinessProfileFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the requested class. A layout missing any of these views
    // therefore fails here at bind time, not later with a NullPointerException in the fragment.
    target.layout_contact_person = Utils.findRequiredViewAsType(source, R.id.layout_contact_person, "field 'layout_contact_person'", TextInputLayout.class);
    target.edt_contact_person = Utils.findRequiredViewAsType(source, R.id.edt_contact_person, "field 'edt_contact_person'", TextInputEditText.class);
    target.layout_promoter = Utils.findRequiredViewAsType(source, R.id.layout_promoter, "field 'layout_promoter'", TextInputLayout.class);
    target.edt_promoter = Utils.findRequiredViewAsType(source, R.id.edt_promoter, "field 'edt_promoter'", TextInputEditText.class);
    target.layout_Primary_business_type = Utils.findRequiredViewAsType(source, R.id.layout_Primary_business_type, "field 'layout_Primary_business_type'", TextInputLayout.class);
    target.edt_Primary_business_type = Utils.findRequiredViewAsType(source, R.id.edt_Primary_business_type, "field 'edt_Primary_business_type'", TextInputEditText.class);
    target.layout_owner_type = Utils.findRequiredViewAsType(source, R.id.layout_owner_type, "field 'layout_owner_type'", TextInputLayout.class);
    target.edt_owner_type = Utils.findRequiredViewAsType(source, R.id.edt_owner_type, "field 'edt_owner_type'", TextInputEditText.class);
    target.layout_secound_business_type = Utils.findRequiredViewAsType(source, R.id.layout_secound_business_type, "field 'layout_secound_business_type'", TextInputLayout.class);
    target.edt_secound_business_type = Utils.findRequiredViewAsType(source, R.id.edt_secound_business_type, "field 'edt_secound_business_type'", TextInputEditText.class);
    target.layout_number_of_employee = Utils.findRequiredViewAsType(source, R.id.layout_number_of_employee, "field 'layout_number_of_employee'", TextInputLayout.class);
    target.edt_number_of_employee = Utils.findRequiredViewAsType(source, R.id.edt_number_of_employee, "field 'edt_number_of_employee'", TextInputEditText.class);
    target.layout_annual_turnover = Utils.findRequiredViewAsType(source, R.id.layout_annual_turnover, "field 'layout_annual_turnover'", TextInputLayout.class);
    target.edt_annual_turnover = Utils.findRequiredViewAsType(source, R.id.edt_annual_turnover, "field 'edt_annual_turnover'", TextInputEditText.class);
    target.layout_business_deal1 = Utils.findRequiredViewAsType(source, R.id.layout_business_deal1, "field 'layout_business_deal1'", TextInputLayout.class);
    target.edt_business_deal1 = Utils.findRequiredViewAsType(source, R.id.edt_business_deal1, "field 'edt_business_deal1'", TextInputEditText.class);
    target.layout_business_deal2 = Utils.findRequiredViewAsType(source, R.id.layout_business_deal2, "field 'layout_business_deal2'", TextInputLayout.class);
    target.edt_business_deal2 = Utils.findRequiredViewAsType(source, R.id.edt_business_deal2, "field 'edt_business_deal2'", TextInputEditText.class);
    target.layout_business_deal3 = Utils.findRequiredViewAsType(source, R.id.layout_business_deal3, "field 'layout_business_deal3'", TextInputLayout.class);
    target.edt_business_deal3 = Utils.findRequiredViewAsType(source, R.id.edt_business_deal3, "field 'edt_business_deal3'", TextInputEditText.class);
    target.layout_business_deal4 = Utils.findRequiredViewAsType(source, R.id.layout_business_deal4, "field 'layout_business_deal4'", TextInputLayout.class);
    target.edt_business_deal4 = Utils.findRequiredViewAsType(source, R.id.edt_business_deal4, "field 'edt_business_deal4'", TextInputEditText.class);
    target.layout_business_deal5 = Utils.findRequiredViewAsType(source, R.id.layout_business_deal5, "field 'layout_business_deal5'", TextInputLayout.class);
    target.edt_business_deal5 = Utils.findRequiredViewAsType(source, R.id.edt_business_deal5, "field 'edt_business_deal5'", TextInputEditText.class);
    target.layout_company_key = Utils.findRequiredViewAsType(source, R.id.layout_company_key, "field 'layout_company_key'", TextInputLayout.class);
    target.edt_company_key = Utils.findRequiredViewAsType(source, R.id.edt_company_key, "field 'edt_company_key'", TextInputEditText.class);
    // Here the edit field is looked up before its layout, unlike the pairs above. The order has no
    // effect because every lookup is independent of the others.
    target.edt_business_profile = Utils.findRequiredViewAsType(source, R.id.edt_business_profile, "field 'edt_business_profile'", TextInputEditText.class);
    target.layout_business_profile = Utils.findRequiredViewAsType(source, R.id.layout_business_profile, "field 'layout_business_profile'", TextInputLayout.class);
    // The picture must be an ImageView and both buttons MaterialButton (or subclasses) in the
    // layout, or the type check above rejects them.
    target.img_profile_picture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'img_profile_picture'", ImageView.class);
    target.btn_profile_picture = Utils.findRequiredViewAsType(source, R.id.btn_profile_picture, "field 'btn_profile_picture'", MaterialButton.class);
    target.btn_save_profile = Utils.findRequiredViewAsType(source, R.id.btn_save_profile, "field 'btn_save_profile'", MaterialButton.class);
    // This is the last required view. After this line every field that unbind clears has been
    // assigned.
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    SellProfileBusinessProfileFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the individual view fields are
    // dropped.
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree while the
    // fragment object itself lives on. These fields must not be used again until the fragment is
    // bound anew.
    target.layout_contact_person = null;
    target.edt_contact_person = null;
    target.layout_promoter = null;
    target.edt_promoter = null;
    target.layout_Primary_business_type = null;
    target.edt_Primary_business_type = null;
    target.layout_owner_type = null;
    target.edt_owner_type = null;
    target.layout_secound_business_type = null;
    target.edt_secound_business_type = null;
    target.layout_number_of_employee = null;
    target.edt_number_of_employee = null;
    target.layout_annual_turnover = null;
    target.edt_annual_turnover = null;
    target.layout_business_deal1 = null;
    target.edt_business_deal1 = null;
    target.layout_business_deal2 = null;
    target.edt_business_deal2 = null;
    target.layout_business_deal3 = null;
    target.edt_business_deal3 = null;
    target.layout_business_deal4 = null;
    target.edt_business_deal4 = null;
    target.layout_business_deal5 = null;
    target.edt_business_deal5 = null;
    target.layout_company_key = null;
    target.edt_company_key = null;
    target.edt_business_profile = null;
    target.layout_business_profile = null;
    target.img_profile_picture = null;
    target.btn_profile_picture = null;
    target.btn_save_profile = null;
    target.layout_main = null;
  }
}

/*
 * Connects a fragment's contact-profile form to its inflated layout. The constructor takes the
 * fragment and the root view, looks up each widget by its resource id, and writes it straight into
 * the matching field on the fragment. All lookups happen once, at construction, so the root view
 * must already contain every listed id. The fields are assigned directly, which needs them to be
 * visible to this class in the same package.
 */
package com.fenridor.sell.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

/**
 * Implementing Butter Knife's Unbinder lets a caller hold this binding through that interface and
 * call unbind when the view is torn down.
 */
public class SellProfileContactProfileFragment_ViewBinding implements Unbinder {
  /**
   * Each findRequiredViewAsType call searches source for the id and casts the result to the given
   * class, throwing if the view is missing or of another type. The quoted field name is used only
   * in that error message. There is no try/catch, so the first failed lookup aborts the
   * constructor and leaves every later field unset.
   */
  public SellProfileContactProfileFragment_ViewBinding(SellProfileContactProfileFragment target,
      View source) {
    target.layout_contact_person = Utils.findRequiredViewAsType(source, R.id.layout_contact_person, "field 'layout_contact_person'", TextInputLayout.class);
    target.edt_contact_person = Utils.findRequiredViewAsType(source, R.id.edt_contact_person, "field 'edt_contact_person'", TextInputEditText.class);
    target.layout_contact_mobile = Utils.findRequiredViewAsType(source, R.id.layout_contact_mobile, "field 'layout_contact_mobile'", TextInputLayout.class);
    target.edt_contact_mobile = Utils.findRequiredViewAsType(source, R.id.edt_contact_mobile, "field 'edt_contact_mobile'", TextInputEditText.class);
    target.layout_designation = Utils.findRequiredViewAsType(source, R.id.layout_designation, "field 'layout_designation'", TextInputLayout.class);
    target.auto_designation = Utils.findRequiredViewAsType(source, R.id.auto_designation, "field 'auto_designation'", AppCompatAutoCompleteTextView.class);
    // The second contact block repeats the first (person, mobile, designation) under ids ending in
    // 2. Each TextInputLayout and its inner input are bound separately, so the code can reach both
    // the wrapper and the text field.
    target.layout_contact_person2 = Utils.findRequiredViewAsType(source, R.id.layout_contact_person2, "field 'layout_contact_person2'", TextInputLayout.class);
    target.edt_contact_person2 = Utils.findRequiredViewAsType(source, R.id.edt_contact_person2, "field 'edt_contact_person2'", TextInputEditText.class);
    target.layout_contact_mobile2 = Utils.findRequiredViewAsType(source, R.id.layout_contact_mobile2, "field 'layout_contact_mobile2'", TextInputLayout.class);
    target.edt_contact_mobile2 = Utils.findRequiredViewAsType(source, R.id.edt_contact_mobile2, "field 'edt_contact_mobile2'", TextInputEditText.class);
    target.layout_designation2 = Utils.findRequiredViewAsType(source, R.id.layout_designation2, "field 'layout_designation2'", TextInputLayout.class);
    target.auto_designation2 = Utils.findRequiredViewAsType(source, R.id.auto_designation2, "field 'auto_designation2'", AppCompatAutoCompleteTextView.class);
    target.layout_phone_number = Utils.findRequiredViewAsType(source, R.id.layout_phone_number, "field 'layout_phone_number'", TextInputLayout.class);
    target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", TextInputEditText.class);
    target.layout_fax_number = Utils.findRequiredViewAsType(source, R.id.layout_fax_number, "field 'layout_fax_number'", TextInputLayout.class);
    target.edt_fax_number = Utils.findRequiredViewAsType(source, R.id.edt_fax_number, "field 'edt_fax_number'", TextInputEditText.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layout_email'", TextInputLayout.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", TextInputEditText.class);
    target.layout_email_alternet = Utils.findRequiredViewAsType(source, R.id.layout_email_alternet, "field 'layout_email_alternet'", TextInputLayout.class);
    target.edt_email_alternet = Utils.findRequiredViewAsType(source, R.id.edt_email_alternet, "field 'edt_email_alternet'", TextInputEditText.class);
    // The save button and the root LinearLayout are bound last. Their place in the order matters
    // only when an earlier lookup fails.
    target.btn_save_profile = Utils.findRequiredViewAsType(source, R.id.btn_save_profile, "field 'btn_save_profile'", MaterialButton.class);
    target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing to release; the bound views stay on the fragment.
  }
}

/*
 * Binds the views of the company "about us" layout into the matching fields of a
 * CompanyAboutUsFragment. The constructor takes the target fragment and an already-inflated root
 * view. It looks up each layout id under that root, casts the result to the expected widget class
 * and assigns it to the fragment's field of the same name. All lookups run in one constructor
 * call, so the fields are filled before the fragment uses them. unbind is a no-op, so the fragment
 * keeps its view references after unbinding.
 */
package com.fenridor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

/**
 * The fields it writes must be visible from this package, because the constructor assigns them
 * directly on the target rather than through setters.
 */
public class CompanyAboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: if an id is absent under source, or the view there is not of the
   * given class, the lookup throws. The quoted "field '...'" text is only the description used in
   * that error. A layout missing any one of these ids therefore fails the whole binding.
   */
  public CompanyAboutUsFragment_ViewBinding(CompanyAboutUsFragment target, View source) {
    // The root must be the view inflated from the layout that declares these ids. Binding against
    // a different root makes the first missing id throw.
    target.relative_map = Utils.findRequiredViewAsType(source, R.id.relative_map, "field 'relative_map'", RelativeLayout.class);
    target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
    target.txt_person_name = Utils.findRequiredViewAsType(source, R.id.txt_person_name, "field 'txt_person_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.linear_person_1 = Utils.findRequiredViewAsType(source, R.id.linear_person_1, "field 'linear_person_1'", LinearLayout.class);
    target.linear_person_2 = Utils.findRequiredViewAsType(source, R.id.linear_person_2, "field 'linear_person_2'", LinearLayout.class);
    target.txt_person_post_1 = Utils.findRequiredViewAsType(source, R.id.txt_person_post_1, "field 'txt_person_post_1'", TextView.class);
    target.txt_person_post_2 = Utils.findRequiredViewAsType(source, R.id.txt_person_post_2, "field 'txt_person_post_2'", TextView.class);
    target.txt_person_name_1 = Utils.findRequiredViewAsType(source, R.id.txt_person_name_1, "field 'txt_person_name_1'", TextView.class);
    target.txt_person_name_2 = Utils.findRequiredViewAsType(source, R.id.txt_person_name_2, "field 'txt_person_name_2'", TextView.class);
    target.txt_person_conatct_1 = Utils.findRequiredViewAsType(source, R.id.txt_person_conatct_1, "field 'txt_person_conatct_1'", TextView.class);
    target.txt_person_conatct_2 = Utils.findRequiredViewAsType(source, R.id.txt_person_conatct_2, "field 'txt_person_conatct_2'", TextView.class);
    // Ids and field names are matched exactly as spelled, including linera_contact and
    // linar_address. Renaming either the layout id or the field without the other makes this
    // lookup fail.
    target.linera_contact = Utils.findRequiredViewAsType(source, R.id.linera_contact, "field 'linera_contact'", LinearLayout.class);
    target.txt_contact_number = Utils.findRequiredViewAsType(source, R.id.txt_contact_number, "field 'txt_contact_number'", TextView.class);
    target.linar_address = Utils.findRequiredViewAsType(source, R.id.linar_address, "field 'linar_address'", LinearLayout.class);
    target.txt_reg_address = Utils.findRequiredViewAsType(source, R.id.txt_reg_address, "field 'txt_reg_address'", TextView.class);
    target.linear_business = Utils.findRequiredViewAsType(source, R.id.linear_business, "field 'linear_business'", LinearLayout.class);
    target.txt_business_type = Utils.findRequiredViewAsType(source, R.id.txt_business_type, "field 'txt_business_type'", TextView.class);
    target.linear_number_of_employee = Utils.findRequiredViewAsType(source, R.id.linear_number_of_employee, "field 'linear_number_of_employee'", LinearLayout.class);
    target.txt_number_of_employee = Utils.findRequiredViewAsType(source, R.id.txt_number_of_employee, "field 'txt_number_of_employee'", TextView.class);
    target.linear_establish = Utils.findRequiredViewAsType(source, R.id.linear_establish, "field 'linear_establish'", LinearLayout.class);
    target.txt_year_establish = Utils.findRequiredViewAsType(source, R.id.txt_year_establish, "field 'txt_year_establish'", TextView.class);
    target.linear_toun_over = Utils.findRequiredViewAsType(source, R.id.linear_toun_over, "field 'linear_toun_over'", LinearLayout.class);
    target.txt_toun_over = Utils.findRequiredViewAsType(source, R.id.txt_toun_over, "field 'txt_toun_over'", TextView.class);
    target.linear_company_profile = Utils.findRequiredViewAsType(source, R.id.linear_company_profile, "field 'linear_company_profile'", LinearLayout.class);
    target.txt_company_profile = Utils.findRequiredViewAsType(source, R.id.txt_company_profile, "field 'txt_company_profile'", TextView.class);
    target.txt_send_sms = Utils.findRequiredViewAsType(source, R.id.txt_send_sms, "field 'txt_send_sms'", TextView.class);
    target.txt_company_name_rating = Utils.findRequiredViewAsType(source, R.id.txt_company_name_rating, "field 'txt_company_name_rating'", TextView.class);
    target.linear_website = Utils.findRequiredViewAsType(source, R.id.linear_website, "field 'linear_website'", LinearLayout.class);
    target.txt_website = Utils.findRequiredViewAsType(source, R.id.txt_website, "field 'txt_website'", TextView.class);
    target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
    // The rating bar and review button are cast to RatingBar and Button. Changing their widget
    // type in the layout breaks the cast check here.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.btn_review = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'btn_review'", Button.class);
  }

  /**
   * Nothing is released here. The fragment's fields still point at the old views after unbind
   * returns.
   */
  @Override
  public void unbind() {
  }
}

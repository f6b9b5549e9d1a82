/*
 * Fills each @BindView field of InquirySendActivity from a root view, matching every field to its
 * layout id and expected type; ButterKnife.bind in the activity builds it.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

import butterknife.internal.Utils;

/**
 * Holds no references, so unbinding has nothing to release.
 */
public class InquirySendActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if an id is missing from the layout or its view has another
   * type, and names the field in the message using the description string.
   */
  public InquirySendActivity_ViewBinding(InquirySendActivity target, View source) {
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.relative_title = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relative_title'", RelativeLayout.class);
    target.txt_titlel = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_titlel'", TextView.class);
    target.txt_rs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txt_rs'", TextView.class);
    target.txt_company_name_address = Utils.findRequiredViewAsType(source, R.id.txt_company_name_address, "field 'txt_company_name_address'", TextView.class);
    target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
    target.edt_company_mobile = Utils.findRequiredViewAsType(source, R.id.edt_company_mobile, "field 'edt_company_mobile'", TextInputEditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", AppCompatAutoCompleteTextView.class);
    target.linear_tell_us = Utils.findRequiredViewAsType(source, R.id.linear_tell_us, "field 'linear_tell_us'", LinearLayout.class);
    target.linear_title = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linear_title'", LinearLayout.class);
    target.layout_name = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layout_name'", TextInputLayout.class);
    target.layout_company_email = Utils.findRequiredViewAsType(source, R.id.layout_company_email, "field 'layout_company_email'", TextInputLayout.class);
    target.layout_company_mobile = Utils.findRequiredViewAsType(source, R.id.layout_company_mobile, "field 'layout_company_mobile'", TextInputLayout.class);
    target.layout_edt_city = Utils.findRequiredViewAsType(source, R.id.layout_edt_city, "field 'layout_edt_city'", TextInputLayout.class);
    target.layout_details = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layout_details'", TextInputLayout.class);
  }

  /**
   * Does nothing, so the activity's view fields keep their values after unbinding.
   */
  @Override
  public void unbind() {
  }
}

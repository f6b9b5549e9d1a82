/*
 * Copies ten views from a source view into the named fields of a LoginActivity, each looked up by
 * id and cast to the type its field expects.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The target's fields are assigned directly, so they cannot be private in LoginActivity.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Each lookup requires the view to exist with that type; the quoted field name is used in the
    // error raised when it does not.
    target.txt_skip = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'txt_skip'", TextView.class);
    target.relative_country = Utils.findRequiredViewAsType(source, R.id.relative_country, "field 'relative_country'", RelativeLayout.class);
    target.txt_country_name = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
    target.layout_mobile_number = Utils.findRequiredViewAsType(source, R.id.layout_mobile_number, "field 'layout_mobile_number'", TextInputLayout.class);
    target.layout_country = Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'layout_country'", TextInputLayout.class);
    target.edt_country = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", TextInputEditText.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.txt_login_with_password = Utils.findRequiredViewAsType(source, R.id.txt_login_with_password, "field 'txt_login_with_password'", TextView.class);
    target.card_google_signin = Utils.findRequiredViewAsType(source, R.id.card_google_signin, "field 'card_google_signin'", CardView.class);
    target.linar_or = Utils.findRequiredViewAsType(source, R.id.linar_or, "field 'linar_or'", LinearLayout.class);
  }

  /**
   * Leaves the bound fields as they are; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Copies the seven ButterKnife-annotated views of LoginWithPasswordActivity into its fields by id,
 * each checked against the field's declared type.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class LoginWithPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Fields are assigned directly, so the bound fields cannot be private; the activity finds its
   * other views in initViews.
   */
  public LoginWithPasswordActivity_ViewBinding(LoginWithPasswordActivity target, View source) {
    target.relative_country = Utils.findRequiredViewAsType(source, R.id.relative_country, "field 'relative_country'", RelativeLayout.class);
    target.txt_country_name = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    // The field edt_mobile is filled from the edt_mobile_number id, as its @BindView annotation
    // states.
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.img_password_show = Utils.findRequiredViewAsType(source, R.id.img_password_show, "field 'img_password_show'", ImageView.class);
    target.relative_forgot_title = Utils.findRequiredViewAsType(source, R.id.relative_forgot_title, "field 'relative_forgot_title'", LinearLayout.class);
  }

  /**
   * Nothing is cleared on unbind; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}

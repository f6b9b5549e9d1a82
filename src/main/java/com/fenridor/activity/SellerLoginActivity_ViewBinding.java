/*
 * Fills the seller login screen's layout, number and password fields and login button in the given
 * SellerLoginActivity from the source view. Each lookup is required, so a missing ID or a wrong
 * view type fails at construction and the error names the field.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class SellerLoginActivity_ViewBinding implements Unbinder {
  public SellerLoginActivity_ViewBinding(SellerLoginActivity target, View source) {
    target.linear_login = Utils.findRequiredViewAsType(source, R.id.linear_login, "field 'linear_login'", LinearLayout.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
  }

  /**
   * No state is held here, so there is nothing to release on unbind.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Fills the fourteen view fields of HelpSupportFragment by looking up their ids in the inflated
 * view, which is how ButterKnife.bind populates them; unbind is empty, so the fields keep their
 * views.
 */
package com.fenridor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class HelpSupportFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup is required and typed, so a missing id or a mismatched view class throws here,
   * before initViews can use the fields.
   */
  public HelpSupportFragment_ViewBinding(HelpSupportFragment target, View source) {
    target.linear_sales_support = Utils.findRequiredViewAsType(source, R.id.linear_sales_support, "field 'linear_sales_support'", LinearLayout.class);
    target.linear_branch_support = Utils.findRequiredViewAsType(source, R.id.linear_branch_support, "field 'linear_branch_support'", LinearLayout.class);
    target.linear_regd_office = Utils.findRequiredViewAsType(source, R.id.linear_regd_office, "field 'linear_regd_office'", LinearLayout.class);
    target.txt_email_1 = Utils.findRequiredViewAsType(source, R.id.txt_email_1, "field 'txt_email_1'", TextView.class);
    target.txt_email_2 = Utils.findRequiredViewAsType(source, R.id.txt_email_2, "field 'txt_email_2'", TextView.class);
    target.linear_sales_support_call = Utils.findRequiredViewAsType(source, R.id.linear_sales_support_call, "field 'linear_sales_support_call'", LinearLayout.class);
    target.linear_support_call = Utils.findRequiredViewAsType(source, R.id.linear_support_call, "field 'linear_support_call'", LinearLayout.class);
    target.linear_onlinesupport_call = Utils.findRequiredViewAsType(source, R.id.linear_onlinesupport_call, "field 'linear_onlinesupport_call'", LinearLayout.class);
    // These six labels receive the office addresses and phone numbers that initViews reads from
    // preferences.
    target.txt_sale_office = Utils.findRequiredViewAsType(source, R.id.txt_sale_office, "field 'txt_sale_office'", TextView.class);
    target.txt_branch_office = Utils.findRequiredViewAsType(source, R.id.txt_branch_office, "field 'txt_branch_office'", TextView.class);
    target.txt_reag_office = Utils.findRequiredViewAsType(source, R.id.txt_reag_office, "field 'txt_reag_office'", TextView.class);
    target.txt_sale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'txt_sale'", TextView.class);
    target.txt_support = Utils.findRequiredViewAsType(source, R.id.txt_support, "field 'txt_support'", TextView.class);
    target.txt_online_support = Utils.findRequiredViewAsType(source, R.id.txt_online_support, "field 'txt_online_support'", TextView.class);
  }

  /**
   * Clears nothing, so the fragment keeps references to its views after this call.
   */
  @Override
  public void unbind() {
  }
}

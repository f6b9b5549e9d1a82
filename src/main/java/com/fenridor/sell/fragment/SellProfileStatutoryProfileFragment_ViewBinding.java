/*
 * Binds the statutory-profile layout's GSTIN, PAN and DGFT inputs with their wrapper layouts, the
 * save button and two text views into SellProfileStatutoryProfileFragment through ButterKnife, and
 * clears them on unbind; a second unbind throws IllegalStateException.
 */
package com.fenridor.sell.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellProfileStatutoryProfileFragment_ViewBinding implements Unbinder {

  /**
   * Cleared on the first unbind; a null here makes any later unbind throw.
   */
  private SellProfileStatutoryProfileFragment target;

  public SellProfileStatutoryProfileFragment_ViewBinding(SellProfileStatutoryProfileFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is absent
    // from source or the view has another type.
    target.layout_gstin = Utils.findRequiredViewAsType(source, R.id.layout_gstin, "field 'layout_gstin'", TextInputLayout.class);
    target.edt_gstin = Utils.findRequiredViewAsType(source, R.id.edt_gstin, "field 'edt_gstin'", TextInputEditText.class);
    target.layout_pan_no = Utils.findRequiredViewAsType(source, R.id.layout_pan_no, "field 'layout_pan_no'", TextInputLayout.class);
    target.edt_pan_no = Utils.findRequiredViewAsType(source, R.id.edt_pan_no, "field 'edt_pan_no'", TextInputEditText.class);
    target.layout_dgft_code = Utils.findRequiredViewAsType(source, R.id.layout_dgft_code, "field 'layout_dgft_code'", TextInputLayout.class);
    target.edt_dgft_code = Utils.findRequiredViewAsType(source, R.id.edt_dgft_code, "field 'edt_dgft_code'", TextInputEditText.class);
    target.btn_save_profile = Utils.findRequiredViewAsType(source, R.id.btn_save_profile, "field 'btn_save_profile'", MaterialButton.class);
    // Both text views, including txt_catlog_url, must exist in the layout, or binding fails.
    target.txt_map_location = Utils.findRequiredViewAsType(source, R.id.txt_map_location, "field 'txt_map_location'", TextView.class);
    target.txt_catlog_url = Utils.findRequiredViewAsType(source, R.id.txt_catlog_url, "field 'txt_catlog_url'", TextView.class);
  }

  @Override
  public void unbind() {
    SellProfileStatutoryProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so the fragment drops every bound view once it is
    // unbound.
    target.layout_gstin = null;
    target.edt_gstin = null;
    target.layout_pan_no = null;
    target.edt_pan_no = null;
    target.layout_dgft_code = null;
    target.edt_dgft_code = null;
    target.btn_save_profile = null;
    target.txt_map_location = null;
    target.txt_catlog_url = null;
  }
}

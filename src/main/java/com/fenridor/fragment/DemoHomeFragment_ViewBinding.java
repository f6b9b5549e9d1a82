package com.fenridor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

/**
 * Its constructor never completes, so no instance of this binding is ever produced.
 */
public class DemoHomeFragment_ViewBinding implements Unbinder {
  public DemoHomeFragment_ViewBinding(DemoHomeFragment target, View source) {
    // DemoHomeFragment declares no field for this view, so binding always fails here.
    TextView txtGlobalCompanies = Utils.findRequiredViewAsType(source, R.id.txt_global_companies, "field 'txt_global_companies'", TextView.class);
    // Throwing null raises a NullPointerException once the lookup above has returned.
    throw null;
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills DatabaseCompanyActivity's RecyclerView field from the inflated view, and the lookup throws
 * if that id is missing from the layout; unbind has nothing to release.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

public class DatabaseCompanyActivity_ViewBinding implements Unbinder {
  public DatabaseCompanyActivity_ViewBinding(DatabaseCompanyActivity target, View source) {
    target.recyclerview_related_company = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview_related_company, "field 'recyclerview_related_company'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

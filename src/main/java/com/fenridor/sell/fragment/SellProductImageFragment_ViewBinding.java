/*
 * Finds SellProductImageFragment's primary image, save button, fetched-image list and remove
 * layout by id in the inflated view and assigns them to its fields when ButterKnife binds that
 * fragment.
 */
package com.fenridor.sell.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellProductImageFragment_ViewBinding implements Unbinder {
  public SellProductImageFragment_ViewBinding(SellProductImageFragment target, View source) {
    // Each lookup throws if its id is absent or the view has a different type, so the layout and
    // these fields must stay in step.
    target.img_primary = Utils.findRequiredViewAsType(source, R.id.img_primary, "field 'img_primary'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", MaterialButton.class);
    target.recyclerview_fetch = Utils.findRequiredViewAsType(source, R.id.recyclerview_fetch, "field 'recyclerview_fetch'", RecyclerView.class);
    target.relative_remove = Utils.findRequiredViewAsType(source, R.id.relative_remove, "field 'relative_remove'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

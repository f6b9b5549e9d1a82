package com.fenridor.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

/**
 * Binds txt_name by id. The lookup is required, so a missing view or a non-TextView throws when
 * the holder is built.
 */
public class CityListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public CityListAdapter$BindViewHolder_ViewBinding(CityListAdapter.BindViewHolder target,
      View view) {
    target.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The bound views are not kept here, so there is nothing to clear.
  }
}

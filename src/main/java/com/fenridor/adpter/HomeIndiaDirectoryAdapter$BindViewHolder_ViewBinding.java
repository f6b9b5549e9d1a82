/*
 * Assigns img_city, txt_city_name and relative_city_main on a HomeIndiaDirectoryAdapter row holder
 * from its list_home_city view. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus _ViewBinding and calls this constructor.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class HomeIndiaDirectoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public HomeIndiaDirectoryAdapter$BindViewHolder_ViewBinding(HomeIndiaDirectoryAdapter.BindViewHolder bindViewHolder,
      View view) {
    bindViewHolder.img_city = Utils.findRequiredViewAsType(view, R.id.img_city, "field 'img_city'", ImageView.class);
    bindViewHolder.txt_city_name = Utils.findRequiredViewAsType(view, R.id.txt_city_name, "field 'txt_city_name'", TextView.class);
    bindViewHolder.relative_city_main = Utils.findRequiredViewAsType(view, R.id.relative_city_main, "field 'relative_city_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

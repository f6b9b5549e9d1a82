/*
 * Assigns card_main, img_flag and txt_country_name on a HomeCountryAdapter row holder from its
 * list_country_home view. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class HomeCountryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public HomeCountryAdapter$BindViewHolder_ViewBinding(HomeCountryAdapter.BindViewHolder bindViewHolder,
      View view) {
    bindViewHolder.card_main = Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
    bindViewHolder.img_flag = Utils.findRequiredViewAsType(view, R.id.img_flag, "field 'img_flag'", ImageView.class);
    bindViewHolder.txt_country_name = Utils.findRequiredViewAsType(view, R.id.txt_country_name, "field 'txt_country_name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

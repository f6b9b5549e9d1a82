/*
 * Assigns the four view fields of a HomeCitySubcategoryAdapter row holder from the inflated
 * list_category view. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class HomeCitySubcategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public HomeCitySubcategoryAdapter$BindViewHolder_ViewBinding(HomeCitySubcategoryAdapter.BindViewHolder bindViewHolder,
      View view) {
    bindViewHolder.media_image1 = Utils.findRequiredViewAsType(view, R.id.media_image1, "field 'media_image1'", ImageView.class);
    bindViewHolder.primary_text1 = Utils.findRequiredViewAsType(view, R.id.primary_text1, "field 'primary_text1'", TextView.class);
    // linear_layout is looked up, so the row layout must contain it, even though the adapter never
    // uses the field.
    bindViewHolder.linear_layout = Utils.findRequiredViewAsType(view, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    bindViewHolder.card_main = Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}

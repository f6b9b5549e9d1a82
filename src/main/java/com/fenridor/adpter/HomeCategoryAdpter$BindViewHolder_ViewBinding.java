/*
 * Assigns the seven view fields of a HomeCategoryAdpter row holder from its inflated
 * home_list_category view. ButterKnife.bind in the holder constructor finds this class by the
 * holder's binary name with _ViewBinding appended.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class HomeCategoryAdpter$BindViewHolder_ViewBinding implements Unbinder {
  public HomeCategoryAdpter$BindViewHolder_ViewBinding(HomeCategoryAdpter.BindViewHolder bindViewHolder,
      View view) {
    bindViewHolder.media_image1 = Utils.findRequiredViewAsType(view, R.id.media_image1, "field 'media_image1'", ImageView.class);
    bindViewHolder.primary_text1 = Utils.findRequiredViewAsType(view, R.id.primary_text1, "field 'primary_text1'", TextView.class);
    bindViewHolder.linear_layout = Utils.findRequiredViewAsType(view, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    // img_circular is typed AppCompatImageView, so the view with this id must be that type or a
    // subclass for the lookup to pass.
    bindViewHolder.img_circular = Utils.findRequiredViewAsType(view, R.id.img_circular, "field 'img_circular'", AppCompatImageView.class);
    bindViewHolder.card_main = Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
    // relative_more and txt_number are looked up for every row, though the adapter makes
    // relative_more visible only on the sixth.
    bindViewHolder.relative_more = Utils.findRequiredViewAsType(view, R.id.relative_more, "field 'relative_more'", RelativeLayout.class);
    bindViewHolder.txt_number = Utils.findRequiredViewAsType(view, R.id.txt_number, "field 'txt_number'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills the four view fields of a CategoryAdpter.BindViewHolder by looking up each id inside the
 * given row view; ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or of
 * another type, and its message names the field.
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

public class CategoryAdpter$BindViewHolder_ViewBinding implements Unbinder {
  public CategoryAdpter$BindViewHolder_ViewBinding(CategoryAdpter.BindViewHolder target,
      View view) {
    // The row view is the holder's itemView, passed in through ButterKnife.bind.
    target.media_image1 = Utils.findRequiredViewAsType(view, R.id.media_image1, "field 'media_image1'", ImageView.class);
    target.primary_text1 = Utils.findRequiredViewAsType(view, R.id.primary_text1, "field 'primary_text1'", TextView.class);
    target.linear_layout = Utils.findRequiredViewAsType(view, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    target.card_main = Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
  }

  @Override
  public void unbind() {
    // The bound views are not kept here, so there is nothing to clear.
  }
}

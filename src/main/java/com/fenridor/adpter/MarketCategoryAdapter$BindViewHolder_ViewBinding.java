/*
 * Finds the image, title and card views of a market category row by id and stores them in the
 * given holder's fields. A missing id, or a view of another type, makes findRequiredViewAsType
 * throw.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class MarketCategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public MarketCategoryAdapter$BindViewHolder_ViewBinding(MarketCategoryAdapter.BindViewHolder target,
      View source) {
    target.media_image1 = Utils.findRequiredViewAsType(source, R.id.media_image1, "field 'media_image1'", ImageView.class);
    target.primary_text1 = Utils.findRequiredViewAsType(source, R.id.primary_text1, "field 'primary_text1'", TextView.class);
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", CardView.class);
  }

  /**
   * Clears nothing, so the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}

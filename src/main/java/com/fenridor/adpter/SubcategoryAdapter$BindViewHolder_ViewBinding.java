/*
 * Fills the image, text and card fields of a SubcategoryAdapter.BindViewHolder by finding each id
 * in the row view and casting it to the field type. ButterKnife.bind in the holder's constructor
 * calls this, and a missing id makes the lookup throw.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class SubcategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public SubcategoryAdapter$BindViewHolder_ViewBinding(SubcategoryAdapter.BindViewHolder holder, View view) {
        holder.media_image = Utils.findRequiredViewAsType(view, R.id.media_image, "field 'media_image'", ImageView.class);
        holder.primary_text = Utils.findRequiredViewAsType(view, R.id.primary_text, "field 'primary_text'", TextView.class);
        holder.cardview = Utils.findRequiredViewAsType(view, R.id.cardview, "field 'cardview'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}

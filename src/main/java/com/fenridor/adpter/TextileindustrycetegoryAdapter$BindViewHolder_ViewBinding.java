/*
 * Fills the card, category image and name fields of a
 * TextileindustrycetegoryAdapter.BindViewHolder by finding each id in the row view and casting it
 * to the field type. ButterKnife.bind in the holder's constructor calls this, and a missing id
 * makes the lookup throw.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class TextileindustrycetegoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public TextileindustrycetegoryAdapter$BindViewHolder_ViewBinding(TextileindustrycetegoryAdapter.BindViewHolder holder, View view) {
        holder.card_main = Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
        holder.img_category = Utils.findRequiredViewAsType(view, R.id.img_category, "field 'img_category'", ImageView.class);
        holder.txt_category_name = Utils.findRequiredViewAsType(view, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

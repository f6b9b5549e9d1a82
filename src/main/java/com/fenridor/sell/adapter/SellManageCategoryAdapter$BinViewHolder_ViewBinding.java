/*
 * Fills the view fields of a category-row holder from its item view, one required lookup by view
 * id per field. ButterKnife.bind in BinViewHolder finds this class by the holder's class name plus
 * _ViewBinding. A missing id or a view of another type fails, naming the quoted field.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class SellManageCategoryAdapter$BinViewHolder_ViewBinding implements Unbinder {
    public SellManageCategoryAdapter$BinViewHolder_ViewBinding(SellManageCategoryAdapter.BinViewHolder binViewHolder, View view) {
        binViewHolder.card_view = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'card_view'", CardView.class);
        binViewHolder.txt_name_category = Utils.findRequiredViewAsType(view, R.id.txt_name_category, "field 'txt_name_category'", TextView.class);
        binViewHolder.txt_total_product = Utils.findRequiredViewAsType(view, R.id.txt_total_product, "field 'txt_total_product'", TextView.class);
        binViewHolder.img_delete = Utils.findRequiredViewAsType(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
        binViewHolder.img_tag = Utils.findRequiredViewAsType(view, R.id.img_tag, "field 'img_tag'", ImageView.class);
    }

    /**
     * Releases nothing; the holder keeps its view references.
     */
    public void unbind() {
    }
}

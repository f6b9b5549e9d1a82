/*
 * Finds the subcategory card's image, name text and card view by id, checks their types and stores
 * them in DatabaseSubcategoryAdapter.BindViewHolder for the adapter to fill on bind.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class DatabaseSubcategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public DatabaseSubcategoryAdapter$BindViewHolder_ViewBinding(DatabaseSubcategoryAdapter.BindViewHolder target, View source) {
        target.media_image = Utils.findRequiredViewAsType(source, R.id.media_image, "field 'media_image'", ImageView.class);
        target.primary_text = Utils.findRequiredViewAsType(source, R.id.primary_text, "field 'primary_text'", TextView.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    }

    /**
     * No references are released here.
     */
    @Override
    public void unbind() {
    }
}

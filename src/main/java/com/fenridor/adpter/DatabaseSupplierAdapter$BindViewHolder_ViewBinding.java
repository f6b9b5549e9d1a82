/*
 * Finds a supplier row's container, logo, company name and location text by id, checks their types
 * and stores them in DatabaseSupplierAdapter.BindViewHolder.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class DatabaseSupplierAdapter$BindViewHolder_ViewBinding implements Unbinder {
    /**
     * If an id is missing or has the wrong type, findRequiredViewAsType throws when the holder is
     * created.
     */
    public DatabaseSupplierAdapter$BindViewHolder_ViewBinding(DatabaseSupplierAdapter.BindViewHolder target, View source) {
        target.linar_main = Utils.findRequiredViewAsType(source, R.id.linar_main, "field 'linar_main'", LinearLayout.class);
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    }

    /**
     * Nothing is released; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

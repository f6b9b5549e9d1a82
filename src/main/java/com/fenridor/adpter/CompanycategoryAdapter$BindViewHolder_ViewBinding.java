/*
 * Assigns the category row's linear_category and txt_name_of_category views to the matching fields
 * of a CompanycategoryAdapter.BindViewHolder. It uses Butter Knife lookups that raise an error
 * quoting the field text when either id is missing or has another view type; unbind clears
 * nothing.
 */
package com.fenridor.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenridor.R;

public class CompanycategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
    public CompanycategoryAdapter$BindViewHolder_ViewBinding(CompanycategoryAdapter.BindViewHolder target, View source) {
        target.linear_category = Utils.findRequiredViewAsType(source, R.id.linear_category, "field 'linear_category'", LinearLayout.class);
        target.txt_name_of_category = Utils.findRequiredViewAsType(source, R.id.txt_name_of_category, "field 'txt_name_of_category'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

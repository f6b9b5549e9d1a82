/*
 * Fills the three row views of an ActivityAdapter.ActivityViewHolder from an inflated row by
 * resource id, in the ButterKnife Unbinder form. Each lookup is required, so the row layout must
 * contain rel_row, txt_skill_name and chk_box with these widget types.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenridor.R;

public class ActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {

    public ActivityAdapter$ActivityViewHolder_ViewBinding(ActivityAdapter.ActivityViewHolder activityViewHolder, View view) {
        activityViewHolder.rel_row = (RelativeLayout) butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rel_row, "field 'rel_row'", RelativeLayout.class);
        activityViewHolder.txt_skill_name = (TextView) butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_skill_name, "field 'txt_skill_name'", TextView.class);
        activityViewHolder.chk_box = (CheckBox) butterknife.internal.Utils.findRequiredViewAsType(view, R.id.chk_box, "field 'chk_box'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}

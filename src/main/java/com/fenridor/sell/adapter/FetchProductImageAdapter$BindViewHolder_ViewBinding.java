/*
 * Binds the image view and the remove area of a FetchProductImageAdapter.BindViewHolder row with
 * ButterKnife's required lookup. The list_fetch_image_product layout must contain both ids with
 * these widget types.
 */
package com.fenridor.sell.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.fenridor.R;

public class FetchProductImageAdapter$BindViewHolder_ViewBinding implements Unbinder {

    public FetchProductImageAdapter$BindViewHolder_ViewBinding(FetchProductImageAdapter.BindViewHolder bindViewHolder, View view) {
        bindViewHolder.img_secondary = (ImageView) butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_secondary, "field 'img_secondary'", ImageView.class);
        bindViewHolder.relative_remove = (RelativeLayout) butterknife.internal.Utils.findRequiredViewAsType(view, R.id.relative_remove, "field 'relative_remove'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds the views of a SellEditCategoryActivity layout to that activity's fields by resource id,
 * in the ButterKnife Unbinder form. The constructor looks up each view in the given root and casts
 * it to the declared widget type. It must therefore run after the layout is inflated and before
 * any of these fields are read.
 */
package com.fenridor.sell.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellEditCategoryActivity_ViewBinding implements Unbinder {

    public SellEditCategoryActivity_ViewBinding(SellEditCategoryActivity sellEditCategoryActivity, View view) {
        // findRequiredViewAsType throws when the id is not found under the root view, and the
        // quoted field name appears in that error. Removing any of these five ids from the layout
        // therefore breaks binding.
        sellEditCategoryActivity.img_category = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_category, "field 'img_category'", ImageView.class);
        sellEditCategoryActivity.btn_save = (MaterialButton) Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btn_save'", MaterialButton.class);
        sellEditCategoryActivity.layout_product_category = (TextInputLayout) Utils.findRequiredViewAsType(view, R.id.layout_product_category, "field 'layout_product_category'", TextInputLayout.class);
        sellEditCategoryActivity.edt_product_category = (TextInputEditText) Utils.findRequiredViewAsType(view, R.id.edt_product_category, "field 'edt_product_category'", TextInputEditText.class);
        sellEditCategoryActivity.btn_picture = (MaterialButton) Utils.findRequiredViewAsType(view, R.id.btn_picture, "field 'btn_picture'", MaterialButton.class);
    }

    @Override
    public void unbind() {
    }
}
